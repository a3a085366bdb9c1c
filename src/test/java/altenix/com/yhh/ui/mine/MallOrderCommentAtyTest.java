/*
 * Comments on a received order. A submit with no words is refused. Then each of the two goods
 * lines gets words and stars, the first line gets an uploaded picture, and the three shop scores
 * are set before submitting again. Success is a dialog to acknowledge. Afterwards the order's
 * details show it finished, and the goods' comment list shows the new comment first.
 */
package altenix.com.yhh.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.MallCommentAdapter;
import altenix.com.yhh.bean.MallComment;
import altenix.com.yhh.ui.index.mall.MallCommentAty;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** J9: commenting a received mall order, with stars, words and an uploaded picture per goods line. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderCommentAtyTest {

    @Test
    public void aCommentWithoutWordsIsRefusedAndAFullOneFinishesTheOrder() throws Exception {
        Backend.start();
        Backend.logIn("13800011805");
        MallOrderCommentAty screen = OrderScreens.open(MallOrderCommentAty.class, "oid", "1848");
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Two rows, one per goods line; the words array and the star values below are indexed to
        // match them.
        Backend.await(() -> Backend.rows(rows) == 2);
        assertTrue(Backend.shows(screen.getWindow().getDecorView(), "蜀山茶酒专营店"));

        Backend.click(screen.findViewById(R.id.tv_submit));
        Backend.await(() -> "请填写评价内容".equals(Backend.popupText()));
        assertFalse(screen.isFinishing());

        String[] words = {"茶香清雅，回甘明显", "包装结实，物流很快"};
        // Row i gets words[i] and 5 - i stars, so row 0 has 5 and row 1 has 4. The score "5"
        // checked at the end comes from row 0.
        for (int i = 0; i < 2; i++) {
            View row = OrderScreens.row(rows, i);
            EditText text = row.findViewById(R.id.et_comment);
            text.requestFocus();
            text.setText(words[i]);
            ((MaterialRatingBar) row.findViewById(R.id.ratingBar)).setRating(5 - i);
        }
        RecyclerView pictures = OrderScreens.list(OrderScreens.row(rows, 0).findViewById(R.id.recycler_view));
        OrderScreens.pickPicture(screen, OrderScreens.row(pictures, 0).findViewById(R.id.iv_pic));
        // the rows are bound again after the upload: the first row's pictures are looked up anew
        Backend.await(() -> ((RecyclerView) OrderScreens.row(rows, 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        // These three shop-level scores are set apart from the per-line stars, all to 4.
        for (int id : new int[]{R.id.service_score, R.id.store_score, R.id.logistics_score}) {
            ((MaterialRatingBar) screen.findViewById(id)).setRating(4);
        }
        Backend.click(screen.findViewById(R.id.tv_submit));
        OrderScreens.acknowledge("评价成功");
        Backend.await(screen::isFinishing);

        MallOrderDetailsAty details = OrderScreens.open(MallOrderDetailsAty.class, "oid", "1848");
        Backend.await(() -> Backend.shows(details.getWindow().getDecorView(), "已完成"));
        // After the comment, the details' right button reads 删除, the action on a finished order.
        assertEquals("删除", ((android.widget.TextView) details.findViewById(R.id.tv_right)).getText().toString());

        // the comment joins the goods' comments, with its picture
        MallCommentAty comments = OrderScreens.open(MallCommentAty.class, "gid", "12");
        ViewPager kinds = comments.findViewById(R.id.viewPager);
        // Page 4 of the comment screen is read. The new comment is expected first there, with row
        // 0's words, its 5 stars and its single picture.
        kinds.setCurrentItem(4);
        RecyclerView list = OrderScreens.list(OrderScreens.page(kinds).getView());
        MallCommentAdapter withPictures = (MallCommentAdapter) list.getAdapter();
        Backend.await(() -> !withPictures.getData().isEmpty());
        // Index 0 is taken as the newest comment.
        MallComment.ListBean mine = withPictures.getData().get(0);
        assertEquals("茶香清雅，回甘明显", mine.getContent());
        assertEquals("5", mine.getScore());
        assertEquals(1, mine.getPic().size());
    }
}
