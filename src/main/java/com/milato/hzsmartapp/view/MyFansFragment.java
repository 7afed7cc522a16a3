/*
 * Shows the relation list that requestMyFans returns for the id of the inherited userEntity,
 * paging through the inherited presenter. Each row can cancel a relation. The first request comes
 * from whichever of onHiddenChanged (when the fragment is shown) or onResume runs first, since
 * both clear isFrist. showMyFans replaces the rows on page 1 or appends only the next page.
 * attentionResult passes the position stored in selectIndex to the adapter's cancelAttention
 * instead of removing the row.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.MyFansAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.RelationEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class MyFansFragment extends BaseInfoListFragment{
    private String Tag=getClass().getSimpleName();
   private boolean isFrist=true;
    private MyFansAdapter adapter=null;
    private AdapterCallback<RelationEntity> callback=null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyFansAdapter(getActivity(), null);
        callback=new AdapterCallback<RelationEntity>(){
            @Override
            public void onViewClick(int vid, int position, RelationEntity relationEntity) {
                super.onViewClick(vid, position, relationEntity);
                // Position kept for attentionResult, which receives only a success flag.
                selectIndex=position;
                ((BaseActivity) getActivity()).show_Loading_Window();
                // The cancel uses the logged-in user's id and the id of the tapped row.
                mPresenter.cancelAttention(UserInfoHelper.getLoginUserInfo().getId(),relationEntity.getId(),false);
            }
        };
        adapter.setAdapterClickListener(callback);

    }

    @Override
    public void initData() {
        super.initData();
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This path asks for page 0 without the loading window, while onResume asks for page 1
        // with it. Only the first of the two to run sends a request.
        if(!hidden&&isFrist){
            isFrist=false;
            mPresenter.requestMyFans(userEntity.getId(),0);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
         LogUtil.E(Tag," setUserVisibleHint ="+isVisibleToUser);
    }
    @Override
    public void onResume() {
        super.onResume();
        if(isFrist){
            isFrist=false;
            ((BaseActivity)getActivity()).show_Loading_Window();
             mPresenter.requestMyFans(userEntity.getId(),1);
        }
    }
    @Override
    public void showMyFans(ArrayList<RelationEntity> list, int crtpage, int totalcount) {
        super.showMyFans(list, crtpage, totalcount);
        // The reply is passed to both base handlers before the list here is updated.
        super.showMyAttention(list,crtpage,totalcount);
        srl_list_container.finishLoadMore();
        srl_list_container.finishRefresh();
        ((BaseActivity)getActivity()).hide_Loading_Window();
        // Page 1 replaces all rows. Another page is appended only if it equals page+1; for
        // example, with page at 1 a reply for page 2 is added and page becomes 2, while duplicate
        // or late replies are dropped.
        if(crtpage==1){
            adapter.clear(list);
        }else{
            if(this.page+1==crtpage){
                adapter.addData(list);
                this.page++;
            }
        }
    }
    @Override
    public void onError(int code) {
        super.onError(code);
        srl_list_container.finishLoadMore();
        srl_list_container.finishRefresh();
        ((BaseActivity)getActivity()).hide_Loading_Window();
        // Only 1016 and 1017 get a toast; other codes only close the indicators and the loading
        // window.
        if(code==1016){
            ToastUtil.getInstance().show(getContext(), R.string.error_data_loading);
        }else if(code==1017){
            ToastUtil.getInstance().show(getContext(), R.string.attention_cancel_failed);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
       mPresenter.requestMyFans(userEntity.getId(),1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page counter moves only in showMyFans, so a failed load-more asks for the same page
        // again.
        mPresenter.requestMyFans(userEntity.getId(),page+1);
    }

    @Override
    public void attentionResult(boolean flag) {
        super.attentionResult(flag);
        ((BaseActivity)getActivity()).hide_Loading_Window();
        if(flag){
            ToastUtil.getInstance().show(getContext(), R.string.attention_cancel_success);
            // On success the row stays in the list and is updated by the adapter at the stored
            // position; on failure the list is left unchanged.
            adapter.cancelAttention(selectIndex);
        }else{
            ToastUtil.getInstance().show(getContext(), R.string.attention_cancel_failed);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity)getActivity()).hide_Loading_Window();
    }
}
