/*
 * Connects the box main screen's layout to BoxMainActivity. Twelve views are assigned to target
 * fields, and ten clickable views, four of which are also fields, forward taps to the one
 * target.onClick. Each clickable view is also kept in a private field, because six of them have no
 * target field and unbind still has to detach their listeners. unbind clears fields first, then
 * listeners, then the target.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class BoxMainActivity_ViewBinding<T extends BoxMainActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Holds the same view as emptyDeviceAddIv, kept here only so unbind can remove its listener.
   */
  private View ivEmptyDeviceAddView;

  private View ivDeviceAddView;

  private View rlDevicePopView;

  private View ivObdView;

  private View ivBackView;

  private View ivBoxSetView;

  private View ivDvrView;

  private View ivCloseDevicePopView;

  private View ivDvrFilesView;

  private View ivShowDevicePopView;

  @UiThread
  public BoxMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain lookups without a listener: findRequiredViewAsType finds and casts in one step and
    // throws if the id is missing or the view has another type.
    target.networkStateTv = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'networkStateTv'", TextView.class);
    target.satelliteCountTv = Utils.findRequiredViewAsType(source, R.id.tv_satellite_count, "field 'satelliteCountTv'", TextView.class);
    target.connectStateTv = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'connectStateTv'", TextView.class);
    target.addDeviceHintTv = Utils.findRequiredViewAsType(source, R.id.tv_add_device_hint, "field 'addDeviceHintTv'", TextView.class);
    target.addDeviceTv = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'addDeviceTv'", TextView.class);
    View view;
    // For a view that is both a field and a click source, it is found once, cast for the target
    // field, then stored in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_empty_device_add, "field 'emptyDeviceAddIv' and method 'onClick'");
    target.emptyDeviceAddIv = Utils.castView(view, R.id.iv_empty_device_add, "field 'emptyDeviceAddIv'", ImageView.class);
    ivEmptyDeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_device_add, "field 'deviceAddIv' and method 'onClick'");
    target.deviceAddIv = Utils.castView(view, R.id.iv_device_add, "field 'deviceAddIv'", ImageView.class);
    ivDeviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dvrListTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_device_list_title, "field 'dvrListTitleTv'", TextView.class);
    // dividerView is typed as View, so any view class at view_divider passes the cast.
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.view_divider, "field 'dividerView'", View.class);
    target.dvrListRv = Utils.findRequiredViewAsType(source, R.id.rv_dvr_list, "field 'dvrListRv'", RecyclerView.class);
    // The popup container itself is clickable, as are the close and show icons further down; all
    // three reach the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_device_pop, "field 'devicePopRl' and method 'onClick'");
    target.devicePopRl = Utils.castView(view, R.id.rl_device_pop, "field 'devicePopRl'", RelativeLayout.class);
    rlDevicePopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_obd, "field 'iv_obd' and method 'onClick'");
    target.iv_obd = Utils.castView(view, R.id.iv_obd, "field 'iv_obd'", ImageView.class);
    ivObdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the clickable views have no target field, so the private references are their
    // only handles for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box_set, "method 'onClick'");
    ivBoxSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dvr, "method 'onClick'");
    ivDvrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_device_pop, "method 'onClick'");
    ivCloseDevicePopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dvr_files, "method 'onClick'");
    ivDvrFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_device_pop, "method 'onClick'");
    ivShowDevicePopView = view;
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

    // Target fields are cleared first so the activity cannot reach views after unbinding; listener
    // removal follows.
    target.networkStateTv = null;
    target.satelliteCountTv = null;
    target.connectStateTv = null;
    target.addDeviceHintTv = null;
    target.addDeviceTv = null;
    target.emptyDeviceAddIv = null;
    target.deviceAddIv = null;
    target.dvrListTitleTv = null;
    target.dividerView = null;
    target.dvrListRv = null;
    target.devicePopRl = null;
    target.iv_obd = null;

    // Each setOnClickListener(null) needs its private field still set, so every field is nulled
    // only after its listener is removed.
    ivEmptyDeviceAddView.setOnClickListener(null);
    ivEmptyDeviceAddView = null;
    ivDeviceAddView.setOnClickListener(null);
    ivDeviceAddView = null;
    rlDevicePopView.setOnClickListener(null);
    rlDevicePopView = null;
    ivObdView.setOnClickListener(null);
    ivObdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBoxSetView.setOnClickListener(null);
    ivBoxSetView = null;
    ivDvrView.setOnClickListener(null);
    ivDvrView = null;
    ivCloseDevicePopView.setOnClickListener(null);
    ivCloseDevicePopView = null;
    ivDvrFilesView.setOnClickListener(null);
    ivDvrFilesView = null;
    ivShowDevicePopView.setOnClickListener(null);
    ivShowDevicePopView = null;

    // Clearing the target last makes a repeated unbind hit the guard at the top.
    this.target = null;
  }
}
