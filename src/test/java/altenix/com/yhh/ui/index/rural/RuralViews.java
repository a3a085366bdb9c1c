package altenix.com.yhh.ui.index.rural;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;

import altenix.com.yhh.Backend;
import altenix.com.yhh.R;
import altenix.com.yhh.view.ragdoll.bean.DateBean;

/**
 * What the rural tests share: finding a shown text after a layout pass, a view beside a text,
 * and picking days on the Ragdoll calendar of the latest dialog.
 */
public final class RuralViews {

    private RuralViews() {
    }

    /** Lays the tree out (RecyclerViews bind their rows) and runs the looper. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        Backend.settle();
    }

    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** The shown TextView with exactly this text below root, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view with the id in the item (or row) around a view. */
    public static View beside(View view, int id) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the view; its click is the row's click. */
    public static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Scrolls the list to its last row (as a user does, which asks for the next page). */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        Backend.settle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the given days (yyyy-MM-dd) on the calendar of the latest dialog, in order. */
    public static void tapDays(LocalDate... days) {
        RecyclerView calendar = dialog().findViewById(R.id.ragdoll).findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) calendar.getAdapter();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (LocalDate day : days) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                DateBean bean = (DateBean) adapter.getData().get(i);
                if (bean.getItemType() == DateBean.item_type_day && bean.getDay() != null && !bean.getDay().isEmpty()
                        && format.format(bean.getDate()).equals(day.toString())) {
                    calendar.scrollToPosition(i);
                    layout(calendar.getRootView());
                    Backend.click(calendar.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_day));
                    break;
                }
            }
        }
    }
}
