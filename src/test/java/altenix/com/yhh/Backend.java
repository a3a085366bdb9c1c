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

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import altenix.com.yhh.utils.UserManager;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import seiren.server.SeirenServer;

/**
 * The backend stand-in for tests: started once, in-process, on a free port, and pointed at by
 * seiren.base.url before the app's network client is first used. It counts the app's requests
 * (BackendApp), so that a test can wait for every answer that it asked for.
 */
public final class Backend {
    private static SeirenServer server;
    private static final Set<Runnable> PENDING = ConcurrentHashMap.newKeySet();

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

    /**
     * Counts each task handed to RxJava's schedulers until it has run: the app's requests from
     * the moment they are asked for, and their answers until the main looper has handled them.
     */
    static void watch() {
        if (RxJavaPlugins.getScheduleHandler() == null) {
            RxJavaPlugins.setScheduleHandler(run -> {
                Runnable[] task = new Runnable[1];
                task[0] = () -> {
                    try {
                        run.run();
                    } finally {
                        PENDING.remove(task[0]); // a periodic task counts until its first run
                    }
                };
                PENDING.add(task[0]);
                return task[0];
            });
        }
    }

    /** Runs the main looper until every request asked for is answered and its answer handled. */
    public static void settle() {
        await(() -> true);
    }

    /** Settles as a test ends, so that no answer of the test is handled in the next one. */
    static void finish() {
        try {
            settle();
        } finally {
            PENDING.clear(); // the main looper is reset now: what it still held is dropped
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

    /** A click once every answer asked for before is handled, then the click's own are handled too. */
    public static void click(View view) {
        settle();
        view.performClick();
        settle();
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

    /** Runs the main looper until every answer asked for is handled and the condition holds. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (PENDING.isEmpty() && done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out, " + PENDING.size() + " tasks pending");
    }
}
