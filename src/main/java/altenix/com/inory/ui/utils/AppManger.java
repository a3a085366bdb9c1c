package altenix.com.inory.ui.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, so that a flow can close the ones behind it.
 */
public class AppManger {
    private static final AppManger INSTANCE = new AppManger();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManger getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.removeIf(Activity::isDestroyed);
        activities.add(activity);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void killActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every open screen but those of the given class.
     */
    public void KillexceptActivitiy(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finish(activity);
        }
    }

    private void finish(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }
}
