/*
 * Walks a used rural order from the 待评价 tab to a saved comment. The comment screen is built from
 * the intent the 去评价 tap started. A submit with no words, then one with words but no stars, is
 * each refused with a popup, and the screen stays open. With all three ratings at 5 and a picture
 * added through OrderScreens.pickPicture, the submit succeeds and the screen finishes. Fresh
 * screens then show the order as 已完成 and the new comment at the top of the stay's comments.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.RuralCommentAdapter;
import altenix.com.yhh.ui.index.rural.RuralCommentAty;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** J18: commenting a used rural order, from 去评价 in the 待评价 list. */
@RunWith(RobolectricTestRunner.class)
public class RuralOrderCommentAtyTest {

    @Test
    public void wordsAndStarsAreAskedForThenTheCommentFinishesTheOrder() throws Exception {
        Backend.start();
        Backend.logIn("13800011811");
        OrderAty orders = OrderScreens.open(OrderAty.class, "type", "2", "childType", "4");
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView toComment = OrderScreens.list(OrderScreens.page(pager).getView());
        // The tab lists 1849 before 1848, so row 1 is order 1848.
        Backend.await(() -> RuralOrderChildFragmentTest.oids(toComment).equals(List.of("1849", "1848")));
        // The label is checked first so the tap is sure to hit the comment action and not another
        // button.
        TextView go = OrderScreens.row(toComment, 1).findViewById(R.id.tv_right);
        assertEquals("去评价", go.getText().toString());
        Backend.click(go);
        RuralOrderCommentAty screen = OrderScreens.follow(RuralOrderCommentAty.class, shadowOf(orders).getNextStartedActivity());
        assertTrue(Backend.shows(screen.getWindow().getDecorView(), "茶园木屋"));

        Backend.click(screen.findViewById(R.id.tv_submit));
        Backend.await(() -> "请填写评价内容".equals(Backend.popupText()));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("茶园安静，木屋干净");
        Backend.click(screen.findViewById(R.id.tv_submit));
        Backend.await(() -> "请为商品、商家和服务评分".equals(Backend.popupText()));
        // A refused submit must leave the screen open.
        assertFalse(screen.isFinishing());

        for (int id : new int[]{R.id.ratingBar, R.id.shop_rating_bar, R.id.service_rating_bar}) {
            ((MaterialRatingBar) screen.findViewById(id)).setRating(5);
        }
        // The pictures list starts with only the add tile at row 0; one picked picture makes two
        // rows.
        RecyclerView pictures = OrderScreens.list(screen.findViewById(R.id.recycler_view));
        OrderScreens.pickPicture(screen, OrderScreens.row(pictures, 0).findViewById(R.id.iv_pic));
        Backend.await(() -> Backend.rows(pictures) == 2);
        Backend.click(screen.findViewById(R.id.tv_submit));
        OrderScreens.acknowledge("评价成功");
        // The finish is awaited only after acknowledge, because the screen closes after its popup
        // is dismissed, not on the submit itself.
        Backend.await(screen::isFinishing);

        // A fresh OrderAty on tab 0 is opened to see the order's new status.
        OrderAty again = OrderScreens.open(OrderAty.class, "type", "2", "childType", "0");
        RecyclerView all = OrderScreens.list(OrderScreens.page(again.findViewById(R.id.viewPager)).getView());
        Backend.await(() -> RuralOrderChildFragmentTest.oids(all).contains("1848"));
        assertTrue(Backend.shows(OrderScreens.row(all, RuralOrderChildFragmentTest.oids(all).indexOf("1848")), "已完成"));

        // the comment joins the stay's comments
        RuralCommentAty comments = OrderScreens.open(RuralCommentAty.class, "store_id", "2", "gid", "2");
        RecyclerView list = OrderScreens.list(OrderScreens.page(comments.findViewById(R.id.viewPager)).getView());
        RuralCommentAdapter rows = (RuralCommentAdapter) list.getAdapter();
        // The comments load after the screen opens, so the test waits for data before reading row
        // 0.
        Backend.await(() -> !rows.getData().isEmpty());
        assertEquals("茶园安静，木屋干净", rows.getData().get(0).getContent());
    }
}
