/*
 * Binds InfoAty's view fields and its three tap handlers at construction, and releases them in
 * unbind. Each field comes from a required lookup by id in the root view; the one-argument
 * constructor uses the window's decor view as that root. The avatar, sex and save views also get a
 * debouncing listener that forwards to target.onClick. Their View references are kept in fields so
 * that unbind can detach those listeners.
 */
package altenix.com.yhh.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import altenix.com.yhh.R;

public class InfoAty_ViewBinding implements Unbinder {
  private InfoAty target;

  private View ivProtraitView;

  private View tvSexView;

  private View tvSaveView;

  @UiThread
  public InfoAty_ViewBinding(InfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoAty_ViewBinding(final InfoAty target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    // The avatar and sex views are each looked up once as a plain View, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_protrait, "field 'ivProtrait' and method 'onClick'");
    target.ivProtrait = Utils.castView(view, R.id.iv_protrait, "field 'ivProtrait'", ImageView.class);
    ivProtraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The save view has no field in InfoAty, so it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAty target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivProtrait = null;
    target.etNickname = null;
    target.ivArrow1 = null;
    target.llSex = null;
    target.tvSex = null;
    target.llBirthday = null;
    target.tvLevel = null;
    target.llAddress = null;
    target.etName = null;

    // Removing the listeners drops their reference to the activity, which they hold through the
    // captured final target.
    ivProtraitView.setOnClickListener(null);
    ivProtraitView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
