/*
 * Binds the phone file detail screen. Title, map view, PlayerView, a normal-mode frame, the play
 * icon, a seek bar and two duration labels become eight target fields, and play, back, full-screen
 * toggle, two location icons and share all call target.onClick. Six private view fields mirror the
 * clickable views so unbind can detach their listeners after clearing the target fields.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.PlayerView;

public class PhoneFileDetailActivity_ViewBinding<T extends PhoneFileDetailActivity> implements Unbinder {
  protected T target;

  private View ivPlayIconView;

  private View ivBackView;

  private View ivFullScreenToggleView;

  private View ivLocationCarView;

  private View ivLocationUserView;

  private View ivShareView;

  @UiThread
  public PhoneFileDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The map and player are looked up by exact class; a layout holding another view type at these
    // ids fails the cast.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    target.normalFl = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'normalFl'", FrameLayout.class);
    View view;
    // playIconIv is the only view in this binding that is both a target field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'playIconIv' and method 'onClick'");
    target.playIconIv = Utils.castView(view, R.id.iv_play_icon, "field 'playIconIv'", ImageView.class);
    ivPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This binding attaches no listener to the seek bar or duration labels; it only assigns them.
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'progressSeekBar'", SeekBar.class);
    target.curDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_duration, "field 'curDurationTv'", TextView.class);
    target.totalDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'totalDurationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five clickables have no target field and share onClick, so the activity tells
    // them apart by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.iv_full_screen_toggle, "method 'onClick'");
    ivFullScreenToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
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
    // A repeated unbind fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    // Nulling mMapView and mPlayerView only drops the references; it calls nothing on the map or
    // player.
    target.mMapView = null;
    target.mPlayerView = null;
    target.normalFl = null;
    target.playIconIv = null;
    target.progressSeekBar = null;
    target.curDurationTv = null;
    target.totalDurationTv = null;

    // Listeners are removed before their references are dropped, in the order they were attached.
    ivPlayIconView.setOnClickListener(null);
    ivPlayIconView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFullScreenToggleView.setOnClickListener(null);
    ivFullScreenToggleView = null;
    ivLocationCarView.setOnClickListener(null);
    ivLocationCarView = null;
    ivLocationUserView.setOnClickListener(null);
    ivLocationUserView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    // Clearing the target last lets the guard above catch a second unbind.
    this.target = null;
  }
}
