package seiren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * the rural section: home/country/* catalogue (home page, categories, search words, destinations,
 * stays near a town, the filtered list, shop and goods pages, booking notes, reviews) and collecting. The cart
 * and booking are CountryCart's. Each goods' calendar is laid out from today when the server starts.
 */
class Country {

    static void register(SeirenServer server) {
        layOutCalendars(server);
        server.on("home/country/index", call -> index(server));
        server.on("home/country/classify", call -> classify(server, false));
        server.on("home/country/searchWords", call -> searchWords(server));
        server.on("home/country/destination", call -> destination(server, call));
        server.on("home/country/recomOfDistrict", call -> recomOfDistrict(server, call));
        server.on("home/country/getList", call -> getList(server, call));
        server.on("home/country/store", call -> store(server, call));
        server.on("home/country/goodsDetail", call -> goodsDetail(server, call));
        server.on("home/country/goodsBookingInstruction", call -> goods(server, call.require("gid", "缺少商品")).getJSONArray("instructions"));
        server.on("home/country/commentList", call -> commentList(server, call));
        server.on("home/country/storeCollect", call -> collect(server, call, "4", "store_id"));
        server.on("home/country/goodsCollect", call -> collect(server, call, "3", "gid"));
        CountryCart.register(server);
    }

    /** available_days of each goods with a calendar: its days from today, weekend prices, closed days left out, sold-out days at 0. */
    private static void layOutCalendars(SeirenServer server) {
        LocalDate today = LocalDate.now();
        for (Object value : server.data.getJSONObject("country_goods").values()) {
            JSONObject goods = (JSONObject) value;
            JSONObject calendar = goods.getJSONObject("calendar");
            if (calendar == null) {
                continue;
            }
            JSONArray days = new JSONArray();
            for (int offset = 0; offset < calendar.getIntValue("days"); offset++) {
                if (calendar.getJSONArray("closed").contains(offset)) {
                    continue;
                }
                LocalDate day = today.plusDays(offset);
                boolean weekend = day.getDayOfWeek() == DayOfWeek.FRIDAY || day.getDayOfWeek() == DayOfWeek.SATURDAY;
                JSONObject entry = new JSONObject(new LinkedHashMap<>());
                entry.put("day", day.toString());
                entry.put("price", calendar.getString(weekend ? "weekend_price" : "price"));
                entry.put("origin_price", calendar.getString("origin_price"));
                entry.put("num", calendar.getJSONArray("sold_out").contains(offset) ? "0" : calendar.getString("num"));
                days.add(entry);
            }
            goods.put("available_days", days);
        }
    }

    // ---- shared lookups

    static JSONObject goods(SeirenServer server, String gid) throws SeirenServer.Failure {
        JSONObject goods = server.data.getJSONObject("country_goods").getJSONObject(gid);
        if (goods == null) {
            throw new SeirenServer.Failure(300, "商品不存在");
        }
        return goods;
    }

    static JSONObject store(SeirenServer server, String storeId) throws SeirenServer.Failure {
        JSONObject store = server.data.getJSONObject("country_stores").getJSONObject(storeId);
        if (store == null) {
            throw new SeirenServer.Failure(300, "店铺不存在");
        }
        return store;
    }

    /** The logged-in user, or null: pages that anyone may open only use it when there is one. */
    static JSONObject userOrNull(SeirenServer server, Call call) {
        String mobile = call.token == null ? null : server.tokens.get(call.token);
        return mobile == null ? null : server.data.getJSONObject("users").getJSONObject(mobile);
    }

    /** The goods' days from today on (the calendar was laid out at start). */
    static List<JSONObject> daysFromToday(JSONObject goods) {
        List<JSONObject> days = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (Object day : goods.getJSONArray("available_days")) {
            if (((JSONObject) day).getString("day").compareTo(today) >= 0) {
                days.add((JSONObject) day);
            }
        }
        return days;
    }

    /** The distance from the fix sent (lng, lat) to the store, "" without a fix. */
    static String distance(JSONObject store, Call call) {
        if (call.param("lng").isEmpty() || call.param("lat").isEmpty()) {
            return "";
        }
        double km = km(store, call);
        return km < 1 ? String.format("%dm", Math.round(km * 1000)) : String.format("%.1fkm", km);
    }

