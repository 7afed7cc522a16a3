/*
 * Hosts a three-tab community screen: a TabLayout over a ViewPager whose pages are child fragments
 * for new topics, followed items and active items. onCreate creates the fragment list once, and
 * each onCreateView inflates the layout, clears and refills that list with fresh child fragments,
 * and hands it with the title array to CommunityPagerAdapter on the child fragment manager. Tab
 * labels come from the adapter through setupWithViewPager, so titles and fragments must share the
 * same indices.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.adapter.CommunityPagerAdapter;
import com.milato.hzsmartapp.base.BaseFragment;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment {

    private View mRootView = null;
    TabLayout tl_titles=null;
    ViewPager vp_community=null;

    /**
     * Indexed to match mFragmentList: 0 new, 1 attention, 2 active; the array size fixes the tab
     * count at three.
     */
    private String[] titles = new String[3];
    private PagerAdapter mAdapter = null;
    private ArrayList<BaseFragment> mFragmentList = null;
    private BaseFragment mAttentionFragment = null;
    private BaseFragment mNewFragment = null;
    private BaseFragment mActiveFragment = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFragmentList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView= inflater.inflate(R.layout.community_layout,container,false);
        setRootLayoutPadding(mRootView,true);
        init();
        return mRootView;
    }

    private void init(){

        // Assigned out of textual order, but each index lines up with the position its fragment is
        // added at below.
        titles[1]=getString(R.string.community_attention);
        titles[0]=getString(R.string.community_new);
        titles[2]=getString(R.string.community_active);

        // Needed because init runs on every onCreateView while the list object from onCreate is
        // reused; without it a recreated view would hand the pager six pages.
        mFragmentList.clear();
        mNewFragment = new NewTopicListFragment();
        mFragmentList.add(mNewFragment);

        mAttentionFragment=new FollowFragment();
        mFragmentList.add(mAttentionFragment);

        mActiveFragment=new ActiveFragment();
        mFragmentList.add(mActiveFragment);


        tl_titles=mRootView.findViewById(R.id.tl_community_top);
        vp_community=mRootView.findViewById(R.id.vp_community_page);

        mAdapter = new CommunityPagerAdapter(getChildFragmentManager(),mFragmentList,titles);

        // With three pages, a limit of 2 keeps every page alive once created, so switching tabs
        // does not rebuild the other pages' views.
        vp_community.setOffscreenPageLimit(2);
        vp_community.setAdapter(mAdapter);
        tl_titles.setupWithViewPager(vp_community);

    }




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
