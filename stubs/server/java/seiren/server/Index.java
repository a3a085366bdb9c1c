package seiren.server;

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
        server.on("home/index/appIndex", call -> server.data.getJSONObject("index"));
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
}
