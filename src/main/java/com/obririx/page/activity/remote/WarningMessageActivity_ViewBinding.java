/*
 * Binds the alarm detail layout to WarningMessageActivity's fields and sends ten clickable views'
 * taps to its onClick; unbind reverses both. The views form a header with device, version, time,
 * alarm-type and location text, a map, and two parallel camera blocks, front and back. Each camera
 * block has a player, play buttons, a progress seek bar, duration labels, a full-screen toggle and
 * a picture. Seven clickable views are also stored in target fields through castView, and three
 * are click-only. All ten are kept here as private references so unbind can detach their
 * listeners.
 */
package com.obririx.page.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.PlayerView;

public class WarningMessageActivity_ViewBinding<T extends WarningMessageActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, and a second unbind is rejected on that basis.
   */
  protected T target;

  /**
   * Kept apart from target.frontCameraVideoPlayIv because unbind nulls the target's fields first
   * and still needs this reference to remove the listener.
   */
  private View ivFrontCameraVideoPlayView;

  private View ivFrontPlayIconView;

  private View ivFrontFullScreenToggleView;

  private View ivBackCameraVideoPlayView;

  private View ivBackPlayIconView;

  private View ivBackFullScreenToggleView;

  /**
   * The same view object as target.ll_map_find_car.
   */
  private View llOpenMapFindCarView;

  /**
   * This view and the next two have no target field, so these references are the only handle
   * unbind has on them.
   */
  private View ivLocationCarView;

  private View ivLocationUserView;

  private View ivBackView;

  @UiThread
  public WarningMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the quoted
    // field, so a layout that lacks any of these ids fails when the binding is constructed.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'deviceNameTv'", TextView.class);
    target.dvrVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_dvr_version, "field 'dvrVersionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.alarmTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'alarmTypeTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.frontCameraFl = Utils.findRequiredViewAsType(source, R.id.fl_front_camera, "field 'frontCameraFl'", FrameLayout.class);
    target.frontCameraTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_front_camera_title, "field 'frontCameraTitleTv'", TextView.class);
    target.frontCameraVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player_front_camera_video, "field 'frontCameraVideoPlayer'", PlayerView.class);
    View view;
    // The view is looked up once with a combined description, then castView checks its type, so
    // one object serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_front_camera_video_play, "field 'frontCameraVideoPlayIv' and method 'onClick'");
    target.frontCameraVideoPlayIv = Utils.castView(view, R.id.iv_front_camera_video_play, "field 'frontCameraVideoPlayIv'", ImageView.class);
    ivFrontCameraVideoPlayView = view;
    // Every listener forwards to target.onClick; the debouncing base class swallows a second tap
    // that comes before the first tap's reset has been posted back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Front player controls: the frame, current time, seek bar and total time; the back block
    // below binds the same set with back ids.
    target.frontCameraPlayerFl = Utils.findRequiredViewAsType(source, R.id.fl_front_camera_player, "field 'frontCameraPlayerFl'", FrameLayout.class);
    target.frontCurDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_front_cur_duration, "field 'frontCurDurationTv'", TextView.class);
    target.frontProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_front_progress, "field 'frontProgressSeekBar'", SeekBar.class);
    target.frontTotalDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_front_total_duration, "field 'frontTotalDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_front_play_icon, "field 'frontPlayIconIv' and method 'onClick'");
    target.frontPlayIconIv = Utils.castView(view, R.id.iv_front_play_icon, "field 'frontPlayIconIv'", ImageView.class);
    ivFrontPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front_full_screen_toggle, "field 'frontFullScreenToggleIv' and method 'onClick'");
    target.frontFullScreenToggleIv = Utils.castView(view, R.id.iv_front_full_screen_toggle, "field 'frontFullScreenToggleIv'", ImageView.class);
    ivFrontFullScreenToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frontCameraPictureIv = Utils.findRequiredViewAsType(source, R.id.iv_front_camera_picture, "field 'frontCameraPictureIv'", ImageView.class);
    // The back camera block repeats the front block's bindings with back in place of front, in the
    // same sequence.
    target.backCameraFl = Utils.findRequiredViewAsType(source, R.id.fl_back_camera, "field 'backCameraFl'", FrameLayout.class);
    target.backCameraTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_back_camera_title, "field 'backCameraTitleTv'", TextView.class);
    target.backCameraVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player_back_camera_video, "field 'backCameraVideoPlayer'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_camera_video_play, "field 'backCameraVideoPlayIv' and method 'onClick'");
    target.backCameraVideoPlayIv = Utils.castView(view, R.id.iv_back_camera_video_play, "field 'backCameraVideoPlayIv'", ImageView.class);
    ivBackCameraVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backCameraPlayerFl = Utils.findRequiredViewAsType(source, R.id.fl_back_camera_player, "field 'backCameraPlayerFl'", FrameLayout.class);
    target.backCurDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_back_cur_duration, "field 'backCurDurationTv'", TextView.class);
    target.backProgressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_back_progress, "field 'backProgressSeekBar'", SeekBar.class);
    target.backTotalDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_back_total_duration, "field 'backTotalDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_play_icon, "field 'backPlayIconIv' and method 'onClick'");
    target.backPlayIconIv = Utils.castView(view, R.id.iv_back_play_icon, "field 'backPlayIconIv'", ImageView.class);
    ivBackPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_full_screen_toggle, "field 'backFullScreenToggleIv' and method 'onClick'");
    target.backFullScreenToggleIv = Utils.castView(view, R.id.iv_back_full_screen_toggle, "field 'backFullScreenToggleIv'", ImageView.class);
    ivBackFullScreenToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backCameraPictureIv = Utils.findRequiredViewAsType(source, R.id.iv_back_camera_picture, "field 'backCameraPictureIv'", ImageView.class);
    // v_gap1 is bound only as a plain View, so any View subclass in the layout passes the type
    // check.
    target.v_gap1 = Utils.findRequiredViewAsType(source, R.id.ll_warning_message_gap1, "field 'v_gap1'", View.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_warning_message_head, "field 'll_head'", LinearLayout.class);
    // The find-car row is both a LinearLayout field on the target and a click source.
    view = Utils.findRequiredView(source, R.id.ll_open_map_find_car, "field 'll_map_find_car' and method 'onClick'");
    target.ll_map_find_car = Utils.castView(view, R.id.ll_open_map_find_car, "field 'll_map_find_car'", LinearLayout.class);
    llOpenMapFindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_warning_msg_map = Utils.findRequiredViewAsType(source, R.id.rl_warning_msg_map, "field 'rl_warning_msg_map'", RelativeLayout.class);
    // Click-only bindings: the two location buttons and the back arrow have no fields on the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_location_car, "method 'onClick'");
    ivLocationCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_user, "method 'onClick'");
    ivLocationUserView = view;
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
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared in the order they were bound.
    target.titleTv = null;
    target.deviceNameTv = null;
    target.dvrVersionTv = null;
    target.timeTv = null;
    target.alarmTypeTv = null;
    target.locationTv = null;
    target.mMapView = null;
    target.frontCameraFl = null;
    target.frontCameraTitleTv = null;
    target.frontCameraVideoPlayer = null;
    target.frontCameraVideoPlayIv = null;
    target.frontCameraPlayerFl = null;
    target.frontCurDurationTv = null;
    target.frontProgressSeekBar = null;
    target.frontTotalDurationTv = null;
    target.frontPlayIconIv = null;
    target.frontFullScreenToggleIv = null;
    target.frontCameraPictureIv = null;
    target.backCameraFl = null;
    target.backCameraTitleTv = null;
    target.backCameraVideoPlayer = null;
    target.backCameraVideoPlayIv = null;
    target.backCameraPlayerFl = null;
    target.backCurDurationTv = null;
    target.backProgressSeekBar = null;
    target.backTotalDurationTv = null;
    target.backPlayIconIv = null;
    target.backFullScreenToggleIv = null;
    target.backCameraPictureIv = null;
    target.v_gap1 = null;
    target.ll_head = null;
    target.ll_map_find_car = null;
    target.rl_warning_msg_map = null;

    // Listeners are removed through the stored references, not the target fields, because those
    // fields were just set to null.
    ivFrontCameraVideoPlayView.setOnClickListener(null);
    ivFrontCameraVideoPlayView = null;
    ivFrontPlayIconView.setOnClickListener(null);
    ivFrontPlayIconView = null;
    ivFrontFullScreenToggleView.setOnClickListener(null);
    ivFrontFullScreenToggleView = null;
    ivBackCameraVideoPlayView.setOnClickListener(null);
    ivBackCameraVideoPlayView = null;
    ivBackPlayIconView.setOnClickListener(null);
    ivBackPlayIconView = null;
    ivBackFullScreenToggleView.setOnClickListener(null);
    ivBackFullScreenToggleView = null;
    llOpenMapFindCarView.setOnClickListener(null);
    llOpenMapFindCarView = null;
    ivLocationCarView.setOnClickListener(null);
    ivLocationCarView = null;
    ivLocationUserView.setOnClickListener(null);
    ivLocationUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Marks this binding as cleared.
    this.target = null;
  }
}
