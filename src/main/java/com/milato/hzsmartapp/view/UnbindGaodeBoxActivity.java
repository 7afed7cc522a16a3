/*
 * Lists the logged-in user's bound devices, keeps only those whose identity id is "gaode-box", and
 * lets each row be unbound. The activity passes itself to BindGaodeBoxPresenter as its view and
 * receives results through showUserBindDevices and unbindGaodeBoxResult, each of which hides the
 * loading window the request showed. The first load waits for the first window focus; after that,
 * onResume reloads only while the list is empty. selectEntity carries the row being unbound from
 * the click to the result callback.
 */
package com.milato.hzsmartapp.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.BindGaoDeBoxAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.contract.BindGaodeBoxConstract;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.presenter.BindGaodeBoxPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 高德盒子解绑
 */
public class UnbindGaodeBoxActivity extends BaseActivity implements BindGaodeBoxConstract.IView
{

    private NaviView nv_top = null;

    private RecyclerView rv_list = null;

    private BindGaoDeBoxAdapter adapter = null;

    private BindGaodeBoxConstract.IPresenter mPresenter = null;

    /**
     * Row whose unbind request is in flight, read back in unbindGaodeBoxResult to know which IMEI
     * to drop; a second click before the result arrives overwrites it.
     */
    private HzCarInfoEntity selectEntity = null;

    /**
     * Becomes true on the first window focus. Until then onResume skips loading, so the first
     * onResume after onCreate requests nothing and onWindowFocusChanged does the initial load
     * instead.
     */
    private boolean isFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unbind_gaode_box_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        initView();
        initData();
    }

    private void initView()
    {
        nv_top = (NaviView) findViewById(R.id.nv_gaode_box_top);
        rv_list = (RecyclerView) findViewById(R.id.rv_gaode_box_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData()
    {
        nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View view)
            {
                finish();
            }

            @Override
            public void onMiddleClick(View view)
            {

            }

            @Override
            public void onRightClick(View view)
            {

            }
        });

        adapter = new BindGaoDeBoxAdapter(this);
        adapter.setCallback(new AdapterCallback<HzCarInfoEntity>()
        {
            @Override
            public void onViewClick(int id,final HzCarInfoEntity entity)
            {
                super.onViewClick(id, entity);
                if(id == R.id.tv_unbind_gaode_box)
                {
                    // Requires a logged-in user id and the row's box IMEI; if either is empty the
                    // click does nothing and no loading window is shown.
                    if(UserInfoHelper.getLoginUserInfo() == null ||
                            TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()) || TextUtils.isEmpty(entity.getBoxImei()))
                        return;
                    show_Loading_Window();
                    selectEntity = entity;
                    mPresenter.unbindGaodeBox(UserInfoHelper.getLoginUserInfo().getId(),entity.getBoxImei());
                }
            }
        });
        rv_list.setAdapter(adapter);
        mPresenter = new BindGaodeBoxPresenter(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(UserInfoHelper.getLoginUserInfo() == null ||
                TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
            return;
        // Example: at launch onResume runs with isFirst false, so nothing loads here; coming back
        // later to this screen with an empty list reloads it, while a filled list is kept as it
        // is.
        if(adapter.getItemCount() == 0 && isFirst)
        {
            show_Loading_Window();
            mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(),true);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Runs once: isFirst is set before the login check, so even with no logged-in user the
        // first-focus load is not retried on later focus changes.
        if(!isFirst && hasFocus)
        {
            isFirst = true;
            if(UserInfoHelper.getLoginUserInfo() == null ||
                    TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId()))
                return;
            if(adapter.getItemCount() == 0)
            {
                show_Loading_Window();
                mPresenter.getUserBindDevices(UserInfoHelper.getLoginUserInfo().getId(),true);
            }
        }
    }

    @Override
    public void bindGaoDeBoxResult(boolean isSuccess, boolean flag)
    {

    }

    @Override
    public void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> list)
    {
        // Results that arrive while the activity is finishing are dropped, including the
        // loading-window hide.
        if(isFinishing())
            return;
        hide_Loading_Window();
        if(list != null && list.size() > 0)
        {
            // Filters the list in place through the iterator, so removing during traversal does
            // not throw; e.g. three devices with one "gaode-box" entry leave one row. If none
            // match, the adapter gets an empty list rather than null.
            Iterator<HzCarInfoEntity> iterator = list.iterator();
            while (iterator.hasNext())
            {
                HzCarInfoEntity entity = iterator.next();
                if(!"gaode-box".equalsIgnoreCase(entity.getIdentityId()))
                {
                    iterator.remove();
                }
            }
            adapter.setDataSource(list);
        }
        else
        {
            adapter.setDataSource(null);
        }
    }


    @Override
    public void unbindGaodeBoxResult(boolean isSuccess, boolean flag)
    {
        if(isFinishing())
            return;
        hide_Loading_Window();
        if(isSuccess)
        {
            // On success with no remembered row or an empty IMEI, only the loading window is
            // hidden and no toast appears.
            if(selectEntity != null && !TextUtils.isEmpty(selectEntity.getBoxImei()))
            {
                adapter.unbindBox(selectEntity.getBoxImei());
                Toast.makeText(this,R.string.tip_unbind_gaode_box_2,Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this,R.string.tip_unbind_gaode_box_1,Toast.LENGTH_SHORT).show();
        }
    }
}
