/*
 * Shows the relation list that requestMyAttention returns for the id of the inherited userEntity,
 * loaded page by page through the inherited presenter. Each row can cancel that relation. onCreate
 * builds the adapter and its click callback, initData attaches the adapter to the inherited list
 * view, and onResume sends the first page-1 request once. Replies come back through
 * showMyAttention, which replaces or appends rows, and through attentionResult, which removes the
 * row whose position the click stored in selectIndex. Errors close the refresh indicators and the
 * loading window.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.MyAttentionAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.RelationEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class MyAttentionFragment extends BaseInfoListFragment{
    private String Tag=getClass().getSimpleName();
   /**
    * True until the first onResume, so the initial load with its loading window runs only once per
    * fragment instance.
    */
   private boolean isFrist=true;
    private MyAttentionAdapter adapter=null;
    private AdapterCallback<RelationEntity> callback=null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyAttentionAdapter(getActivity(), null);
        callback=new AdapterCallback<RelationEntity>(){
            @Override
            public void onViewClick(int vid, int position, RelationEntity relationEntity) {
                super.onViewClick(vid, position, relationEntity);
                // The position is kept until attentionResult arrives, because the presenter call
                // carries only ids and the reply carries only a success flag.
                selectIndex=position;
                ((BaseActivity) getActivity()).show_Loading_Window();
                // The cancel uses the logged-in user's id and the id of the tapped row, not the id
                // from userEntity.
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
            mPresenter.requestMyAttention(userEntity.getId(),1);
        }
    }

    @Override
    public void showMyAttention(ArrayList<RelationEntity>list,int curpage,int totalcount) {
        super.showMyAttention(list,curpage,totalcount);
        srl_list_container.finishLoadMore();
        srl_list_container.finishRefresh();
        ((BaseActivity)getActivity()).hide_Loading_Window();
        // Page 1, from the first load or a pull-to-refresh, replaces all rows. Any other page is
        // appended only when it is exactly one past the inherited page counter, which then
        // advances. For example, with page at 2, a reply for page 3 is appended and page becomes
        // 3, while a repeated reply for page 3 or a late one for page 2 is dropped.
        if(curpage==1){
            adapter.clear(list);
        }else{
            if(this.page+1==curpage){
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
        // Only codes 1016 and 1017 show a toast; any other code just stops the indicators and the
        // loading window.
        if(code==1016){
            ToastUtil.getInstance().show(getContext(), R.string.error_data_loading);
        }else if(code==1017){
            ToastUtil.getInstance().show(getContext(), R.string.attention_cancel_failed);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
       mPresenter.requestMyAttention(userEntity.getId(),1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Asks for the page after the last one accepted. The counter only moves in
        // showMyAttention, so a failed load-more asks for the same page again.
        mPresenter.requestMyAttention(userEntity.getId(),page+1);
    }

    @Override
    public void attentionResult(boolean flag) {
        super.attentionResult(flag);
        ((BaseActivity)getActivity()).hide_Loading_Window();
        if(flag){
            ToastUtil.getInstance().show(getContext(), R.string.attention_cancel_success);
            adapter.remove(selectIndex);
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
