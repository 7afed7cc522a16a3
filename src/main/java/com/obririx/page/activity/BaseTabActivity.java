/*
 * Base screen that pairs a tab layout with a view pager. Subclasses fill titleList and
 * fragmentList through two hook methods, which initView calls before the adapter is built.
 */
package com.obririx.page.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.adapter.CustomViewPagerAdapter;

import java.util.ArrayList;

/**
 * 带TABLayout的 BaseActivity
 */

public abstract class BaseTabActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    protected TabLayout tableLayout;
    @BindView(R.id.view_pager)
    protected ViewPager viewPager;

    protected ArrayList<String> titleList = new ArrayList<>();
    protected ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The hooks must run before the adapter is created, because the adapter is handed both
        // lists here.
        initTitleList();
        initFragmentList();
        // The pager setup is skipped when the layout has no view pager, and the tabs are only
        // linked when a tab layout exists.
        if (viewPager != null) {
            viewPager.setAdapter(new CustomViewPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList));
            if (tableLayout != null) {
                // The tabs are created from the adapter's pages and kept in sync with the pager's
                // swipes.
                tableLayout.setupWithViewPager(viewPager);
            }
        }
    }

    /**
     * 初始化碎片布局
     */
    protected void initFragmentList() {
    }

    /**
     * 初始化标题list
     */
    protected void initTitleList() {
    }

}
