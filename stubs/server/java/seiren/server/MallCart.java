package seiren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall cart and mall ordering: home/ShoppingCart/*, home/mall/goodsSpec, settlement,
 * submitOrder, buy, referOrder. Cart lines are the user's carts.mall [{cart_id, gid, spec_id, num}];
 * specs, prices, postage and stock come from mall_goods (spec_stock); orders are written to
 * mall_orders with status "1" (unpaid) and a pay_sn, and answered with Pay.payParam.
 */
class MallCart {
    private final SeirenServer server;

    private MallCart(SeirenServer server) {
        this.server = server;
    }

    static void register(SeirenServer server) {
        MallCart cart = new MallCart(server);
        server.on("home/mall/goodsSpec", cart::goodsSpec);
        server.on("home/ShoppingCart/addToCart", cart::addToCart);
        server.on("home/ShoppingCart/cartlist", cart::cartList);
        server.on("home/ShoppingCart/changeCartNum", cart::changeCartNum);
        server.on("home/ShoppingCart/removeFromCart", cart::removeFromCart);
        server.on("home/mall/settlement", cart::settlement);
        server.on("home/mall/submitOrder", cart::submitOrder);
        server.on("home/mall/buy", cart::buy);
        server.on("home/mall/referOrder", cart::referOrder);
    }

    // ---- specs and the cart

    /** The goods' spec groups and its stock entries (spec_id, spec, stock, sale_price, purchase). */
    private Object goodsSpec(Call call) throws SeirenServer.Failure {
        JSONObject goods = goods(call.require("gid", "缺少商品id"));
        JSONObject info = new JSONObject();
        info.put("title", goods.getString("title"));
        info.put("thumb", goods.getString("thumb"));
        JSONObject answer = new JSONObject();
        answer.put("goods_info", info);
        answer.put("spec", goods.getJSONArray("spec") == null ? new JSONArray() : goods.getJSONArray("spec"));
        answer.put("spec_stock", goods.getJSONArray("spec_stock") == null ? new JSONArray() : goods.getJSONArray("spec_stock"));
        return answer;
    }

    /** A new line, or more of the same goods and spec; never past the stock nor below the minimum. */
    private Object addToCart(Call call) throws SeirenServer.Failure {
        JSONArray lines = server.cartsOf(call.user()).getJSONArray("mall");
        JSONObject goods = goods(call.require("gid", "缺少商品id"));
        JSONObject spec = spec(goods, call.require("spec_id", "请选择商品规格"));
        int num = number(call.require("num", "请选择数量"));
        JSONObject line = null;
        for (Object value : lines) {
            JSONObject l = (JSONObject) value;
            if (l.getString("gid").equals(goods.getString("gid")) && spec.getString("spec_id").equals(l.getString("spec_id"))) {
                line = l;
            }
        }
        int total = num + (line == null ? 0 : line.getIntValue("num"));
        checkQuantity(goods, spec, total);
        if (line == null) {
            line = new JSONObject();
            line.put("cart_id", nextCartId());
            line.put("gid", goods.getString("gid"));
            line.put("spec_id", spec.getString("spec_id"));
            lines.add(line);
        }
        line.put("num", String.valueOf(total));
        call.message("加入购物车成功");
        return null;
    }

    /** The user's lines grouped by shop; status "2" for a line that can't be bought now. */
    private Object cartList(Call call) throws SeirenServer.Failure {
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        for (Object value : server.cartsOf(call.user()).getJSONArray("mall")) {
            JSONObject line = (JSONObject) value;
            JSONObject goods = catalogue().getJSONObject(line.getString("gid"));
            if (goods == null) {
                continue; // goods no longer sold: nothing to show it by
            }
            JSONObject spec = findSpec(goods, line.getString("spec_id"));
            String sid = goods.getString("sid");
            JSONObject shop = shops.get(sid);
            if (shop == null) {
                shop = new JSONObject();
                shop.put("store_id", sid);
                shop.put("title", store(sid).getString("title"));
                shop.put("has_coupon", "0");
                shop.put("goods_list", new JSONArray());
                shops.put(sid, shop);
            }
            JSONObject row = new JSONObject();
            row.put("cart_id", line.getString("cart_id"));
            row.put("gid", goods.getString("gid"));
            row.put("thumb", goods.getString("thumb"));
            row.put("title", goods.getString("title"));
            row.put("spec", spec == null ? "" : spec.getString("spec"));
            row.put("sale_price", money(new BigDecimal(price(goods, spec))));
            row.put("purchase", String.valueOf(purchase(spec)));
            row.put("num", line.getString("num"));
            row.put("status", buyable(spec, line.getIntValue("num")) ? "1" : "2");
            shop.getJSONArray("goods_list").add(row);
            // a coupon applies to goods of this shop in the cart: 领券 shows
            if (goods.getJSONArray("coupon") != null && !goods.getJSONArray("coupon").isEmpty()) {
                shop.put("has_coupon", "1");
            }
        }
        return new JSONArray(new ArrayList<>(shops.values()));
    }

