/*
 * Sends taps on the login-now text of a RegisterSuccessActivity to its onClick(View) and detaches
 * that listener on unbind, which works only once.
 */
package com.obririx.page.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class RegisterSuccessActivity_ViewBinding<T extends RegisterSuccessActivity> implements Unbinder {
  protected T target;

  private View tvLoginImmediatelyView;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_immediately, "method 'onClick'");
    tvLoginImmediatelyView = view;
    // The listener captures the constructor's target rather than the field, so it would keep
    // calling the activity after unbind if it were not removed there.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvLoginImmediatelyView.setOnClickListener(null);
    tvLoginImmediatelyView = null;

    this.target = null;
  }
}
