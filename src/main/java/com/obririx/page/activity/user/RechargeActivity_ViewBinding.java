/*
 * Routes taps on the device-list icon of a RechargeActivity to its onClick(View) and removes that
 * listener again in unbind. No views are stored into the activity.
 */
package com.obririx.page.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View ivDeviceListView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_device_list, "method 'onClick'");
    ivDeviceListView = view;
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
    // Guards against a second unbind. target is nulled at the end, so a repeat call throws instead
    // of touching a listener reference already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivDeviceListView.setOnClickListener(null);
    ivDeviceListView = null;

    this.target = null;
  }
}
