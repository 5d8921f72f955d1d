package com.velrodor.sportpie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * Digit-only password field of a fixed length, drawn as boxes with a dot per entered digit. Once
 * the last box fills, the listener gets the whole text.
 */
public class PayPwdEditText extends EditText {

    private int pwdLength;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pwdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextFinishListener listener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwdPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sizes are in dp (line width) and sp (dot size); colours are colour resources.
     */
    public void initStyle(int bgResId, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        this.pwdLength = pwdLength;
        setBackgroundResource(bgResId);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength), DigitsKeyListener.getInstance("0123456789")});
        linePaint.setStrokeWidth(splitLineWidth * getResources().getDisplayMetrics().density);
        linePaint.setColor(ContextCompat.getColor(getContext(), splitLineColor));
        pwdPaint.setColor(ContextCompat.getColor(getContext(), pwdColor));
        pwdPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pwdSize, getResources().getDisplayMetrics()));
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && pwdLength > 0 && text.length() == pwdLength) {
            listener.onFinish(text.toString());
        }
    }

    /**
     * The typed text itself is never drawn, only the split lines and one dot per digit.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) pwdLength;
        for (int i = 1; i < pwdLength; i++) {
            canvas.drawLine(box * i, 0, box * i, getHeight(), linePaint);
        }
        float baseline = (getHeight() - pwdPaint.ascent() - pwdPaint.descent()) / 2;
        for (int i = 0; i < length(); i++) {
            canvas.drawText("●", box * i + box / 2, baseline, pwdPaint);
        }
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