    /** One line's quantity up (type 1) or down (type 2) by num; refused past the stock or below the minimum. */
    private Object changeCartNum(Call call) throws SeirenServer.Failure {
        JSONObject line = line(call.user(), call.require("cart_id", "请选择商品"));
        int step = number(call.param("num").isEmpty() ? "1" : call.param("num"));
        String type = call.require("type", "缺少修改类型");
        JSONObject goods = goods(line.getString("gid"));
        JSONObject spec = spec(goods, line.getString("spec_id"));
        int num = line.getIntValue("num");
        if ("1".equals(type)) {
            num += step;
        } else if ("2".equals(type)) {
            num -= step;
        } else {
            throw new SeirenServer.Failure(300, "修改类型错误");
        }
        checkQuantity(goods, spec, num);
        line.put("num", String.valueOf(num));
        call.message("修改成功");
        return null;
    }

    /** Removes the user's lines named in cart_id ("a,b,"). */
    private Object removeFromCart(Call call) throws SeirenServer.Failure {
        JSONArray lines = server.cartsOf(call.user()).getJSONArray("mall");
        List<String> ids = ids(call.require("cart_id", "请选择商品"));
        if (!lines.removeIf(l -> ids.contains(((JSONObject) l).getString("cart_id")))) {
            throw new SeirenServer.Failure(300, "购物车中没有这些商品");
        }
        call.message("删除成功");
        return null;
    }

    // ---- checking out the cart

    /** The chosen lines by shop with postage and totals, and the chosen (aid) or default address. */
    private Object settlement(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        List<JSONObject> lines = lines(user, ids(call.require("cart_id_str", "请选择商品")));
        JSONArray list = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (List<JSONObject> shopLines : byShop(lines).values()) {
            JSONObject order = draft(shopLines);
            JSONObject shop = new JSONObject();
            shop.put("store_id", order.getString("store_id"));
            shop.put("store_title", order.getString("store_title"));
            shop.put("goods_total_price", order.getString("total_price"));
            shop.put("postage", order.getString("postage"));
            shop.put("remark", "");
            JSONArray goodsList = new JSONArray();
            for (int i = 0; i < shopLines.size(); i++) {
                JSONObject detail = order.getJSONArray("goods_list").getJSONObject(i);
                JSONObject row = new JSONObject();
                row.put("cart_id", shopLines.get(i).getString("cart_id"));
                row.put("goods_title", detail.getString("goods_title"));
                row.put("thumb", detail.getString("thumb"));
                row.put("spec", detail.getString("spec"));
                row.put("num", detail.getString("num"));
                row.put("price", detail.getString("price"));
                goodsList.add(row);
            }
            shop.put("goods_list", goodsList);
            list.add(shop);
            total = total.add(order.getBigDecimal("order_total_price"));
        }
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        answer.put("order_total_price", money(total));
        answer.put("default_address", shownAddress(user, call.param("aid")));
        return answer;
    }

    /**
     * list = [{shop_id, cart_id_str, remark, coupon, dis_mode}]: one unpaid order per shop under a
     * new pay_sn; the stock is taken and the lines leave the cart.
     */
    private Object submitOrder(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject address = address(user, call.require("address_id", "请选择地址"));
        JSONArray entries;
        try {
            entries = JSON.parseArray(call.require("list", "请选择商品"));
        } catch (RuntimeException e) {
            throw new SeirenServer.Failure(300, "订单信息有误");
        }
        List<List<JSONObject>> shops = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        List<String> used = new ArrayList<>();
        for (Object value : entries) {
            JSONObject entry = (JSONObject) value;
            List<JSONObject> lines = lines(user, ids(entry.getString("cart_id_str")));
            for (JSONObject line : lines) {
                String sid = goods(line.getString("gid")).getString("sid");
                if (!sid.equals(entry.getString("shop_id"))) {
                    throw new SeirenServer.Failure(300, "商品与店铺不符");
                }
                if (used.contains(line.getString("cart_id"))) {
                    throw new SeirenServer.Failure(300, "商品重复提交");
                }
                used.add(line.getString("cart_id"));
            }
            shops.add(lines);
            remarks.add(entry.getString("remark") == null ? "" : entry.getString("remark"));
        }
        if (shops.isEmpty()) {
            throw new SeirenServer.Failure(300, "请选择商品");
        }
        List<JSONObject> orders = new ArrayList<>();
        for (int i = 0; i < shops.size(); i++) {
            orders.add(draft(shops.get(i)));
        }
        String paySn = place(user, address, orders, remarks);
        server.cartsOf(user).getJSONArray("mall").removeIf(l -> used.contains(((JSONObject) l).getString("cart_id")));
        call.message("下单成功");
        return Pay.payParam(server, user, paySn);
    }

