package altenix.com.yhh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import altenix.com.inory.net.SeirenCreator;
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

    /** Waits until no request is in flight, then runs the main looper: every answer asked for has arrived. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 500 && client().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(5); // the last answer is read and handed to the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's network client. */
    private static OkHttpClient client() {
        try {
            Field field = SeirenCreator.class.getDeclaredField("OKHTTPCLIENT");
            field.setAccessible(true);
            return field.get(null) == null ? new OkHttpClient() : (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String post(String url, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + url).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A click, then the main looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView below the view (an activity's decor view, a dialog's) holds the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The rows a list holds: its data where the adapter shows an empty view in their stead. */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The text of the latest popup (BaseActivity's error, hint and success popups), null if none. */
    public static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView content = popup == null ? null : popup.getContentView().findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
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
