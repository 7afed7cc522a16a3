/*
 * Binds the car and user location image views of the position fragment to its single onClick
 * method. It finds them by id in the given root view and wraps each click in a debouncing
 * listener. unbind detaches both listeners, drops the view and target references, and throws if
 * the bindings were already cleared.
 */
package com.obririx.page.fragment.location.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class VehiclePositionFragment_ViewBinding<T extends VehiclePositionFragment> implements Unbinder {
  protected T target;

  private View ivLocationCarView;

  private View ivLocationUserView;

  @UiThread
  public VehiclePositionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the id, so the fragment's layout must contain both views.
    view = Utils.findRequiredView(source, R.id.iv_location_car, "method 'onClick'");
    ivLocationCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Either view reaches the same handler; the view passed in is the only way to know which
        // one was tapped.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target shows that unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener captured target, so it is cleared first to stop the view referencing the
    // fragment after unbind.
    ivLocationCarView.setOnClickListener(null);
    ivLocationCarView = null;
    ivLocationUserView.setOnClickListener(null);
    ivLocationUserView = null;

    this.target = null;
  }
}
