/*
 * Shows a paged full-screen viewer for a list of image URLs passed as a serializable extra. The
 * screen closes at once if the extra or its list is missing. One ImageView is built per URL and
 * loaded through the Glide helper with a placeholder. Paging starts at the entity's index, and a
 * label shows the 1-based position out of the total.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.BrowseImageAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.BrowseImageEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class BrowseImageActivity extends BaseActivity {
    private NaviView nv_top = null;
    private ViewPager vp_image = null;
    private BrowseImageAdapter adapter = null;
    private BrowseImageEntity entity = null;
    private Intent mIntent = null;
    private ArrayList<ImageView> ivlist = null;
    private ViewGroup.LayoutParams params = null;
    private TextView tv_page = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_image_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        mIntent = getIntent();
        Serializable obj = mIntent.getSerializableExtra("images");
        // Without the extra or its image list there is nothing to show, so the activity finishes
        // before touching any views.
        if (null != obj) {
            entity = (BrowseImageEntity) obj;
            if (null == entity.getImglist()) {
                finish();
                return;
            }

            // Views are looked up before initData, which uses them.
            initView();
            initData();
        } else {
            finish();
        }
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_browse_image_top);
        vp_image = (ViewPager) findViewById(R.id.vp_browse_image);
        tv_page = (TextView) findViewById(R.id.tv_browse_image_page);
    }

    private void initData() {
        // One shared layout params object fills the pager for every page.
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
        ivlist = new ArrayList<>();
        // Page order follows the list order, so the entity's index refers to a position in this
        // list.
        for (String url : entity.getImglist()) {
            ImageView iv_img = new ImageView(this);
            iv_img.setLayoutParams(params);
            ivlist.add(iv_img);
            // The application context is used for image loading, not the activity.
            XGlideUtil.getInstance().loadImage(getApplicationContext(), iv_img,
                    url, R.drawable.img_default_1);
        }

        adapter = new BrowseImageAdapter(ivlist);
        vp_image.setAdapter(adapter);
        // Set before the listener is added, so no page-selected callback fires for the starting
        // page.
        vp_image.setCurrentItem(entity.getIndex());
        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Fills {0} with the 1-based position and {1} with the total; for example, page
                // index 2 of 5 images gives 3 and 5.
                tv_page.setText(getString(R.string.limit_input)
                        .replace("{0}", String.valueOf(i + 1)).replace("{1}",
                                String.valueOf(entity.getImglist().size())));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the first label by hand, because the listener was not yet attached when the start
        // page was chosen.
        tv_page.setText(getString(R.string.limit_input).replace("{0}", String
                .valueOf(vp_image.getCurrentItem() + 1)).replace("{1}", String.valueOf(entity.getImglist()
                .size())));

    }

}
