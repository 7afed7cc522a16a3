/*
 * Passes the fragments and titles unchanged to its parent and overrides nothing, so titles needs
 * an entry for every fragment.
 */
package com.milato.hzsmartapp.adapter;

import android.support.v4.app.FragmentManager;

import com.milato.hzsmartapp.base.BaseFragment;

import java.util.ArrayList;

/**
 * Titled fragment pager, the same as MyTitlePagerAdapter.
 */
public class CommunityPagerAdapter extends MyTitlePagerAdapter {

    public CommunityPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> list, String[] titles) {
        super(fm, list, titles);
    }
}
