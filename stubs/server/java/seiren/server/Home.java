package seiren.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The main area: regions (home/users/cityArr, home/index/accordNameReturn), uploads
 * (home/index/uploadPic), notices, messages, tasting activities, complaints, QR login.
 */
class Home {

    static void register(SeirenServer server) {
        // the children of a region of the tree; fid "" gives the provinces
        server.on("home/users/cityArr", call -> {
            JSONArray children = new JSONArray();
            for (Object region : server.data.getJSONObject("regions").values()) {
                if (((JSONObject) region).getString("fid").equals(call.param("fid"))) {
                    children.add(region);
                }
            }
            return children;
        });
        // the ids of the province, city and town named by the location fix
        server.on("home/index/accordNameReturn", call -> {
            JSONObject answer = new JSONObject();
            String fid = "";
            for (String level : new String[]{"province", "city", "town"}) {
                JSONObject region = region(server, fid, call.param(level));
                if (region == null) {
                    throw new SeirenServer.Failure(300, "未找到该地区");
                }
                JSONObject named = new JSONObject();
                named.put("id", region.getString("cid"));
                named.put("title", region.getString("title"));
                answer.put(level, named);
                fid = region.getString("cid");
            }
            return answer;
        });
        server.on("home/index/uploadPic", call -> {
            String url = call.upload("pic");
            if (url == null) {
                throw new SeirenServer.Failure(300, "请选择图片");
            }
            JSONObject answer = new JSONObject();
            answer.put("full_url", url);
            answer.put("part_url", url.substring(server.baseUrl().length()));
            call.message("上传成功");
            return answer;
        });
    }

    /** The child of fid with that name, null if none. */
    private static JSONObject region(SeirenServer server, String fid, String title) {
        for (Object value : server.data.getJSONObject("regions").values()) {
            JSONObject region = (JSONObject) value;
            if (region.getString("fid").equals(fid) && region.getString("title").equals(title)) {
                return region;
            }
        }
        return null;
    }
}
