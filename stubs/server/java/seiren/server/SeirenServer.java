package seiren.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the app's backend (there is none here). A small HTTP server on 127.0.0.1 that
 * answers the app's multipart POSTs to home/area/action with the envelope RestClient reads,
 * {"code":200|400|other,"message":..,"data":..}, doing the work over its own state, seeded from
 * data.json beside it. Uploads are kept and served back under /files/, as are placeholder images.
 * Run alone: see the README; tests start it in-process on a free port with launch(0).
 */
public class SeirenServer extends NanoHTTPD {

    /** One URL's work: returns the "data" of a success or throws a Failure. */
    public interface Handler {
        Object handle(Call call) throws Failure;
    }

    /** An answer with another code than 200: 400 means logged out. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final JSONObject data;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** token -> mobile of the logged-in user */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Users users;

    public SeirenServer(int port, Path dataFile) throws IOException {
        super("127.0.0.1", port);
        data = JSON.parseObject(Files.readString(dataFile));
        users = Users.register(this);
        Index.register(this);
        Home.register(this);
        Mall.register(this);
        MallCart.register(this);
        Country.register(this);
        Pay.register(this);
        Orders.register(this);
        Mine.register(this);
    }

    void on(String url, Handler handler) {
        routes.put(url, handler);
    }

    /** The user's carts: {"mall": [...], "country": [...]}, made empty at first use. */
    JSONObject cartsOf(JSONObject user) {
        JSONObject carts = data.getJSONObject("carts");
        String mobile = user.getString("mobile");
        if (!carts.containsKey(mobile)) {
            JSONObject empty = new JSONObject();
            empty.put("mall", new JSONArray());
            empty.put("country", new JSONArray());
            carts.put(mobile, empty);
        }
        return carts.getJSONObject(mobile);
    }

    /** The user's own entries under a per-user key of the data ({mobile: {id: entry}}), made empty at first use. */
    JSONObject userMap(String key, JSONObject user) {
        JSONObject all = data.getJSONObject(key);
        if (all == null) {
            data.put(key, all = new JSONObject());
        }
        String mobile = user.getString("mobile");
        if (!all.containsKey(mobile)) {
            all.put(mobile, new JSONObject());
        }
        return all.getJSONObject(mobile);
    }

    /** A new id for entries keyed by number: one more than the largest key. */
    static String nextId(JSONObject entries) {
        long max = 0;
        for (String key : entries.keySet()) {
            try {
                max = Math.max(max, Long.parseLong(key));
            } catch (NumberFormatException e) {
                // keys that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    /** Now as the app shows times: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The SMS code last sent to the number, as the log shows it. */
    public String smsCode(String mobile) {
        return users.codeFor(mobile);
    }

    /** Whether the code is the one last sent to the number; a right code is then used up. */
    boolean useSmsCode(String mobile, String code) {
        return users.useCode(mobile, code);
    }

    /** The mobile number a token was handed to, null for an unknown token. */
    public String userOf(String token) {
        return tokens.get(token);
    }

    /** The address the app posts to, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri.startsWith("/files/")) {
            byte[] bytes = files.computeIfAbsent(uri.substring(7), Images::placeholder);
            return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(bytes), bytes.length);
        }
        // the body is read first, also for an unknown URL, so the connection can serve the next one
        Map<String, String> uploads = new HashMap<>();
        try {
            String type = session.getHeaders().get("content-type");
            if (type != null && !type.contains("charset")) {
                session.getHeaders().put("content-type", type + "; charset=UTF-8");
            }
            session.parseBody(uploads);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", e.getMessage());
        }
        Handler handler = routes.get(uri.substring(1));
        if (handler == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no such URL: " + uri);
        }
        Call call = new Call(this, session.getParms(), uploads, session.getHeaders().get("token"));
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (this) {
            try {
                Object result = handler.handle(call);
                answer.put("code", 200);
                answer.put("message", call.message);
                answer.put("data", result == null ? "" : result);
            } catch (Failure f) {
                answer.put("code", f.code);
                answer.put("message", f.getMessage());
                answer.put("data", "");
            }
        }
        // the seed data names its pictures "{base}files/..."
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8",
                JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).replace("{base}", baseUrl()));
    }

    /** Starts a server on the port (0: a free one) with the data file beside this source. */
    public static SeirenServer launch(int port) throws IOException {
        SeirenServer server = new SeirenServer(port,
                Path.of(System.getProperty("seiren.server.data", "stubs/server/data.json")));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    public static void main(String[] args) throws Exception {
        SeirenServer server = launch(Integer.parseInt(System.getProperty("seiren.server.port", "8080")));
        System.out.println("backend stand-in listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }
}
