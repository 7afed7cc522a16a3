/*
 * Base for fragments that inflate a layout given by getContentViewId, bind annotated views into
 * themselves, and join the default event bus for as long as their view exists. onCreateView runs
 * setup in a fixed order: inflate, bind, register, then the hooks findViews, init, initView and
 * initData. onDestroyView unregisters and unbinds, pairing each view creation with one teardown.
 */
package com.obririx.page.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * 碎片基类：加载布局、绑定控件、注册事件，再依次调用 findViews、initView、initData
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Last activity the fragment was attached to. It is never cleared, so getActivityForNotNull
     * can still return it after detach.
     */
    private Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        findViews(view);
        init(savedInstanceState);
        initView(view);
        initData();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewId();

    protected void findViews(View view) {
    }

    /**
     * 控件找到之后、initView 之前调用，带上保存的状态
     */
    protected void init(@Nullable Bundle savedInstanceState) {
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    /**
     * 已脱离页面时 getActivity 为空，这里返回最后依附的页面
     */
    public Activity getActivityForNotNull() {
        return getActivity() != null ? getActivity() : mActivity;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivityForNotNull(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
