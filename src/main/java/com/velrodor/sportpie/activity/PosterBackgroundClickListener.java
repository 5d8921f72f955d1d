package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.RadioButton;

/**
 * Click listener holding an activity and six radio buttons; on click it hands all six and the
 * clicked view to checkOnlyClicked. It keeps them alive as long as the view it
 * is set on.
 */
public final class PosterBackgroundClickListener implements View.OnClickListener {
    private final ShareActivity activity;
    private final RadioButton button1;
    private final RadioButton button2;
    private final RadioButton button3;
    private final RadioButton button4;
    private final RadioButton button5;
    private final RadioButton button6;

    public PosterBackgroundClickListener(ShareActivity activity, RadioButton button1, RadioButton button2, RadioButton button3, RadioButton button4, RadioButton button5, RadioButton button6) {
        this.activity = activity;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
    }

    public final void onClick(View view) {
        this.activity.checkOnlyClicked(this.button1, this.button2, this.button3, this.button4, this.button5, this.button6, view);
    }
}
