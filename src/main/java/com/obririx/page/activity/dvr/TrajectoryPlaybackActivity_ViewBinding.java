/*
 * Binds the views of a TrajectoryPlaybackActivity layout to its fields and sends six image-button
 * taps to its onClick, and unbind undoes both. The constructor runs on the UI thread with the
 * inflated root as source. It writes four typed fields on the target and keeps its own references
 * to the six clickable views. unbind clears the target's fields, detaches each listener through
 * those stored references, then nulls target, so a second unbind throws.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.obririx.hzboxbeta.R;

public class TrajectoryPlaybackActivity_ViewBinding<T extends TrajectoryPlaybackActivity> implements Unbinder {
  /**
   * The activity whose fields are written; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the other five View fields are kept only so unbind can remove the click listeners;
   * the target has no field for these views.
   */
  private View ivBackView;

  private View ivLocationUserView;

  private View ivLocationCarView;

  private View ivCalendarView;

  private View ivMoreView;

  private View ivBoxListView;

  @UiThread
  public TrajectoryPlaybackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, and the quoted text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'progressBar'", SeekBar.class);
    View view;
    // One local variable is reused for each clickable view, and every listener forwards to the
    // same target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap's posted reset
    // has run, so a fast double tap calls onClick once.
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
    view = Utils.findRequiredView(source, R.id.iv_location_car, "method 'onClick'");
    ivLocationCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onClick'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box_list, "method 'onClick'");
    ivBoxListView = view;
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

    // Clearing the target's fields drops its references to the view tree even if the activity
    // object outlives its views.
    target.mMapView = null;
    target.infoTv = null;
    target.bottomBar = null;
    target.progressBar = null;

    // Each anonymous listener captures target, so the listener is removed before the stored
    // reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLocationUserView.setOnClickListener(null);
    ivLocationUserView = null;
    ivLocationCarView.setOnClickListener(null);
    ivLocationCarView = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBoxListView.setOnClickListener(null);
    ivBoxListView = null;

    this.target = null;
  }
}
