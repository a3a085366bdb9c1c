package altenix.com.yhh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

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
