/*
 * Exercises ShopAty for a shop id: its header, the three tab fragments found through the fragment
 * manager, the search box and the header links. It then collects and uncollects a shop as a
 * logged-in user, and finally opens a shop id the server refuses. setUp starts the Backend before
 * every test. The collect count is checked on a reopened ShopAty and on ShopDtailsAty, and it
 * moves up by one and back down.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;

/**
 * A shop with its three tabs, and collecting it; opened as the goods details
 * open it: {sid}.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopAtyTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /**
     * Waits for a non-empty shop name before returning the activity, so callers read a header that
     * the shop request has already filled.
     */
    private static ShopAty open(String sid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAty.class).putExtra("sid", sid);
        ShopAty shop = Robolectric.buildActivity(ShopAty.class, intent).setup().get();
        TextView name = shop.findViewById(R.id.tv_shop_name);
        Backend.await(() -> name.getText().length() > 0);
        return shop;
    }

    /** The list of the shop's tab fragment, once its rows came. */
    private static RecyclerView rows(ShopAty shop, Class<? extends Fragment> tab, int id) throws Exception {
        // Tabs are matched by fragment class rather than by position, so the order of the fragment
        // list does not matter; the first instance found is used.
        for (Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // The fragment must already have a view. The id differs per tab, for example
                // ShopNewFragment's list is found under refresh_layout.
                RecyclerView list = fragment.getView().findViewById(id);
                Backend.await(() -> Backend.rows(list) > 0);
                return list;
            }
        }
        // Reached only when no attached fragment has the asked class, so a missing tab fails with
        // its name instead of returning null.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Parses the header count by stripping the 人收藏 suffix, so "12人收藏" gives 12. Any other text
     * makes parseInt throw NumberFormatException.
     */
    private static int collectors(ShopAty shop) {
        String text = ((TextView) shop.findViewById(R.id.tv_shop_collection)).getText().toString();
        return Integer.parseInt(text.replace("人收藏", ""));
    }

    @Test
    public void showsTheShopItsTabsAndLinks() throws Exception {
        ShopAty shop = open("2");
        assertEquals("蜀山茶酒专营店", ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("综合评分：4.5", ((TextView) shop.findViewById(R.id.tv_shop_score)).getText().toString());

        // 首页: its picks with the shop's remark
        RecyclerView picks = rows(shop, ShopIndexFragment.class, R.id.recycler_content);
        // The 首页 tab shows two picks, and the spec line of row 1 carries the shop's remark.
        assertEquals(2, picks.getAdapter().getItemCount());
        assertEquals("纯粮固态发酵", MallAtyTest.text(picks, 1, R.id.tv_spec));
        assertEquals("GoodsDetailsAty {gid=12}", MallAtyTest.tap(picks, 0));
        // 全部商品: the shop's four goods
        RecyclerView all = rows(shop, ShopFragment.class, R.id.recycler_content);
        assertEquals(4, all.getAdapter().getItemCount());
        // Rows on the all-goods tab open details with type 1 as well as gid, while the picks above
        // pass only gid.
        assertEquals("GoodsDetailsAty {gid=15, type=1}", MallAtyTest.tap(all, 3));
        // 新品: its new goods, the newest first
        RecyclerView fresh = rows(shop, ShopNewFragment.class, R.id.refresh_layout);
        assertEquals(3, fresh.getAdapter().getItemCount());
        // With the newest first, 峨眉雪芽 sits in row 0.
        assertEquals("峨眉雪芽 150g", MallAtyTest.text(fresh, 0, R.id.tv_name));

        EditText search = shop.findViewById(R.id.et_search);
        search.setText("雪芽");
        // Firing the IME search action directly runs the in-shop search without a keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The started screen gets this shop's store_id, an empty cid, and the typed word as both
        // keyword and title.
        assertEquals("GoodsListAty {cid=, keyword=雪芽, store_id=2, title=雪芽, type=1}", MallAtyTest.next());
        // The shop name and the 店铺分类 label each act as links that pass only store_id.
        Backend.click(shop.findViewById(R.id.tv_shop_name));
        assertEquals("ShopDtailsAty {store_id=2}", MallAtyTest.next());
        Backend.click(shop.findViewById(R.id.tv_classify));
        assertEquals("ShopClassifyAty {store_id=2}", MallAtyTest.next());
    }

    @Test
    public void collectingTheShopIsKeptAndCounted() throws Exception {
        // Collecting is done as a logged-in user, so one is logged in before the shop opens.
        Backend.logIn("13800011403");
        ShopAty shop = open("1");
        // The starting count is read rather than written into the test, and every later check is
        // relative to it: before + 1, then before.
        int before = collectors(shop);
        ImageView icon = shop.findViewById(R.id.iv_collection);
        // getCreatedFromResId tells which resource the icon's drawable came from; here it is the
        // uncollected one.
        assertEquals(R.drawable.iv_rural_collction, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Backend.click(icon);
        // A successful collect is reported in a popup with 收藏成功.
        Backend.await(() -> "收藏成功".equals(Backend.popupText()));

        // A second ShopAty is opened so that the count and the icon come from a new request, which
        // shows the collect was stored and not only drawn.
        ShopAty again = open("1");
        assertEquals(before + 1, collectors(again));
        assertEquals(R.drawable.iv_rural_collction_pre, shadowOf(((ImageView) again.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());

        // the shop's details page shows it collected too, and takes it out
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDtailsAty.class).putExtra("store_id", "1");
        // ShopDtailsAty fills its count after setup, so the text is awaited as non-empty before it
        // is compared.
        ShopDtailsAty details = Robolectric.buildActivity(ShopDtailsAty.class, intent).setup().get();
        TextView count = details.findViewById(R.id.tv_shop_collection);
        Backend.await(() -> count.getText().length() > 0);
        assertEquals((before + 1) + "人收藏", count.getText().toString());
        Backend.click(details.findViewById(R.id.iv_collection));
        // Uncollecting from the details page is answered by a toast, not by the popup ShopAty used
        // for collecting.
        Backend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly opened ShopAty shows the count back at its starting value, so both screens
        // reflect the same stored collect state.
        assertEquals(before, collectors(open("1")));
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    /** A shop the server no longer knows: the refusal shows, and collect, the QR code and the service do nothing. */
    @Test
    public void anUnknownShopShowsTheRefusalAndItsButtonsDoNothing() throws Exception {
        // The user is logged in, and shop 99 is one the Backend refuses.
        Backend.logIn("13800011403");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAty.class).putExtra("sid", "99");
        // open is not used here because it waits for a shop name, which this refused shop does not
        // get.
        ShopAty shop = Robolectric.buildActivity(ShopAty.class, intent).setup().get();
        // The wait is on the 店铺不存在 popup instead.
        Backend.await(() -> "店铺不存在".equals(Backend.popupText()));
        assertTrue(shop.findViewById(R.id.iv_collection).isShown());
        // The latest dialog is held so that any dialog opened by the three taps would fail
        // assertSame as a different object.
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.click(shop.findViewById(R.id.iv_collection));
        Backend.click(shop.findViewById(R.id.iv_qrcode));
        Backend.click(shop.findViewById(R.id.tv_service));
        assertSame(before, ShadowDialog.getLatestDialog());
        // The popup still holds the refusal, so none of the taps replaced it with a new message.
        assertEquals("店铺不存在", Backend.popupText());
    }
}
