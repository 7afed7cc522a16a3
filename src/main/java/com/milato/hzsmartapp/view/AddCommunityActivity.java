/*
 * Lets a logged-in user publish a micro-community post made of one image, a title, an optional
 * description and chosen tags. Tapping the upload image opens a gallery pick, and the picked Uri
 * goes to startPhotoZoom for a square crop. The crop result in onActivityResult turns the cached
 * file small.png into uploadEntity. Tags come back from ChooseTagActivity into taglist, and
 * showTags redraws them. Publishing from the top bar needs a login and uploadEntity, shows the
 * loading window and asks the presenter to upload the image; uploadSuccess then sends the post
 * with the returned file ids, and onSuccess or onError close the loading window.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.AddCommunityConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.presenter.AddCommunityPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.support.WrapLinearLayout;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.XGlideUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 添加微社区
 */

public class AddCommunityActivity extends BaseActivity implements View.OnClickListener, AddCommunityConstract.IView{

    String Tag = this.getClass().getSimpleName();//Log tag
    private ImageView iv_upload = null;//添加图片
    private ImageView iv_delete = null;//删除选择图片
    private WrapLinearLayout wll_tags = null;
    private TextView tv_tag_hint = null;
    private Intent mIntent = null;
    /**
     * Current tag selection; it is sent to ChooseTagActivity as the starting point and replaced by
     * the list that comes back.
     */
    private ArrayList<String> taglist = null;
    private RelativeLayout rl_addtag = null;
    /**
     * Request codes 101 to 104 let onActivityResult tell apart the tag chooser, camera, gallery
     * pick and crop results; they only need to differ from each other.
     */
    private int requestTag = 101;//选择标签
    private int requestImg = 102;//选择图片(相机)
    private int requestpick = 103;//选择图片(系统相册)
    private int requestclip = 104;//裁剪图片
    private Uri uritempFile = null;
    private Bitmap uploadBip = null;
    private NaviView nv_top = null;
    private AddCommunityConstract.IPresenter mPresenter = null;
    /**
     * Set only after a crop yields the image file; publishing is refused while it is null.
     */
    private FileEntity uploadEntity = null;//上传图片实体类
    private EditText et_title = null;//输入标题
    private EditText et_describe = null;//输入描述
    /**
     * Counters showing the trimmed length against a limit of 12 for the title and 20 for the
     * description.
     */
    private TextView tv_titlelen = null;//标题输入的长度提示
    private TextView tv_describelen = null;//描述输入的长度提示

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_community_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this,true);
        setRootLayoutPadding();
        // Views must be bound before initData; the presenter created there is first used from
        // click and result callbacks, which run after onCreate.
        initView();
        initData();
    }

    private void initView(){
        //图片上传
        iv_upload = findViewById(R.id.iv_add_community_upload);
        iv_upload.setOnClickListener(this);
        //图片删除
        iv_delete = findViewById(R.id.iv_add_community_delete);
        iv_delete.setVisibility(View.GONE);
        iv_delete.setOnClickListener(this);
        //添加标签
        rl_addtag = findViewById(R.id.rl_add_community_add_tags);
        rl_addtag.setOnClickListener(this);
        tv_tag_hint = findViewById(R.id.tv_add_community_tags_hint);
        wll_tags = findViewById(R.id.wll_add_community_tags); //已选择标签填充
        //顶部导航栏
        nv_top = findViewById(R.id.iv_add_community_top);
        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {//发布
                // Login is checked first, then that a cropped image exists; the loading window
                // opened here stays up until onSuccess or onError hides it.
                if(UserInfoHelper.isLogin()){
                    if(uploadEntity != null){
                        show_Loading_Window();
                        mPresenter.uploadImgs(uploadEntity, UserInfoHelper.getLoginUserInfo().getId());
                    }else{
                        Toast.makeText(AddCommunityActivity.this,R.string.tip_pick_img,Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AddCommunityActivity.this,R.string.tip_login,Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_titlelen = findViewById(R.id.tv_add_community_title);
        tv_describelen = findViewById(R.id.tv_add_community_describe);
        et_title = findViewById(R.id.et_add_community_title);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = et_title.getText().toString().trim().length();
                // {1} gets the limit 12 and {0} the trimmed length, so "  hi " shows 2 against 12;
                // this only updates the counter text and does not cut the input.
                tv_titlelen.setText(getString(R.string.limit_input).replace("{1}",String.valueOf(12)).replace("{0}",String.valueOf(len)));
            }
        });
        // Runs once at setup so the counter is correct before the first edit, which would
        // otherwise leave it unfilled.
        int len = et_title.getText().toString().trim().length();
        tv_titlelen.setText(getString(R.string.limit_input).replace("{1}",String.valueOf(12)).replace("{0}",String.valueOf(len)));
        et_describe = findViewById(R.id.et_add_community_describe);
        et_describe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = et_describe.getText().toString().trim().length();
                // Same counter scheme as the title, with a limit of 20.
                tv_describelen.setText(getString(R.string.limit_input).replace("{1}",String.valueOf(20)).replace("{0}",String.valueOf(len)));
            }
        });
        len = et_describe.getText().toString().trim().length();
        tv_describelen.setText(getString(R.string.limit_input).replace("{1}",String.valueOf(20)).replace("{0}",String.valueOf(len)));
    }

    private void initData(){
        mPresenter = new AddCommunityPresenter(this);
        taglist = new ArrayList<>();
        // The cache directory must exist because the crop activity and the compress step in
        // onActivityResult both write small.png into it.
        File f = new File(Config.File_Cache);
        if(!f.exists()){
            f.mkdirs();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_add_community_upload){//上传图片
            // ACTION_PICK on the internal images store; the chosen item's Uri returns under
            // requestpick and goes straight to cropping.
            mIntent = new Intent(Intent.ACTION_PICK);
            mIntent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(mIntent, requestpick);
        }else if(v.getId() == R.id.iv_add_community_delete){//删除已经选的图片
            v.setVisibility(View.GONE);
        }else if(v.getId() == R.id.rl_add_community_add_tags){//点击标签查看更多
            mIntent = new Intent(this,ChooseTagActivity.class);
            // The ArrayList travels as a Serializable extra so the chooser can start from the
            // current selection.
            mIntent.putExtra("taglist",taglist);
            startActivityForResult(mIntent,requestTag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier tags and image stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if( requestCode == requestTag){//获取返回的符合条件的标签
                if(data.getSerializableExtra("taglist") != null){
                    ArrayList<String> tlist = (ArrayList<String>) data.getSerializableExtra("taglist");
                    if(tlist.size() >= 0){
                        taglist.clear();
                        // The returned list replaces taglist outright, and showTags rebuilds the
                        // chips from it.
                        taglist = tlist;
                        showTags();
                    }
                }
            }else if(requestCode == requestImg){//获取拍照返回的图片资源

            }else if(requestCode == requestpick){//从相册选择照片之后从下一步的处理
                // data.getData() is the picked image's Uri, handed to the crop step.
                startPhotoZoom(data.getData());
            } else if (requestCode == requestclip) {
                // A crop activity may return a small bitmap in the "data" extra or write to the
                // EXTRA_OUTPUT file; both branches end with uploadEntity pointing at small.png or
                // set to null.
                Bundle extras = data.getExtras();
                Bitmap photo = null;
                // Same path that startPhotoZoom passes as EXTRA_OUTPUT, so both branches deal with
                // one file.
                File mFolder = new File(Config.File_Cache + "small.png");
                OutputStream fOutputStream = null;
                if(extras != null && extras.getParcelable("data") != null){
                    photo = (Bitmap) extras.getParcelable("data");

                    //用glide显示成圆形
                    Glide.with(this).load(photo).circleCrop().into(iv_upload);

                    boolean flag = false;
                    try {
                        fOutputStream = new FileOutputStream(
                                mFolder.getPath());
                        // PNG ignores the quality value 100; flag becomes true only when compress
                        // reports success, and stays false if opening the stream threw.
                        flag = photo.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);

                    } catch (Exception e) {
                        LogUtil.E(Tag,e.getMessage());
                    } finally {
                        // Flushing and closing sit in finally so the file handle is released even
                        // when compress throws.
                        try {
                            if(fOutputStream != null){
                                fOutputStream.flush();
                                fOutputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed write clears uploadEntity, so publishing cannot go ahead without a
                    // fully written image.
                    if(flag){
                        uploadEntity = new FileEntity();
                        uploadEntity.setPath(mFolder.getPath());
                        uploadEntity.setName(mFolder.getName());
                        uploadEntity.setType(Type.FileType.Img);
                    }else{
                        uploadEntity = null;
                    }
                }else{//截取保存到文件中的图片
                    // No bitmap came back, so the image is taken from the file the crop activity
                    // wrote, if it exists.
                    if(mFolder.exists()){
                        XGlideUtil.getInstance().loadImageWithNoCache(getApplicationContext(),iv_upload,mFolder);
                        uploadEntity = new FileEntity();
                        uploadEntity.setPath(mFolder.getPath());
                        uploadEntity.setName(mFolder.getName());
                        uploadEntity.setType(Type.FileType.Img);
                    }else{
                        uploadEntity = null;
                    }
                }

            }
        }
    }

    /**
     * 展示已经标签列表
     */
    private void showTags(){
        if(taglist != null){
            if(taglist.size() > 0){
                tv_tag_hint.setVisibility(View.GONE);
                wll_tags.setVisibility(View.VISIBLE);
                // The chips are rebuilt from scratch so repeated calls do not stack duplicates.
                wll_tags.removeAllViews();
                TextView tv_tag = null;
                for(String s : taglist){
                    // Whitespace-only tags get no chip; for example ["tea", " ", "art"] yields two
                    // chips.
                    if(!"".equals(s.trim())){
                        // Inflated with no parent; the chip gets its layout params when added to
                        // the WrapLinearLayout.
                        tv_tag = (TextView) mInflater.inflate(R.layout.show_choose_tag_view,null,false);
                        tv_tag.setText(s);
                        wll_tags.addView(tv_tag);
                    }
                }
            }else{
                // An empty list shows the hint text in place of the chip row.
                tv_tag_hint.setVisibility(View.VISIBLE);
                wll_tags.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Launches the system crop action on the picked Uri, asking for a 1:1 crop scaled to 200 by
     * 200 pixels and written to small.png in the cache directory; the result comes back under
     * requestclip.
     */
    public void startPhotoZoom(Uri uri) {
        File mFolder = new File(Config.File_Cache + "small.png");
        Uri uritempFile = Uri.fromFile(mFolder);
        Log.e("uri=====", "" + uri);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //输出是X方向的比例
        intent.putExtra("aspectX", 1);
        //输出是Y方向的比例
        intent.putExtra("aspectY", 1);
        //输出X方向的像素
        intent.putExtra("outputX", 200);
        //输出Y方向的像素
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);

        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                uritempFile);
        //设置为不返回数据

        intent.putExtra("return-data", false);
        // Intent extras keep one value per key, so this JPEG value replaces the PNG one set above.
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        startActivityForResult(intent, requestclip);
    }

    @Override
    public void uploadSuccess(String[] fileid) {
        String title = et_title.getText().toString().trim();
        String describe = et_describe.getText().toString().trim();
        // The title is required; an empty trimmed title shows a tip and calls onError only to
        // close the loading window.
        if("".equals(title)){
            Toast.makeText(this,R.string.tip_add_commuity_1,Toast.LENGTH_SHORT).show();
            onError(1000);
            return;
        }
        if(UserInfoHelper.isLogin()){
            // Joins non-empty tags with commas, so ["a", "", "b"] gives "a,b"; this test uses the
            // raw string, while showTags trims.
            StringBuilder tags = new StringBuilder();
            for(int i=0;i<taglist.size();i++){
                if(!"".equals(taglist.get(i))){
                    tags.append(taglist.get(i));
                    if(i < taglist.size()-1){
                        tags.append(",");
                    }
                }
            }
            // Sends the post with the file ids from the image upload; its outcome arrives through
            // onSuccess or onError.
            mPresenter.addCommunityInfo(UserInfoHelper.getLoginUserInfo().getId(),title,describe,tags.toString(),fileid);
        }
    }

    @Override
    public void onSuccess() {//发布成功
        // Closes the loading window opened when publishing began.
        hide_Loading_Window();
        Toast.makeText(this,R.string.tip_add_commuity_2,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int errorcode) {
        hide_Loading_Window();
    }
}
