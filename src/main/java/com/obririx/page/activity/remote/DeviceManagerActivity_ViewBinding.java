/*
 * Connects DeviceManagerActivity to its layout. The constructor looks up the count TextView and
 * the RecyclerView, which must both exist, and routes back-button clicks to onClick. unbind clears
 * those fields and the click listener.
 */
package com.obririx.page.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class DeviceManagerActivity_ViewBinding<T extends DeviceManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296917;

  @UiThread
  public DeviceManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.deviceCountTv = Utils.findRequiredViewAsType(source, R.id.tv_device_count, "field 'deviceCountTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296917 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceCountTv = null;
    target.contentRv = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;

    this.target = null;
  }
}
