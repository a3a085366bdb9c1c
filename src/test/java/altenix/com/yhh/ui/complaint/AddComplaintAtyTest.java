/*
 * Walks AddComplaintAty through its pre-submit checks in the order it reports them: type, then
 * goods, then content. Each failed submit leaves a popup text that the test reads through
 * Backend.popupText. The reasons and goods are fetched per area, with rural goods being the user's
 * stays and mall goods their order lines. A gallery picture is fed back as an activity result and
 * uploaded. The filed complaint is then looked up through MyComplaintAty and ComplaintDetailAty.
 * The second test checks that cancelling the reason picker keeps the reason confirmed earlier.
 */
package altenix.com.yhh.ui.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aigestudio.wheelpicker.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * Filing a complaint: the reasons and the user's ordered goods per area, a picture uploaded,
 * the checks, and the new complaint in the user's list for its area.
 */
@RunWith(RobolectricTestRunner.class)
public class AddComplaintAtyTest {

    /**
     * A RecyclerView creates row views only during layout, so it is measured and laid out at 1080
     * by 1920 before getChildAt is used. Rows that would fall below that height are not created.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Returns the most recent PopupWindow shown in the app. Every call reads it afresh, so it
     * follows the popup opened by the latest click.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Fails with ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aComplaintAboutAnOrderedGoodIsFiledWithAPicture() throws Exception {
        Backend.start();
        Backend.logIn("13800011301");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyComplaintAty mine = Robolectric.buildActivity(MyComplaintAty.class).setup().get();
        shadowOf(mine).clickMenuItem(R.id.menu_add_complaint);
        Intent open = shadowOf(mine).getNextStartedActivity();
        AddComplaintAty add = Robolectric.buildActivity(AddComplaintAty.class, open).setup().get();
        // The screen shows a dialog as it starts, and clicks are only made after that dialog has
        // been dismissed.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        Backend.click(add.findViewById(R.id.tv_submit_complaint));
        // With nothing chosen, the first field reported missing is the complaint type.
        assertEquals("请选择投诉类型", Backend.popupText());

        // the rural goods are the user's stays, the mall goods their order lines
        Backend.click(add.findViewById(R.id.tv_rural));
        Backend.click(add.findViewById(R.id.ll_complaint_goods));
        RecyclerView goods = laidOut(popup().getContentView().findViewById(R.id.recycler_goods));
        // The rural area lists this user's two stays, with 茶园木屋 first.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("商品：茶园木屋", text(goods.getChildAt(0).findViewById(R.id.tv_goods_name)));
        popup().dismiss();
        Backend.click(add.findViewById(R.id.tv_mall));
        Backend.click(add.findViewById(R.id.ll_complaint_type));
        WheelPicker reasons = popup().getContentView().findViewById(R.id.wheel_reason);
        // The mall area has three reasons. performItemClick at position 1 on the wheel's inner
        // ListView picks the second one, and confirm copies it into tv_complaint_type.
        assertEquals(3, reasons.getData().size());
        ((ListView) reasons.getChildAt(0)).performItemClick(null, 1, 1);
        Backend.click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertEquals("发货太慢", text(add.findViewById(R.id.tv_complaint_type)));
        Backend.click(add.findViewById(R.id.tv_submit_complaint));
        // With the type now set, the next check reports the missing goods.
        assertEquals("请选择投诉订单商品", Backend.popupText());

        Backend.click(add.findViewById(R.id.ll_complaint_goods));
        goods = laidOut(popup().getContentView().findViewById(R.id.recycler_goods));
        // After switching to the mall area, the goods popup lists the user's three mall order
        // lines instead of the two stays.
        assertEquals(3, goods.getAdapter().getItemCount());
        Backend.click(goods.getChildAt(0));
        Backend.click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertEquals("奉节脐橙 5kg", text(add.findViewById(R.id.tv_complaint_goods)));
        Backend.click(add.findViewById(R.id.tv_submit_complaint));
        assertEquals("请输入投诉内容", Backend.popupText());

        // a picture from the gallery, uploaded
        RecyclerView pictures = laidOut(add.findViewById(R.id.recycler_view));
        // Row 0 of the picture list is the add slot. Its click opens a choice dialog, and that
        // dialog's tv_top entry starts the ACTION_GET_CONTENT picker.
        Backend.click(pictures.getChildAt(0).findViewById(R.id.iv_pic));
        Backend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_top));
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(add.getCacheDir(), "orange.jpg");
        // A small file in the app's cache directory is enough to drive the upload through the
        // picker result.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two items after the upload: the uploaded picture plus the add slot.
        assertEquals(2, pictures.getAdapter().getItemCount());

        ((EditText) add.findViewById(R.id.et_complaint_content)).setText("橙子坏了三个");
        Backend.click(add.findViewById(R.id.tv_submit_complaint));
        Backend.await(add::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());

        // the list of the mall complaints shows it, pending
        MyComplaintAty list = Robolectric.buildActivity(MyComplaintAty.class).setup().get();
        // A one-element array lets the lambda keep the RecyclerView it found, since a lambda may
        // only capture effectively final locals.
        RecyclerView[] rows = new RecyclerView[1];
        Backend.await(() -> (rows[0] = list.findViewById(R.id.recycler_view)) != null
                && Backend.rows(rows[0]) == 1);
        laidOut(rows[0]);
        assertEquals("发货太慢", text(rows[0].getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("商品：奉节脐橙 5kg", text(rows[0].getChildAt(0).findViewById(R.id.tv_goods_name)));
        assertEquals("待处理", text(rows[0].getChildAt(0).findViewById(R.id.tv_type)));
        Backend.click(rows[0].getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        ComplaintDetailAty shown = Robolectric.buildActivity(ComplaintDetailAty.class, detail).setup().get();
        // One picture view in the detail for the one picture uploaded above.
        Backend.await(() -> ((android.view.ViewGroup) shown.findViewById(R.id.ll_pic)).getChildCount() == 1);
        assertEquals("橙子坏了三个", text(shown.findViewById(R.id.tv_content)));
    }

    @Test
    public void aReasonPickedAndCancelledLeavesTheConfirmedOneFiled() throws Exception {
        Backend.start();
        Backend.logIn("13800011301");
        AddComplaintAty add = Robolectric.buildActivity(AddComplaintAty.class).setup().get();
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Backend.click(add.findViewById(R.id.tv_rural));
        Backend.click(add.findViewById(R.id.ll_complaint_type));
        WheelPicker reasons = popup().getContentView().findViewById(R.id.wheel_reason);
        ((ListView) reasons.getChildAt(0)).performItemClick(null, 1, 1);
        Backend.click(popup().getContentView().findViewById(R.id.tv_confirm));
        Backend.click(add.findViewById(R.id.ll_complaint_type));
        reasons = popup().getContentView().findViewById(R.id.wheel_reason);
        ((ListView) reasons.getChildAt(0)).performItemClick(null, 2, 2);
        // Position 2 was picked but then cancelled, so the text must still show the reason
        // confirmed from position 1.
        Backend.click(popup().getContentView().findViewById(R.id.tv_cancel));
        assertEquals("商家拒绝接待", text(add.findViewById(R.id.tv_complaint_type)));

        Backend.click(add.findViewById(R.id.ll_complaint_goods));
        Backend.click(laidOut(popup().getContentView().findViewById(R.id.recycler_goods)).getChildAt(0));
        Backend.click(popup().getContentView().findViewById(R.id.tv_confirm));
        ((EditText) add.findViewById(R.id.et_complaint_content)).setText("到店无人接待");
        Backend.click(add.findViewById(R.id.tv_submit_complaint));
        Backend.await(add::isFinishing);

        // the rural complaints list the confirmed reason
        MyComplaintAty list = Robolectric.buildActivity(MyComplaintAty.class).setup().get();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView[] rows = new RecyclerView[1];
        // Page 1 of the ViewPager is the rural list. getFragments().get(1) relies on the fragments
        // having been added in page order.
        Backend.await(() -> (rows[0] = list.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recycler_view)) != null && Backend.rows(rows[0]) == 1);
        assertEquals("商家拒绝接待", text(laidOut(rows[0]).getChildAt(0).findViewById(R.id.tv_title)));
    }
}
