package seiren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The rural cart and booking: home/country/addToCart, cartlist, changeCartNum, removeFromCart,
 * buy, settlement, calPrice and orderSubmit. A choice (goods, spec or dates, number) is checked
 * against the specs' stock or the calendar's rooms; an order takes them.
 */
class CountryCart {

    static void register(SeirenServer server) {
        server.on("home/country/addToCart", call -> addToCart(server, call));
        server.on("home/country/cartlist", call -> cartlist(server, call));
        server.on("home/country/changeCartNum", call -> changeCartNum(server, call));
        server.on("home/country/removeFromCart", call -> {
            List<String> ids = Country.ids(call.require("cart_id", "请选择商品"));
            server.cartsOf(call.user()).getJSONArray("country").removeIf(line -> ids.contains(((JSONObject) line).getString("cart_id")));
            call.message("删除成功");
            return null;
        });
        server.on("home/country/buy", call -> {
            call.user();
            JSONObject choice = choice(server, call.param("gid"), call.param("spec_id"), call.param("in_time"),
                    call.param("out_time"), call.param("booking_date"), call.param("num"));
            return stayOrder(server, List.of(row(server, choice, "0")));
        });
        server.on("home/country/settlement", call -> settlement(server, call));
        server.on("home/country/calPrice", call -> {
            double amount = 0;
            for (Object value : JSON.parseArray(call.require("buylist", "请选择商品"))) {
                JSONObject b = (JSONObject) value;
                amount += choice(server, b.getString("gid"), b.getString("spec_id"), b.getString("in_time"),
                        b.getString("out_time"), b.getString("booking_date"), b.getString("buy_num")).getDoubleValue("total");
            }
            JSONObject answer = new JSONObject();
            answer.put("amount", money(amount));
            return answer;
        });
        server.on("home/country/orderSubmit", call -> orderSubmit(server, call));
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The goods' calendar entry for a day (yyyy-MM-dd), null if it is not bookable. */
    static JSONObject dayOf(JSONObject goods, String day) {
        for (Object value : goods.getJSONArray("available_days")) {
            if (((JSONObject) value).getString("day").equals(day)) {
                return (JSONObject) value;
            }
        }
        return null;
    }

    private static LocalDate date(String text, String message) throws SeirenServer.Failure {
        try {
            return LocalDate.parse(text == null ? "" : text);
        } catch (DateTimeParseException e) {
            throw new SeirenServer.Failure(300, message);
        }
    }

    /**
     * Checks a choice and prices it: {goods, spec (or null), in_time, out_time, daynum, booking_date,
     * buy_num, unit (the first night's or day's or spec's price), total}. Only the fields of the
     * goods' kind are kept: specs ("1"), nights ("2"), a day ("3").
     */
    static JSONObject choice(SeirenServer server, String gid, String specId, String in, String out, String bookingDate,
                             String num) throws SeirenServer.Failure {
        JSONObject goods = Country.goods(server, gid == null ? "" : gid);
        int buyNum;
        try {
            buyNum = Integer.parseInt(num == null ? "" : num);
        } catch (NumberFormatException e) {
            buyNum = 0;
        }
        if (buyNum < 1) {
            throw new SeirenServer.Failure(300, "购买数量不能小于1");
        }
        JSONObject c = new JSONObject(new LinkedHashMap<>());
        c.put("goods", goods);
        c.put("buy_num", buyNum);
        c.put("spec_id", "");
        c.put("in_time", "");
        c.put("out_time", "");
        c.put("daynum", "");
        c.put("booking_date", "");
        double total = 0;
        double unit;
        LocalDate today = LocalDate.now();
        switch (goods.getString("attr")) {
            case "2": {
                LocalDate from = date(in, "请选择入住和离开时间");
                LocalDate to = date(out, "请选择入住和离开时间");
                if (!to.isAfter(from)) {
                    throw new SeirenServer.Failure(300, "离店日期须晚于入住日期");
                }
                if (from.isBefore(today)) {
                    throw new SeirenServer.Failure(300, "入住日期已过，请重新选择");
                }
                unit = 0;
                for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
                    JSONObject day = dayOf(goods, d.toString());
                    if (day == null) {
                        throw new SeirenServer.Failure(300, d + " 不可预订，请重新选择");
                    }
                    if (day.getIntValue("num") < buyNum) {
                        throw new SeirenServer.Failure(300, d + " 房间已订完，请重新选择");
                    }
                    if (d.equals(from)) {
                        unit = day.getDoubleValue("price");
                    }
                    total += day.getDoubleValue("price") * buyNum;
                }
                c.put("in_time", from.toString());
                c.put("out_time", to.toString());
                c.put("daynum", String.valueOf(ChronoUnit.DAYS.between(from, to)));
                break;
            }
            case "3": {
                LocalDate on = date(bookingDate, "请选择预约时间");
                if (on.isBefore(today)) {
                    throw new SeirenServer.Failure(300, "预约日期已过，请重新选择");
                }
                JSONObject day = dayOf(goods, on.toString());
                if (day == null) {
                    throw new SeirenServer.Failure(300, on + " 不可预约，请重新选择");
                }
                if (day.getIntValue("num") < buyNum) {
                    throw new SeirenServer.Failure(300, on + " 已约满，请重新选择");
                }
                unit = day.getDoubleValue("price");
                total = unit * buyNum;
                c.put("booking_date", on.toString());
                break;
            }
            default: {
                JSONObject spec = null;
                for (Object value : goods.getJSONArray("spec")) {
                    if (((JSONObject) value).getString("spec_id").equals(specId)) {
                        spec = (JSONObject) value;
                    }
                }
                if (spec == null && !goods.getJSONArray("spec").isEmpty()) {
                    throw new SeirenServer.Failure(300, "请选择有库存的规格");
                }
                if (spec != null && spec.getIntValue("num") < buyNum) {
                    throw new SeirenServer.Failure(300, spec.getString("spec") + " 库存不足");
                }
                unit = (spec == null ? goods : spec).getDoubleValue("sale_price");
                total = unit * buyNum;
                c.put("spec", spec);
                c.put("spec_id", spec == null ? "" : specId);
                break;
            }
        }
        c.put("unit", money(unit));
        c.put("total", money(total));
        return c;
    }

