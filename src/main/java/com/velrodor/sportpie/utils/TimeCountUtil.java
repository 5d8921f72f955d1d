/*
 * A CountDownTimer that writes the remaining whole seconds into a TextView on each tick and
 * re-enables it with a fixed resend label when it finishes. It only runs once start() is called.
 */
package com.velrodor.sportpie.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a send-code button, which stays disabled until the count ends.
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView textView;

    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division rounds down: 59,999 ms left shows "59s".
        textView.setText(String.format("%ss", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新发送");
    }
}
