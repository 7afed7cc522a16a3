/*
 * Fills the activity's six annotated view fields from a given root view and routes clicks on the
 * auth-code, submit and back views to its onClick, each through a debouncing listener. The
 * constructor does all lookups at once and fails if a required view is absent. unbind reverses the
 * work by clearing fields and listeners, and it may run only once per binding.
 */
package com.obririx.page.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.MultiFunctionEditText;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Views that hold click listeners are kept so unbind can detach them; the back view has no field
   * on the activity.
   */
  private View tvGetAuthCodeView;

  private View tvSubmitView;

  private View ivBackView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'phoneEditText'", MultiFunctionEditText.class);
    target.authCodeEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_auth_code, "field 'authCodeEditText'", MultiFunctionEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'passwordEditText'", MultiFunctionEditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_confirm_password, "field 'confirmPasswordEditText'", MultiFunctionEditText.class);
    View view;
    // One lookup serves both the field and the click listener; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'getAuthCodeTv' and method 'onClick'");
    target.getAuthCodeTv = Utils.castView(view, R.id.tv_get_auth_code, "field 'getAuthCodeTv'", TextView.class);
    tvGetAuthCodeView = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    tvSubmitView = view;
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
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEditText = null;
    target.authCodeEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.getAuthCodeTv = null;
    target.submitTv = null;

    // Removing the listeners drops their references to the activity.
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
