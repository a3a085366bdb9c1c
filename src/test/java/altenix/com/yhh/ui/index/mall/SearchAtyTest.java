/*
 * Opens SearchAty with type "1" and checks its hot words, then follows one word into GoodsListAty,
 * built by hand from the extras the click produced. The same activity then switches to the shop
 * tab, types a keyword and expects the shop results screen. Back on the goods tab, its words
 * follow the typed keyword. Both tabs fill one LabelsView, so each tab change is awaited through
 * that view's word list, not through a child count.
 */
package altenix.com.yhh.ui.index.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.ui.mine.SearchAty;

/**
 * Searching the mall: the words of SearchAty, opened as the mall home opens it ({type "1"}),
 * and the goods list a word opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAtyTest {

    /**
     * Reads the words in child order by casting each LabelsView child to TextView. With no
     * children it returns an empty list, which none of the awaits below accepts.
     */
    private static List<String> words(LabelsView labels) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            words.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return words;
    }

    @Test
    public void wordsOpenGoodsOrShopResults() throws Exception {
        Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAty.class).putExtra("type", "1");
        SearchAty search = Robolectric.buildActivity(SearchAty.class, intent).setup().get();
        LabelsView labels = search.findViewById(R.id.labels);
        Backend.await(() -> labels.getChildCount() > 0);
        assertEquals(List.of("绿茶", "脐橙", "蜂蜜", "腊肉", "猕猴桃"), words(labels));

        // a word lists the goods that hold it
        Backend.click(labels.getChildAt(1));
        // Child 1 is the second word, 脐橙, so the started screen carries it as both keyword and
        // title, with the tab's type "1" passed on.
        assertEquals("GoodsListAty {keyword=脐橙, title=脐橙, type=1}", MallAtyTest.next());
        // Robolectric only records a started Intent and does not launch it, so GoodsListAty is
        // built from an Intent holding the same three extras.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), GoodsListAty.class)
                .putExtra("keyword", "脐橙").putExtra("title", "脐橙").putExtra("type", "1");
        GoodsListAty goods = Robolectric.buildActivity(GoodsListAty.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = goods.findViewById(R.id.recycler_content);
        Backend.await(() -> Backend.rows(rows) > 0);
        // Just one of the goods holds 脐橙, so exactly one row is expected.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("奉节脐橙 5kg", MallAtyTest.text(rows, 0, R.id.tv_name));

        // the shop tab: its words; a typed word opens the shop results
        Backend.click(search.findViewById(R.id.ll_shop));
        // The shop tab reloads words into the same LabelsView, whose child count is already above
        // zero, so the wait is on a shop word appearing.
        Backend.await(() -> words(labels).contains("旗舰店"));
        ((EditText) search.findViewById(R.id.et_search)).setText("茶");
        Backend.click(search.findViewById(R.id.iv_search));
        // The search icon with 茶 typed opens the shop results with only the keyword extra, while
        // the goods word above also sent title and type.
        assertEquals(".ui.mine.SearchMallShopAty {keyword=茶}", MallAtyTest.next());
        // back on the goods tab the words follow the typed keyword
        Backend.click(search.findViewById(R.id.ll_goods));
        // The goods tab now lists the matches for 茶 in order: the word 绿茶 first, then two goods
        // names.
        Backend.await(() -> words(labels).equals(List.of("绿茶", "明前绿茶 250g", "高山红茶 200g")));
    }
}