    private static double km(JSONObject store, Call call) {
        double lat1 = Math.toRadians(Double.parseDouble(call.param("lat")));
        double lat2 = Math.toRadians(store.getDoubleValue("lat"));
        double dLng = Math.toRadians(store.getDoubleValue("lng") - Double.parseDouble(call.param("lng")));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static List<JSONObject> goodsOf(SeirenServer server, String storeId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object value : server.data.getJSONObject("country_goods").values()) {
            if (((JSONObject) value).getString("store_id").equals(storeId)) {
                list.add((JSONObject) value);
            }
        }
        return list;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        for (String key : keys) {
            row.put(key, from.get(key));
        }
        return row;
    }

    /** A row of the stay lists: the shop with the goods that matched, from the lowest price. */
    private static JSONObject storeRow(JSONObject store, List<JSONObject> goods, Call call) {
        JSONObject row = pick(store, "store_id", "title", "avatar", "compre_score", "total_sale", "location");
        row.put("distance", distance(store, call));
        JSONArray list = new JSONArray();
        double min = Double.MAX_VALUE;
        for (JSONObject g : goods) {
            list.add(pick(g, "gid", "title", "sale_price", "origin_price", "sale_num"));
            min = Math.min(min, g.getDoubleValue("sale_price"));
        }
        row.put("min_price", goods.isEmpty() ? "" : String.format("%.2f", min));
        row.put("goods", list);
        return row;
    }

    private static boolean collected(SeirenServer server, JSONObject user, String type, String target) {
        if (user == null) {
            return false;
        }
        for (Object value : server.userMap("collections", user).values()) {
            JSONObject c = (JSONObject) value;
            if (c.getString("collect_type").equals(type) && c.getString("target_id").equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** A comment as the screens read it: pic as [{path}]. */
    private static JSONObject commentRow(JSONObject comment) {
        JSONObject row = pick(comment, "avatar", "nickname", "time", "goods_score", "content");
        JSONArray pics = new JSONArray();
        for (Object path : comment.getJSONArray("pic")) {
            JSONObject pic = new JSONObject();
            pic.put("path", path);
            pics.add(pic);
        }
        row.put("pic", pics);
        return row;
    }

    /** Comments of a store (and of one goods when gid is not ""), newest first. */
    private static List<JSONObject> comments(SeirenServer server, String storeId, String gid) {
        List<JSONObject> list = new ArrayList<>();
        for (Object value : server.data.getJSONObject("country_comments").values()) {
            JSONObject c = (JSONObject) value;
            if ((storeId.isEmpty() || c.getString("store_id").equals(storeId)) && (gid.isEmpty() || c.getString("gid").equals(gid))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JSONObject c) -> c.getString("time")).reversed());
        return list;
    }

    // ---- home, categories, destinations

    private static JSONObject index(SeirenServer server) {
        JSONObject seed = server.data.getJSONObject("country_index");
        JSONObject categories = server.data.getJSONObject("country_categories");
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("banner", seed.getJSONArray("banner"));
        JSONArray classify = new JSONArray();
        for (Object cid : seed.getJSONArray("classify")) {
            JSONObject row = pick(categories.getJSONObject((String) cid), "cid", "title", "image", "attr");
            JSONArray recom = new JSONArray();
            for (Object value : server.data.getJSONObject("country_goods").values()) {
                JSONObject g = (JSONObject) value;
                if (g.getJSONArray("cat_ids").contains(cid) && recom.size() < 6) {
                    recom.add(pick(g, "gid", "title", "thumb", "sale_price", "origin_price"));
                }
            }
            row.put("recom_goods", recom);
            classify.add(row);
        }
        answer.put("classify", classify);
        JSONArray classify2 = new JSONArray();
        for (Object cid : seed.getJSONArray("classify_2")) {
            classify2.add(pick(categories.getJSONObject((String) cid), "cid", "title", "sub_title", "attr"));
        }
        answer.put("classify_2", classify2);
        answer.put("activity_recom", seed.getJSONArray("activity_recom"));
        JSONArray destinations = new JSONArray();
        for (Object value : server.data.getJSONObject("country_destinations").values()) {
            destinations.add(pick((JSONObject) value, "did", "title", "sub_title", "thumb"));
        }
        answer.put("destination", destinations);
        return answer;
    }

    /** Words for the rural search: hot, the best-selling goods; recom, the categories. */
    private static JSONObject searchWords(SeirenServer server) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object value : server.data.getJSONObject("country_goods").values()) {
            goods.add((JSONObject) value);
        }
        goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sale_num")).reversed());
        JSONArray hot = new JSONArray();
        for (JSONObject g : goods.subList(0, Math.min(6, goods.size()))) {
            hot.add(pick(g, "title"));
        }
        JSONArray recom = new JSONArray();
        for (Object value : server.data.getJSONObject("country_categories").values()) {
            if (!((JSONObject) value).getString("group").isEmpty()) {
                recom.add(pick((JSONObject) value, "title"));
            }
        }
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("hot", hot);
        answer.put("recom", recom);
        return answer;
    }

