package altenix.com.yhh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import altenix.com.yhh.R;

/**
 * Quantity stepper: a minus button, the number and a plus button. Minus stops at the minimum
 * (1 unless set). Each tap that changes the number calls the listener with the new number and the
 * direction: {@link #TYPE_ADD} or {@link #TYPE_REDUCE}. setNum does not call it.
 */
public class SelectNumberBtn extends LinearLayout {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REDUCE = 2;

    private TextView tvReduce;
    private TextView tvNum;
    private TextView tvAdd;
    private int num = 1;
    private int minNumber = 1;
    private boolean childClick = true;
    private NumberButtonListener listener;

    public interface NumberButtonListener {
        void onNumberChange(String num, int type);
    }

    public SelectNumberBtn(Context context) {
        this(context, null);
    }

    public SelectNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvReduce = button("-");
        tvNum = button(String.valueOf(num));
        tvNum.setMinWidth(dp(36));
        tvAdd = button("+");
        addView(tvReduce);
        addView(tvNum);
        addView(tvAdd);
        tvReduce.setOnClickListener(v -> {
            if (childClick && num > minNumber) {
                setNum(String.valueOf(num - 1));
                if (listener != null) listener.onNumberChange(getNum(), TYPE_REDUCE);
            }
        });
        tvAdd.setOnClickListener(v -> {
            if (!childClick) return;
            setNum(String.valueOf(num + 1));
            if (listener != null) listener.onNumberChange(getNum(), TYPE_ADD);
        });
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(10), dp(4), dp(10), dp(4));
        tv.setTextColor(getResources().getColor(R.color.text_black));
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The number shown, as text.
     */
    public String getNum() {
        return String.valueOf(num);
    }

    /**
     * Shows the number given as text, e.g. "3".
     */
    public void setNum(String num) {
        this.num = Integer.parseInt(num);
        tvNum.setText(String.valueOf(this.num));
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setNumberButtonListener(NumberButtonListener listener) {
        this.listener = listener;
    }

    /**
     * false locks minus and plus (drawn grey), true unlocks them.
     */
    public void setChildClick(boolean clickable) {
        childClick = clickable;
        int color = getResources().getColor(clickable ? R.color.text_black : R.color.text_gray);
        tvReduce.setEnabled(clickable);
        tvAdd.setEnabled(clickable);
        tvReduce.setTextColor(color);
        tvAdd.setTextColor(color);
    }
}
