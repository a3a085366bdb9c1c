package altenix.com.yhh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import altenix.com.yhh.R;

/**
 * Text that shows at most three lines until it is expanded. A toggle below it appears only when
 * the text is longer; the collapsed state of each list position is kept in the array passed to
 * setText (collapsed unless it says otherwise).
 */
public class ExpandTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView tvContent;
    private final TextView tvToggle;
    private SparseBooleanArray collapsedStatus;
    private int position;
    private boolean collapsed = true;
    private boolean longer;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(getResources().getColor(R.color.text_black));
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvToggle.setTextColor(getResources().getColor(R.color.subjectColor));
        tvToggle.setVisibility(GONE);
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvToggle.setOnClickListener(v -> {
            collapsed = !collapsed;
            if (collapsedStatus != null) {
                collapsedStatus.put(position, collapsed);
            }
            apply();
        });
    }

    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        collapsed = collapsedStatus.get(position, true);
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setText(text);
        tvToggle.setVisibility(GONE);
        // The line count is known once the text is laid out, just before it is drawn.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                longer = tvContent.getLineCount() > COLLAPSED_LINES;
                apply();
                return true;
            }
        });
    }

    private void apply() {
        tvToggle.setVisibility(longer ? View.VISIBLE : View.GONE);
        tvToggle.setText(collapsed ? R.string.rural_expand : R.string.rural_collapse);
        tvContent.setMaxLines(longer && collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }
}
