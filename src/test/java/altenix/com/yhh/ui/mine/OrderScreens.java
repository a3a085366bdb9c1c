package altenix.com.yhh.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/** What the order tests share: opening screens, the shown page of a pager, list rows, confirm dialogs. */
final class OrderScreens {
    private OrderScreens() {
    }

    /** Starts the screen as its caller does, with the extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Follows an intent the screen started. */
    static <T extends Activity> T follow(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page the pager shows. */
    static Fragment page(ViewPager pager) {
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The list of a page, laid out so its rows are bound. */
    static RecyclerView list(View root) {
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The row view at the position (the list laid out first). */
    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Adds a picture as a user does after tapping the add tile: camera and storage granted, 相册
     * in the bottom sheet, a file picked in the system picker; it is then compressed and uploaded.
     */
    static void pickPicture(Activity screen, View addTile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Backend.click(addTile);
        Backend.await(() -> ShadowDialog.getLatestDialog() != before);
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        if (picker == null) {
            throw new AssertionError("no picker started");
        }
        File picture = new File(screen.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.settle();
    }

    /** Waits for the success popup with the message and taps its 我知道了, which the screens finish on. */
    static void acknowledge(String message) throws Exception {
        Backend.await(() -> message.equals(Backend.popupText()));
        Backend.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_close));
    }

    /** Taps 确定 on the confirm dialog shown last. */
    static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (!Backend.shows(dialog.getWindow().getDecorView(), message)) {
            throw new AssertionError("no dialog " + message);
        }
        Backend.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
