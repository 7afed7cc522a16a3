package com.milato.hzsmartapp.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the space its parent gives it instead of keeping the video's aspect ratio,
 * so the welcome video covers the whole screen.
 */
public class HZVideoView extends VideoView {

    public HZVideoView(Context context) {
        super(context);
    }

    public HZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
