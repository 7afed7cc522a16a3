/*
 * Connects a CarManagerActivity to views under a given root. The list view is stored into the
 * activity's contentRv, and taps on the back button call the activity's no-argument onClick.
 * unbind undoes both steps and can run only once.
 */
package com.obririx.page.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class CarManagerActivity_ViewBinding<T extends CarManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener it installed.
   */
  private View ivBackView;

  @UiThread
  public CarManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with IllegalStateException at bind time if rv_content is absent or is not a
    // RecyclerView.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
