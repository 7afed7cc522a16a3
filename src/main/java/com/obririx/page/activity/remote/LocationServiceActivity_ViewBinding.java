/*
 * Connects LocationServiceActivity's annotated view fields and its onClick handler to the inflated
 * layout. The constructor looks up each required view by id in source and assigns it to the
 * target. It routes clicks on the device panel, the back button and the box-list button to
 * target.onClick. unbind undoes this by nulling the fields and detaching the listeners, and it can
 * succeed only once.
 */
package com.obririx.page.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class LocationServiceActivity_ViewBinding<T extends LocationServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View chooseDeviceView;

  private View backView;

  private View boxListView;

  @UiThread
  public LocationServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_choose_device_top, "field 'chooseDeviceLL' and method 'onClick'");
    target.chooseDeviceLL = Utils.castView(view, R.id.ll_choose_device_top, "field 'chooseDeviceLL'", LinearLayout.class);
    chooseDeviceView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so rapid taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindNumTV = Utils.findRequiredViewAsType(source, R.id.tv_divice_nums, "field 'bindNumTV'", TextView.class);
    target.bindlistRV = Utils.findRequiredViewAsType(source, R.id.rv_bind_device_list, "field 'bindlistRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box_list, "method 'onClick'");
    boxListView = view;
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
    // A second call throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableLayout = null;
    target.chooseDeviceLL = null;
    target.bindNumTV = null;
    target.bindlistRV = null;

    chooseDeviceView.setOnClickListener(null);
    chooseDeviceView = null;
    backView.setOnClickListener(null);
    backView = null;
    boxListView.setOnClickListener(null);
    boxListView = null;

    this.target = null;
  }
}
