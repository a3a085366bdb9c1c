package altenix.com.yhh.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.adapter.TabAdapter;

/** What the pay card tests share: starting screens, the texts of a list's rows, the next screen. */
final class PayScreens {
    private PayScreens() {
    }

    /** Starts the screen as its caller does, with the extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started next, once it has. */
    static Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list laid out, so its rows are bound. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The text of the view with that id in each row of the list. */
    static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The list of a fragment's view, by id. */
    static RecyclerView list(Fragment fragment, int id) {
        return (RecyclerView) ((ViewGroup) fragment.getView()).findViewById(id);
    }

    /** The page of the pager at the position. */
    static Fragment page(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((TabAdapter) pager.getAdapter()).getItem(position);
    }
}
