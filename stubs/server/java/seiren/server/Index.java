package seiren.server;

import com.alibaba.fastjson.JSONObject;

/**
 * home/index/*: pages and texts of the app.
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
    }
}
