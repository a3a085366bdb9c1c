/*
 * Keeps the typed digits in a StringBuilder and mirrors them across six TextViews built once in
 * the constructor, so with one-character values the builder's length equals the number of boxes
 * showing a dot. A keypad drives it through add and remove. The finished listener fires from
 * inside add, on the call that brings the length to six. Nothing clears the field afterwards, so
 * further adds are ignored until remove shortens it.
 */
package altenix.com.yhh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import altenix.com.yhh.R;

/**
 * Six-digit pay-password field filled from a keypad: add appends a digit, remove deletes the last
 * one. Each entered digit shows as a dot. When the sixth digit is added the listener gets the
 * whole password.
 */
public class PayEditText extends LinearLayout {

    /**
     * Sizes the boxes array and sets the length at which the listener fires, so changing it
     * changes both.
     */
    private static final int LENGTH = 6;

    /**
     * The digits typed so far; its length is the index of the next box to mark, so a length of 2
     * means boxes 0 and 1 show dots.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener listener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(getResources().getColor(R.color.text_black));
            box.setBackgroundResource(R.drawable.shape_solid_white_stroke_black_5);
            LayoutParams params = new LayoutParams(0, dp(44), 1);
            params.setMargins(dp(3), 0, dp(3), 0);
            addView(box, params);
            boxes[i] = box;
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Once six digits are held this returns at once, so a seventh key press neither grows the
     * password nor calls the listener again; with no listener set, input just stops at six.
     */
    public void add(String value) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        boxes[password.length() - 1].setText("●");
        if (password.length() == LENGTH && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    public void remove() {
        if (password.length() == 0) {
            return;
        }
        // The box is blanked before the character is deleted because its index comes from the
        // length before deletion: with three digits, box 2 is cleared and the length drops to two.
        boxes[password.length() - 1].setText("");
        password.deleteCharAt(password.length() - 1);
    }

    /**
     * Converts dp to pixels, truncating: 44 dp at density 2.75 gives 121.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