    // ---- buy now

    /** The order to confirm for one goods, spec (a spec_id) and num, with the chosen (aid) or default address. */
    private Object buy(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject order = draft(List.of(buyLine(call)));
        JSONObject detail = order.getJSONArray("goods_list").getJSONObject(0);
        JSONObject goods = new JSONObject();
        goods.put("store_title", order.getString("store_title"));
        goods.put("goods_title", detail.getString("goods_title"));
        goods.put("thumb", detail.getString("thumb"));
        goods.put("spec", detail.getString("spec"));
        goods.put("num", detail.getString("num"));
        goods.put("sale_price", detail.getString("price"));
        goods.put("postage", order.getString("postage"));
        goods.put("total_price", order.getString("total_price"));
        goods.put("order_total_price", order.getString("order_total_price"));
        JSONObject answer = new JSONObject();
        answer.put("goods", goods);
        answer.put("default_address", shownAddress(user, call.param("aid")));
        return answer;
    }

    /** One unpaid order for one goods under a new pay_sn; the stock is taken. */
    private Object referOrder(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject address = address(user, call.require("address_id", "请选择地址"));
        List<JSONObject> orders = new ArrayList<>();
        orders.add(draft(List.of(buyLine(call))));
        String paySn = place(user, address, orders, List.of(call.param("remark")));
        call.message("下单成功");
        return Pay.payParam(server, user, paySn);
    }

    /** The buy-now request as a cart line (gid, spec_id, num), checked against stock and minimum. */
    private JSONObject buyLine(Call call) throws SeirenServer.Failure {
        JSONObject goods = goods(call.require("gid", "缺少商品id"));
        JSONObject spec = spec(goods, call.require("spec", "请选择商品规格"));
        int num = number(call.require("num", "请选择数量"));
        checkQuantity(goods, spec, num);
        JSONObject line = new JSONObject();
        line.put("gid", goods.getString("gid"));
        line.put("spec_id", spec.getString("spec_id"));
        line.put("num", String.valueOf(num));
        return line;
    }

    // ---- orders

    /**
     * An order (not yet kept) for lines of one shop, each checked against stock and minimum:
     * goods lines at the spec price, total_price, postage (the highest of its goods), the sums.
     */
    private JSONObject draft(List<JSONObject> lines) throws SeirenServer.Failure {
        JSONObject first = goods(lines.get(0).getString("gid"));
        JSONObject store = store(first.getString("sid"));
        JSONArray details = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal postage = BigDecimal.ZERO;
        int totalNum = 0;
        for (JSONObject line : lines) {
            JSONObject goods = goods(line.getString("gid"));
            JSONObject spec = spec(goods, line.getString("spec_id"));
            int num = line.getIntValue("num");
            checkQuantity(goods, spec, num);
            BigDecimal price = new BigDecimal(price(goods, spec));
            JSONObject detail = new JSONObject();
            detail.put("gid", goods.getString("gid"));
            detail.put("spec_id", spec.getString("spec_id"));
            detail.put("goods_title", goods.getString("title"));
            detail.put("thumb", goods.getString("thumb"));
            detail.put("spec", spec.getString("spec"));
            detail.put("num", String.valueOf(num));
            detail.put("price", money(price));
            details.add(detail);
            total = total.add(price.multiply(BigDecimal.valueOf(num)));
            totalNum += num;
            String goodsPostage = goods.getString("postage");
            if (goodsPostage != null && !goodsPostage.isEmpty()) {
                postage = postage.max(new BigDecimal(goodsPostage));
            }
        }
        JSONObject order = new JSONObject();
        order.put("store_id", first.getString("sid"));
        order.put("store_title", store.getString("title"));
        order.put("service_phone", store.getString("service_phone") == null ? "" : store.getString("service_phone"));
        order.put("goods_list", details);
        order.put("total_num", String.valueOf(totalNum));
        order.put("total_price", money(total));
        order.put("postage", money(postage));
        order.put("order_total_price", money(total.add(postage)));
        order.put("should_pay", money(total.add(postage)));
        return order;
    }

