/*
 * Binds the views of RealTimeViewActivity's layout to its fields and sends clicks from six views
 * to its single onClick method, under ButterKnife's Unbinder contract. The constructor looks up
 * each required view in the source hierarchy and casts it into the target's field. For each
 * clickable view it also keeps a reference in a private field, so unbind can later detach the
 * listener it set. unbind reverses all of this and drops the target, so it can run only once per
 * binding.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

/**
 * The generic bound lets this binding also serve subclasses of RealTimeViewActivity, which inherit
 * the same fields and onClick.
 */
public class RealTimeViewActivity_ViewBinding<T extends RealTimeViewActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here marks the bindings
   * as already released.
   */
  protected T target;

  /**
   * Each view field below keeps a clickable view only so that unbind can remove its listener;
   * these references are not used anywhere else.
   */
  private View view2131297113;

  private View view2131296947;

  private View view2131297092;

  /**
   * This view and the ones at the neighbouring fields for the back, photo and settings buttons are
   * kept only here, because the target has no field for them.
   */
  private View view2131296917;

  private View view2131297082;

  private View view2131297074;

  /**
   * Each required lookup fails with an exception naming the field or method if the id is missing
   * from the layout, so binding either completes for all views or stops at the first absent one.
   */
  @UiThread
  public RealTimeViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.playerSurfaceView = Utils.findRequiredViewAsType(source, R.id.player_surfaceview, "field 'playerSurfaceView'", SurfaceView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'timeTv'", TextView.class);
    target.videoMarkIv = Utils.findRequiredViewAsType(source, R.id.iv_video_mark, "field 'videoMarkIv'", ImageView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // really is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.iv_video_state, "field 'videoStateIv' and method 'onClick'");
    target.videoStateIv = Utils.castView(view, R.id.iv_video_state, "field 'videoStateIv'", ImageView.class);
    view2131297113 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so quick double taps reach onClick once.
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
    // Views bound only for clicks get no target field; the single onClick tells them apart by view
    // id.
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
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding views after the binding is
    // released.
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

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the target.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    // Cleared last, so a failure partway through leaves the guard above still usable.
    this.target = null;
  }
}
