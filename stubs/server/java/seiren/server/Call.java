package seiren.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * One request as a handler sees it: its form fields, its uploaded files, its user, and the
 * message of the answer.
 */
public class Call {
    final SeirenServer server;
    final Map<String, String> params;
    final Map<String, String> uploads;
    final String token;
    static final int PAGE_SIZE = 10;
    String message = "请求成功";

    Call(SeirenServer server, Map<String, String> params, Map<String, String> uploads, String token) {
        this.server = server;
        this.params = params;
        this.uploads = uploads;
        this.token = token;
    }

    /** A form field, "" when it was not sent. */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A form field that must not be empty; else a failure with the message. */
    String require(String name, String message) throws SeirenServer.Failure {
        String value = param(name);
        if (value.isEmpty()) {
            throw new SeirenServer.Failure(300, message);
        }
        return value;
    }

    /** The logged-in user; without a known token the answer is 400, which opens the login. */
    JSONObject user() throws SeirenServer.Failure {
        String mobile = token == null ? null : server.tokens.get(token);
        if (mobile == null) {
            throw new SeirenServer.Failure(400, "请先登录");
        }
        return server.data.getJSONObject("users").getJSONObject(mobile);
    }

    /** Keeps an uploaded file and answers the URL it is served at, or null if none came. */
    String upload(String name) throws SeirenServer.Failure {
        String path = uploads.get(name);
        if (path == null) {
            return null;
        }
        String stored = UUID.randomUUID() + "-" + params.get(name);
        try {
            server.files.put(stored, Files.readAllBytes(Path.of(path)));
        } catch (IOException e) {
            throw new SeirenServer.Failure(300, "上传失败");
        }
        return server.baseUrl() + "files/" + stored;
    }

    /** The rows of the page asked for by the page field ("1", the default, is the first), ten a page. */
    JSONArray page(List<?> rows) {
        int page = param("page").isEmpty() ? 1 : Integer.parseInt(param("page"));
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            answer.add(rows.get(i));
        }
        return answer;
    }

    Call message(String message) {
        this.message = message;
        return this;
    }
}
