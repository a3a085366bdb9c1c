package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Mall browsing: home/mall/* for the mall home, categories, goods lists (filters, sorts, shop
 * search), search words, optimization kinds, flash sale, goods details and deliverability, comments,
 * shops, and the user's goods and shop collections. The catalogue is mall_goods, mall_stores,
 * mall_categories, mall_comments, mall_optimization, mall_activities and mall_home; a goods' flash
 * sale ends flash_hours after the server starts, so its count_down runs on any day.
 */
class Mall {
    private final SeirenServer server;

    private Mall(SeirenServer server) {
        this.server = server;
    }

    static void register(SeirenServer server) {
        Mall mall = new Mall(server);
        // flash sales end a fixed time after the start, never in the past
        long start = System.currentTimeMillis();
        for (Object value : server.data.getJSONObject("mall_goods").values()) {
            JSONObject goods = (JSONObject) value;
            long hours = Long.parseLong(goods.getString("flash_hours") == null ? "0" : goods.getString("flash_hours"));
            if (hours > 0 && goods.getString("flash_end") == null) {
                goods.put("flash_end", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start + hours * 3600_000L)));
            }
        }
        server.on("home/mall/index", mall::index);
        server.on("home/mall/newGoodsRecommend", call -> call.page(mall.rows(mall.newGoods())));
        server.on("home/mall/flashSale", mall::flashSale);
        server.on("home/mall/category", mall::category);
        server.on("home/mall/goodsList", mall::goodsList);
        server.on("home/mall/searchWords", mall::searchWords);
        server.on("home/mall/optimization", mall::optimization);
        server.on("home/mall/goodsDetails", mall::goodsDetails);
        server.on("home/mall/isCanDeliver", call -> mall.canDeliver(mall.goods(call.require("gid", "缺少商品")), call.param("town_id")) ? "1" : "0");
        server.on("home/mall/goodsCollect", mall::goodsCollect);
        server.on("home/mall/goodsEvaluation", mall::goodsEvaluation);
        server.on("home/mall/store", mall::storeHome);
        server.on("home/mall/storeIndex", mall::storeIndex);
        server.on("home/mall/storeNewGoods", mall::storeNewGoods);
        server.on("home/mall/storeDetails", mall::storeDetails);
        server.on("home/mall/storeCollect", mall::storeCollect);
        server.on("home/mall/qualification", call -> {
            JSONArray paths = new JSONArray();
            for (Object path : mall.store(call.param("store_id")).getJSONArray("qualification")) {
                paths.add(path("path", path));
            }
            return paths;
        });
        server.on("home/mall/getStoreCategory", call -> mall.store(call.param("store_id")).getJSONArray("category"));
    }

    // ---- the mall home, new goods, flash sale

    private Object index(Call call) {
        JSONObject home = server.data.getJSONObject("mall_home");
        JSONObject answer = new JSONObject();
        answer.put("banner", home.get("banner"));
        answer.put("optimization_transverse", home.get("optimization_transverse"));
        answer.put("optimization_portrait", home.get("optimization_portrait"));
        // the top categories, then the entry to the whole tree (id "0")
        JSONArray category = new JSONArray();
        for (JSONObject one : children("")) {
            JSONObject item = new JSONObject();
            item.put("id", one.getString("cid"));
            item.put("title", one.getString("title"));
            item.put("image", one.getString("image"));
            category.add(item);
        }
        category.add(home.get("all_category"));
        answer.put("category", category);
        JSONArray discount = new JSONArray();
        for (JSONObject goods : flashGoods()) {
            JSONObject item = new JSONObject();
            item.put("gid", goods.getString("gid"));
            item.put("title", goods.getString("title"));
            item.put("thumb", goods.getString("thumb"));
            item.put("price", goods.getString("sale_price"));
            item.put("origin_price", goods.getString("origin_price"));
            item.put("count_down", String.valueOf(countDown(goods)));
            discount.add(item);
        }
        answer.put("discount_goods", discount);
        answer.put("new_goods", call.page(rows(newGoods())));
        return answer;
    }

    private Object flashSale(Call call) {
        JSONArray answer = new JSONArray();
        for (JSONObject goods : flashGoods()) {
            JSONObject row = row(goods);
            row.put("price", goods.getString("sale_price"));
            answer.add(row);
        }
        return call.page(answer);
    }

    /** New goods, the newest first. */
    private List<JSONObject> newGoods() {
        List<JSONObject> list = select(goods -> "1".equals(goods.getString("is_new")));
        list.sort(Comparator.comparing((JSONObject goods) -> goods.getString("create_time")).reversed());
        return list;
    }

    /** Goods whose flash sale still runs, the nearest end first. */
    private List<JSONObject> flashGoods() {
        List<JSONObject> list = select(goods -> countDown(goods) > 0);
        list.sort(Comparator.comparingLong(Mall::countDown));
        return list;
    }

    // ---- categories

    private Object category(Call call) {
        List<JSONObject> ones = children("");
        String oneId = call.param("one_id").isEmpty() && !ones.isEmpty() ? ones.get(0).getString("cid") : call.param("one_id");
        JSONArray categoryOne = new JSONArray();
        for (JSONObject one : ones) {
            JSONObject item = new JSONObject();
            item.put("cid", one.getString("cid"));
            item.put("title", one.getString("title"));
            categoryOne.add(item);
        }
        JSONArray categoryTwo = new JSONArray();
        for (JSONObject two : children(oneId)) {
            JSONObject item = new JSONObject();
            item.put("cid", two.getString("cid"));
            item.put("title", two.getString("title"));
            item.put("category", children(two.getString("cid")));
            categoryTwo.add(item);
        }
        JSONObject answer = new JSONObject();
        answer.put("category_one", categoryOne);
        answer.put("category_two", categoryTwo);
        return answer;
    }

    /** The categories under fid ("" gives the top ones), in id order. */
    private List<JSONObject> children(String fid) {
        List<JSONObject> list = new ArrayList<>();
        for (Object value : server.data.getJSONObject("mall_categories").values()) {
            if (((JSONObject) value).getString("fid").equals(fid)) {
                list.add((JSONObject) value);
            }
        }
        list.sort(Comparator.comparingLong(c -> Long.parseLong(c.getString("cid"))));
        return list;
    }

    /** Whether the goods lie in the category cid: a platform category or its shop's category, or under one. */
    private boolean inCategory(JSONObject goods, String cid) {
        JSONObject categories = server.data.getJSONObject("mall_categories");
        for (String at = goods.getString("cid"); at != null && !at.isEmpty(); ) {
            if (at.equals(cid)) {
                return true;
            }
            JSONObject category = categories.getJSONObject(at);
            at = category == null ? null : category.getString("fid");
        }
        if (cid.equals(goods.getString("store_cid"))) {
            return true;
        }
        JSONObject store = server.data.getJSONObject("mall_stores").getJSONObject(goods.getString("sid"));
        for (Object value : store.getJSONArray("category")) {
            JSONObject parent = (JSONObject) value;
            if (parent.getString("cid").equals(cid)) {
                for (Object child : parent.getJSONArray("category")) {
                    if (((JSONObject) child).getString("cid").equals(goods.getString("store_cid"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- goods lists and search

    /** Goods filtered and sorted by the request; with search_type "2" the shops that match, with their goods. */
    private Object goodsList(Call call) {
        if ("2".equals(call.param("search_type"))) {
            return call.page(shopSearch(call));
        }
        String keyword = call.param("keyword");
        List<JSONObject> list = select(goods ->
                (call.param("cid").isEmpty() || inCategory(goods, call.param("cid")))
                        && goods.getString("title").contains(keyword)
                        && (call.param("activity_id").isEmpty() || goods.getJSONArray("activity").contains(call.param("activity_id")))
                        && (call.param("coupon_id").isEmpty() || goods.getJSONArray("coupon").contains(call.param("coupon_id")))
                        && (call.param("sid").isEmpty() || goods.getString("sid").equals(call.param("sid")))
                        && (!"2".equals(call.param("type")) || "1".equals(goods.getString("is_new")))
                        && (!"3".equals(call.param("type")) || countDown(goods) > 0)
                        && (call.param("province_id").isEmpty() || goods.getString("province_id").equals(call.param("province_id")))
                        && (call.param("city_id").isEmpty() || goods.getString("city_id").equals(call.param("city_id")))
                        && (call.param("town_id").isEmpty() || goods.getString("town_id").equals(call.param("town_id")))
                        && (!"1".equals(call.param("has_stock")) || stock(goods) > 0));
        Comparator<JSONObject> order = null;
        if ("2".equals(call.param("new_goods"))) {
            order = Comparator.comparing((JSONObject goods) -> goods.getString("create_time")).reversed();
        } else if ("2".equals(call.param("comment_sort"))) {
            order = Comparator.comparingInt((JSONObject goods) -> comments(goods.getString("gid")).size()).reversed();
        } else if (!"0".equals(call.param("sale_num")) && !call.param("sale_num").isEmpty()) {
            order = Comparator.comparingLong(goods -> Long.parseLong(goods.getString("sale_num")));
            order = "2".equals(call.param("sale_num")) ? order.reversed() : order;
        } else if (!"0".equals(call.param("price_sort")) && !call.param("price_sort").isEmpty()) {
            order = Comparator.comparing(goods -> new BigDecimal(goods.getString("sale_price")));
            order = "2".equals(call.param("price_sort")) ? order.reversed() : order;
        }
        if (order != null) {
            list.sort(order);
        }
        return call.page(rows(list));
    }

    /** Shops named by the keyword or selling goods it names, each with (up to three of) those goods. */
    private List<JSONObject> shopSearch(Call call) {
        String keyword = call.param("keyword");
        boolean inStock = "1".equals(call.param("has_stock"));
        List<JSONObject> shops = new ArrayList<>();
        for (Object value : server.data.getJSONObject("mall_stores").values()) {
            JSONObject store = (JSONObject) value;
            boolean named = store.getString("title").contains(keyword);
            List<JSONObject> goods = select(g -> g.getString("sid").equals(store.getString("sid"))
                    && (named || g.getString("title").contains(keyword)) && (!inStock || stock(g) > 0));
            if (goods.isEmpty() && !(named && !inStock)) {
                continue;
            }
            JSONObject shop = new JSONObject();
            shop.put("store_id", store.getString("sid"));
            for (String key : new String[]{"title", "avatar", "regist_type_text", "logistics_score", "store_score", "service_score"}) {
                shop.put(key, store.getString(key));
            }
            JSONArray goodsList = new JSONArray();
            long sales = 0;
            for (JSONObject g : goods) {
                sales += Long.parseLong(g.getString("sale_num"));
                if (goodsList.size() < 3) {
                    JSONObject item = new JSONObject();
                    item.put("gid", g.getString("gid"));
                    item.put("thumb", g.getString("thumb"));
                    goodsList.add(item);
                }
            }
            shop.put("goods_list", goodsList);
            shop.put("sales", sales);
            shops.add(shop);
        }
        if ("2".equals(call.param("sale_num"))) {
            shops.sort(Comparator.comparingLong((JSONObject shop) -> shop.getLongValue("sales")).reversed());
        } else if ("2".equals(call.param("has_stock"))) {
            // the 评价 tab: the best rated shops first
            shops.sort(Comparator.comparing((JSONObject shop) -> new BigDecimal(shop.getString("store_score"))).reversed());
        } else {
            shops.sort(Comparator.comparingLong(shop -> Long.parseLong(shop.getString("store_id"))));
        }
        for (JSONObject shop : shops) {
            shop.remove("sales");
        }
        return shops;
    }

    /** Words for the search page: the hot words of the kind (1 goods, 2 shops), or with a keyword the words and titles holding it. */
    private Object searchWords(Call call) {
        String type = "2".equals(call.param("type")) ? "2" : "1";
        String keyword = call.param("keyword");
        List<String> words = new ArrayList<>(server.data.getJSONObject("mall_search_words").getJSONArray(type).toJavaList(String.class));
        if (!keyword.isEmpty()) {
            for (Object value : server.data.getJSONObject("1".equals(type) ? "mall_goods" : "mall_stores").values()) {
                words.add(((JSONObject) value).getString("title"));
            }
            words.removeIf(word -> !word.contains(keyword));
        }
        JSONArray answer = new JSONArray();
        for (String word : words) {
            answer.add(path("title", word));
        }
        return answer;
    }

    private Object optimization(Call call) {
        JSONArray kinds = new JSONArray();
        for (Object value : server.data.getJSONObject("mall_optimization").values()) {
            kinds.add(value);
        }
        kinds.sort(Comparator.comparingLong(kind -> Long.parseLong(((JSONObject) kind).getString("id"))));
        String id = call.param("id").isEmpty() && !kinds.isEmpty() ? kinds.getJSONObject(0).getString("id") : call.param("id");
        JSONObject answer = new JSONObject();
        answer.put("optimization", kinds);
        answer.put("goods", call.page(rows(select(goods -> goods.getJSONArray("optimization").contains(id)))));
        return answer;
    }

    // ---- goods details, delivery, collect

    private Object goodsDetails(Call call) throws SeirenServer.Failure {
        JSONObject goods = goods(call.require("gid", "缺少商品"));
        JSONObject store = store(goods.getString("sid"));
        JSONObject user = loggedIn(call);
        if (user != null) {
            remember(user, goods.getString("gid"));
        }
        JSONObject info = new JSONObject();
        for (String key : new String[]{"gid", "title", "thumb", "video", "video_thumb", "audio", "sale_price", "origin_price", "location", "postage", "sale_num"}) {
            info.put(key, goods.getString(key));
        }
        JSONArray banner = new JSONArray();
        for (Object path : goods.getJSONArray("banner")) {
            banner.add(path("path", path));
        }
        info.put("banner", banner);
        // the price range over the specs; the original price moves by the same amount
        BigDecimal low = null, high = null;
        for (Object value : goods.getJSONArray("spec_stock")) {
            BigDecimal price = new BigDecimal(((JSONObject) value).getString("sale_price"));
            low = low == null || price.compareTo(low) < 0 ? price : low;
            high = high == null || price.compareTo(high) > 0 ? price : high;
        }
        BigDecimal sale = new BigDecimal(goods.getString("sale_price"));
        info.put("highest_sale_price", high == null ? goods.getString("sale_price") : high.setScale(2, RoundingMode.HALF_UP).toPlainString());
        info.put("highest_origin_price", high == null ? goods.getString("origin_price")
                : new BigDecimal(goods.getString("origin_price")).add(high.subtract(sale)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        long countDown = countDown(goods);
        info.put("discount_desc", countDown > 0 ? "限时抢购 " + discount(goods) : "");
        info.put("qrcode", "{base}files/goods-qr-" + goods.getString("gid") + ".png");
        info.put("share_url", "{base}files/goods-" + goods.getString("gid") + ".html");
        JSONObject answer = new JSONObject();
        answer.put("goods_info", info);
        JSONObject storeInfo = new JSONObject();
        for (String key : new String[]{"sid", "title", "avatar", "regist_type", "compre_score", "logistics_score", "store_score", "service_score", "service_phone"}) {
            storeInfo.put(key, store.getString(key));
        }
        answer.put("store_info", storeInfo);
        String tasting = goods.getString("tasting_id") == null ? "" : goods.getString("tasting_id");
        answer.put("physical_store", path("a_id", tasting));
        answer.put("is_join_activity_tasting", tasting.isEmpty() ? "0" : "1");
        String town = call.param("town_id");
        String area = areaName(town);
        answer.put("distribution_area", area == null ? "请选择配送区域" : area);
        answer.put("is_can_deliver", canDeliver(goods, town) ? "1" : "0");
        answer.put("is_collect_store", user != null && collected(user, "1", goods.getString("gid")) ? "1" : "0");
        answer.put("is_join_activity_discount", countDown > 0 ? "1" : "0");
        answer.put("activity_discount_count_down", String.valueOf(countDown));
        List<JSONObject> comments = comments(goods.getString("gid"));
        answer.put("goods_evaluation_total_num", String.valueOf(comments.size()));
        JSONArray evaluation = new JSONArray();
        for (JSONObject comment : comments.subList(0, Math.min(2, comments.size()))) {
            JSONObject item = new JSONObject();
            item.put("avatar", comment.getString("avatar"));
            item.put("nickname", comment.getString("nickname"));
            item.put("content", comment.getString("content"));
            evaluation.add(item);
        }
        answer.put("user_evaluation", evaluation);
        answer.put("goods_detail", goods.getString("goods_detail"));
        // more of the same shop
        List<JSONObject> others = select(g -> g.getString("sid").equals(goods.getString("sid")) && !g.getString("gid").equals(goods.getString("gid")));
        answer.put("recommend_goods", rows(others.subList(0, Math.min(4, others.size()))));
        JSONArray optimization = new JSONArray();
        for (Object id : goods.getJSONArray("optimization")) {
            JSONObject kind = server.data.getJSONObject("mall_optimization").getJSONObject((String) id);
            JSONObject item = path("path", kind.getString("logo"));
            item.put("title", kind.getString("title"));
            optimization.add(item);
        }
        answer.put("optimization", optimization);
        return answer;
    }

    /** Adds the goods to the user's browsing history, or moves the entry it has to now. */
    private void remember(JSONObject user, String gid) {
        JSONObject history = server.userMap("history", user);
        for (Object value : history.values()) {
            JSONObject entry = (JSONObject) value;
            if ("1".equals(entry.getString("store_type")) && gid.equals(entry.getString("gid"))) {
                entry.put("time", SeirenServer.now());
                return;
            }
        }
        JSONObject entry = new JSONObject();
        String id = SeirenServer.nextId(history);
        entry.put("id", id);
        entry.put("store_type", "1");
        entry.put("gid", gid);
        entry.put("time", SeirenServer.now());
        history.put(id, entry);
    }

    /** The town's province, city and town names in one (as the area sheet shows them), null for none. */
    private String areaName(String town) {
        JSONObject regions = server.data.getJSONObject("regions");
        if (town.isEmpty() || regions.getJSONObject(town) == null) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (JSONObject at = regions.getJSONObject(town); at != null; at = regions.getJSONObject(at.getString("fid"))) {
            name.insert(0, at.getString("title"));
        }
        return name.toString();
    }

    /** Whether the goods' shop delivers to the town. */
    private boolean canDeliver(JSONObject goods, String town) {
        return !town.isEmpty() && server.data.getJSONObject("mall_stores").getJSONObject(goods.getString("sid"))
                .getJSONArray("deliver_towns").contains(town);
    }

    private Object goodsCollect(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String gid = goods(call.require("gid", "缺少商品")).getString("gid");
        return collect(call, user, "1", gid, "商品");
    }

    private Object storeCollect(Call call) throws SeirenServer.Failure {
        JSONObject user = call.user();
        String sid = store(call.param("store_id")).getString("sid");
        return collect(call, user, "2", sid, "店铺");
    }

    /** type "1" adds the target to the user's collections, "2" takes it out. */
    private Object collect(Call call, JSONObject user, String collectType, String target, String what) throws SeirenServer.Failure {
        JSONObject collections = server.userMap("collections", user);
        String id = collectionId(user, collectType, target);
        if ("1".equals(call.param("type"))) {
            if (id != null) {
                throw new SeirenServer.Failure(300, "已收藏该" + what);
            }
            JSONObject entry = new JSONObject();
            id = SeirenServer.nextId(collections);
            entry.put("id", id);
            entry.put("collect_type", collectType);
            entry.put("target_id", target);
            entry.put("create_time", SeirenServer.now());
            collections.put(id, entry);
            call.message("收藏成功");
        } else if ("2".equals(call.param("type"))) {
            if (id == null) {
                throw new SeirenServer.Failure(300, "未收藏该" + what);
            }
            collections.remove(id);
            call.message("已取消收藏");
        } else {
            throw new SeirenServer.Failure(300, "操作类型错误");
        }
        return null;
    }

    private boolean collected(JSONObject user, String collectType, String target) {
        return collectionId(user, collectType, target) != null;
    }

    /** The id of the user's collection of the target, null if none. */
    private String collectionId(JSONObject user, String collectType, String target) {
        for (Object value : server.userMap("collections", user).values()) {
            JSONObject entry = (JSONObject) value;
            if (collectType.equals(entry.getString("collect_type")) && target.equals(entry.getString("target_id"))) {
                return entry.getString("id");
            }
        }
        return null;
    }

    /** How many users collected the shop. */
    private String collectionNum(String sid) {
        int count = 0;
        JSONObject all = server.data.getJSONObject("collections");
        for (Object perUser : all == null ? List.of() : all.values()) {
            for (Object value : ((JSONObject) perUser).values()) {
                JSONObject entry = (JSONObject) value;
                if ("2".equals(entry.getString("collect_type")) && sid.equals(entry.getString("target_id"))) {
                    count++;
                }
            }
        }
        return String.valueOf(count);
    }

    // ---- comments

    /** type 1 all, 2 good (score 4-5), 3 middle (3), 4 bad (1-2), 5 with pictures; with the counts of each. */
    private Object goodsEvaluation(Call call) throws SeirenServer.Failure {
        List<JSONObject> all = comments(goods(call.require("gid", "缺少商品")).getString("gid"));
        List<Predicate<JSONObject>> kinds = List.of(c -> true, c -> score(c) >= 4, c -> score(c) == 3, c -> score(c) <= 2,
                c -> c.getJSONArray("pic") != null && !c.getJSONArray("pic").isEmpty());
        int type = call.param("type").isEmpty() ? 1 : Integer.parseInt(call.param("type"));
        if (type < 1 || type > kinds.size()) {
            throw new SeirenServer.Failure(300, "评价类型错误");
        }
        JSONObject answer = new JSONObject();
        String[] names = {null, "good_evaluation", "middle_evaluation", "bad_evaluation", "has_pic_evaluation"};
        for (int i = 1; i < names.length; i++) {
            answer.put(names[i], String.valueOf(all.stream().filter(kinds.get(i)).count()));
        }
        JSONArray list = new JSONArray();
        for (JSONObject comment : all) {
            if (kinds.get(type - 1).test(comment)) {
                JSONObject item = new JSONObject();
                for (String key : new String[]{"avatar", "nickname", "time", "spec", "content", "score"}) {
                    item.put(key, comment.getString(key));
                }
                JSONArray pics = new JSONArray();
                for (Object pic : comment.getJSONArray("pic") == null ? new JSONArray() : comment.getJSONArray("pic")) {
                    pics.add(path("path", pic));
                }
                item.put("pic", pics);
                list.add(item);
            }
        }
        answer.put("list", call.page(list));
        return answer;
    }

    private static int score(JSONObject comment) {
        return (int) Math.round(Double.parseDouble(comment.getString("score")));
    }

    /** The goods' comments, the newest first. */
    private List<JSONObject> comments(String gid) {
        List<JSONObject> list = new ArrayList<>();
        for (Object value : server.data.getJSONObject("mall_comments").values()) {
            if (gid.equals(((JSONObject) value).getString("gid"))) {
                list.add((JSONObject) value);
            }
        }
        list.sort(Comparator.comparing((JSONObject c) -> c.getString("time")).reversed());
        return list;
    }

    // ---- shops

    private Object storeHome(Call call) throws SeirenServer.Failure {
        JSONObject store = store(call.param("store_id"));
        JSONObject basic = new JSONObject();
        for (String key : new String[]{"sid", "title", "avatar", "regist_type", "compre_score", "bg_img", "qrcode", "service_phone"}) {
            basic.put(key, store.getString(key));
        }
        basic.put("collection_num", collectionNum(store.getString("sid")));
        JSONObject answer = new JSONObject();
        answer.put("store_basic", basic);
        answer.put("is_collect_store", storeCollected(call, store));
        return answer;
    }

    private Object storeDetails(Call call) throws SeirenServer.Failure {
        JSONObject store = store(call.param("store_id"));
        JSONObject basic = new JSONObject();
        for (String key : new String[]{"sid", "title", "avatar", "regist_type", "compre_score", "qrcode"}) {
            basic.put(key, store.getString(key));
        }
        basic.put("collection_num", collectionNum(store.getString("sid")));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"store_score", "service_score", "logistics_score", "register_time", "introduce", "location"}) {
            info.put(key, store.getString(key));
        }
        JSONObject answer = new JSONObject();
        answer.put("store_basic", basic);
        answer.put("store_info", info);
        answer.put("is_collect_store", storeCollected(call, store));
        return answer;
    }

    private String storeCollected(Call call, JSONObject store) {
        JSONObject user = loggedIn(call);
        return user != null && collected(user, "2", store.getString("sid")) ? "1" : "0";
    }

    private Object storeIndex(Call call) throws SeirenServer.Failure {
        JSONObject store = store(call.param("store_id"));
        JSONArray recommend = new JSONArray();
        for (Object value : store.getJSONArray("recommend")) {
            JSONObject pick = (JSONObject) value;
            JSONObject goods = goods(pick.getString("gid"));
            JSONObject item = new JSONObject();
            item.put("gid", goods.getString("gid"));
            item.put("title", goods.getString("title"));
            item.put("thumb", goods.getString("thumb"));
            item.put("tj_remark", pick.getString("tj_remark"));
            recommend.add(item);
        }
        JSONObject answer = new JSONObject();
        answer.put("banner", store.getJSONArray("banner"));
        answer.put("recommend_goods", recommend);
        return answer;
    }

    private Object storeNewGoods(Call call) throws SeirenServer.Failure {
        String sid = store(call.param("store_id")).getString("sid");
        List<JSONObject> list = newGoods();
        list.removeIf(goods -> !goods.getString("sid").equals(sid));
        return call.page(rows(list));
    }

    // ---- the catalogue

    private JSONObject goods(String gid) throws SeirenServer.Failure {
        JSONObject goods = server.data.getJSONObject("mall_goods").getJSONObject(gid);
        if (goods == null) {
            throw new SeirenServer.Failure(300, "商品不存在或已下架");
        }
        return goods;
    }

    private JSONObject store(String sid) throws SeirenServer.Failure {
        JSONObject store = server.data.getJSONObject("mall_stores").getJSONObject(sid);
        if (store == null) {
            throw new SeirenServer.Failure(300, "店铺不存在");
        }
        return store;
    }

    /** The goods on sale (status absent or "1") that pass the test, in catalogue (gid) order. */
    private List<JSONObject> select(Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (Object value : server.data.getJSONObject("mall_goods").values()) {
            String status = ((JSONObject) value).getString("status");
            if ((status == null || "1".equals(status)) && test.test((JSONObject) value)) {
                list.add((JSONObject) value);
            }
        }
        list.sort(Comparator.comparingLong(goods -> Long.parseLong(goods.getString("gid"))));
        return list;
    }

    /** Goods as list rows (ShopAllGoods, NewGoodsBean). */
    private JSONArray rows(List<JSONObject> list) {
        JSONArray rows = new JSONArray();
        for (JSONObject goods : list) {
            rows.add(row(goods));
        }
        return rows;
    }

    private JSONObject row(JSONObject goods) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"gid", "title", "thumb", "sale_price", "origin_price", "is_logistics"}) {
            row.put(key, goods.getString(key));
        }
        row.put("pay_num", goods.getString("sale_num"));
        row.put("discount", discount(goods));
        row.put("count_down", String.valueOf(countDown(goods)));
        JSONArray activity = new JSONArray();
        for (Object id : goods.getJSONArray("activity")) {
            JSONObject known = server.data.getJSONObject("mall_activities").getJSONObject((String) id);
            if (known != null) {
                activity.add(path("title", known.getString("title")));
            }
        }
        row.put("activity", activity);
        JSONArray optimization = new JSONArray();
        for (Object id : goods.getJSONArray("optimization")) {
            JSONObject kind = server.data.getJSONObject("mall_optimization").getJSONObject((String) id);
            if (kind != null) {
                optimization.add(path("path", kind.getString("logo")));
            }
        }
        row.put("optimization", optimization);
        return row;
    }

    /** "8.1折" for a sale price under the original, else "". */
    private static String discount(JSONObject goods) {
        BigDecimal sale = new BigDecimal(goods.getString("sale_price"));
        BigDecimal origin = new BigDecimal(goods.getString("origin_price"));
        if (origin.signum() <= 0 || sale.compareTo(origin) >= 0) {
            return "";
        }
        return sale.multiply(BigDecimal.TEN).divide(origin, 1, RoundingMode.HALF_UP).toPlainString() + "折";
    }

    /** The stock over all specs. */
    private static long stock(JSONObject goods) {
        long stock = 0;
        for (Object value : goods.getJSONArray("spec_stock")) {
            stock += Long.parseLong(((JSONObject) value).getString("stock"));
        }
        return stock;
    }

    /** Whole seconds until the goods' flash sale ends, 0 for none or over. */
    static long countDown(JSONObject goods) {
        String end = goods.getString("flash_end");
        if (end == null || end.isEmpty()) {
            return 0;
        }
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis();
            return Math.max(0, left / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The logged-in user of the call, null when there is none (pages that also show logged out). */
    private JSONObject loggedIn(Call call) {
        String mobile = call.token == null ? null : server.tokens.get(call.token);
        return mobile == null ? null : server.data.getJSONObject("users").getJSONObject(mobile);
    }

    private static JSONObject path(String key, Object value) {
        JSONObject item = new JSONObject();
        item.put(key, value);
        return item;
    }
}
