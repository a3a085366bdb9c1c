package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * the user's own pages: home/users/ucenter, sign-in, points, profile, settings, addresses, travellers,
 * coupons, activity coupons, collections, history, merchant entry.
 * Own keys of the data: mine_points (the points ledger per user), mine_coupons (per user, by id),
 * mine_merchant_entry (the entry page), mine_settings (points per sign-in). Activity coupons are the
 * tasting tickets the user claimed (main_tickets).
 */
class Mine {
    private final SeirenServer server;

    private Mine(SeirenServer server) {
        this.server = server;
    }

    static void register(SeirenServer server) {
        Mine mine = new Mine(server);
        server.on("home/users/ucenter", mine::ucenter);
        server.on("home/users/userSign", mine::userSign);
        server.on("home/users/pointsDetail", mine::pointsDetail);
        server.on("home/users/getBasicInfo", mine::basicInfo);
        server.on("home/users/editBasicInfo", mine::editBasicInfo);
        server.on("home/users/editAvatar", mine::editAvatar);
        server.on("home/users/settingInfo", mine::settingInfo);
        server.on("home/users/myAddress", mine::myAddress);
        server.on("home/users/addAddress", mine::addAddress);
        server.on("home/users/deleteAddress", mine::deleteAddress);
        server.on("home/users/myTravelPeopel", call -> call.page(newestFirst(server.userMap("travellers", call.user()))));
        server.on("home/users/addTravelPeopel", mine::addTravelPeopel);
        server.on("home/users/deleteTravelPeopel", mine::deleteTravelPeopel);
        server.on("home/users/myCoupon", mine::myCoupon);
        server.on("home/users/myActivityCoupon", call -> call.page(mine.activityCoupons(call.user())));
        server.on("home/users/myActivityCouponDetail", mine::activityCouponDetail);
        server.on("home/users/myCollection", mine::myCollection);
        server.on("home/users/myCollectionDelete", mine::myCollectionDelete);
        server.on("home/users/myBrowserHistory", mine::myBrowserHistory);
        server.on("home/users/emptyBrowserHistory", mine::emptyBrowserHistory);
        server.on("home/users/merchantEntry", call -> server.data.getJSONObject("mine_merchant_entry"));
    }

    // ---- 我的: the centre summary, sign-in, points

    private Object ucenter(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String mobile = user.getString("mobile");
        JSONObject answer = new JSONObject();
        answer.put("uid", user.getString("id"));
        answer.put("nickname", field(user, "nickname"));
        answer.put("avatar", field(user, "avatar"));
        answer.put("points", points(user));
        // as many as the coupon list holds over both tabs
        answer.put("coupon_num", String.valueOf(server.userMap("mine_coupons", user).size()));
        answer.put("activity_num", String.valueOf(activityCoupons(user).size()));
        answer.put("collection_num", String.valueOf(server.userMap("collections", user).size()));
        // mall badges by order status (deleted orders left out)
        answer.put("store_unpay", count("mall_orders", mobile, "1"));
        answer.put("store_undeliver", count("mall_orders", mobile, "2"));
        answer.put("store_unreceive", count("mall_orders", mobile, "3"));
        answer.put("store_unevaluate", count("mall_orders", mobile, "4"));
        answer.put("store_complete", count("mall_orders", mobile, "5"));
        answer.put("store_refunding", count("mall_orders", mobile, "12"));
        // after-sale requests still open (the orders area keeps them under orders_after_sales: 4 done, 5 refused)
        answer.put("store_after_sale", count("orders_after_sales", mobile, "1", "2", "3"));
        // rural badges: awaiting payment, to use, to comment, refunds under way
        answer.put("country_unpay", count("country_orders", mobile, "4"));
        answer.put("country_unuse", count("country_orders", mobile, "5"));
        answer.put("country_unevaluate", count("country_orders", mobile, "6"));
        answer.put("country_after_sale", count("country_orders", mobile, "7", "8", "9", "10", "11"));
        return answer;
    }

    /** How many of the user's records under the key have one of the statuses, as a string. */
    private String count(String key, String mobile, String... statuses) {
        JSONObject records = server.data.getJSONObject(key);
        int n = 0;
        if (records != null) {
            for (Object value : records.values()) {
                JSONObject record = (JSONObject) value;
                if (mobile.equals(record.getString("mobile")) && !"1".equals(record.getString("deleted"))
                        && Arrays.asList(statuses).contains(record.getString("status"))) {
                    n++;
                }
            }
        }
        return String.valueOf(n);
    }

