/*
 * Shows the posts requested for the id of the inherited userEntity, using a topic adapter in the
 * inherited list. Page 0 is requested once, from whichever of onHiddenChanged (when the fragment
 * is shown) or onResume runs first. Each showMyPost reply replaces the whole list.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.milato.hzsmartapp.adapter.TopicListAdapter;
import com.milato.hzsmartapp.entity.TopicEntity;

import java.util.ArrayList;

public class MyPostFragment extends BaseInfoListFragment{
   private boolean isFrist=true;
    private TopicListAdapter adapter=null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TopicListAdapter(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden&&isFrist){
            isFrist=false;
            mPresenter.requestMyPost(userEntity.getId(),0);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        if(isFrist){
            isFrist=false;
            mPresenter.requestMyPost(userEntity.getId(),0);
        }
    }
    @Override
    public void showMyPost(ArrayList<TopicEntity> list, int crtpage, int totalcount) {
        super.showMyPost(list, crtpage, totalcount);
        // Replaces all rows whatever crtpage is, so no paging state is kept here.
        adapter.setDataSource(list);
    }

}
