/*
 * Binds the submit text view and back icon of the add screen. Taps on both go to the single
 * target.onClick, which receives the clicked view to tell them apart. unbind nulls the field,
 * detaches both listeners and drops the target.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class AddDvrActivity_ViewBinding<T extends AddDvrActivity> implements Unbinder {
  protected T target;

  private View tvSubmitView;

  private View ivBackView;

  @UiThread
  public AddDvrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_submit is absent, and castView then checks it is a TextView;
    // the description string only appears in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submitTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into an unbound target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
