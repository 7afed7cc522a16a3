/*
 * Every subclass screen shares one lifecycle: registration with AppManager and EventBus and
 * ButterKnife binding are set up in onCreate and torn down in onDestroy. Subscribers and bound
 * view fields are live only between those two calls.
 */
package com.obririx.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obririx.utils.AppManager;

import org.simple.eventbus.EventBus;

/**
 * 页面基类：设置布局、绑定控件、注册事件，再依次调用 init、initView、initData
 */
public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getContentViewId());
        // Binding must follow setContentView so the views exist, and it precedes the hooks so they
        // can use bound fields.
        unbinder = ButterKnife.bind(this);
        // Registering before init means events delivered while the hooks run can already reach
        // this activity.
        EventBus.getDefault().register(this);
        init(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int getContentViewId();

    /**
     * 控件绑定之后、initView 之前调用，带上保存的状态
     */
    protected void init(@Nullable Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // unbind nulls the bound view fields, so a subclass must not touch them after calling
        // super.onDestroy.
        unbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
    }
}
