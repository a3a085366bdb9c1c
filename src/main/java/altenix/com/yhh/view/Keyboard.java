package altenix.com.yhh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import altenix.com.yhh.R;

/**
 * Number keypad of the pay-password dialog: the keys set by setKeyboardKeys, three to a row. A tap
 * calls the listener with the key's position and its label. The last key is the delete key; it
 * shows a delete label while its own label is empty.
 */
public class Keyboard extends LinearLayout {

    private OnClickKeyboardListener listener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }

    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(i == keys.length - 1 && value.isEmpty() ? getResources().getString(R.string.rural_keyboard_delete) : value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            key.setTextColor(getResources().getColor(R.color.text_black));
            key.setBackgroundColor(getResources().getColor(R.color.white));
            key.setOnClickListener(v -> {
                if (listener != null) listener.onKeyClick(position, value);
            });
            LayoutParams params = new LayoutParams(0, dp(52), 1);
            params.setMargins(1, 1, 1, 1);
            row.addView(key, params);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
