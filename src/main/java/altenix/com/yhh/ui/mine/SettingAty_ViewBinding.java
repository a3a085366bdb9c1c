/*
 * Connects SettingAty to its layout. The constructor looks up each id in a root view and stores
 * the view in the activity's field. For the six clickable ids it also attaches a debouncing
 * listener that forwards to SettingAty.onClick. unbind reverses all of this once, clearing the
 * fields and detaching the listeners; a second call throws.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class SettingAty_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks the bindings as cleared.
     */
    private SettingAty target;

    /**
     * Each of these six fields keeps one clickable view so unbind can remove its listener later.
     */
    private View view7f0901ec;
    private View view7f090464;
    private View view7f0903fa;
    private View view7f090460;
    private View view7f090387;
    private View view7f090205;

    @UiThread
    public SettingAty_ViewBinding(SettingAty target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAty_ViewBinding(final SettingAty target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view has another type, naming the field
        // from the description text.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        // Lookup and cast are separate steps because the same view is also kept in a field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ll_pay_setting, "field 'llPaySetting' and method 'onClick'");
        target.llPaySetting = Utils.castView(view, R.id.ll_pay_setting, "field 'llPaySetting'", LinearLayout.class);
        view7f0901ec = view;
        // The debouncing listener ignores a further click that arrives before it re-enables after
        // the first, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        view7f090464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
        target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
        view7f0903fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wb, "field 'tvWb' and method 'onClick'");
        target.tvWb = Utils.castView(view, R.id.tv_wb, "field 'tvWb'", TextView.class);
        view7f090460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        view7f090387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvUpdate gets no listener; clicks on the update row go through llUpdate below.
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onClick'");
        target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
        view7f090205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAty target = this.target;
        // A second call finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding none of the bound views after unbind.
        target.mToolbar = null;
        target.tvPhone = null;
        target.tvCache = null;
        target.llPaySetting = null;
        target.tvWx = null;
        target.tvQq = null;
        target.tvWb = null;
        target.tvExit = null;
        target.tvUpdate = null;
        target.llUpdate = null;

        // Detaching the listeners drops each view's reference to the activity, which the anonymous
        // listeners capture.
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f090464.setOnClickListener(null);
        view7f090464 = null;
        view7f0903fa.setOnClickListener(null);
        view7f0903fa = null;
        view7f090460.setOnClickListener(null);
        view7f090460 = null;
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
    }
}