    private static JSONObject lineChoice(SeirenServer server, JSONObject line) throws SeirenServer.Failure {
        return choice(server, line.getString("gid"), line.getString("spec_id"), line.getString("in_time"),
                line.getString("out_time"), line.getString("booking_date"), line.getString("buy_num"));
    }

    private static JSONObject line(SeirenServer server, JSONObject user, String cartId) throws SeirenServer.Failure {
        for (Object value : server.cartsOf(user).getJSONArray("country")) {
            if (((JSONObject) value).getString("cart_id").equals(cartId)) {
                return (JSONObject) value;
            }
        }
        throw new SeirenServer.Failure(300, "购物车中没有该商品");
    }

    // ---- the cart

    private static Object addToCart(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject c = choice(server, call.param("gid"), call.param("spec_id"), call.param("in_time"), call.param("out_time"),
                call.param("booking_date"), call.param("num"));
        JSONArray lines = server.cartsOf(user).getJSONArray("country");
        call.message("加入购物车成功");
        for (Object value : lines) {
            JSONObject line = (JSONObject) value;
            if (line.getString("gid").equals(call.param("gid")) && line.getString("spec_id").equals(c.getString("spec_id"))
                    && line.getString("in_time").equals(c.getString("in_time")) && line.getString("out_time").equals(c.getString("out_time"))
                    && line.getString("booking_date").equals(c.getString("booking_date"))) {
                int num = line.getIntValue("buy_num") + c.getIntValue("buy_num");
                lineChoice(server, withNum(line, num));
                line.put("buy_num", String.valueOf(num));
                return null;
            }
        }
        // cart ids are unique over all users' rural lines
        long max = 0;
        for (Object carts : server.data.getJSONObject("carts").values()) {
            JSONArray country = ((JSONObject) carts).getJSONArray("country");
            for (Object value : country == null ? new JSONArray() : country) {
                max = Math.max(max, ((JSONObject) value).getLongValue("cart_id"));
            }
        }
        JSONObject line = new JSONObject(new LinkedHashMap<>());
        line.put("cart_id", String.valueOf(max + 1));
        line.put("gid", call.param("gid"));
        for (String key : new String[]{"spec_id", "in_time", "out_time", "booking_date"}) {
            line.put(key, c.getString(key));
        }
        line.put("buy_num", c.getString("buy_num"));
        lines.add(line);
        return null;
    }

