/*
 * Connects the BoxSettingActivity layout to the activity. Nineteen view fields are looked up under
 * the source view, and nine views get click listeners that all forward to the activity's single
 * onClick. Clickable views are also kept in private fields so that unbind can detach their
 * listeners; unbind then clears every field it set on the target. Every lookup is required, so a
 * missing or wrongly typed view fails at bind time. Because unbind clears target first, the
 * binding can be released only once.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class BoxSettingActivity_ViewBinding<T extends BoxSettingActivity> implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and a null here means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each clickable view is held in one of these fields only so that unbind can remove its
   * listener.
   */
  private View view2131298127;

  private View view2131298104;

  private View view2131298074;

  private View view2131296778;

  private View view2131296796;

  private View view2131296798;

  private View view2131298353;

  private View view2131296765;

  private View view2131296917;

  /**
   * Must run on the UI thread. Views that are both a field and a click source are fetched once
   * with findRequiredView and then cast with castView, so the same instance carries both the field
   * and the listener.
   */
  @UiThread
  public BoxSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // userListRv and volSeekBar are only looked up here; any adapter or seek-bar listener has to
    // be attached by the activity itself.
    target.userListRv = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'userListRv'", RecyclerView.class);
    target.volSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_vol, "field 'volSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_hotspot_info, "field 'hotspotInfoTv' and method 'onClick'");
    target.hotspotInfoTv = Utils.castView(view, R.id.tv_hotspot_info, "field 'hotspotInfoTv'", TextView.class);
    view2131298127 = view;
    // All nine listeners are DebouncingOnClickListener instances calling the same target.onClick,
    // so onClick must branch on the view id. A click that arrives while another is still being
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linkTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'linkTypeTv'", TextView.class);
    target.mobileDataInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile_data_info, "field 'mobileDataInfoTv'", TextView.class);
    target.identificationCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_identification_code, "field 'identificationCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fm_freq, "field 'fmFreqTv' and method 'onClick'");
    target.fmFreqTv = Utils.castView(view, R.id.tv_fm_freq, "field 'fmFreqTv'", TextView.class);
    view2131298104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_e_dog_set, "field 'eDogSetTv' and method 'onClick'");
    target.eDogSetTv = Utils.castView(view, R.id.tv_e_dog_set, "field 'eDogSetTv'", TextView.class);
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'versionInfoTv'", TextView.class);
    // The three switch frames take the taps. Their slider images, bound just after each frame, are
    // plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.fl_fm_set_switch, "field 'fmSetSwitchFll' and method 'onClick'");
    target.fmSetSwitchFll = Utils.castView(view, R.id.fl_fm_set_switch, "field 'fmSetSwitchFll'", FrameLayout.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fmSetSwitchSliderIv = Utils.findRequiredViewAsType(source, R.id.iv_fm_set_switch_slider, "field 'fmSetSwitchSliderIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_rapidly_accelerate_switch, "field 'rapidlyAccelerateSwitchFll' and method 'onClick'");
    target.rapidlyAccelerateSwitchFll = Utils.castView(view, R.id.fl_rapidly_accelerate_switch, "field 'rapidlyAccelerateSwitchFll'", FrameLayout.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rapidlyAccelerateSwitchSliderIv = Utils.findRequiredViewAsType(source, R.id.iv_rapidly_accelerate_switch_slider, "field 'rapidlyAccelerateSwitchSliderIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_sharp_slowdown_switch, "field 'sharpSlowdownSwitchFll' and method 'onClick'");
    target.sharpSlowdownSwitchFll = Utils.castView(view, R.id.fl_sharp_slowdown_switch, "field 'sharpSlowdownSwitchFll'", FrameLayout.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sharpSlowdownSwitchSliderIv = Utils.findRequiredViewAsType(source, R.id.iv_sharp_slowdown_switch_slider, "field 'sharpSlowdownSwitchSliderIv'", ImageView.class);
    // The field tv_update_start is bound to the id tv_update_version. The description quotes the
    // field name, so an error for this view names tv_update_start, not the id.
    view = Utils.findRequiredView(source, R.id.tv_update_version, "field 'tv_update_start' and method 'onClick'");
    target.tv_update_start = Utils.castView(view, R.id.tv_update_version, "field 'tv_update_start'", TextView.class);
    view2131298353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_update_progress = Utils.findRequiredViewAsType(source, R.id.tv_update_progress, "field 'tv_update_progress'", TextView.class);
    // fl_box_setting_voice fills fl_setting_voice and tv_set_device_voice fills
    // tv_show_voice_type. Ids and field names differ here, so search by id when changing the
    // layout.
    view = Utils.findRequiredView(source, R.id.fl_box_setting_voice, "field 'fl_setting_voice' and method 'onClick'");
    target.fl_setting_voice = Utils.castView(view, R.id.fl_box_setting_voice, "field 'fl_setting_voice'", FrameLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_show_voice_type = Utils.findRequiredViewAsType(source, R.id.tv_set_device_voice, "field 'tv_show_voice_type'", TextView.class);
    // iv_back gets a listener but no field, so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296917 = view;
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
    // The target is taken into a local and cleared before anything else, so a second call throws
    // IllegalStateException and touches no views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer holds views from
    // this layout.
    target.userListRv = null;
    target.volSeekBar = null;
    target.hotspotInfoTv = null;
    target.linkTypeTv = null;
    target.mobileDataInfoTv = null;
    target.identificationCodeTv = null;
    target.fmFreqTv = null;
    target.eDogSetTv = null;
    target.versionInfoTv = null;
    target.fmSetSwitchFll = null;
    target.fmSetSwitchSliderIv = null;
    target.rapidlyAccelerateSwitchFll = null;
    target.rapidlyAccelerateSwitchSliderIv = null;
    target.sharpSlowdownSwitchFll = null;
    target.sharpSlowdownSwitchSliderIv = null;
    target.tv_update_start = null;
    target.tv_update_progress = null;
    target.fl_setting_voice = null;
    target.tv_show_voice_type = null;

    // The listeners capture target, so each one is removed before its view reference is dropped;
    // otherwise a view could keep the activity reachable.
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131298104.setOnClickListener(null);
    view2131298104 = null;
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131298353.setOnClickListener(null);
    view2131298353 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    // iv_back's listener is released as well, even though the target never had a field for that
    // view.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