    /** Keeps the drafts as unpaid orders of the user under one new pay_sn, takes the stock, answers the pay_sn. */
    private String place(JSONObject user, JSONObject address, List<JSONObject> drafts, List<String> remarks) throws SeirenServer.Failure {
        JSONObject orders = server.data.getJSONObject("mall_orders");
        // stock over all drafts first: the same spec may be in two of them
        Map<JSONObject, Integer> taken = new IdentityHashMap<>();
        for (JSONObject draft : drafts) {
            for (Object value : draft.getJSONArray("goods_list")) {
                JSONObject detail = (JSONObject) value;
                JSONObject goods = goods(detail.getString("gid"));
                JSONObject spec = spec(goods, detail.getString("spec_id"));
                int num = taken.getOrDefault(spec, 0) + detail.getIntValue("num");
                if (num > spec.getIntValue("stock")) {
                    throw new SeirenServer.Failure(300, goods.getString("title") + " 库存不足");
                }
                taken.put(spec, num);
            }
        }
        for (Map.Entry<JSONObject, Integer> take : taken.entrySet()) {
            take.getKey().put("stock", String.valueOf(take.getKey().getIntValue("stock") - take.getValue()));
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String paySn = null;
        long detailId = nextDetailId();
        for (int i = 0; i < drafts.size(); i++) {
            JSONObject order = drafts.get(i);
            String oid = SeirenServer.nextId(orders);
            if (paySn == null) {
                paySn = "P" + time + oid;
            }
            for (Object value : order.getJSONArray("goods_list")) {
                JSONObject detail = (JSONObject) value;
                detail.put("detail_id", String.valueOf(detailId++));
                detail.put("logistic_type", "");
                detail.put("express_url", "");
                JSONObject logistic = new JSONObject();
                for (String key : new String[]{"licence_plate_num", "driver_name", "contact_number", "pickup_time"}) {
                    logistic.put(key, "");
                }
                detail.put("logistic_info", logistic);
            }
            order.put("oid", oid);
            order.put("sn", "M" + time + oid);
            order.put("pay_sn", paySn);
            order.put("mobile", user.getString("mobile"));
            order.put("status", "1");
            order.put("consignee_name", address.getString("username"));
            order.put("consignee_mobile", address.getString("phone"));
            order.put("consignee_address", address.getString("province") + address.getString("city")
                    + address.getString("town") + " " + address.getString("address"));
            order.put("pay_type", "");
            order.put("remark", remarks.get(i));
            order.put("create_time", SeirenServer.now());
            for (String key : new String[]{"pay_time", "deliver_time", "receive_time", "refund_confirm_time",
                    "express_title", "waybill", "express_url"}) {
                order.put(key, "");
            }
            order.put("deleted", "0");
            orders.put(oid, order);
        }
        return paySn;
    }

    /** One more than the largest detail_id of all mall orders. */
    private long nextDetailId() {
        long max = 0;
        for (Object value : server.data.getJSONObject("mall_orders").values()) {
            for (Object detail : ((JSONObject) value).getJSONArray("goods_list")) {
                try {
                    max = Math.max(max, Long.parseLong(((JSONObject) detail).getString("detail_id")));
                } catch (NumberFormatException e) {
                    // ids that are not numbers take no part
                }
            }
        }
        return max + 1;
    }

    // ---- addresses

    /** The user's address by id, else a failure. */
    private JSONObject address(JSONObject user, String id) throws SeirenServer.Failure {
        JSONObject address = server.userMap("addresses", user).getJSONObject(id);
        if (address == null) {
            throw new SeirenServer.Failure(300, "收货地址不存在");
        }
        return address;
    }

    /** The address the order screens show: the one picked (aid), else the default; null if none. */
    private JSONObject shownAddress(JSONObject user, String aid) throws SeirenServer.Failure {
        JSONObject address = null;
        if (!aid.isEmpty()) {
            address = address(user, aid);
        } else {
            for (Object value : server.userMap("addresses", user).values()) {
                if ("1".equals(((JSONObject) value).getString("is_default"))) {
                    address = (JSONObject) value;
                }
            }
        }
        if (address == null) {
            return null;
        }
        JSONObject shown = new JSONObject();
        shown.put("aid", address.getString("id"));
        for (String key : new String[]{"username", "phone", "province", "city", "town", "address"}) {
            shown.put(key, address.getString(key));
        }
        return shown;
    }

    // ---- the catalogue and the user's lines

    private JSONObject catalogue() {
        JSONObject goods = server.data.getJSONObject("mall_goods");
        return goods == null ? new JSONObject() : goods;
    }

    private JSONObject goods(String gid) throws SeirenServer.Failure {
        JSONObject goods = catalogue().getJSONObject(gid);
        if (goods == null) {
            throw new SeirenServer.Failure(300, "商品不存在或已下架");
        }
        return goods;
    }

    private JSONObject store(String sid) {
        JSONObject stores = server.data.getJSONObject("mall_stores");
        JSONObject store = stores == null ? null : stores.getJSONObject(sid);
        return store == null ? new JSONObject() : store;
    }

    /** The goods' stock entry with that spec_id, null if none. */
    private static JSONObject findSpec(JSONObject goods, String specId) {
        JSONArray stock = goods.getJSONArray("spec_stock");
        if (stock != null && specId != null) {
            for (Object value : stock) {
                if (specId.equals(((JSONObject) value).getString("spec_id"))) {
                    return (JSONObject) value;
                }
            }
        }
        return null;
    }

    private static JSONObject spec(JSONObject goods, String specId) throws SeirenServer.Failure {
        JSONObject spec = findSpec(goods, specId);
        if (spec == null) {
            throw new SeirenServer.Failure(300, "该规格不存在，请重新选择");
        }
        return spec;
    }

    private static String price(JSONObject goods, JSONObject spec) {
        String price = spec == null ? null : spec.getString("sale_price");
        return price == null || price.isEmpty() ? goods.getString("sale_price") : price;
    }

    /** The minimum quantity of a spec (1 when not set). */
    private static int purchase(JSONObject spec) {
        return spec == null ? 1 : Math.max(1, spec.getIntValue("purchase"));
    }

    private static boolean buyable(JSONObject spec, int num) {
        return spec != null && spec.getIntValue("stock") >= Math.max(num, purchase(spec));
    }

    /** Refuses a sold-out spec, a quantity past its stock and one below its minimum. */
    private static void checkQuantity(JSONObject goods, JSONObject spec, int num) throws SeirenServer.Failure {
        int stock = spec.getIntValue("stock");
        if (stock <= 0 || stock < purchase(spec)) {
            throw new SeirenServer.Failure(300, goods.getString("title") + " " + spec.getString("spec") + " 已售罄");
        }
        if (num > stock) {
            throw new SeirenServer.Failure(300, "库存不足，最多可购买" + stock + "件");
        }
        if (num < purchase(spec)) {
            throw new SeirenServer.Failure(300, "商品数量小于起购数量" + purchase(spec) + "件");
        }
    }

    private static int number(String text) throws SeirenServer.Failure {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new SeirenServer.Failure(300, "数量有误");
        }
    }

