package com.milato.hzsmartapp.view;

public class MyPostFragment extends BaseInfoListFragment{
   /**
    * Shared by onHiddenChanged and onResume, so only the first of the two sends the initial
    * request.
    */
   private boolean isFrist=true;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden&&isFrist){
            isFrist=false;
            mPresenter.requestMyFans(userEntity.getId(),0);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        if(isFrist){
            isFrist=false;
            mPresenter.requestMyFans(userEntity.getId(),0);
        }
    }

}
