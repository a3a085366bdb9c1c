package altenix.com.yhh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.function.BooleanSupplier;

import altenix.com.yhh.utils.UserManager;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import seiren.server.SeirenServer;

/**
 * The backend stand-in for tests: started once, in-process, on a free port, and pointed at by
 * seiren.base.url before the app's network client is first used.
 */
public final class Backend {
    private static SeirenServer server;

    public static synchronized SeirenServer start() throws Exception {
        if (server == null) {
            server = SeirenServer.launch(0);
            System.setProperty("seiren.base.url", server.baseUrl());
        }
        return server;
    }

    /** Logs the user in at the backend (SMS code, then login) and keeps the token as LoginAty does. */
    public static void logIn(String mobile) throws Exception {
        post("home/users/sms", "mobile", mobile);
        String answer = post("home/users/login", "mobile", mobile, "code", server.smsCode(mobile), "type", "1");
        UserManager.setToken(JSON.parseObject(answer).getJSONObject("data").getString("token"));
        UserManager.setIsLogin(true);
    }

    private static String post(String url, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + url).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Runs the main looper until the condition holds (the answer of a request has arrived). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
