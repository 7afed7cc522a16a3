/*
 * Binds the zoomable PhotoView to the target and routes taps on the back image to target.back();
 * unbind clears the field, detaches the listener and drops the target.
 */
package com.obririx.page.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.obririx.hzboxbeta.R;

public class DisplayPictureActivity_ViewBinding<T extends DisplayPictureActivity> implements Unbinder {
  protected T target;

  private View ivBackImgView;

  @UiThread
  public DisplayPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.displayImgIv = Utils.findRequiredViewAsType(source, R.id.iv_display_img, "field 'displayImgIv'", PhotoView.class);
    View view;
    // The back image has no target field, so this private reference is the only handle unbind has
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_back_img, "method 'back'");
    ivBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.displayImgIv = null;

    ivBackImgView.setOnClickListener(null);
    ivBackImgView = null;

    this.target = null;
  }
}
