/*
 * FragmentPagerAdapter that keeps the caller's list without copying it: the page count is the list
 * size, and page i shows entry i.
 */
package com.milato.hzsmartapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.milato.hzsmartapp.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pager of fragments, one page per list entry in list order.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> list = null;

    public MyPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none is attached for that position
        // yet.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