    /** The ids of a list like "3,7," (a trailing comma, as the app sends them). */
    private static List<String> ids(String list) throws SeirenServer.Failure {
        List<String> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw new SeirenServer.Failure(300, "请选择商品");
        }
        return ids;
    }

    private JSONObject line(JSONObject user, String cartId) throws SeirenServer.Failure {
        for (Object value : server.cartsOf(user).getJSONArray("mall")) {
            if (cartId.equals(((JSONObject) value).getString("cart_id"))) {
                return (JSONObject) value;
            }
        }
        throw new SeirenServer.Failure(300, "购物车中没有该商品");
    }

    private List<JSONObject> lines(JSONObject user, List<String> ids) throws SeirenServer.Failure {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ids) {
            lines.add(line(user, id));
        }
        return lines;
    }

    /** Lines grouped by the shop of their goods, in order of first appearance. */
    private Map<String, List<JSONObject>> byShop(List<JSONObject> lines) throws SeirenServer.Failure {
        Map<String, List<JSONObject>> shops = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            shops.computeIfAbsent(goods(line.getString("gid")).getString("sid"), k -> new ArrayList<>()).add(line);
        }
        return shops;
    }

    /** One more than the largest mall cart_id of all users. */
    private String nextCartId() {
        long max = 0;
        for (Object carts : server.data.getJSONObject("carts").values()) {
            JSONArray mall = ((JSONObject) carts).getJSONArray("mall");
            for (Object line : mall == null ? new JSONArray() : mall) {
                try {
                    max = Math.max(max, Long.parseLong(((JSONObject) line).getString("cart_id")));
                } catch (NumberFormatException e) {
                    // ids that are not numbers take no part
                }
            }
        }
        return String.valueOf(max + 1);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
