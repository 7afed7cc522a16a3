/*
 * Binds a FeedbackActivity to its layout. Two edit boxes and two text buttons are stored into the
 * activity's fields. Taps on those buttons and on the back icon all go to the activity's
 * onClick(View), which receives the tapped view so it can tell them apart. unbind clears the
 * fields, detaches each listener, then nulls target so that a second call throws.
 */
package com.obririx.page.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View tvPostQuestionView;

  private View tvGetDvrLogBtnView;

  private View ivBackView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.contactEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_contact, "field 'contactEditText'", EditText.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_msg, "field 'msgEditText'", EditText.class);
    View view;
    // One lookup serves two uses here: the same view becomes the tv_suggest_submmit field and the
    // click source. The description string names both, so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.tv_post_question, "field 'tv_suggest_submmit' and method 'onClick'");
    target.tv_suggest_submmit = Utils.castView(view, R.id.tv_post_question, "field 'tv_suggest_submmit'", TextView.class);
    tvPostQuestionView = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_dvr_log_btn, "field 'tv_dvr_log' and method 'onClick'");
    target.tv_dvr_log = Utils.castView(view, R.id.tv_get_dvr_log_btn, "field 'tv_dvr_log'", TextView.class);
    tvGetDvrLogBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contactEditText = null;
    target.msgEditText = null;
    target.tv_suggest_submmit = null;
    target.tv_dvr_log = null;

    tvPostQuestionView.setOnClickListener(null);
    tvPostQuestionView = null;
    tvGetDvrLogBtnView.setOnClickListener(null);
    tvGetDvrLogBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
