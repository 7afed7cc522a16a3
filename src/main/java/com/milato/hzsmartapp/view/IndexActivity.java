/*
 * Plays a short intro: one image fades from opaque to transparent over 2 seconds, then a 1-second
 * value animation runs as a delay. When that delay ends, the activity opens MainActivity if a user
 * is logged in or LoginActivity otherwise, and finishes.
 */
package com.milato.hzsmartapp.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;

/**
 * 首页界面
 */
@Deprecated
public class IndexActivity extends BaseActivity {

    /**
     * The names are crossed over relative to the layout ids: iv_page1 is bound to iv_index_page2,
     * and it is the one that fades.
     */
    private ImageView iv_page1 = null, iv_page2 = null; //界面
    private ValueAnimator mValAnimator1 = null, mValAnimator2 = null; //数值动画
    private ValueAnimator mValAnimator3 = null;
    private Intent mIntent = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_layout);
        DeviceTools.setFullScreen(this); //变成全屏
        DeviceTools.setLightStatusBar(this, true); //显示黑色字体

        init(); //初始化
    }

    /**
     * 初始化
     */
    private void init() {
        iv_page2 = (ImageView) findViewById(R.id.iv_index_page1);
        iv_page1 = (ImageView) findViewById(R.id.iv_index_page2);


        mValAnimator1 = ObjectAnimator.ofFloat(iv_page1, "alpha", 1f, 0f);
        mValAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                // The final frame reports exactly 0, which chains the second animator after the
                // fade.
                if (val == 0) {
                    mValAnimator3.start();
                }
            }
        });
        // Animates no property; its 1-second run only serves as a wait before navigating.
        mValAnimator3 = ValueAnimator.ofFloat(1, 0);
        mValAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                if (val == 0) {
                    if (UserInfoHelper.isLogin()) {
                        mIntent = new Intent(IndexActivity.this, MainActivity.class);
                    } else {
                        mIntent = new Intent(IndexActivity.this, LoginActivity.class);
                    }
                    startActivity(mIntent);
                    // Finishing keeps this screen out of the back stack.
                    finish();

                }

            }
        });


        mValAnimator1.setDuration(2000); //设置执行时间
        mValAnimator3.setDuration(1000); //设置执行时间
        mValAnimator1.start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running animator when the activity is destroyed.
        if (mValAnimator1 != null) {
            mValAnimator1.cancel();
        }
        if (mValAnimator2 != null) {
            mValAnimator2.cancel();
        }
        if (mValAnimator3 != null) {
            mValAnimator3.cancel();
        }
    }
}
