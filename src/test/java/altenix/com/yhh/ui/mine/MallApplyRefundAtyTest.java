/*
 * Follows a return for one goods line from the order details, through the after-sale type screen,
 * to the apply form. It then checks that the request shows as in hand and that a second request is
 * refused. Each screen is built by following the activity the previous one started. The apply
 * intent is kept so the same form can be opened again for the repeat. Submit is pressed three
 * times: it hits the reason check, then the remark check, then goes through. pickReason finds the
 * new reason sheet by comparing the latest dialog by identity with the one before the tap.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallRefundAfterSaleAdapter;
import altenix.com.yhh.bean.MallRefundAfterSale;

/** J11: a return asked for a goods line of a received order, from 售后 on the line in the order's details. */
@RunWith(RobolectricTestRunner.class)
public class MallApplyRefundAtyTest {

    @Test
    public void aReturnIsCheckedThenSubmittedAndShowsInHand() throws Exception {
        Backend.start();
        Backend.logIn("13800011806");
        // Waiting for 待评价 makes sure the details have loaded before the goods list is read.
        MallOrderDetailsAty details = OrderScreens.open(MallOrderDetailsAty.class, "oid", "1852");
        Backend.await(() -> Backend.shows(details.getWindow().getDecorView(), "待评价"));
        RecyclerView lines = OrderScreens.list(details.findViewById(R.id.recycler_goods_list));
        // Row 1 is the second goods line; its return button opens the type screen.
        Backend.click(OrderScreens.row(lines, 1).findViewById(R.id.tv_sale_return));
        MallRefundAfterSaleTypeAty kind = OrderScreens.follow(MallRefundAfterSaleTypeAty.class,
                shadowOf(details).getNextStartedActivity());
        assertTrue(Backend.shows(kind.getWindow().getDecorView(), "本次售后由渝乡优品旗舰店为您服务"));
        ViewGroup number = kind.findViewById(R.id.number_btn);
        // Child 2 is the plus button here and is refused at the cap, child 1 shows the count, and
        // child 0 lowers it. Taking 2 down by one is why the apply intent carries num "1".
        Backend.click(number.getChildAt(2));
        assertEquals("超出最大数量", Backend.popupText());
        assertEquals("2", ((TextView) number.getChildAt(1)).getText().toString());
        Backend.click(number.getChildAt(0));
        Backend.click(kind.findViewById(R.id.tv_apply_refund));
        Intent apply = shadowOf(kind).getNextStartedActivity();
        // Type and count travel as strings in the apply intent.
        assertEquals("2", apply.getStringExtra("type"));
        assertEquals("1", apply.getStringExtra("num"));
        MallApplyRefundAty screen = OrderScreens.follow(MallApplyRefundAty.class, apply);

        Backend.click(screen.findViewById(R.id.tv_submit));
        // With nothing filled in, the missing reason is reported first.
        assertEquals("请选择退/换货原因", Backend.popupText());
        pickReason(screen, 0);
        assertEquals("商品破损", ((TextView) screen.findViewById(R.id.tv_refund_why)).getText().toString());
        ((TextView) screen.findViewById(R.id.tv_call_name)).setText("王小乡");
        ((TextView) screen.findViewById(R.id.tv_call_phone)).setText("13800011806");
        Backend.click(screen.findViewById(R.id.tv_submit));
        // With a reason, name and phone set but no remark, the remark is what is missing; the
        // reason check therefore comes before the remark check.
        assertEquals("请输入退货说明", Backend.popupText());
        ((TextView) screen.findViewById(R.id.et_refund_remark)).setText("腊肉包装漏气");
        RecyclerView vouchers = OrderScreens.list(screen.findViewById(R.id.recycler_view));
        OrderScreens.pickPicture(screen, OrderScreens.row(vouchers, 0).findViewById(R.id.iv_pic));
        // One picked picture takes the voucher list from one row to two.
        Backend.await(() -> Backend.rows(vouchers) == 2);
        Backend.click(screen.findViewById(R.id.tv_submit));
        // Success comes as a dialog that must be acknowledged; only then does the form finish.
        OrderScreens.acknowledge("售后申请已提交");
        Backend.await(screen::isFinishing);

        // the line is now in hand (处理中) and cannot be applied for again
        MallRefundAfterSaleAty progress = OrderScreens.open(MallRefundAfterSaleAty.class);
        ViewPager pager = progress.findViewById(R.id.viewPager);
        // Page 1 of the after-sale screen holds requests in hand.
        pager.setCurrentItem(1);
        RecyclerView inHand = OrderScreens.list(OrderScreens.page(pager).getView());
        MallRefundAfterSaleAdapter rows = (MallRefundAfterSaleAdapter) inHand.getAdapter();
        // The adapter's data is read instead of views, so no layout pass is needed before checking
        // the row.
        Backend.await(() -> rows.getData().size() == 1);
        MallRefundAfterSale row = rows.getData().get(0);
        assertEquals("农家腊肉 500g", row.getGoods_title());
        assertEquals("1", row.getNum());
        assertEquals("等待商家审核", row.getStatus());
        // Reopening with the same apply intent targets the same line and count; only the reason
        // and remark differ.
        MallApplyRefundAty again = OrderScreens.follow(MallApplyRefundAty.class, apply);
        ((TextView) again.findViewById(R.id.tv_call_name)).setText("王小乡");
        ((TextView) again.findViewById(R.id.tv_call_phone)).setText("13800011806");
        ((TextView) again.findViewById(R.id.et_refund_remark)).setText("再申请一次");
        pickReason(again, 1);
        Backend.click(again.findViewById(R.id.tv_submit));
        // While the first request is in hand the server refuses, and the form stays open.
        Backend.await(() -> "该商品的售后正在处理中".equals(Backend.popupText()));
        assertFalse(again.isFinishing());
    }

    /** 退货原因: the reasons come from the server in a bottom sheet; a tap picks one. */
    private static void pickReason(MallApplyRefundAty screen, int position) throws Exception {
        // The latest dialog is captured before the tap. The wait can then tell the new reason
        // sheet from any dialog already shown.
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.click(screen.findViewById(R.id.tv_refund_why));
        Backend.await(() -> ShadowDialog.getLatestDialog() != before);
        // position indexes the reasons as the server listed them; position 0 gave 商品破损 above.
        Backend.click(OrderScreens.row(OrderScreens.list(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)), position));
    }
}
