/*
 * Shows one exchangeable product from the launching intent as a swipeable image pager, a name and
 * a whole-number price, then hands off to the order screen. initData only shows the screen if the
 * intent holds both a MallProductEntity under "mallproduct" and an HZSalerInfoEntity under
 * "salerinfo"; otherwise it shows an error toast and closes. The buy button is wired only in the
 * success branch. Its onClick forwards both objects unchanged to ExchangeOrderActivity and
 * finishes this screen.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.ExchangeProductImgAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.support.MallProductImgEntity;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class ExChangeProductInfoActivity extends BaseActivity implements View.OnClickListener
{
    private NaviView nv_top = null;
    private ViewPager vp_images = null;
    private TextView tv_name = null;
    private TextView tv_price = null;
    private TextView tv_buy = null;

    /**
     * Product and seller taken from the intent; they are kept only so onClick can forward them to
     * the order screen.
     */
    private MallProductEntity entity = null;
    private HZSalerInfoEntity salerentity = null;

    private ExchangeProductImgAdapter imgAdapter = null;

    private Intent mIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_product_info_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        iniView();
        initData();
    }

    private void iniView()
    {
        nv_top = findViewById(R.id.nv_exchange_productinfo_top);
        vp_images = findViewById(R.id.vp_exchange_productinfo_imgs);
        tv_name = findViewById(R.id.tv_exchange_productinfo_name);
        tv_price = findViewById(R.id.exchange_product_info_price);
        tv_buy = findViewById(R.id.exchange_product_info_buy);
    }

    private void initData()
    {
        nv_top.setCallback(new NaviViewCallback()
        {
            @Override
            public void onLeftClick(View v)
            {
                finish();
            }

            @Override
            public void onMiddleClick(View v)
            {

            }

            @Override
            public void onRightClick(View v)
            {

            }
        });

        Serializable serializable = getIntent().getSerializableExtra("mallproduct");
        Serializable salerSerializable = getIntent().getSerializableExtra("salerinfo");
        // Both extras must be present and of the expected types, otherwise nothing is bound and
        // the screen closes.
        if (serializable != null && serializable instanceof MallProductEntity &&
                salerSerializable != null && salerSerializable instanceof HZSalerInfoEntity)
        {
            entity = (MallProductEntity)serializable;
            salerentity = (HZSalerInfoEntity)salerSerializable;
            ArrayList<ImageView> imgViews = new ArrayList<>();
            // A null image list leaves imgViews empty, so the pager gets an adapter with no pages
            // rather than no adapter.
            ArrayList<MallProductImgEntity> imglist = entity.getUploadFileList();
            if (imglist != null)
            {
                // One LayoutParams instance is shared by every page so each image fills the pager.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                for (MallProductImgEntity entity : imglist)
                {
                    ImageView view = new ImageView(this);
                    view.setLayoutParams(params);
                    imgViews.add(view);
                    // Each image view is created and added before its image loads, so the page
                    // order follows the list order; the default drawable shows until the URL
                    // resolves.
                    XGlideUtil.getInstance().loadImage(this, view, entity.getFileUrl(), R.drawable.img_default_3);
                }

            }
            imgAdapter = new ExchangeProductImgAdapter(imgViews);
            vp_images.setAdapter(imgAdapter);

            if (!TextUtils.isEmpty(entity.getGoodsName()))
                tv_name.setText(entity.getGoodsName());
            else
                tv_name.setText(R.string.none);

            // The price is cast to int, so 12.9 shows as "12"; zero or a negative price shows the
            // "none" text instead.
            if (entity.getGoodsPrice() > 0)
                tv_price.setText(String.valueOf((int)entity.getGoodsPrice()));
            else
                tv_price.setText(R.string.none);

            tv_buy.setOnClickListener(this);
        }
        else
        {
            Toast.makeText(this, R.string.product_info_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.exchange_product_info_buy)
        {
            // The extras reuse the keys that ExchangeOrderActivity reads, "mallproduct" and
            // "salerinfo".
            mIntent = new Intent(this, ExchangeOrderActivity.class);
            mIntent.putExtra("mallproduct", entity);
            mIntent.putExtra("salerinfo", salerentity);
            startActivity(mIntent);
            // This screen closes, so backing out of the order screen does not return here.
            finish();
        }
    }
}
