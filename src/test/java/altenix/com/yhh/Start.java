/*
 * Runs the app the way the README's start command does and reports what ends up on screen. Each
 * text from the clicks property is found in the current top activity's view tree, and the nearest
 * clickable ancestor is clicked. If that click started an activity, the new one is built from the
 * intent and becomes the top for the next text. Native graphics mode lets the final decor view be
 * drawn into a real bitmap and written out as a PNG.
 */
package altenix.com.yhh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. Starts the backend stand-in and the app as a launcher
 * would (App, then MainActivity from the launcher intent), clicks the views that show the texts
 * of -Dclicks="text,text" one after the other (following each screen they open), then prints the
 * texts on screen and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("altenix.com.yhh");
        Activity top = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Backend.settle();
        // With the property unset, "" splits to one empty string. That string is skipped, as are
        // empty items such as the middle one in "a,,b".
        for (String text : System.getProperty("clicks", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View view = find(top.getWindow().getDecorView(), text);
            // A text often sits in a plain TextView inside a clickable row, so the click climbs to
            // the first clickable ancestor. The climb stops at the topmost View if none of them is
            // clickable.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            Backend.settle();
            // Only the top activity's started intents are checked, and only one per click is
            // followed.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                Backend.settle();
            }
        }
        View screen = top.getWindow().getDecorView();
        System.out.println("== " + top.getClass().getSimpleName());
        print(screen);
        // createBitmap throws on a zero width or height, so this needs the decor view to have been
        // laid out.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Searches depth first and returns the first shown TextView whose whole text equals the given
     * one; partial matches do not count. A miss inside a subtree returns null so the search can go
     * on to siblings. Only a view whose getParent() is null turns a miss into an AssertionError
     * naming the text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view.getParent() == null) {
            throw new AssertionError("no view shows " + text);
        }
        return null;
    }

    /**
     * Walks depth first, printing one line for each shown TextView with non-empty text. Buttons
     * and EditTexts are TextViews, so their texts are printed as well.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
