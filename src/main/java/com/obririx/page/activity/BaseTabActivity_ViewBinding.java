/*
 * ButterKnife binding for BaseTabActivity: the constructor looks up the tab bar and pager in the
 * given view and assigns them to the target, and unbind clears them. Subclass bindings extend it
 * so these two views are bound before their own.
 */
package com.obririx.page.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;

public class BaseTabActivity_ViewBinding<T extends BaseTabActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here; subclasses rely on this check running before they clear their
    // own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
