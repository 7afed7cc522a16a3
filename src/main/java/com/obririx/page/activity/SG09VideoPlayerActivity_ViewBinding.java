/*
 * Butter Knife binding for the player screen. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debouncing click listeners to five views, all
 * routed to the activity's onClick. unbind reverses this by clearing the fields and listeners, and
 * it throws if called again after the bindings are cleared. If a required view is missing from the
 * layout, construction fails before the remaining fields are set.
 */
package com.obririx.page.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.PlayerView;

public class SG09VideoPlayerActivity_ViewBinding<T extends SG09VideoPlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are held here so unbind can detach those listeners.
   */
  private View pvVideoView;

  private View tvChangeDisplayView;

  private View ivPlayIconView;

  private View ivShareView;

  private View ivCloseView;

  @UiThread
  public SG09VideoPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, for use in the error raised when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.pv_video, "field 'mPlayerView' and method 'onClick'");
    target.mPlayerView = Utils.castView(view, R.id.pv_video, "field 'mPlayerView'", PlayerView.class);
    pvVideoView = view;
    // Filters rapid repeat clicks before forwarding the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
    target.parentRl = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parentRl'", RelativeLayout.class);
    target.smallLL = Utils.findRequiredViewAsType(source, R.id.fl_small, "field 'smallLL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_display, "field 'changeDisplayTv' and method 'onClick'");
    target.changeDisplayTv = Utils.castView(view, R.id.tv_change_display, "field 'changeDisplayTv'", TextView.class);
    tvChangeDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBarRl = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'topBarRl'", RelativeLayout.class);
    target.durationBarRl = Utils.findRequiredViewAsType(source, R.id.rl_duration_bar, "field 'durationBarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'playIconIv' and method 'onClick'");
    target.playIconIv = Utils.castView(view, R.id.iv_play_icon, "field 'playIconIv'", ImageView.class);
    ivPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.curDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_duration, "field 'curDurationTv'", TextView.class);
    target.totalDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'totalDurationTv'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'progressSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.iv_share, "field 'shareIv'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close button has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlayerView = null;
    target.mMapView = null;
    target.parentRl = null;
    target.smallLL = null;
    target.changeDisplayTv = null;
    target.topBarRl = null;
    target.durationBarRl = null;
    target.playIconIv = null;
    target.curDurationTv = null;
    target.totalDurationTv = null;
    target.progressSeekBar = null;
    target.shareIv = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    pvVideoView.setOnClickListener(null);
    pvVideoView = null;
    tvChangeDisplayView.setOnClickListener(null);
    tvChangeDisplayView = null;
    ivPlayIconView.setOnClickListener(null);
    ivPlayIconView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
