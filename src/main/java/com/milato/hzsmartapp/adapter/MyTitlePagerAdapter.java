package com.milato.hzsmartapp.adapter;

import android.support.v4.app.FragmentManager;

import com.milato.hzsmartapp.base.BaseFragment;

import java.util.ArrayList;

/**
 * Fragment pager whose page titles feed a TabLayout (setupWithViewPager): page i is titled
 * titles[i].
 */
public class MyTitlePagerAdapter extends MyPagerAdapter {

    private String[] titles = null;

    public MyTitlePagerAdapter(FragmentManager fm, ArrayList<BaseFragment> list, String[] titles) {
        super(fm, list);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
