package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * home/index/* and home/update/*: the home page, the cart badge, texts, the update check.
 */
class Index {

    static void register(SeirenServer server) {
        server.on("home/index/agreement", call -> {
            JSONObject text = server.data.getJSONObject("agreements").getJSONObject(call.param("type"));
            if (text == null) {
                throw new SeirenServer.Failure(300, "没有该协议");
            }
            return text;
        });
        server.on("home/index/appIndex", call -> appIndex(server));
        server.on("home/index/shoppingCart", call -> {
            JSONObject carts = server.cartsOf(call.user());
            JSONObject counts = new JSONObject();
            counts.put("mall", String.valueOf(carts.getJSONArray("mall").size()));
            counts.put("country", String.valueOf(carts.getJSONArray("country").size()));
            return counts;
        });
        server.on("home/update/checkUpdate", call -> {
            JSONObject app = (JSONObject) server.data.getJSONObject("app").clone();
            int installed = Integer.parseInt(call.require("version", "缺少版本号"));
            app.put("status", Integer.parseInt(app.getString("version")) > installed ? "1" : "0");
            return app;
        });
    }

    /**
     * The home page: the seeded promotions (banner, middle, destination) and recommendation tabs,
     * the recommended goods as the rural catalogue has them now, the running tasting activities
     * and the notices that carry a ticker remark.
     */
    private static JSONObject appIndex(SeirenServer server) {
        JSONObject page = (JSONObject) server.data.getJSONObject("index").clone();
        JSONObject catalogue = server.data.getJSONObject("country_goods");
        JSONArray classify = new JSONArray();
        for (Object value : page.getJSONArray("classify")) {
            JSONObject tab = (JSONObject) ((JSONObject) value).clone();
            JSONArray goods = new JSONArray();
            for (Object seeded : tab.getJSONArray("recom_goods")) {
                JSONObject row = (JSONObject) ((JSONObject) seeded).clone();
                JSONObject now = catalogue == null ? null : catalogue.getJSONObject(row.getString("gid"));
                if (now != null) {
                    for (String field : new String[]{"thumb", "title", "sale_price", "origin_price"}) {
                        if (now.getString(field) != null) {
                            row.put(field, now.getString(field));
                        }
                    }
                }
                goods.add(row);
            }
            tab.put("recom_goods", goods);
            classify.add(tab);
        }
        page.put("classify", classify);
        String now = SeirenServer.now();
        JSONArray tasting = new JSONArray();
        for (JSONObject activity : Home.newest(server.data.getJSONObject("main_tastings"))) {
            if (now.compareTo(activity.getString("start_time")) >= 0 && now.compareTo(activity.getString("end_time")) <= 0) {
                tasting.add(Home.pick(activity, "a_id", "pic"));
            }
        }
        page.put("activity_tasting", tasting);
        JSONArray notices = new JSONArray();
        for (JSONObject notice : Home.newest(server.data.getJSONObject("main_notices"))) {
            if (notice.getString("remark") != null && !notice.getString("remark").isEmpty()) {
                notices.add(Home.pick(notice, "n_id", "title", "remark"));
            }
        }
        page.put("notice", notices);
        return page;
    }
}
