package altenix.com.yhh;

import altenix.com.inory.app.App;

/**
 * The app as the tests run it (robolectric.properties): App, whose requests Backend counts, and
 * every answer a test asked for handled before the test ends.
 */
public class BackendApp extends App {

    @Override
    public void onCreate() {
        Backend.watch();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        Backend.finish();
        super.onTerminate();
    }
}
