/*
 * Opens shop pages by store id and checks what each page shows and where its links lead. The first
 * test waits for a goods row, then checks the shop name, a section heading, a room and the comment
 * count. It also opens the booking-notes dialog and follows the comment link's intent and the info
 * page that link leads to. The second test logs a user in, collects shop 2 and opens a fresh page
 * for the same shop. That page's collect button must now cancel, so the collected state comes from
 * the server and not from the first page.
 */
package altenix.com.yhh.ui.index.rural.stay;

import static altenix.com.yhh.ui.index.rural.RuralViews.beside;
import static altenix.com.yhh.ui.index.rural.RuralViews.dialog;
import static altenix.com.yhh.ui.index.rural.RuralViews.find;
import static altenix.com.yhh.ui.index.rural.RuralViews.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.index.rural.RuralCommentAty;

/**
 * A farm stay's page: the shop, its goods by kind, the comment count, the booking notes
 * and the info page; collecting the shop is kept for the user, so a page opened later
 * knows it is collected.
 */
@RunWith(RobolectricTestRunner.class)
public class StayShopAtyTest {

    /**
     * Builds the launch intent; store_id is the only extra these tests pass.
     */
    private static Intent shop(String storeId) {
        return new Intent(RuntimeEnvironment.getApplication(), StayShopAty.class).putExtra("store_id", storeId);
    }

    @Test
    public void shopShowsItsGoodsNotesCommentsAndInfo() throws Exception {
        Backend.start();
        StayShopAty aty = Robolectric.buildActivity(StayShopAty.class, shop("1")).setup().get();
        View root = aty.getWindow().getDecorView();
        Backend.await(() -> {
            layout(aty);
            return find(root, "湖畔农家小院") != null;
        });
        assertEquals("永川湖畔农庄", ((TextView) aty.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(find(root, "住宿预订"));
        assertNotNull(find(root, "湖景标间"));
        assertEquals("用户评价（12）", ((TextView) aty.findViewById(R.id.tv_comment)).getText().toString());

        // The notes button taken is the one next to the 湖景标间 row, so the dialog that opens belongs
        // to that room.
        Backend.click(beside(find(root, "湖景标间"), R.id.tv_buy_know));
        // dialog() is checked for null first, because the dialog may not be up yet when the
        // condition first runs.
        Backend.await(() -> dialog() != null && find(dialog().getWindow().getDecorView(), "入住须知") != null);

        Backend.click(aty.findViewById(R.id.tv_comment));
        // Each link is checked through the intent it starts. The info intent is then used to build
        // StayInfoAty itself.
        Intent comments = shadowOf(aty).getNextStartedActivity();
        assertEquals(RuralCommentAty.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("store_id"));

        Backend.click(aty.findViewById(R.id.tv_look_more_info));
        Intent info = shadowOf(aty).getNextStartedActivity();
        StayInfoAty infoAty = Robolectric.buildActivity(StayInfoAty.class, info).setup().get();
        Backend.await(() -> {
            layout(infoAty);
            return find(infoAty.getWindow().getDecorView(), "农庄介绍") != null;
        });
    }

    @Test
    public void collectingTheShopIsKeptForTheUser() throws Exception {
        Backend.start();
        Backend.logIn("13800011602");
        StayShopAty aty = Robolectric.buildActivity(StayShopAty.class, shop("2")).setup().get();
        Backend.await(() -> "万州茶园山庄".contentEquals(((TextView) aty.findViewById(R.id.tv_name)).getText()));
        // This user has not collected shop 2 before the click, so the first click must collect it.
        Backend.click(aty.findViewById(R.id.iv_collction));
        Backend.await(() -> "收藏成功".equals(Backend.popupText()));

        StayShopAty later = Robolectric.buildActivity(StayShopAty.class, shop("2")).setup().get();
        Backend.await(() -> "万州茶园山庄".contentEquals(((TextView) later.findViewById(R.id.tv_name)).getText()));
        Backend.click(later.findViewById(R.id.iv_collction));
        Backend.await(() -> "已取消收藏".equals(Backend.popupText()));
    }
}
