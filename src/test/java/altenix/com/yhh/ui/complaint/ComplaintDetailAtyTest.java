/*
 * Opens ComplaintDetailAty directly with "cid" "1", as a row of the list would, and checks every
 * field of the seeded mall complaint for its owner, including the one picture in ll_pic. It then
 * logs in as another user and reopens the same intent, which must end with the 投诉不存在 popup. The
 * same id is therefore refused when it is not the current user's complaint.
 */
package altenix.com.yhh.ui.complaint;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * A complaint's detail, as a row of the list opens it; only the user's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailAtyTest {

    /**
     * Fails if the id does not name a TextView in the activity's layout.
     */
    private static String text(ComplaintDetailAty aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheComplaintAndItsPictures() throws Exception {
        Backend.start();
        Backend.logIn("13800011302");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ComplaintDetailAty.class).putExtra("cid", "1");
        ComplaintDetailAty aty = Robolectric.buildActivity(ComplaintDetailAty.class, open).setup().get();
        // An empty tv_content means the detail request has not answered yet.
        Backend.await(() -> text(aty, R.id.tv_content).length() > 0);
        assertEquals("发货太慢", text(aty, R.id.tv_reason));
        assertEquals("订单号：M202612011302", text(aty, R.id.tv_order_num));
        assertEquals("商品：明前绿茶 250g", text(aty, R.id.tv_goods_name));
        assertEquals("投诉板块：商城投诉", text(aty, R.id.tv_complaint_type));
        assertEquals("下单一周未发货", text(aty, R.id.tv_content));
        assertEquals(1, ((ViewGroup) aty.findViewById(R.id.ll_pic)).getChildCount());

        // another user's complaint is not shown
        Backend.logIn("13800011301");
        // The second activity is not kept; only the popup it raises matters.
        Robolectric.buildActivity(ComplaintDetailAty.class, open).setup();
        Backend.await(() -> "投诉不存在".equals(Backend.popupText()));
    }
}