    private static JSONObject withNum(JSONObject line, int num) {
        JSONObject copy = (JSONObject) line.clone();
        copy.put("buy_num", String.valueOf(num));
        return copy;
    }

    /** The lines by shop; allow_buy "2" where the choice no longer holds (dates passed, sold out). */
    private static JSONArray cartlist(SeirenServer server, Call call) throws SeirenServer.Failure {
        Map<String, JSONObject> shops = new LinkedHashMap<>();
        for (Object value : server.cartsOf(call.user()).getJSONArray("country")) {
            JSONObject line = (JSONObject) value;
            JSONObject goods = Country.goods(server, line.getString("gid"));
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("cart_id", line.getString("cart_id"));
            row.put("gid", goods.getString("gid"));
            row.put("thumb", goods.getString("thumb"));
            row.put("title", goods.getString("title"));
            row.put("attr", goods.getString("attr"));
            row.put("spec", "");
            row.put("in_time", line.getString("in_time"));
            row.put("out_time", line.getString("out_time"));
            row.put("daynum", "");
            row.put("booking_date", line.getString("booking_date"));
            row.put("sale_price", goods.getString("sale_price"));
            row.put("origin_price", goods.getString("origin_price"));
            row.put("buy_num", line.getString("buy_num"));
            row.put("refund_text", goods.getString("refund_desc"));
            try {
                JSONObject c = lineChoice(server, line);
                // a stay's price is that of all its nights, so the screen's buy_num × sale_price is the line's sum
                row.put("sale_price", money(c.getDoubleValue("total") / c.getIntValue("buy_num")));
                row.put("daynum", c.getString("daynum"));
                row.put("spec", c.getJSONObject("spec") == null ? "" : c.getJSONObject("spec").getString("spec"));
                row.put("allow_buy", "1");
            } catch (SeirenServer.Failure f) {
                row.put("allow_buy", "2");
                row.put("refund_text", f.getMessage());
                if (!line.getString("in_time").isEmpty()) {
                    row.put("daynum", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(line.getString("in_time")),
                            LocalDate.parse(line.getString("out_time")))));
                }
            }
            JSONObject shop = shops.computeIfAbsent(goods.getString("store_id"), id -> {
                JSONObject s = new JSONObject(new LinkedHashMap<>());
                s.put("store_id", id);
                s.put("title", server.data.getJSONObject("country_stores").getJSONObject(id).getString("title"));
                s.put("goodslist", new JSONArray());
                return s;
            });
            shop.getJSONArray("goodslist").add(row);
        }
        return new JSONArray(List.copyOf(shops.values()));
    }

    /** type "1" adds, "2" takes away num; at least 1, at most what is left. */
    private static Object changeCartNum(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject line = line(server, call.user(), call.require("cart_id", "请选择商品"));
        int step = call.param("num").isEmpty() ? 1 : Integer.parseInt(call.param("num"));
        int num = line.getIntValue("buy_num") + (call.param("type").equals("2") ? -step : step);
        if (num < 1) {
            throw new SeirenServer.Failure(300, "数量不能小于1");
        }
        lineChoice(server, withNum(line, num));
        line.put("buy_num", String.valueOf(num));
        call.message("修改成功");
        return null;
    }

    // ---- booking

    /** A row of the order to fill in, from a checked choice. */
    private static JSONObject row(SeirenServer server, JSONObject c, String cartId) throws SeirenServer.Failure {
        JSONObject goods = c.getJSONObject("goods");
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("cart_id", cartId);
        row.put("gid", goods.getString("gid"));
        row.put("spec_id", c.getString("spec_id"));
        row.put("spec", c.getJSONObject("spec") == null ? "" : c.getJSONObject("spec").getString("spec"));
        row.put("store_title", Country.store(server, goods.getString("store_id")).getString("title"));
        row.put("title", goods.getString("title"));
        row.put("thumb", goods.getString("thumb"));
        row.put("sale_price", c.getString("unit"));
        row.put("origin_price", goods.getString("origin_price"));
        row.put("attr", goods.getString("attr"));
        row.put("buy_num", c.getString("buy_num"));
        for (String key : new String[]{"in_time", "out_time", "daynum", "booking_date"}) {
            row.put(key, c.getString(key));
        }
        row.put("arrival_time", "");
        row.put("remark", "");
        row.put("num_of_people", "");
        row.put("refund_desc", goods.getString("refund_desc"));
        for (String key : new String[]{"arrival_time_required", "booking_date_required", "num_of_people_required", "invoice_available"}) {
            row.put(key, goods.getString(key));
        }
        row.put("days_available", Country.daysFromToday(goods));
        row.put("travel_people", new JSONArray());
        JSONObject invoice = new JSONObject(new LinkedHashMap<>());
        for (String key : new String[]{"invoice_attr", "invoice_type", "invoice_title", "taxpayer_idnum", "regist_address",
                "regist_number", "bank_name", "bank_account"}) {
            invoice.put(key, "");
        }
        row.put("invoice_info", invoice);
        row.put("total", c.getString("total"));
        return row;
    }

    private static JSONObject stayOrder(SeirenServer server, List<JSONObject> rows) {
        double amount = 0;
        for (JSONObject row : rows) {
            amount += row.getDoubleValue("total");
        }
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        order.put("amount", money(amount));
        order.put("goodslist", new JSONArray(List.copyOf(rows)));
        return order;
    }

    private static JSONObject settlement(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONArray rows = new JSONArray();
        for (String cartId : Country.ids(call.require("cart_ids", "请选择商品"))) {
            JSONObject line = line(server, user, cartId);
            try {
                rows.add(row(server, lineChoice(server, line), cartId));
            } catch (SeirenServer.Failure f) {
                throw new SeirenServer.Failure(300, Country.goods(server, line.getString("gid")).getString("title") + "：" + f.getMessage());
            }
        }
        List<JSONObject> list = rows.toJavaList(JSONObject.class);
        return stayOrder(server, list);
    }

    /**
     * An unpaid order (status "4") per line under one new pay_sn: the required fields and the
     * choice are checked for every line first, then the rooms, days or stock are taken and the
     * cart lines used are dropped. Answers the PayParam of the pay_sn.
     */
    private static Object orderSubmit(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject info = JSON.parseObject(call.require("orderinfo", "订单信息不能为空"));
        JSONArray list = info.getJSONArray("list");
        if (list == null || list.isEmpty()) {
            throw new SeirenServer.Failure(300, "请选择商品");
        }
        JSONArray checked = new JSONArray();
        Map<JSONObject, Integer> demand = new IdentityHashMap<>();
        for (Object value : list) {
            JSONObject item = (JSONObject) value;
            String cartId = item.getString("cart_id") == null ? "0" : item.getString("cart_id");
            if (!cartId.equals("0")) {
                line(server, user, cartId);
            }
            JSONObject c = choice(server, item.getString("gid"), item.getString("spec_id"), item.getString("in_time"),
                    item.getString("out_time"), item.getString("booking_date"), item.getString("buy_num"));
            JSONObject goods = c.getJSONObject("goods");
            require(goods, "arrival_time_required", item.getString("arrival_time"), "请填写到店时间");
            require(goods, "booking_date_required", item.getString("booking_date"), "请填写出行日期");
            require(goods, "num_of_people_required", "0".equals(item.getString("num_of_people")) ? "" : item.getString("num_of_people"), "请填写出行人数");
            // lines of one submit that share a night or a spec must fit in it together
            for (JSONObject entry : stock(goods, c)) {
                int wanted = demand.merge(entry, c.getIntValue("buy_num"), Integer::sum);
                if (wanted > entry.getIntValue("num")) {
                    throw new SeirenServer.Failure(300, goods.getString("title") + " 库存不足，请减少数量");
                }
            }
            c.put("item", item);
            c.put("cart_id", cartId);
            checked.add(c);
        }
        JSONObject orders = server.data.getJSONObject("country_orders");
        String stamp = SeirenServer.now().replaceAll("[^0-9]", "");
        String paySn = "PC" + stamp + UUID.randomUUID().toString().substring(0, 6).replace("-", "");
        JSONArray cart = server.cartsOf(user).getJSONArray("country");
        for (Object value : checked) {
            JSONObject c = (JSONObject) value;
            JSONObject goods = c.getJSONObject("goods");
            JSONObject item = c.getJSONObject("item");
            for (JSONObject entry : stock(goods, c)) {
                entry.put("num", String.valueOf(entry.getIntValue("num") - c.getIntValue("buy_num")));
            }
            String oid = SeirenServer.nextId(orders);
            JSONObject order = new JSONObject(new LinkedHashMap<>());
            order.put("oid", oid);
            order.put("sn", "RC" + stamp + oid);
            order.put("pay_sn", paySn);
            order.put("mobile", user.getString("mobile"));
            order.put("store_id", goods.getString("store_id"));
            order.put("store_name", Country.store(server, goods.getString("store_id")).getString("title"));
            order.put("gid", goods.getString("gid"));
            order.put("title", goods.getString("title"));
            order.put("thumb", goods.getString("thumb"));
            order.put("attr", goods.getString("attr"));
            order.put("spec_id", c.getString("spec_id"));
            order.put("spec_name", c.getJSONObject("spec") == null ? "" : c.getJSONObject("spec").getString("spec"));
            order.put("sale_price", money(c.getDoubleValue("total") / c.getIntValue("buy_num")));
            order.put("buy_num", c.getString("buy_num"));
            for (String key : new String[]{"in_time", "out_time", "daynum", "booking_date"}) {
                order.put(key, c.getString(key));
            }
            for (String key : new String[]{"arrival_time", "num_of_people", "remark"}) {
                order.put(key, item.getString(key) == null ? "" : item.getString(key));
            }
            order.put("travel_people", item.getJSONArray("travel_people") == null ? new JSONArray() : item.getJSONArray("travel_people"));
            order.put("invoice_required", "1".equals(item.getString("invoice_required")) ? "1" : "0");
            order.put("invoice_info", item.getJSONObject("invoice_info") == null ? new JSONObject() : item.getJSONObject("invoice_info"));
            order.put("total_price", c.getString("total"));
            order.put("discounts", "0.00");
            order.put("should_pay", c.getString("total"));
            order.put("status", "4");
            order.put("refund_allow", goods.getString("attr").equals("1") ? "0" : "1");
            order.put("create_time", SeirenServer.now());
            order.put("pay_time", "");
            order.put("code_list", new JSONArray());
            orders.put(oid, order);
            cart.removeIf(line -> ((JSONObject) line).getString("cart_id").equals(c.getString("cart_id")));
        }
        call.message("提交成功");
        return Pay.payParam(server, user, paySn);
    }

    private static void require(JSONObject goods, String flag, String value, String message) throws SeirenServer.Failure {
        if ("1".equals(goods.getString(flag)) && (value == null || value.isEmpty())) {
            throw new SeirenServer.Failure(300, message);
        }
    }

    /** The stock entries a choice takes from: the spec, each night's or the day's calendar entry. */
    private static List<JSONObject> stock(JSONObject goods, JSONObject c) {
        List<JSONObject> entries = new ArrayList<>();
        if (c.getJSONObject("spec") != null) {
            entries.add(c.getJSONObject("spec"));
        } else if (!c.getString("in_time").isEmpty()) {
            LocalDate to = LocalDate.parse(c.getString("out_time"));
            for (LocalDate d = LocalDate.parse(c.getString("in_time")); d.isBefore(to); d = d.plusDays(1)) {
                entries.add(dayOf(goods, d.toString()));
            }
        } else if (!c.getString("booking_date").isEmpty()) {
            entries.add(dayOf(goods, c.getString("booking_date")));
        }
        return entries;
    }
}
