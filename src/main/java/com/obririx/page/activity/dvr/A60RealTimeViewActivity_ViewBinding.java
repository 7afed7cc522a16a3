/*
 * Binds the views of the A60RealTimeViewActivity layout to the activity's fields, sends taps on
 * seven views to its single onClick method, and reverses all of this in unbind. The constructor
 * looks up each view under the source root and stores it on the target. For each clickable view it
 * also keeps a private reference, so that unbind can later detach the listener. Every lookup is
 * required, so a layout without any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class A60RealTimeViewActivity_ViewBinding<T extends A60RealTimeViewActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Each clicked view is kept in one of these fields only so that unbind can clear its listener;
   * the view fields on target are cleared separately.
   */
  private View view2131297113;

  private View view2131297074;

  private View view2131296947;

  private View view2131297257;

  private View view2131296917;

  private View view2131297092;

  private View view2131297082;

  /**
   * Must run on the UI thread because it touches views. Plain fields use findRequiredViewAsType,
   * which also checks the view class. Clickable views are fetched once with findRequiredView and
   * then cast, so one instance gets both the field and the listener.
   */
  @UiThread
  public A60RealTimeViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.player_surfaceview, "field 'playerSurfaceView'", SurfaceView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'timeTv'", TextView.class);
    target.videoMarkIv = Utils.findRequiredViewAsType(source, R.id.iv_video_mark, "field 'videoMarkIv'", ImageView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.iv_video_state, "field 'videoStateIv' and method 'onClick'");
    target.videoStateIv = Utils.castView(view, R.id.iv_video_state, "field 'videoStateIv'", ImageView.class);
    view2131297113 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so quick double taps reach onClick once. All seven listeners call the same onClick,
    // which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.satelliteCountTv = Utils.findRequiredViewAsType(source, R.id.tv_satellite, "field 'satelliteCountTv'", TextView.class);
    target.networkStateTv = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'networkStateTv'", TextView.class);
    target.statueBarCl = Utils.findRequiredViewAsType(source, R.id.cl_statue_bar, "field 'statueBarCl'", ConstraintLayout.class);
    target.toolBarCl = Utils.findRequiredViewAsType(source, R.id.cl_tool_bar, "field 'toolBarCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'recordIv' and method 'onClick'");
    target.recordIv = Utils.castView(view, R.id.iv_record, "field 'recordIv'", ImageView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_switch, "field 'switchIv' and method 'onClick'");
    target.switchIv = Utils.castView(view, R.id.iv_change_switch, "field 'switchIv'", ImageView.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_a60_file is only stored and gets no listener; taps in that area are taken by
    // ll_real_time_a60_file below.
    target.iv_a60_file = Utils.findRequiredViewAsType(source, R.id.iv_real_time_a60_file, "field 'iv_a60_file'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_time_a60_file, "field 'll_real_time_a60_file' and method 'onClick'");
    target.ll_real_time_a60_file = Utils.castView(view, R.id.ll_real_time_a60_file, "field 'll_real_time_a60_file'", LinearLayout.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back, iv_take_photo and iv_set get a listener but no field on the target, so the activity
    // cannot reach these views through the binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onClick'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClick'");
    view2131297082 = view;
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
    // The target is copied to a local and the field is cleared first, so a repeated unbind throws
    // IllegalStateException instead of touching views twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.playerSurfaceView = null;
    target.timeTv = null;
    target.videoMarkIv = null;
    target.videoStateIv = null;
    target.satelliteCountTv = null;
    target.networkStateTv = null;
    target.statueBarCl = null;
    target.toolBarCl = null;
    target.recordIv = null;
    target.switchIv = null;
    target.iv_a60_file = null;
    target.ll_real_time_a60_file = null;

    // Each anonymous listener holds target, so the listeners are removed from the views before the
    // references are dropped; otherwise a view would keep the activity reachable.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
