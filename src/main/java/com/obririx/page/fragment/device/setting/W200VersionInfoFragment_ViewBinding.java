/*
 * Sends taps on the tv_update_version text and ll_reduction_device_software row of a
 * W200VersionInfoFragment to its onClick(View) with the tapped view. Each view is kept in a field
 * so unbind can detach its listener. Nothing is written into the fragment itself.
 */
package com.obririx.page.fragment.device.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class W200VersionInfoFragment_ViewBinding<T extends W200VersionInfoFragment> implements Unbinder {
  protected T target;

  private View tvUpdateVersionView;

  private View llReductionDeviceSoftwareView;

  @UiThread
  public W200VersionInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_version, "method 'onClick'");
    tvUpdateVersionView = view;
    // Quick repeated taps are debounced into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduction_device_software, "method 'onClick'");
    llReductionDeviceSoftwareView = view;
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
    // A null target means unbind already ran, so a repeat call throws instead of calling
    // setOnClickListener on a field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvUpdateVersionView.setOnClickListener(null);
    tvUpdateVersionView = null;
    llReductionDeviceSoftwareView.setOnClickListener(null);
    llReductionDeviceSoftwareView = null;

    this.target = null;
  }
}
