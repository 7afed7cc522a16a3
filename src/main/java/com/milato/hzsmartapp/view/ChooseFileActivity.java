/*
 * Shows the entries under Config.File_Root as a two-column grid and hands the files picked in it
 * back to the caller. onCreate sets up the window and runs checkFilePermission. It then builds the
 * views before the data, because initData attaches the adapter to the RecyclerView that initView
 * looks up. The presenter reports back through showFileList, which fills the adapter. The
 * right-hand navigation button returns the adapter's selection as the "choosefiles" result extra.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.ChooseFileAdapter;
import com.milato.hzsmartapp.adapter.OnAdapterItemClick;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.contract.FileListConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.presenter.FileListPresenter;
import com.milato.hzsmartapp.support.GridSpacingItemDecoration;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

/**
 * @desc 选择文件列表页任务类
 */
@Deprecated
public class ChooseFileActivity extends BaseActivity implements FileListConstract.IView
{
    private NaviView nv_top=null;
    private RecyclerView rv_list=null;
    private GridLayoutManager mLayoutManager=null;
    private ChooseFileAdapter mChooseFileAdapter=null;
    private FileListConstract.IPresenter mPresenter=null;
    private Intent mIntent=null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_file_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();
        checkFilePermission();
        initView();
        initData();
    }

    //初始化界面控件
    private void initView()
    {
        this.nv_top= (NaviView) findViewById(R.id.nv_choose_file);
        nv_top.setCallback(new FileNaviCallback());
        this.rv_list= (RecyclerView) findViewById(R.id.rv_choose_file_list);
        // Two columns per row; GridSpacingItemDecoration takes its horizontal and vertical gaps
        // from dimension resources, cast from float pixels down to int.
        this.mLayoutManager=new GridLayoutManager(this,2);
        rv_list.setLayoutManager(this.mLayoutManager);
        rv_list.addItemDecoration(new GridSpacingItemDecoration((int)this.getResources().getDimension(R.dimen.choose_file_item_space_w),(int)this.getResources().getDimension(R.dimen.choose_file_item_space_h)));
    }

    //初始化数据
    private void initData()
    {
        this.mChooseFileAdapter= new ChooseFileAdapter(this);
        mChooseFileAdapter.setOnAdapterItemClick(new OnAdapterItemClick()
        {
            @Override
            public void onItemClick(int postion)
            {
                // Only the base handler runs here; this listener adds no selection limit of its
                // own.
                super.onItemClick(postion);
            }
        });
        this.rv_list.setAdapter(this.mChooseFileAdapter);
        this.mPresenter=new FileListPresenter(this);
        // The result comes back later through showFileList rather than as a return value.
        this.mPresenter.getFileList(Config.File_Root);
    }

    @Override
    public void showFileList(ArrayList<FileEntity> list)
    {
        // Callback from the presenter; passes its list to the adapter as the grid's data source.
        this.mChooseFileAdapter.setDataSource(list);
    }

    /**
    * @desc 导航栏事件响应内部类
    */
    class FileNaviCallback implements NaviViewCallback
    {
        @Override
        public void onLeftClick(View v)
        {
        }

        @Override
        public void onMiddleClick(View v)
        {
        }

        @Override
        public void onRightClick(View v)
        {
            // The screen closes only when at least one file is selected; with an empty selection
            // the click does nothing, so the caller never receives an empty RESULT_OK.
            if (mChooseFileAdapter.getSelectFile().size()>0)
            {
                mIntent=new Intent();
                mIntent.putExtra("choosefiles",mChooseFileAdapter.getSelectFile());
                setResult(RESULT_OK,mIntent);
                finish();
            }
        }
    }
}
