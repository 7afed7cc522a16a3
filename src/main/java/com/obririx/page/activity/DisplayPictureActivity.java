/*
 * Shows one image full screen in a zoomable PhotoView. The two initIntent factories put either a
 * URL or a File into the Intent. initView reads both extras back and loads whichever is present.
 */
package com.obririx.page.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.GlideHelper;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

/**
 * 大图显示activity
 */

public class DisplayPictureActivity extends BaseActivity {

    @BindView(R.id.iv_display_img)
    protected PhotoView displayImgIv;

    private String imgUrl;
    private File imgFile;

    /**
     * Stores the URL under "imgUrl", the key initView reads.
     */
    public static Intent initIntent(Context context, String url) {
        Intent intent = new Intent(context, DisplayPictureActivity.class);
        intent.putExtra("imgUrl", url);
        return intent;
    }

    /**
     * A File is Serializable, so it is passed whole under "imgFile".
     */
    public static Intent initIntent(Context context, File file) {
        Intent intent = new Intent(context, DisplayPictureActivity.class);
        intent.putExtra("imgFile", file);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_display_picture_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        imgUrl = getIntent().getStringExtra("imgUrl");
        imgFile = (File) getIntent().getSerializableExtra("imgFile");

        // A non-empty URL wins over a file. If neither extra is set, no image is loaded and the
        // view stays empty.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideHelper.loadUrlImg(this, imgUrl, true, displayImgIv);
        } else if (imgFile != null) {
            GlideHelper.loadFile(this, imgFile, true, displayImgIv);
        }

    }

    /**
     * The back icon simply closes this screen.
     */
    @OnClick(R.id.iv_back_img)
    protected void back() {
        finish();
    }
}
