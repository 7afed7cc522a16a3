/*
 * Lists the logged-in user's discount cards in a pull-to-refresh, load-more list and lets the user
 * redeem one through a confirmation popup. onCreate inflates the layout, then runs initView, which
 * finds the views and builds the popup, and then initData, which creates the presenter and wires
 * the top bar, the refresh listener and the adapter. The first page is requested when the window
 * first gains focus, and showMyCardList replaces or appends rows and advances crtpage. Tapping a
 * card stores it in selectEntity and shows the popup, whose sure button calls useDiscountCard, and
 * showUseDiscountCard reports the outcome by status code.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.BagCouponAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.MyCardBagContract;
import com.milato.hzsmartapp.entity.BagCouponEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.presenter.MyCardBagPresenter;
import com.milato.hzsmartapp.support.HwItemDecoration;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.XPopwindowUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyCardBagActivity extends BaseActivity implements MyCardBagContract.IView,View.OnClickListener {
    //控制类型
    private NaviView nv_top = null;
    private SmartRefreshLayout srl_list = null;
    private RecyclerView rv_list = null;
    private LinearLayout ll_cardbag_empty=null;
 //初始化变量
      private int crtpage=0;
      /**
       * Page size sent with every card-list request.
       */
      private  final int pagesize=10;
      /**
       * Starts false and becomes true once onWindowFocusChanged has sent the first load.
       */
      private boolean isFirst=false;
      private MyCardBagContract.IPresenter mPresenter = null;
      private BagCouponAdapter adapter = null;
      /**
       * Card last tapped in the list. The popup's sure button redeems this one, and a successful
       * redemption marks it used in the adapter.
       */
      private BagCouponEntity selectEntity=null;
      private XPopwindowUtil xPopwindowUtil=null;
      private View v_ppw=null;
      private TextView tv_sure=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          setContentView(R.layout.my_card_bag_layout);
         DeviceTools.setFullScreen(this);
         DeviceTools.setLightStatusBar(this,true);
         initView();
          initData();
    }
    private void initView(){
         nv_top=(NaviView)findViewById(R.id.nv_my_card_bag_list_top);
         srl_list=(SmartRefreshLayout)findViewById(R.id.srl_my_card_bag_list);
         rv_list=(RecyclerView)findViewById(R.id.rv_my_card_bag_list);
         ll_cardbag_empty=(LinearLayout)findViewById(R.id.ll_my_card_bag_empty);

         xPopwindowUtil=XPopwindowUtil.getInstance();


        // The popup is built once here from the singleton helper and reused for every card tap;
        // only its sure button gets a listener.
        v_ppw=xPopwindowUtil.createWindow(this,R.layout.my_card_bag_deduct_layout, ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT);
         xPopwindowUtil.setOutsideTouch(true);
        tv_sure=(TextView)v_ppw.findViewById(R.id.tv_my_card_bag_deuct_sure);
         tv_sure.setOnClickListener(this);
    }
    private void initData(){
          mPresenter=new MyCardBagPresenter(this);
           nv_top.setCallback(new NaviViewCallback() {
               @Override
               public void onLeftClick(View v) {
                   finish();
               }

               @Override
               public void onMiddleClick(View v) {

               }

               @Override
               public void onRightClick(View v) {

               }
           });
           srl_list.setEnableLoadMore(true);
           srl_list.setEnableRefresh(true);
           srl_list.setRefreshHeader(new HwRefreshHeader(this));
           srl_list.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
               @Override
               public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                 // Every request needs a logged-in user with a non-empty id. Otherwise both
                 // indicators are finished so the list does not stay in a loading state.
                 if(UserInfoHelper.isLogin()&&UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                       mPresenter.getMyCardList(UserInfoHelper.getLoginUserInfo().getId(),(crtpage+1),pagesize);
                     }else{
                      srl_list.finishRefresh();
                      srl_list.finishLoadMore();
                 }
               }

               @Override
               public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                   if(UserInfoHelper.isLogin()&&UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                       // Resetting to 0 makes the request ask for page 1 and makes showMyCardList
                       // replace the rows rather than append them.
                       crtpage=0;
                       mPresenter.getMyCardList(UserInfoHelper.getLoginUserInfo().getId(),(crtpage+1),pagesize);
                   }else{
                       srl_list.finishRefresh();
                       srl_list.finishLoadMore();
                   }
               }
           });

          rv_list.setLayoutManager(new LinearLayoutManager(this));
          rv_list.addItemDecoration(new HwItemDecoration(20,20,0,0, LinearLayoutManager.VERTICAL));
          adapter=new BagCouponAdapter(this,null);
          adapter.setCallback(new AdapterCallback<BagCouponEntity>(){
              @Override
              public void onViewClick(int vid, int position, BagCouponEntity bagCouponEntity) {
                  super.onViewClick(vid, position, bagCouponEntity);
                  selectEntity=bagCouponEntity;
                  // Shows the popup over the whole window; the card to redeem is read from
                  // selectEntity only when the sure button is clicked.
                  xPopwindowUtil.showLocation(MyCardBagActivity.this.getWindow().getDecorView(), 1.0f);
              }
          });
          rv_list.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first load waits for window focus. If no user is logged in, isFirst stays false, so
        // a later focus gain tries again.
        if(hasFocus&&!isFirst){
            if(UserInfoHelper.isLogin()&&UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                isFirst=true;
                crtpage=0;
                mPresenter.getMyCardList(UserInfoHelper.getLoginUserInfo().getId(),(crtpage+1),pagesize);
            }
        }
    }

    @Override
    public void showMyCardList(boolean flag, ArrayList<BagCouponEntity> list) {
        // Skipped once the activity is finishing, so no views are touched after finish.
        if(!isFinishing()){
            srl_list.finishRefresh();
            srl_list.finishLoadMore();
            // On failure nothing changes, including crtpage, so the next load-more asks for the
            // same page. On success with crtpage 0, page 1 replaces the rows and crtpage becomes
            // 1; a later load-more asks for page 2, appends it, and crtpage becomes 2.
            if(flag){
                if(crtpage==0){
                    adapter.setDataSource(list);
                }else{
                    adapter.addDataSource(list);
                }
                crtpage++;
            // The empty view follows the adapter's total item count, so an empty later page does
            // not show it while earlier rows remain.
            if(adapter.getItemCount()>0){
                ll_cardbag_empty.setVisibility(View.GONE);
            }else{
                ll_cardbag_empty.setVisibility(View.VISIBLE);
            }
            }
        }
    }

    @Override
    public void showUseDiscountCard(boolean flag, ResponeXLEntity<Object> entity) {
        if(!isFinishing()){
            if(flag){
                // Status 0 is the only success: the card is marked used and the popup is closed.
                // Statuses 1 and 13 share the use_coupon_tip2 message with a failed request, and
                // statuses 8 to 12 each have their own message. Any other status shows nothing,
                // and in every non-zero case the popup stays open.
                if(entity.getStatus()==0){
                    Toast.makeText(this,R.string.use_coupon_tip1,Toast.LENGTH_SHORT).show();
                    if(selectEntity!=null&&selectEntity.getId()!=null){
                        adapter.changeUsedStatus(selectEntity.getId());
                    }
                    if(xPopwindowUtil!=null){
                        xPopwindowUtil.hide();
                    }
                }else if(entity.getStatus()==1){
                    Toast.makeText(this,R.string.use_coupon_tip2,Toast.LENGTH_SHORT).show();
                }else if(entity.getStatus()==8){
                    Toast.makeText(this,R.string.use_coupon_tip3,Toast.LENGTH_SHORT).show();
                 }else if(entity.getStatus()==9){
                    Toast.makeText(this,R.string.use_coupon_tip4,Toast.LENGTH_SHORT).show();
                }else if(entity.getStatus()==10){
                    Toast.makeText(this,R.string.use_coupon_tip5,Toast.LENGTH_SHORT).show();
                }else if(entity.getStatus()==11){
                    Toast.makeText(this,R.string.use_coupon_tip6,Toast.LENGTH_SHORT).show();
                }else if(entity.getStatus()==12){
                    Toast.makeText(this,R.string.use_coupon_tip7,Toast.LENGTH_SHORT).show();
                }else if(entity.getStatus()==13){
                    Toast.makeText(this,R.string.use_coupon_tip2,Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(this,R.string.use_coupon_tip2,Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(xPopwindowUtil!=null){
            // Closes the popup so it is not left showing after the activity is destroyed.
            xPopwindowUtil.hide();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_my_card_bag_deuct_sure){
            // Redeems only when a user is logged in with a non-empty id and a card with a
            // non-empty id has been tapped; otherwise the click does nothing.
            if(UserInfoHelper.isLogin()&&UserInfoHelper.getLoginUserInfo()!=null&&!TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())&&selectEntity!=null&&!TextUtils.isEmpty(selectEntity.getId())){
                mPresenter.useDiscountCard(UserInfoHelper.getLoginUserInfo().getId(),selectEntity.getId());
            }
        }
    }
}
