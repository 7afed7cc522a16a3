/*
 * Wraps one full-size TextureView that the ZegoAVKit SDK renders into, plus a tag recording which
 * stream the view shows and in which slot. setLiveTag builds the tag, the static helpers parse it
 * back, and setFree clears it. toFullScreen swaps tag and quality with a large view, then rebinds
 * both TextureViews to the SDK.
 */
package com.synedex.ecarvideocall.call.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.synedex.ecarvideocall.call.utils.ZegoAVKitUtil;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;

/**
 * 显示一路视频流的视图。liveTag 为 "序号&流ID"：序号 0~2 为远端视图位置（ZegoRemoteViewIndex.code），
 * 100 为本地预览；liveTag 为空表示空闲
 */
public class ViewLive extends FrameLayout {
    private static final String TAG_SEPARATOR = "&";
    private TextureView mTextureView;
    /**
     * Never null: the string setter maps null to empty, and the other setter always concatenates.
     */
    private String mLiveTag = "";
    private int mLiveQuality = 0;

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public void setLiveTag(int streamOrdinal, String streamID) {
        // For example, ordinal 1 and stream s1 give "1&s1"; a streamID that itself contains &
        // stays whole, because parsing splits at the first separator.
        mLiveTag = streamOrdinal + TAG_SEPARATOR + streamID;
    }

    public void setLiveTag(String liveTag) {
        mLiveTag = liveTag == null ? "" : liveTag;
    }

    public String getLiveTag() {
        return mLiveTag;
    }

    public int getLiveQuality() {
        return mLiveQuality;
    }

    public void setLiveQuality(int liveQuality) {
        mLiveQuality = liveQuality;
    }

    public boolean isFree() {
        return TextUtils.isEmpty(mLiveTag);
    }

    /**
     * 释放视图：清空 liveTag 并隐藏，再次取用时由调用方设为可见
     */
    public void setFree() {
        mLiveTag = "";
        mLiveQuality = 0;
        setVisibility(INVISIBLE);
    }

    public int getStreamOrdinal() {
        return getStreamOrdinalFromLiveTag(mLiveTag);
    }

    public String getStreamID() {
        return getStreamIDFromLiveTag(mLiveTag);
    }

    /**
     * 空闲或格式不对时为 -1
     */
    public static int getStreamOrdinalFromLiveTag(String liveTag) {
        try {
            // Splits at the first &, so "1&s1" gives 1; a tag with no & makes indexOf return -1
            // and substring throw, and a non-numeric prefix fails parseInt, and both cases give
            // -1.
            return Integer.parseInt(liveTag.substring(0, liveTag.indexOf(TAG_SEPARATOR)));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 空闲时为 ""
     */
    public static String getStreamIDFromLiveTag(String liveTag) {
        if (liveTag == null || !liveTag.contains(TAG_SEPARATOR)) {
            return "";
        }
        return liveTag.substring(liveTag.indexOf(TAG_SEPARATOR) + 1);
    }

    /**
     * 与大视图交换所显示的流，并把两路流重新绑定到各自的新视图上
     */
    public void toFullScreen(ViewLive vlBigView, ZegoAVKit zegoAVKit) {
        String bigTag = vlBigView.getLiveTag();
        int bigQuality = vlBigView.getLiveQuality();
        // The big view's tag and quality are saved first, because they are overwritten before this
        // view takes them over.
        vlBigView.setLiveTag(mLiveTag);
        vlBigView.setLiveQuality(mLiveQuality);
        setLiveTag(bigTag);
        setLiveQuality(bigQuality);
        // Without an SDK instance only the tags move, and the TextureViews go on showing their old
        // streams.
        if (zegoAVKit != null) {
            vlBigView.bindView(zegoAVKit);
            bindView(zegoAVKit);
        }
    }

    private void bindView(ZegoAVKit zegoAVKit) {
        int ordinal = getStreamOrdinal();
        // Ordinal 100 binds the local preview; any ordinal with no matching remote slot, including
        // -1 from a free view, binds nothing.
        if (ordinal == 100) {
            zegoAVKit.setLocalView(mTextureView);
        } else {
            ZegoAVKitCommon.ZegoRemoteViewIndex index = ZegoAVKitUtil.getZegoRemoteViewIndexByOrdinal(ordinal);
            if (index != null) {
                zegoAVKit.setRemoteView(index, mTextureView);
            }
        }
    }
}
