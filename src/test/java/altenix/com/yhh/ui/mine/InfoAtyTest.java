/*
 * Checks the profile screen against the server in two ways. First, edited fields are saved and
 * then read back on a fresh screen. Second, a picked image is uploaded as the avatar. open builds
 * a new InfoAty each time, so the second screen can only show what the server kept. The avatar
 * test goes through the source dialog and a faked activity result. It then reads, by reflection,
 * the model Glide was given for the ImageView, which tells a local file from a server URL.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * The profile: basic info kept and shown again, its empty-field checks, and a new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoAtyTest {

    private static InfoAty open() {
        // setup takes the activity through create, start and resume before it is returned.
        InfoAty aty = Robolectric.buildActivity(InfoAty.class).setup().get();
        return aty;
    }

    private static String text(Activity aty, int id) {
        // Also reads EditText fields, since EditText extends TextView.
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    @Test
    public void editedInfoIsKeptAndEmptyFieldsAreRefused() throws Exception {
        Backend.start();
        Backend.logIn("13800011903");
        InfoAty aty = open();
        Backend.await(() -> text(aty, R.id.et_nickname).equals("资料用户"));
        assertEquals("男", text(aty, R.id.tv_sex));
        assertEquals("普通会员", text(aty, R.id.tv_level));

        ((EditText) aty.findViewById(R.id.et_name)).setText("");
        // Only the name is empty here; the nickname keeps its loaded value, so the name check
        // alone causes the refusal.
        Backend.click(aty.findViewById(R.id.tv_save));
        assertEquals("姓名不能为空", Backend.popupText());

        ((EditText) aty.findViewById(R.id.et_nickname)).setText("山里人");
        ((EditText) aty.findViewById(R.id.et_name)).setText("陈山");
        Backend.click(aty.findViewById(R.id.tv_sex));
        // Sex is chosen in a dialog, not typed; tv_girl gives 女, as the reopened screen confirms.
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl));
        Backend.click(aty.findViewById(R.id.tv_save));
        Backend.await(() -> "保存成功".equals(Backend.popupText()));

        // the real name posted as "name" comes back as username
        InfoAty again = open();
        Backend.await(() -> text(again, R.id.et_nickname).equals("山里人"));
        assertEquals("陈山", text(again, R.id.et_name));
        assertEquals("女", text(again, R.id.tv_sex));
    }

    @Test
    public void pickedAvatarIsUploadedAndShownFromTheServer() throws Exception {
        Backend.start();
        Backend.logIn("13800011913");
        // The permissions are granted on the application's shadow before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        InfoAty aty = open();
        Backend.await(() -> text(aty, R.id.et_nickname).equals("用户1913"));

        Backend.click(aty.findViewById(R.id.iv_protrait));
        // The dialog shows up later, so the wait checks that a dialog exists and also that it
        // holds tv_top.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_top) != null);
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        // The pick started for a result is captured so the reply below can be sent back to that
        // same request.
        ShadowActivity.IntentForResult pick = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File picked = new File(aty.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 32 by 32 PNG is written to the cache dir, so the screen gets a file it can
            // decode.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply goes to the captured intent with RESULT_OK and a file Uri as its data.
        shadowOf(aty).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView avatar = aty.findViewById(R.id.iv_protrait);
        // Right after the pick, the view's model is the local file, so its string ends with
        // picked.png.
        Backend.await(() -> String.valueOf(model(avatar)).endsWith("picked.png"));

        // the kept upload is the avatar the profile loads from now on
        InfoAty again = open();
        ImageView shown = again.findViewById(R.id.iv_protrait);
        Backend.await(() -> String.valueOf(model(shown)).startsWith("http"));
        // The regex fixes the host, the /files/ path and the -picked.png ending, and lets the port
        // and the name's prefix vary.
        assertTrue(String.valueOf(model(shown)).matches("http://127\\.0\\.0\\.1:\\d+/files/.+-picked\\.png"));
    }

    /** What Glide was last asked to load into the view (its request's model). */
    private static Object model(ImageView view) {
        // Glide stores its request on the view under its own tag id. A view Glide never loaded has
        // no tag, and null comes back.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The model field may be declared on a superclass of the request's class, so the loop
        // climbs the hierarchy until getSuperclass gives null.
        for (Class<?> c = request == null ? null : request.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field model = c.getDeclaredField("model");
                model.setAccessible(true);
                return model.get(request);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                // An access failure after setAccessible fails the test instead of passing as "no
                // model".
                throw new AssertionError(e);
            }
        }
        // Reached when there is no tag, or no class in the chain declares a model field.
        return null;
    }
}
