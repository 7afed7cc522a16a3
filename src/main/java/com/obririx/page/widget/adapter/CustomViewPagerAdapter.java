/*
 * A pager adapter that returns fragments from a list by position, with the count equal to the list
 * size. Titles come from a second list at the same index.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 碎片页面适配器，标题与碎片按下标一一对应
 */
public class CustomViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public CustomViewPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        // Both lists are stored by reference, so the caller's list decides the pages.
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list may be shorter than the fragment list; missing titles give null instead
        // of an index error.
        return position < titleList.size() ? titleList.get(position) : null;
    }
}
