/*
 * Binds a UserSettingActivity to its layout. Two text views and the avatar image are stored into
 * the activity. Six clickable views, including the avatar, all report taps to the one
 * onClick(View), which is given the tapped view so it can branch on it. Each clickable view is
 * also kept in a private field so unbind can detach its listener; unbind clears the activity's
 * fields first, then the listeners, then target.
 */
package com.obririx.page.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  protected T target;

  private View ivUserAvatarView;

  private View ivBackView;

  private View tvChangePasswordView;

  private View flNickNameView;

  private View tvLogoutView;

  private View flBindPhoneView;

  @UiThread
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Both text lookups throw IllegalStateException if their id is missing or of the wrong type,
    // before any listener is set.
    target.bindPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'bindPhoneTv'", TextView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickNameTv'", TextView.class);
    View view;
    // The avatar is both a field and a click source, so one lookup is cast to ImageView for the
    // field and used uncast for the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'userAvatarIv' and method 'onClick'");
    target.userAvatarIv = Utils.castView(view, R.id.iv_user_avatar, "field 'userAvatarIv'", ImageView.class);
    ivUserAvatarView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onClick'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_nick_name, "method 'onClick'");
    flNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every tap here, a logout tap is debounced, so a quick double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bind_phone, "method 'onClick'");
    flBindPhoneView = view;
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
    // A second call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindPhoneTv = null;
    target.nickNameTv = null;
    target.userAvatarIv = null;

    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    flNickNameView.setOnClickListener(null);
    flNickNameView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    flBindPhoneView.setOnClickListener(null);
    flBindPhoneView = null;

    this.target = null;
  }
}
