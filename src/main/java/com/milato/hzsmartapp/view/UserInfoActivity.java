/*
 * Shows the logged-in user's profile page: a collapsing header with a circular avatar above three
 * tabbed fragments for posts, fans and attention. initData builds the fragments and titles in
 * matching order, binds them to the ViewPager through ViewPagerTabLayoutAdapter, links the
 * TabLayout, and opens the page given by the intent's "index" extra. As the app bar collapses, the
 * toolbar background darkens in step with the scroll.
 */
package com.milato.hzsmartapp.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.adapter.ViewPagerTabLayoutAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.base.BaseFragment;
import com.milato.hzsmartapp.support.GlideCircleWithBorder;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity
{
    private String Tag = getClass().getSimpleName();

    private NaviView nv_top = null;

    private CollapsingToolbarLayout ctl_scroll = null;

    private AppBarLayout abl_navi = null;

    private Toolbar tb_navi = null;

    private ViewPager vp_myinfo = null;

    private ViewPagerTabLayoutAdapter adapter = null;

    private TabLayout tl_my_info = null;

    private ImageView iv_my_icon = null;

    private ArrayList<BaseFragment> fragmentList = null;

    private BaseFragment fansFragment = null;

    private BaseFragment postFragment = null;

    private BaseFragment attentionFragment = null;

    /**
     * Tab titles; entry i labels fragmentList entry i, so both must keep the order post, fans,
     * attention.
     */
    private String[] titles = null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in initView, and initView must run before
        // initData, which uses those views.
        setContentView(R.layout.bbs_my_info_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        initView();
        initData();
    }

    private void initView()
    {
        nv_top = (NaviView) findViewById(R.id.nv_topic_list_top);
        ctl_scroll = (CollapsingToolbarLayout) findViewById(R.id.ctl_scroll_head);
        abl_navi = (AppBarLayout) findViewById(R.id.abl_topiclist_navi);
        tb_navi = (Toolbar) this.findViewById(R.id.tb_topiclist_top);
        vp_myinfo = (ViewPager) findViewById(R.id.vp_myinfo_page);
        iv_my_icon = (ImageView) findViewById(R.id.iv_topic_icon);

        tl_my_info = (TabLayout) findViewById(R.id.tl_my_info_tab);
    }

    private void initData()
    {
        titles = new String[]{getString(R.string.release),getString(R.string.fans),getString(R.string.attention)};
        fragmentList = new ArrayList<>();
        fansFragment = new MyFansFragment();
        postFragment = new MyPostFragment();
        attentionFragment = new MyAttentionFragment();
        // Added in the same order as titles: position 0 is posts, 1 fans, 2 attention; the "index"
        // extra selects by this position.
        fragmentList.add(postFragment);
        fragmentList.add(fansFragment);
        fragmentList.add(attentionFragment);

        adapter = new ViewPagerTabLayoutAdapter(getSupportFragmentManager(),fragmentList,titles);
        vp_myinfo.setAdapter(adapter);
        // A limit of 2 with three pages keeps every page alive from any selected tab, so switching
        // tabs does not recreate fragments.
        vp_myinfo.setOffscreenPageLimit(2);
        tl_my_info.setupWithViewPager(vp_myinfo);
        // A missing "index" extra defaults to 0, the posts tab.
        vp_myinfo.setCurrentItem(getIntent().getIntExtra("index", 0));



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

        // Fade the toolbar background in as the header collapses
        abl_navi.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // verticalOffset is 0 when fully expanded and goes negative while collapsing; its
                // absolute value over the total scroll range gives the collapsed fraction.
                // Example: offset -150 with range 300 gives 0.5 and alpha 127, a half-transparent
                // black toolbar, while fully collapsed gives 255.
                int offset = Math.abs(verticalOffset);
                int scrollrange = abl_navi.getTotalScrollRange();
                float percent = (float)offset/(float)scrollrange;
                int alpha = (int) (255*percent);
                tb_navi.setBackgroundColor(Color.argb(alpha,0,0,0));
            }
        });

        // Draws the logged-in user's avatar URL into the header icon, passing img_default_5 as the
        // default drawable and a GlideCircleWithBorder with width 1 and colour white.
        XGlideUtil.getInstance().loadImageWithCircleBorder(getApplicationContext(), iv_my_icon,
                UserInfoHelper.getLoginUserInfo().getAvatarUrl(), R.drawable.img_default_5,
                new GlideCircleWithBorder(this, 1, Color.WHITE));
    }
}