    /** The categories by group: [{title, child[cid, title, image, attr]}] (brief: child[cid, title]). */
    private static JSONArray classify(SeirenServer server, boolean brief) {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (Object value : server.data.getJSONObject("country_categories").values()) {
            JSONObject cat = (JSONObject) value;
            if (!cat.getString("group").isEmpty()) {
                groups.computeIfAbsent(cat.getString("group"), g -> new JSONArray())
                        .add(brief ? pick(cat, "cid", "title") : pick(cat, "cid", "title", "image", "attr"));
            }
        }
        JSONArray answer = new JSONArray();
        groups.forEach((title, child) -> {
            JSONObject group = new JSONObject(new LinkedHashMap<>());
            group.put("title", title);
            group.put("child", child);
            answer.add(group);
        });
        return answer;
    }

    /** Scenic spots are the day-booked goods of the destination's shops, hotels the shops with stays. */
    private static JSONObject destination(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject dest = server.data.getJSONObject("country_destinations").getJSONObject(call.param("did"));
        if (dest == null) {
            throw new SeirenServer.Failure(300, "目的地不存在");
        }
        JSONObject answer = pick(dest, "title", "img", "content");
        JSONArray spots = new JSONArray();
        JSONArray hotels = new JSONArray();
        for (Object storeId : dest.getJSONArray("store_ids")) {
            JSONObject store = store(server, (String) storeId);
            boolean stays = false;
            for (JSONObject g : goodsOf(server, (String) storeId)) {
                if (g.getString("attr").equals("3")) {
                    spots.add(item(g.getString("gid"), "1", g.getString("title"), g.getString("thumb")));
                }
                stays |= g.getString("attr").equals("2");
            }
            if (stays) {
                hotels.add(item(store.getString("store_id"), "2", store.getString("title"), store.getString("avatar")));
            }
        }
        answer.put("scenic_spot", spots);
        answer.put("hotel", hotels);
        return answer;
    }

    private static JSONObject item(String id, String type, String title, String img) {
        JSONObject item = new JSONObject(new LinkedHashMap<>());
        item.put("store_id", id);
        item.put("type", type);
        item.put("title", title);
        item.put("img", img);
        return item;
    }

    // ---- stay lists

    /** Shops with stays in the town sent (destination_town_id, else town_id; none: all), nearest first when a fix is sent. */
    private static JSONArray recomOfDistrict(SeirenServer server, Call call) {
        String town = call.param("destination_town_id").isEmpty() ? call.param("town_id") : call.param("destination_town_id");
        List<JSONObject> stores = new ArrayList<>();
        for (Object value : server.data.getJSONObject("country_stores").values()) {
            JSONObject store = (JSONObject) value;
            if (town.isEmpty() || store.getString("town_id").equals(town)) {
                stores.add(store);
            }
        }
        if (!call.param("lng").isEmpty() && !call.param("lat").isEmpty()) {
            stores.sort(Comparator.comparingDouble(s -> km(s, call)));
        }
        JSONArray rows = new JSONArray();
        for (JSONObject store : stores) {
            List<JSONObject> stays = new ArrayList<>();
            for (JSONObject g : goodsOf(server, store.getString("store_id"))) {
                if (g.getString("attr").equals("2")) {
                    stays.add(g);
                }
            }
            if (!stays.isEmpty()) {
                rows.add(storeRow(store, stays, call));
            }
        }
        return rows;
    }

