/*
 * Connects OpenEyeRemoteActivity's view fields to views found by id in source. These include a
 * GLSurfaceView, an AMap MapView, several FrameLayouts, text and image views, a LinearLayout, a
 * CheckBox and a RelativeLayout. Six views forward clicks to target.onClick through debouncing
 * listeners, and two of them are also stored as fields. unbind nulls all fourteen target fields,
 * detaches the six listeners and then clears target, so it can succeed only once.
 */
package com.obririx.page.activity.remote;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obririx.hzboxbeta.R;

public class OpenEyeRemoteActivity_ViewBinding<T extends OpenEyeRemoteActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per click source, kept so unbind can detach each listener; four of them exist
   * only here and have no field in the target.
   */
  private View fullScreenToggleView;

  private View changeCameraToggleView;

  private View backView;

  private View saveView;

  private View locationUserView;

  private View locationCarView;

  @UiThread
  public OpenEyeRemoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.player_glsurfaceview, "field 'glSurfaceView'", GLSurfaceView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.holdToTalkTv = Utils.findRequiredViewAsType(source, R.id.tv_hold_to_talk, "field 'holdToTalkTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.fullScreenFl = Utils.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'fullScreenFl'", FrameLayout.class);
    target.normalFl = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'normalFl'", FrameLayout.class);
    target.glViewFl = Utils.findRequiredViewAsType(source, R.id.fl_gl_view, "field 'glViewFl'", FrameLayout.class);
    target.talkVoiceIv = Utils.findRequiredViewAsType(source, R.id.iv_talk_voice, "field 'talkVoiceIv'", ImageView.class);
    View view;
    // The full-screen toggle is looked up once and serves both as the fullScreenIv field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_full_screen_toggle, "field 'fullScreenIv' and method 'onClick'");
    target.fullScreenIv = Utils.castView(view, R.id.iv_full_screen_toggle, "field 'fullScreenIv'", ImageView.class);
    fullScreenToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.networkStatusLL = Utils.findRequiredViewAsType(source, R.id.ll_network_state_delay, "field 'networkStatusLL'", LinearLayout.class);
    // The CheckBox is bound only as a field; clicks for camera switching are wired on
    // rl_change_camera_toggle below.
    target.changeCameraVideoCB = Utils.findRequiredViewAsType(source, R.id.cb_change_camera_toggle, "field 'changeCameraVideoCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_change_camera_toggle, "field 'changeCameraVideoRL' and method 'onClick'");
    target.changeCameraVideoRL = Utils.castView(view, R.id.rl_change_camera_toggle, "field 'changeCameraVideoRL'", RelativeLayout.class);
    changeCameraToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveStreamSpeedTV = Utils.findRequiredViewAsType(source, R.id.tv_live_stream_speed, "field 'liveStreamSpeedTV'", TextView.class);
    target.localStreamSpeedTV = Utils.findRequiredViewAsType(source, R.id.tv_local_stream_speed, "field 'localStreamSpeedTV'", TextView.class);
    // The back, save and two location views have no target field and are bound only to forward
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_user, "method 'onClick'");
    locationUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_car, "method 'onClick'");
    locationCarView = view;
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
    // target is null only after an earlier unbind, so calling this twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glSurfaceView = null;
    target.durationTv = null;
    target.holdToTalkTv = null;
    target.mMapView = null;
    target.fullScreenFl = null;
    target.normalFl = null;
    target.glViewFl = null;
    target.talkVoiceIv = null;
    target.fullScreenIv = null;
    target.networkStatusLL = null;
    target.changeCameraVideoCB = null;
    target.changeCameraVideoRL = null;
    target.liveStreamSpeedTV = null;
    target.localStreamSpeedTV = null;

    // Listeners are removed from the kept views, and then the references are dropped.
    fullScreenToggleView.setOnClickListener(null);
    fullScreenToggleView = null;
    changeCameraToggleView.setOnClickListener(null);
    changeCameraToggleView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    locationUserView.setOnClickListener(null);
    locationUserView = null;
    locationCarView.setOnClickListener(null);
    locationCarView = null;

    this.target = null;
  }
}
