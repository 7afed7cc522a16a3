/*
 * Binds LinkDeviceActivity's views by id into the target's fields. Clicks on iv_back, iv_close,
 * tv_operate and tv_skip_bind go through a DebouncingOnClickListener to target.onClick. Those four
 * views are kept so that unbind can detach their listeners, clear every bound field and drop the
 * target.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class LinkDeviceActivity_ViewBinding<T extends LinkDeviceActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View view2131296917;

  private View view2131296953;

  private View view2131298219;

  private View view2131298306;

  @UiThread
  public LinkDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'returnIv' and method 'onClick'");
    target.returnIv = Utils.castView(view, R.id.iv_back, "field 'returnIv'", ImageView.class);
    view2131296917 = view;
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.iv_close, "field 'closeIv'", ImageView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.diagramIv = Utils.findRequiredViewAsType(source, R.id.iv_diagram, "field 'diagramIv'", ImageView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'explainTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'operateTv' and method 'onClick'");
    target.operateTv = Utils.castView(view, R.id.tv_operate, "field 'operateTv'", TextView.class);
    view2131298219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_bind, "field 'skipBindTv' and method 'onClick'");
    target.skipBindTv = Utils.castView(view, R.id.tv_skip_bind, "field 'skipBindTv'", TextView.class);
    view2131298306 = view;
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
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnIv = null;
    target.closeIv = null;
    target.titleTv = null;
    target.diagramIv = null;
    target.explainTv = null;
    target.hintTv = null;
    target.operateTv = null;
    target.skipBindTv = null;

    // Detaching each listener drops the anonymous class that holds target.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131298306.setOnClickListener(null);
    view2131298306 = null;

    this.target = null;
  }
}
