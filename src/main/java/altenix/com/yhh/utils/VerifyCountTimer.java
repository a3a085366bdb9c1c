/*
 * Drives a verification-code button: while ticking, the TextView shows the whole seconds left and
 * is disabled, and at the end it shows 获取验证码 and is enabled again.
 */
package altenix.com.yhh.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCountTimer extends CountDownTimer {
    private TextView textView;

    public VerifyCountTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView == null) {
            cancel();
            return;
        }
        // Integer division floors: 59400 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
        textView.setEnabled(false);
    }

    @Override
    public void onFinish() {
        if (textView == null) {
            cancel();
            return;
        }
        textView.setText("获取验证码");
        textView.setEnabled(true);
    }

}