    /** Is every night of [in, out) bookable (a day with rooms)? */
    private static boolean freeEveryNight(JSONObject goods, String in, String out) {
        for (LocalDate d = LocalDate.parse(in); d.isBefore(LocalDate.parse(out)); d = d.plusDays(1)) {
            JSONObject day = CountryCart.dayOf(goods, d.toString());
            if (day == null || day.getIntValue("num") < 1) {
                return false;
            }
        }
        return true;
    }

    /** A price range "low-high" (either end may be empty). */
    private static boolean inRange(double price, String range) {
        String[] ends = (range + " ").split("-", 2);
        String low = ends[0].trim();
        String high = ends.length > 1 ? ends[1].trim() : "";
        return (low.isEmpty() || price >= Double.parseDouble(low)) && (high.isEmpty() || price <= Double.parseDouble(high));
    }

    /** The titles of the goods' categories, joined. */
    private static String categoryTitles(SeirenServer server, JSONObject g) {
        StringBuilder titles = new StringBuilder();
        for (Object cid : g.getJSONArray("cat_ids")) {
            JSONObject cat = server.data.getJSONObject("country_categories").getJSONObject((String) cid);
            titles.append(cat == null ? "" : cat.getString("title")).append(',');
        }
        return titles.toString();
    }

    private static boolean matches(SeirenServer server, JSONObject g, JSONObject store, Call call, JSONArray filters) {
        String keyword = call.param("keyword");
        if (!keyword.isEmpty() && !(g.getString("title").contains(keyword) || g.getString("sub_title").contains(keyword)
                || store.getString("title").contains(keyword) || categoryTitles(server, g).contains(keyword))) {
            return false;
        }
        if (!call.param("cat_ids").isEmpty()) {
            boolean any = false;
            for (String cid : call.param("cat_ids").split(",")) {
                any |= g.getJSONArray("cat_ids").contains(cid.trim());
            }
            if (!any) {
                return false;
            }
        }
        if (!call.param("activity_id").isEmpty() && !g.getJSONArray("activity_ids").contains(call.param("activity_id"))) {
            return false;
        }
        if (!call.param("coupon_id").isEmpty() && !g.getJSONArray("coupon_ids").contains(call.param("coupon_id"))) {
            return false;
        }
        if (g.getString("attr").equals("2") && !call.param("checkin_date").isEmpty() && !call.param("checkout_date").isEmpty()
                && !freeEveryNight(g, call.param("checkin_date"), call.param("checkout_date"))) {
            return false;
        }
        for (Object value : filters) {
            JSONObject f = (JSONObject) value;
            String val = f.getString("val");
            switch (f.getString("section_id")) {
                case "0": // the typed price range
                case "2":
                    if (!inRange(g.getDoubleValue("sale_price"), val)) {
                        return false;
                    }
                    break;
                case "1":
                    if (store.getDoubleValue("compre_score") < Double.parseDouble(val)) {
                        return false;
                    }
                    break;
                case "3":
                    if (!store.getJSONArray("tags").contains(val)) {
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private static JSONObject getList(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONArray filters = call.param("filter_s").isEmpty() ? new JSONArray() : JSON.parseArray(call.param("filter_s"));
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> shops = new ArrayList<>();
        for (Object value : filters) {
            String val = ((JSONObject) value).getString("val");
            if (val == null || !val.matches("[0-9.]*(-[0-9.]*)?|[a-z]+")) {
                throw new SeirenServer.Failure(300, "筛选条件有误");
            }
        }
        for (Object value : server.data.getJSONObject("country_stores").values()) {
            JSONObject store = (JSONObject) value;
            if (!call.param("destination_town_id").isEmpty() && !store.getString("town_id").equals(call.param("destination_town_id"))) {
                continue;
            }
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : goodsOf(server, store.getString("store_id"))) {
                if (matches(server, g, store, call, filters)) {
                    goods.add(g);
                }
            }
            if (!goods.isEmpty()) {
                goods.sort(Comparator.comparingDouble(g -> g.getDoubleValue("sale_price")));
                rows.add(storeRow(store, goods, call));
                shops.add(store);
            }
        }
        boolean fix = !call.param("lng").isEmpty() && !call.param("lat").isEmpty();
        switch (call.param("sort_way")) {
            case "2":
                if (fix) {
                    Map<String, Double> km = new LinkedHashMap<>();
                    shops.forEach(s -> km.put(s.getString("store_id"), km(s, call)));
                    rows.sort(Comparator.comparingDouble(r -> km.get(r.getString("store_id"))));
                }
                break;
            case "3":
                rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("compre_score")).reversed());
                break;
            case "4":
                rows.sort(Comparator.comparingDouble(r -> r.getDoubleValue("min_price")));
                break;
            case "5":
                rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("total_sale")).reversed());
                break;
            default:
                break;
        }
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("datalist", call.page(rows));
        // the places: the towns of the tree that have rural shops
        JSONArray district = new JSONArray();
        for (Object value : server.data.getJSONObject("regions").values()) {
            JSONObject region = (JSONObject) value;
            for (Object s : server.data.getJSONObject("country_stores").values()) {
                if (((JSONObject) s).getString("town_id").equals(region.getString("cid"))) {
                    JSONObject d = new JSONObject(new LinkedHashMap<>());
                    d.put("id", region.getString("cid"));
                    d.put("title", region.getString("title"));
                    district.add(d);
                    break;
                }
            }
        }
        answer.put("district", district);
        answer.put("sortOption", server.data.getJSONObject("country_filters").getJSONArray("sort"));
        answer.put("category", classify(server, true));
        answer.put("filter_section", server.data.getJSONObject("country_filters").getJSONArray("sections"));
        return answer;
    }

    // ---- shop and goods pages

    private static final Map<String, String> KINDS = Map.of("2", "住宿预订", "3", "门票体验", "1", "土特产");

    private static JSONObject store(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject store = store(server, call.require("store_id", "缺少店铺"));
        String storeId = store.getString("store_id");
        JSONObject answer = pick(store, "title", "avatar", "compre_score", "regist_type_desc", "address", "lat", "lng",
                "service_phone", "share_url", "qrcode", "video", "banner", "store_info");
        answer.put("distance", distance(store, call));
        answer.put("is_collect", collected(server, userOrNull(server, call), "4", storeId) ? "1" : "0");
        List<JSONObject> comments = comments(server, storeId, "");
        answer.put("comment_num", String.valueOf(comments.size()));
        JSONArray latest = new JSONArray();
        for (JSONObject c : comments.subList(0, Math.min(2, comments.size()))) {
            latest.add(commentRow(c));
        }
        answer.put("comment", latest);
        // the goods by kind: stays, day bookings, goods with specs
        JSONArray goods = new JSONArray();
        for (String attr : new String[]{"2", "3", "1"}) {
            JSONArray list = new JSONArray();
            for (JSONObject g : goodsOf(server, storeId)) {
                if (g.getString("attr").equals(attr)) {
                    list.add(pick(g, "gid", "title", "thumb", "sale_price", "origin_price", "sale_num"));
                }
            }
            if (!list.isEmpty()) {
                JSONObject kind = new JSONObject(new LinkedHashMap<>());
                kind.put("title", KINDS.get(attr));
                kind.put("icon", store.getString("goods_icon"));
                kind.put("goods_list", list);
                goods.add(kind);
            }
        }
        answer.put("goods", goods);
        // other shops, those in the same town first
        List<JSONObject> others = new ArrayList<>();
        for (Object value : server.data.getJSONObject("country_stores").values()) {
            if (!((JSONObject) value).getString("store_id").equals(storeId)) {
                others.add((JSONObject) value);
            }
        }
        others.sort(Comparator.comparing((JSONObject s) -> !s.getString("town_id").equals(store.getString("town_id"))));
        JSONArray recom = new JSONArray();
        for (JSONObject other : others) {
            JSONObject row = storeRow(other, goodsOf(server, other.getString("store_id")), call);
            row.remove("goods");
            // this list writes the unit after the number itself
            row.put("distance", call.param("lng").isEmpty() || call.param("lat").isEmpty() ? "" : String.format("%.1f", km(other, call)));
            recom.add(row);
        }
        answer.put("recom", recom);
        return answer;
    }

    private static JSONObject goodsDetail(SeirenServer server, Call call) throws SeirenServer.Failure {
        JSONObject g = goods(server, call.require("gid", "缺少商品"));
        String gid = g.getString("gid");
        JSONObject store = store(server, g.getString("store_id"));
        JSONObject user = userOrNull(server, call);
        JSONObject answer = pick(g, "gid", "store_id", "title", "sub_title", "thumb", "sale_price", "origin_price", "sale_num",
                "attr", "score", "content", "video", "audio", "share_url", "qrcode", "banner", "spec");
        answer.put("available_days", daysFromToday(g));
        answer.put("is_collect", collected(server, user, "3", gid) ? "1" : "0");
        JSONObject shop = pick(store, "title", "avatar", "compre_score", "regist_type_desc", "address", "service_phone", "lat", "lng");
        shop.put("distance", distance(store, call));
        answer.put("store", shop);
        List<JSONObject> comments = comments(server, "", gid);
        answer.put("comment_num", String.valueOf(comments.size()));
        JSONArray latest = new JSONArray();
        for (JSONObject c : comments.subList(0, Math.min(3, comments.size()))) {
            latest.add(commentRow(c));
        }
        answer.put("comment", latest);
        JSONArray recom = new JSONArray();
        for (JSONObject other : goodsOf(server, store.getString("store_id"))) {
            if (!other.getString("gid").equals(gid)) {
                recom.add(pick(other, "gid", "title", "thumb", "sale_price", "origin_price"));
            }
        }
        answer.put("recom", recom);
        if (user != null) {
            remember(server, user, gid);
        }
        return answer;
    }

    /** The user's browsing history: the rural goods' entry refreshed, or a new one. */
    private static void remember(SeirenServer server, JSONObject user, String gid) {
        JSONObject history = server.userMap("history", user);
        for (Object value : history.values()) {
            JSONObject entry = (JSONObject) value;
            if ("2".equals(entry.getString("store_type")) && gid.equals(entry.getString("gid"))) {
                entry.put("time", SeirenServer.now());
                return;
            }
        }
        JSONObject entry = new JSONObject(new LinkedHashMap<>());
        entry.put("id", SeirenServer.nextId(history));
        entry.put("store_type", "2");
        entry.put("gid", gid);
        entry.put("time", SeirenServer.now());
        history.put(entry.getString("id"), entry);
    }

    // ---- reviews and collecting

    /** type "1" all, "2" good (4-5), "3" middling (3), "4" bad (1-2), "5" with pictures; the counts label the tabs. */
    private static JSONObject commentList(SeirenServer server, Call call) {
        List<JSONObject> all = comments(server, call.param("store_id"), call.param("gid"));
        List<JSONObject> shown = new ArrayList<>();
        int high = 0, mid = 0, low = 0, withPic = 0;
        for (JSONObject c : all) {
            int score = c.getIntValue("goods_score");
            boolean pic = !c.getJSONArray("pic").isEmpty();
            high += score >= 4 ? 1 : 0;
            mid += score == 3 ? 1 : 0;
            low += score <= 2 ? 1 : 0;
            withPic += pic ? 1 : 0;
            String type = call.param("type");
            if (type.isEmpty() || type.equals("1") || type.equals("2") && score >= 4 || type.equals("3") && score == 3
                    || type.equals("4") && score <= 2 || type.equals("5") && pic) {
                shown.add(commentRow(c));
            }
        }
        JSONObject answer = new JSONObject(new LinkedHashMap<>());
        answer.put("list", call.page(shown));
        answer.put("total", String.valueOf(all.size()));
        answer.put("high", String.valueOf(high));
        answer.put("mid", String.valueOf(mid));
        answer.put("low", String.valueOf(low));
        answer.put("with_pic", String.valueOf(withPic));
        return answer;
    }

    /** type "1" collects (once), "2" uncollects; the user's collections hold collect_type and target_id. */
    private static Object collect(SeirenServer server, Call call, String collectType, String field) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String target = call.require(field, "缺少收藏对象");
        if (collectType.equals("3")) {
            goods(server, target);
        } else {
            store(server, target);
        }
        JSONObject collections = server.userMap("collections", user);
        boolean add = call.param("type").equals("1");
        collections.values().removeIf(value -> ((JSONObject) value).getString("collect_type").equals(collectType)
                && ((JSONObject) value).getString("target_id").equals(target));
        if (add) {
            JSONObject entry = new JSONObject(new LinkedHashMap<>());
            entry.put("id", SeirenServer.nextId(collections));
            entry.put("collect_type", collectType);
            entry.put("target_id", target);
            entry.put("create_time", SeirenServer.now());
            collections.put(entry.getString("id"), entry);
        }
        call.message(add ? "收藏成功" : "已取消收藏");
        return null;
    }

    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(list.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
