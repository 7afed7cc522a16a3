/*
 * Hosts an image page and a video page in a tabbed ViewPager and turns the user's choice into this
 * activity's result. The incoming "filelist" extra is handed to the image fragment as its
 * argument, while the video fragment builds its own empty list. Confirming on the image tab
 * returns the selected images at once. Confirming on the video tab first sends the chosen video to
 * EditorVideoActivity and passes on that screen's list only when it returns RESULT_OK. Going back
 * ends with RESULT_CANCELED.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.CommunityPagerAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;

import java.util.ArrayList;

/**
 * @desc 选择媒体资源文件Activity
 */
public class ChooseMediaActivity extends BaseActivity
{
    private NaviView nv_top=null;
    private Intent mIntent=null;
    private ViewPager vp_pager=null;
    private TabLayout tl_titles=null;
    private String[] titles=null;
    private CommunityPagerAdapter mAdapter=null;
    private BaseFragment imgFragment=null;
    private BaseFragment videoFragment=null;
    private ArrayList<BaseFragment> listFragment=null;
    private ArrayList<FileEntity> filelist=null;
    /**
     * Request code for the EditorVideoActivity round trip; onActivityResult matches on it.
     */
    private int requestCode1=113;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_media_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();
        this.filelist= (ArrayList<FileEntity>) getIntent().getSerializableExtra("filelist");
        initView();
        initData();
    }

    //初始化界面控件
    private void initView()
    {
        this.nv_top= (NaviView) findViewById(R.id.nv_choose_media_top);
        this.nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View v)
            {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onMiddleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {
                // Page indexes follow the order in which initData adds the fragments, image at 0
                // and video at 1, so the casts below depend on that order; vp_pager is assigned
                // later in initView but is set before any click can arrive.
                int index = vp_pager.getCurrentItem();
                if (index==0)
                {
                    mIntent=new Intent();
                    mIntent.putExtra("choosefiles",((ChooseImgFragment)imgFragment).getSelectFile());
                    setResult(RESULT_OK,mIntent);
                    finish();
                }
                else if (index==1)
                {
                    mIntent=new Intent(ChooseMediaActivity.this,EditorVideoActivity.class);
                    mIntent.putExtra("choosefiles",((ChooseVideoFragment)videoFragment).getSelectFile());
                    // No result is set here; onActivityResult forwards the editor's list, and if
                    // the editor returns anything but RESULT_OK this activity stays open.
                    startActivityForResult(mIntent,requestCode1);
                }
            }
        });
        this.vp_pager= (ViewPager) findViewById(R.id.vp_choose_media_pager);
        this.tl_titles= (TabLayout) findViewById(R.id.tl_choose_media_titles);
    }

    //初始化数据
    private void initData()
    {
        Bundle bundle=new Bundle();
        bundle.putSerializable("filelist",this.filelist);
        this.imgFragment=new ChooseImgFragment();
        // Only the image fragment gets the Bundle; ChooseImgFragment reads "filelist" from it in
        // onCreate and fails without it.
        imgFragment.setArguments(bundle);
        this.videoFragment=new ChooseVideoFragment();
        this.listFragment=new ArrayList<>();
        this.listFragment.add(this.imgFragment);
        this.listFragment.add(this.videoFragment);
        this.titles=new String[]{getString(R.string.file_image),getString(R.string.file_video)};
        this.mAdapter=new CommunityPagerAdapter(getSupportFragmentManager(),this.listFragment,this.titles);
        this.vp_pager.setAdapter(this.mAdapter);
        // Ties the tabs to the pager so the two titles, in the same order as listFragment, label
        // the pages.
        this.tl_titles.setupWithViewPager(this.vp_pager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && requestCode==this.requestCode1)
        {
            // Copies the editor's "choosefiles" list into a new Intent under the same key, so the
            // caller sees one result shape whichever tab was used.
            ArrayList<FileEntity> list= (ArrayList<FileEntity>) data.getSerializableExtra("choosefiles");
            this.mIntent=new Intent();
            this.mIntent.putExtra("choosefiles",list);
            setResult(RESULT_OK,this.mIntent);
            finish();
        }
    }
}