    private Object userSign(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(user.getString("last_sign"))) {
            throw new SeirenServer.Failure(300, "今天已经签到过了");
        }
        int add = Integer.parseInt(server.data.getJSONObject("mine_settings").getString("sign_points"));
        int now = Integer.parseInt(points(user)) + add;
        user.put("last_sign", today);
        user.put("points", String.valueOf(now));
        JSONObject ledger = server.userMap("mine_points", user);
        String id = SeirenServer.nextId(ledger);
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("event", "每日签到");
        row.put("time", SeirenServer.now());
        row.put("type", "+");
        row.put("points", String.valueOf(add));
        ledger.put(id, row);
        JSONObject answer = new JSONObject();
        answer.put("now_points", String.valueOf(now));
        answer.put("add_points", String.valueOf(add));
        call.message("签到成功");
        return answer;
    }

    private Object pointsDetail(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject answer = new JSONObject();
        answer.put("total_points", points(user));
        answer.put("details", call.page(newestFirst(server.userMap("mine_points", user))));
        return answer;
    }

    private static String points(JSONObject user) {
        String points = user.getString("points");
        return points == null || points.isEmpty() ? "0" : points;
    }

    // ---- profile and avatar

    private Object basicInfo(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject info = new JSONObject();
        for (String name : new String[]{"avatar", "nickname", "username", "level"}) {
            info.put(name, field(user, name));
        }
        info.put("sex", user.getString("sex") == null ? "1" : user.getString("sex"));
        return info;
    }

    private Object editBasicInfo(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String nickname = call.require("nickname", "昵称不能为空");
        // the screen posts the real name as "name" and reads it back as "username"
        String name = call.require("name", "姓名不能为空");
        String sex = call.param("sex");
        if (!sex.equals("0") && !sex.equals("1")) {
            throw new SeirenServer.Failure(300, "请选择性别");
        }
        user.put("nickname", nickname);
        user.put("username", name);
        user.put("sex", sex);
        call.message("保存成功");
        return null;
    }

    private Object editAvatar(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String url = call.upload("avatar");
        if (url == null) {
            throw new SeirenServer.Failure(300, "请选择头像");
        }
        user.put("avatar", url);
        call.message("修改成功");
        JSONObject answer = new JSONObject();
        answer.put("avatar", url);
        return answer;
    }

    // ---- settings

    private Object settingInfo(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        JSONObject setting = new JSONObject();
        setting.put("phone", user.getString("mobile"));
        setting.put("version", "v" + server.data.getJSONObject("app").getString("version"));
        // a mark is "1" once an identity of that login type (1 WeChat, 3 QQ, 2 Weibo) leads to the user
        setting.put("mark_wx", bound(user, "1"));
        setting.put("mark_qq", bound(user, "3"));
        setting.put("mark_xl", bound(user, "2"));
        return setting;
    }

    private String bound(JSONObject user, String type) {
        for (Map.Entry<String, Object> union : server.data.getJSONObject("unions").entrySet()) {
            if (union.getKey().startsWith(type + ":") && user.getString("mobile").equals(union.getValue())) {
                return "1";
            }
        }
        return "0";
    }

    // ---- addresses

    private Object myAddress(Call call) throws SeirenServer.Failure {
        List<JSONObject> rows = newestFirst(server.userMap("addresses", call.user()));
        // the default address first
        rows.sort(Comparator.comparing(a -> !"1".equals(a.getString("is_default"))));
        return call.page(rows);
    }

    private Object addAddress(Call call) throws SeirenServer.Failure {
        JSONObject addresses = server.userMap("addresses", call.user());
        String username = call.require("username", "收货姓名不能为空");
        String phone = call.require("phone", "收货人电话不能为空");
        String[] ids = {call.require("province", "收货地区不能为空"), call.require("city", "收货地区不能为空"),
                call.require("town", "收货地区不能为空")};
        String detail = call.require("address", "详细不能为空");
        // each level must be a child of the one above
        JSONObject regions = server.data.getJSONObject("regions");
        String fid = "";
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            JSONObject region = regions.getJSONObject(ids[i]);
            if (region == null || !fid.equals(region.getString("fid"))) {
                throw new SeirenServer.Failure(300, "收货地区不正确");
            }
            titles[i] = region.getString("title");
            fid = ids[i];
        }
        String aid = call.param("aid");
        JSONObject address;
        if (aid.isEmpty()) {
            aid = SeirenServer.nextId(addresses);
            address = new JSONObject();
            address.put("id", aid);
            addresses.put(aid, address);
            call.message("添加成功");
        } else {
            address = addresses.getJSONObject(aid);
            if (address == null) {
                throw new SeirenServer.Failure(300, "地址不存在");
            }
            call.message("修改成功");
        }
        String isDefault = "1".equals(call.param("is_default")) ? "1" : "0";
        if (isDefault.equals("1")) {
            for (Object other : addresses.values()) {
                ((JSONObject) other).put("is_default", "0");
            }
        }
        address.put("username", username);
        address.put("phone", phone);
        address.put("province_id", ids[0]);
        address.put("city_id", ids[1]);
        address.put("town_id", ids[2]);
        address.put("province", titles[0]);
        address.put("city", titles[1]);
        address.put("town", titles[2]);
        address.put("address", detail);
        address.put("is_default", isDefault);
        return null;
    }

    private Object deleteAddress(Call call) throws SeirenServer.Failure {
        JSONObject addresses = server.userMap("addresses", call.user());
        JSONObject removed = (JSONObject) addresses.remove(call.require("aid", "请选择地址"));
        if (removed == null) {
            throw new SeirenServer.Failure(300, "地址不存在");
        }
        // the default moves to the newest address left
        if ("1".equals(removed.getString("is_default")) && !addresses.isEmpty()) {
            newestFirst(addresses).get(0).put("is_default", "1");
        }
        call.message("删除成功");
        return null;
    }

    // ---- travellers

    private Object addTravelPeopel(Call call) throws SeirenServer.Failure {
        JSONObject travellers = server.userMap("travellers", call.user());
        String username = call.require("username", "身份证姓名不能为空");
        String idcard = call.require("idcard", "身份证号码不能为空");
        String mobile = call.require("mobile", "手机号不能为空");
        String tid = call.param("tid");
        JSONObject traveller;
        if (tid.isEmpty()) {
            tid = SeirenServer.nextId(travellers);
            traveller = new JSONObject();
            traveller.put("id", tid);
            travellers.put(tid, traveller);
            call.message("添加成功");
        } else {
            traveller = travellers.getJSONObject(tid);
            if (traveller == null) {
                throw new SeirenServer.Failure(300, "出行人不存在");
            }
            call.message("修改成功");
        }
        traveller.put("username", username);
        traveller.put("idcard", idcard);
        traveller.put("mobile", mobile);
        return null;
    }

    private Object deleteTravelPeopel(Call call) throws SeirenServer.Failure {
        JSONObject travellers = server.userMap("travellers", call.user());
        if (travellers.remove(call.require("tid", "请选择出行人")) == null) {
            throw new SeirenServer.Failure(300, "出行人不存在");
        }
        call.message("删除成功");
        return null;
    }

    // ---- coupons and activity coupons

    private Object myCoupon(Call call) throws SeirenServer.Failure {
        String type = call.param("type").isEmpty() ? "1" : call.param("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject coupon : newestFirst(server.userMap("mine_coupons", call.user()))) {
            if (type.equals(coupon.getString("type"))) {
                rows.add(coupon);
            }
        }
        // usable ones before the expired
        rows.sort(Comparator.comparing(c -> "1".equals(c.getString("is_overdue"))));
        return call.page(rows);
    }

    /**
     * The user's activity coupons: the tasting tickets claimed (main_tickets {mobile: {id: {id, a_id,
     * ticket_sn, time}}}, kept by the main area), newest first, with their activity's title, place and time.
     */
    private List<JSONObject> activityCoupons(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject tastings = server.data.getJSONObject("main_tastings");
        for (JSONObject ticket : newestFirst(server.userMap("main_tickets", user))) {
            JSONObject tasting = tastings == null ? null : tastings.getJSONObject(ticket.getString("a_id"));
            if (tasting == null) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("id", ticket.getString("id"));
            for (String name : new String[]{"title", "pic", "end_time", "offline_address", "offline_lat", "offline_lng"}) {
                row.put(name, field(tasting, name));
            }
            row.put("code", ticket.getString("ticket_sn"));
            row.put("qrcode", "{base}files/qrcode-" + ticket.getString("ticket_sn") + ".png");
            row.put("can_use_time", field(tasting, "start_time") + " 至 " + field(tasting, "end_time"));
            rows.add(row);
        }
        return rows;
    }

    private Object activityCouponDetail(Call call) throws SeirenServer.Failure {
        String aid = call.require("aid", "请选择活动券");
        for (JSONObject coupon : activityCoupons(call.user())) {
            if (aid.equals(coupon.getString("id"))) {
                return coupon;
            }
        }
        throw new SeirenServer.Failure(300, "活动券不存在");
    }

    // ---- collections

    /** collect_type of a tab (type "1" goods, "2" shops) in an area (store_type "1" mall, "2" rural). */
    private static String collectType(String type, String storeType) {
        return "1".equals(storeType) ? ("1".equals(type) ? "1" : "2") : ("1".equals(type) ? "3" : "4");
    }

    private Object myCollection(Call call) throws SeirenServer.Failure {
        String kind = collectType(call.param("type"), call.param("store_type"));
        String day = call.param("time");
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> collections = newestFirst(server.userMap("collections", call.user()));
        collections.sort(Comparator.comparing((JSONObject c) -> c.getString("create_time")).reversed());
        for (JSONObject collection : collections) {
            if (kind.equals(collection.getString("collect_type"))
                    && (day.isEmpty() || collection.getString("create_time").startsWith(day))) {
                JSONObject row = collectionRow(kind, collection.getString("target_id"));
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        return call.page(rows);
    }

    /** A collection row filled from the catalogue, null when the target is gone. */
    private JSONObject collectionRow(String kind, String id) {
        JSONObject row = new JSONObject();
        row.put("collect_type", kind);
        switch (kind) {
            case "1": {
                JSONObject goods = catalogue("mall_goods", id);
                if (goods == null) {
                    return null;
                }
                row.put("gid", id);
                row.put("store_id", field(goods, "sid"));
                row.put("title", field(goods, "title"));
                row.put("thumb", field(goods, "thumb"));
                row.put("min_price", minPrice(goods));
                row.put("sale_price", field(goods, "sale_price"));
                row.put("origin_price", field(goods, "origin_price"));
                row.put("pay_num", number(goods, "sale_num"));
                row.put("sale_num", number(goods, "sale_num"));
                // the goods name their activities and optimization kinds by id
                row.put("activity", named(goods, "activity", "mall_activities", "title", "title"));
                row.put("optimization", named(goods, "optimization", "mall_optimization", "logo", "path"));
                return row;
            }
            case "2": {
                JSONObject store = catalogue("mall_stores", id);
                if (store == null) {
                    return null;
                }
                row.put("store_id", id);
                row.put("title", field(store, "title"));
                row.put("avatar", field(store, "avatar"));
                for (String name : new String[]{"regist_type", "compre_score", "logistics_score", "service_score", "store_score"}) {
                    row.put(name, field(store, name));
                }
                return row;
            }
            case "3": {
                JSONObject goods = catalogue("country_goods", id);
                if (goods == null) {
                    return null;
                }
                row.put("gid", id);
                row.put("store_id", field(goods, "store_id"));
                row.put("title", field(goods, "title"));
                row.put("thumb", field(goods, "thumb"));
                row.put("sale_price", field(goods, "sale_price"));
                row.put("origin_price", field(goods, "origin_price"));
                row.put("sale_num", number(goods, "sale_num"));
                row.put("score", goods.containsKey("score") ? goods.getString("score") : average("gid", id, "goods_score"));
                row.put("distance", "");
                return row;
            }
            default: {
                JSONObject store = catalogue("country_stores", id);
                if (store == null) {
                    return null;
                }
                row.put("store_id", id);
                row.put("title", field(store, "title"));
                row.put("avatar", field(store, "avatar"));
                row.put("regist_type", store.containsKey("regist_type") ? field(store, "regist_type") : field(store, "regist_type_desc"));
                // a number: the rating bar parses it
                row.put("compre_score", store.containsKey("compre_score") ? store.getString("compre_score") : average("store_id", id, "store_score"));
                return row;
            }
        }
    }

    /** The average of a score over the rural comments whose field has the value, "0" without any. */
    private String average(String field, String value, String score) {
        JSONObject comments = server.data.getJSONObject("country_comments");
        double sum = 0;
        int n = 0;
        if (comments != null) {
            for (Object c : comments.values()) {
                JSONObject comment = (JSONObject) c;
                if (value.equals(comment.getString(field)) && comment.getString(score) != null) {
                    sum += comment.getDoubleValue(score);
                    n++;
                }
            }
        }
        return n == 0 ? "0" : String.format("%.1f", sum / n);
    }

    private Object myCollectionDelete(Call call) throws SeirenServer.Failure {
        String kind = collectType(call.param("type"), call.param("store_type"));
        Set<String> ids = new HashSet<>();
        for (String id : call.require("ids", "请选择").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        JSONObject collections = server.userMap("collections", call.user());
        boolean removed = collections.values().removeIf(c -> kind.equals(((JSONObject) c).getString("collect_type"))
                && ids.contains(((JSONObject) c).getString("target_id")));
        if (!removed) {
            throw new SeirenServer.Failure(300, "收藏不存在");
        }
        call.message("取消收藏成功");
        return null;
    }

    // ---- browsing history

    private Object myBrowserHistory(Call call) throws SeirenServer.Failure {
        String type = call.param("type").isEmpty() ? "1" : call.param("type");
        List<JSONObject> viewed = newestFirst(server.userMap("history", call.user()));
        viewed.sort(Comparator.comparing((JSONObject h) -> h.getString("time")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject entry : viewed) {
            if (!type.equals(entry.getString("store_type"))) {
                continue;
            }
            JSONObject goods = catalogue(type.equals("1") ? "mall_goods" : "country_goods", entry.getString("gid"));
            if (goods == null) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("gid", entry.getString("gid"));
            row.put("title", field(goods, "title"));
            row.put("thumb", field(goods, "thumb"));
            row.put("price", type.equals("1") ? minPrice(goods) : field(goods, "sale_price"));
            // goods taken off sale show greyed
            row.put("status", goods.getString("status") == null || "1".equals(goods.getString("status")) ? "1" : "2");
            rows.add(row);
        }
        return call.page(rows);
    }

    private Object emptyBrowserHistory(Call call) throws SeirenServer.Failure {
        String type = call.require("type", "请选择类型");
        server.userMap("history", call.user()).values().removeIf(h -> type.equals(((JSONObject) h).getString("store_type")));
        call.message("清空成功");
        return null;
    }

    // ---- helpers

    /** The entries of a {id: entry} map, the largest id first. */
    private static List<JSONObject> newestFirst(JSONObject entries) {
        List<String> ids = new ArrayList<>(entries.keySet());
        ids.sort(Comparator.comparingLong(Mine::idNumber).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(entries.getJSONObject(id));
        }
        return rows;
    }

    private static long idNumber(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JSONObject catalogue(String key, String id) {
        JSONObject all = server.data.getJSONObject(key);
        return all == null || id == null ? null : all.getJSONObject(id);
    }

    private static String field(JSONObject record, String name) {
        String value = record.getString(name);
        return value == null ? "" : value;
    }

    private static String number(JSONObject record, String name) {
        String value = record.getString(name);
        return value == null || value.isEmpty() ? "0" : value;
    }

    /** For each id listed under the record's field, {as: the value of field of that entry under key}. */
    private JSONArray named(JSONObject record, String name, String key, String field, String as) {
        JSONArray rows = new JSONArray();
        JSONArray ids = record.getJSONArray(name);
        JSONObject entries = server.data.getJSONObject(key);
        if (ids != null && entries != null) {
            for (Object id : ids) {
                JSONObject entry = entries.getJSONObject(String.valueOf(id));
                if (entry != null) {
                    JSONObject row = new JSONObject();
                    row.put(as, field(entry, field));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The lowest price over a mall goods' specs, else its sale price. */
    private static String minPrice(JSONObject goods) {
        JSONArray specs = goods.getJSONArray("spec_stock");
        String min = field(goods, "sale_price");
        if (specs != null) {
            for (Object s : specs) {
                String price = ((JSONObject) s).getString("sale_price");
                if (price != null && (min.isEmpty() || Double.parseDouble(price) < Double.parseDouble(min))) {
                    min = price;
                }
            }
        }
        return min;
    }
}
