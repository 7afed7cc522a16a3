/*
 * Extends the base tab activity's bindings with two login buttons. The superclass constructor
 * binds its own views first, and then taps on the two buttons are routed to the activity's
 * onClick(View). unbind lets the superclass release its bindings before detaching these two
 * listeners.
 */
package com.obririx.page.activity.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseTabActivity_ViewBinding<T> {

  private View tvLoginByWechatView;

  private View tvLoginByTaobaoView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_by_wechat, "method 'onClick'");
    tvLoginByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_taobao, "method 'onClick'");
    tvLoginByTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The superclass runs first. The two listeners here are then cleared and their references
    // dropped, so the activity's views no longer hold this binding.
    super.unbind();

    tvLoginByWechatView.setOnClickListener(null);
    tvLoginByWechatView = null;
    tvLoginByTaobaoView.setOnClickListener(null);
    tvLoginByTaobaoView = null;
  }
}
