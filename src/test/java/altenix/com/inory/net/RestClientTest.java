/*
 * Runs RestClient.post end to end against an HttpServer on a loopback port. Each test sets the
 * body the server will answer with, then posts through a builder wired to record which of success,
 * failed or error fired. The test checks that one callback ran with the expected text. The server
 * also stores the raw request body, so tests can inspect the multipart form the client sent.
 */
package altenix.com.inory.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import altenix.com.inory.R;
import altenix.com.inory.ui.base.BaseActivity;
import altenix.com.inory.ui.utils.BaseUserManger;
import altenix.com.yhh.Backend;

/**
 * RestClient.post against a small HTTP server: which callback each answer reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    /**
     * Created fresh for each test on port 0, so the system picks a free port; url() reads the port
     * back.
     */
    private HttpServer server;
    /**
     * The body the server returns; each test sets it before posting, except the network-error
     * test, which stops the server first.
     */
    private String answer;
    /**
     * Decoded as ISO-8859-1, which maps every byte to one char, so a binary file part cannot make
     * the decoding fail.
     */
    private String requestBody;
    /**
     * Each callback appends one tagged entry, and post asserts there is exactly one.
     */
    private final List<String> results = new ArrayList<>();
    private Host host;

    /**
     * A minimal activity to pass as the client's context; on code 400 the popup shows and the
     * login screen starts from it.
     */
    public static class Host extends BaseActivity {
        @Override
        public void requestData() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_full_load;
        }

        @Override
        public void initData() {
        }
    }

    @Before
    public void setUp() throws Exception {
        // start launches the backend only on its first call, so every test can call it.
        Backend.start();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // setup takes the activity through create, start and resume, so it can host popups and
        // start activities.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/home/test/action";
    }

    /**
     * All three callbacks record with a prefix, for example "failed:库存不足"; await runs the main
     * looper until a result has arrived.
     */
    private String post(RestClientBuilder builder) throws Exception {
        builder.context(host)
                .success(s -> results.add("success:" + s))
                .failed(s -> results.add("failed:" + s))
                .error(t -> results.add("error:" + t.getClass().getSimpleName()))
                .build().post();
        Backend.await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void code200ReachesSuccessWithTheWholeAnswer() throws Exception {
        answer = "{\"code\":200,\"message\":\"ok\",\"data\":{\"a\":\"1\"}}";
        assertEquals("success:" + answer, post(RestClient.Builder().url(url()).param("k", "v")));
        // The multipart form labels each field part with name="k", which shows the param reached
        // the body.
        assertTrue(requestBody.contains("name=\"k\""));
    }

    @Test
    public void code400ReachesFailedClearsTheTokenAndOpensTheLogin() throws Exception {
        BaseUserManger.setToken("t1");
        answer = "{\"code\":400,\"message\":\"请先登录\",\"data\":\"\"}";
        // On code 400, failed receives only the message, while success receives the whole answer.
        assertEquals("failed:请先登录", post(RestClient.Builder().url(url())));
        // The token is cleared to the empty string, not to null.
        assertEquals("", BaseUserManger.getToken());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("请先登录", ((TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("altenix.com.yhh.ui.login.LoginAty",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCodeReachesFailedAndKeepsTheToken() throws Exception {
        BaseUserManger.setToken("t1");
        answer = "{\"code\":300,\"message\":\"库存不足\",\"data\":\"\"}";
        assertEquals("failed:库存不足", post(RestClient.Builder().url(url())));
        // Only code 400 logs the user out; code 300 reaches failed but leaves the token as it was.
        assertEquals("t1", BaseUserManger.getToken());
    }

    @Test
    public void networkErrorReachesError() throws Exception {
        // With the server stopped, the connection fails and the error callback fires; only the
        // prefix is asserted, not the exception class.
        server.stop(0);
        assertTrue(post(RestClient.Builder().url(url())).startsWith("error:"));
    }

    @Test
    public void fileParamIsSentAsAFilePartWithItsType() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // Three bytes are enough, since only the part headers are checked.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        answer = "{\"code\":200,\"message\":\"ok\",\"data\":\"\"}";
        post(RestClient.Builder().url(url()).param("file", file));
        assertTrue(requestBody.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        // The .png suffix given to the temp file is what the image/png type is expected to match.
        assertTrue(requestBody.contains("Content-Type: image/png"));
    }
}
