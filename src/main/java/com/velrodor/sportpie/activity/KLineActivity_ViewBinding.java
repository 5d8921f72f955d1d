/*
 * Binds each tab view and the chart in KLineActivity's layout to the activity's fields, and sends
 * all of their clicks to the single onViewClicked handler, which tells them apart by view id. All
 * fifteen views are both fields and click sources. Each one is looked up once, cast to its field
 * type, kept in its own view field and given a debounced listener. unbind reverses this once: it
 * nulls the activity's fields, then removes and drops each listener.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;
import com.github.fujianlian.klinechart.KLineChartView;

public class KLineActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null target marks the bindings as released.
     */
    private KLineActivity target;

    /**
     * Each of these fields holds one bound view, paired with it in the constructor, so that unbind
     * can detach its listener.
     */
    private View view7f09028e;
    private View view7f090269;
    private View view7f090291;
    private View view7f090272;
    private View view7f09025f;
    private View view7f090304;
    private View view7f090361;
    private View view7f090319;
    private View view7f0901fd;
    private View view7f09025b;
    private View view7f09025c;
    private View view7f09025e;
    private View view7f09025d;
    private View view7f09025f2;
    private View view7f090259;

    @UiThread
    public KLineActivity_ViewBinding(KLineActivity target) {
        // Uses the decor view as the search root, so the lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KLineActivity_ViewBinding(final KLineActivity target, View source) {
        // Stored first so that unbind can later reach the activity whose fields this constructor
        // sets.
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is missing
        // from the layout. A layout that drops any of these views therefore fails here at bind
        // time, not later in onViewClicked.
        view = Utils.findRequiredView(source, R.id.maText, "field 'maText' and method 'onViewClicked'");
        target.maText = Utils.castView(view, R.id.maText, "field 'maText'", TextView.class);
        view7f09025f = view;
        // The debounced listener ignores a repeat click that arrives in quick succession and
        // passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bollText, "field 'bollText' and method 'onViewClicked'");
        target.bollText = Utils.castView(view, R.id.bollText, "field 'bollText'", TextView.class);
        view7f090272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mainHide, "field 'mainHide' and method 'onViewClicked'");
        target.mainHide = Utils.castView(view, R.id.mainHide, "field 'mainHide'", TextView.class);
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.macdText, "field 'macdText' and method 'onViewClicked'");
        target.macdText = Utils.castView(view, R.id.macdText, "field 'macdText'", TextView.class);
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kdjText, "field 'kdjText' and method 'onViewClicked'");
        target.kdjText = Utils.castView(view, R.id.kdjText, "field 'kdjText'", TextView.class);
        view7f09028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rsiText, "field 'rsiText' and method 'onViewClicked'");
        target.rsiText = Utils.castView(view, R.id.rsiText, "field 'rsiText'", TextView.class);
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wrText, "field 'wrText' and method 'onViewClicked'");
        target.wrText = Utils.castView(view, R.id.wrText, "field 'wrText'", TextView.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.subHide, "field 'subHide' and method 'onViewClicked'");
        target.subHide = Utils.castView(view, R.id.subHide, "field 'subHide'", TextView.class);
        view7f090319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fenText, "field 'fenText' and method 'onViewClicked'");
        target.fenText = Utils.castView(view, R.id.fenText, "field 'fenText'", TextView.class);
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The kText period tabs follow the same pattern. In the activity, their clicks are what
        // start a new data load.
        view = Utils.findRequiredView(source, R.id.kText_1, "field 'kText1' and method 'onViewClicked'");
        target.kText1 = Utils.castView(view, R.id.kText_1, "field 'kText1'", TextView.class);
        view7f09025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kText_15, "field 'kText15' and method 'onViewClicked'");
        target.kText15 = Utils.castView(view, R.id.kText_15, "field 'kText15'", TextView.class);
        view7f09025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kText_hour, "field 'kTextHour' and method 'onViewClicked'");
        target.kTextHour = Utils.castView(view, R.id.kText_hour, "field 'kTextHour'", TextView.class);
        view7f09025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kText_day, "field 'kTextDay' and method 'onViewClicked'");
        target.kTextDay = Utils.castView(view, R.id.kText_day, "field 'kTextDay'", TextView.class);
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kText_week, "field 'kTextWeek' and method 'onViewClicked'");
        target.kTextWeek = Utils.castView(view, R.id.kText_week, "field 'kTextWeek'", TextView.class);
        view7f09025f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chart is bound as a click source too, so a tap anywhere on the chart also reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.kLineChartView, "field 'kLineChartView' and method 'onViewClicked'");
        target.kLineChartView = Utils.castView(view, R.id.kLineChartView, "field 'kLineChartView'", KLineChartView.class);
        view7f090259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KLineActivity target = this.target;
        // Calling unbind a second time throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are set to null so the activity no longer holds the views after unbind. Any
        // later use of them in onViewClicked would throw a NullPointerException.
        target.maText = null;
        target.bollText = null;
        target.mainHide = null;
        target.macdText = null;
        target.kdjText = null;
        target.rsiText = null;
        target.wrText = null;
        target.subHide = null;
        target.fenText = null;
        target.kText1 = null;
        target.kText15 = null;
        target.kTextHour = null;
        target.kTextDay = null;
        target.kTextWeek = null;
        target.kLineChartView = null;

        // Listeners are removed in the same order the views were bound, so no click reaches the
        // activity after unbind. Each view field is then set to null to drop its reference.
        view7f09025f.setOnClickListener(null);
        view7f09025f = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
        view7f090291.setOnClickListener(null);
        view7f090291 = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f090319.setOnClickListener(null);
        view7f090319 = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
        view7f09025b.setOnClickListener(null);
        view7f09025b = null;
        view7f09025c.setOnClickListener(null);
        view7f09025c = null;
        view7f09025e.setOnClickListener(null);
        view7f09025e = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f09025f2.setOnClickListener(null);
        view7f09025f2 = null;
        view7f090259.setOnClickListener(null);
        view7f090259 = null;
    }
}
