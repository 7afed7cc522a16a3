/*
 * Publishes a topic in two stages: files attached to the PublishInfoEntity are first uploaded
 * through a PublishTopicModel built around this presenter, then a ShareAdd body joining the upload
 * results with the topic's fields is sent. publishTopic stores the entity in mPublishInfoEntity,
 * which the public pushTopic reads later, so publishTopic has to run before it. Upload replies are
 * parsed into ResponePublishEntity by getUpload or responeUploadFile, and the final reply reaches
 * the view through uploadResult. clipVideoCover separately grabs a frame from a cached video and
 * saves it at half size as a PNG.
 */
package com.milato.hzsmartapp.presenter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.contract.PublishTopicConstract;
import com.milato.hzsmartapp.entity.PublishInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePublishEntity;
import com.milato.hzsmartapp.entity.ServiceResponeEntity;
import com.milato.hzsmartapp.model.PublishTopicModel;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

public class PublishTopicPresenter implements PublishTopicConstract.IPresenter {

    String Tag = getClass().getSimpleName();
    private PublishTopicConstract.IModel mModel = null;
    private PublishTopicConstract.IView mView = null;

    /**
     * Set by publishTopic and read by the public pushTopic; it stays null until the first publish.
     */
    private PublishInfoEntity mPublishInfoEntity = null;
    private Gson gson = null;
    private Type mType = null;

    public PublishTopicPresenter(PublishTopicConstract.IView view) {
        mView = view;
        mModel = new PublishTopicModel(this);
        gson = new Gson();
    }

    @Override
    public void publishTopic(PublishInfoEntity data) {
        mPublishInfoEntity = data;
        // A null or empty file list skips the upload and calls pushTopic with a successful entity
        // that has no list data, so the body then has no ListData key.
        if (data.getFileList() != null && data.getFileList().size() > 0) {
            mModel.uploadImgs(data.getFileList(), data.getCreateUserId(), data.getType());
        } else {
            //直接提交话题
            ResponePublishEntity publishEntity = new ResponePublishEntity();
            publishEntity.setResult(true);
            pushTopic(publishEntity);
        }
    }

    @Override
    public void pushTopic(ResponePublishEntity data) {
        if (data != null) {
            // A null entity or a false result flag reports 1001 and sends nothing.
            if (data.isResult()) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("DetailApiType", "ShareAdd");

                if (data.getListData() != null) {
                    map.put("ListData", data.getListData());
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("subjectId", mPublishInfoEntity.getSubjectId());
                params.put("title", mPublishInfoEntity.getTitle());
                params.put("labels", mPublishInfoEntity.getLabels());
                params.put("content", mPublishInfoEntity.getContent());
                params.put("provie", mPublishInfoEntity.getProvie());
                params.put("city", mPublishInfoEntity.getCity());
                params.put("createUserId", mPublishInfoEntity.getCreateUserId());
                map.put("Data", params);

                String json = gson.toJson(map);
                LogUtil.E(Tag, json);
                mModel.pushTopic(json);
            } else {
                onError(1001);
            }
        } else {
            onError(1001);
        }
    }

    /**
     * Builds the same body as the public pushTopic but takes the topic fields from params, so it
     * does not depend on mPublishInfoEntity having been set.
     */
    private void pushTopic(PublishInfoEntity params, ResponePublishEntity data) {
        if (data != null) {
            if (data.isResult()) {

                HashMap<String, Object> map = new HashMap<>();
                map.put("DetailApiType", "ShareAdd");

                if (data.getListData() != null) {
                    map.put("ListData", data.getListData());
                }

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("subjectId", params.getSubjectId());
                map2.put("title", params.getTitle());
                map2.put("labels", params.getLabels());
                map2.put("content", params.getContent());
                map2.put("provie", params.getProvie());
                map2.put("city", params.getCity());
                map2.put("createUserId", params.getCreateUserId());
                map.put("Data", map2);

                String json = gson.toJson(map);
                LogUtil.E(Tag, json);
                mModel.pushTopic(json);
            } else {
                onError(1001);
            }
        } else {
            onError(1001);
        }
    }

    @Override
    public void uploadResult(ResponeEntity data) {
        // Only the final reply's result flag reaches the view; a null reply reports 1006 instead.
        if (data != null) {
            mView.showPushResult(data.isResult());
        } else {
            onError(1006);
        }
    }

    @Override
    public ResponePublishEntity getUpload(ServiceResponeEntity response) {
        ResponePublishEntity publishEntity = null;
        // Returns null when the response or its object is null, when the object string is empty,
        // or when parsing fails.
        if (response != null && response.getObj() != null && !TextUtils.isEmpty((String) response.getObj())) {
            mType = new TypeToken<ResponePublishEntity>() {
            }.getType();
            try {
                publishEntity = gson.fromJson((String) response.getObj(), mType);
            } catch (Exception e) {
            }
        }
        return publishEntity;
    }

    @Override
    public void responeUploadFile(PublishInfoEntity params, ServiceResponeEntity response) {
        // Only status code 200 leads to publishing and any other code reports 1004; after 200, a
        // parse failure leaves the entity null, which the private pushTopic reports as 1001.
        if (response.getCode() == 200) {
            ResponePublishEntity publishEntity = null;
            mType = new TypeToken<ResponePublishEntity>() {
            }.getType();
            try {
                publishEntity = gson.fromJson((String) response.getObj(), mType);
            } catch (Exception e) {

            }
            pushTopic(params, publishEntity);
        } else {

            onError(1004);
        }
    }

    @Override
    public void publishFinish() {
    }

    @Override
    public boolean clipVideoCover(float f) {
        // Returns true only when a frame is extracted and written; a missing frame or any
        // exception on the way, such as absent duration metadata making parseLong fail, yields
        // false.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        boolean result = true;
        Bitmap bitmap = null;
        Bitmap newbitmap = null;
        FileOutputStream out = null;

        try {
            // 根据本地路径获取缩略图
            media.setDataSource(Config.File_Cache + "milato_media.mp4");

            long duration = Long.parseLong(media
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));//视频的时间值
            // duration is in milliseconds, getFrameAtTime expects microseconds
            long realTime = (long) (duration * f) * 1000L;
            // OPTION_CLOSEST_SYNC returns the sync frame nearest that time, so the cover may come
            // from slightly before or after it.
            bitmap = media.getFrameAtTime(realTime,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                // Halves each side, so a 1280x720 frame becomes 640x360.
                matrix.preScale(0.5f, 0.5f);
                newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                        matrix, false);
                File file = new File(Config.File_Cache + "milato_img.png");
                out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 60 does not change the output.
                newbitmap.compress(Bitmap.CompressFormat.PNG, 60, out);
                out.flush();
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        } finally {
            // Cleanup runs on every path: the retriever is released, both bitmaps are recycled
            // after compression has finished, and the stream is closed, with close failures only
            // printed.
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (newbitmap != null) {
                newbitmap.recycle();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int type) {
        mView.onError(type);
    }
}
