/*
 * Draws a vertical bar bitmap over the view's full height at the finger's x position and reports
 * where a drag ends as a fraction of the width. Touch down and move set barX1 and redraw. Up or
 * cancel also calls VideoFrameViewListener.onMoveFinish with x clamped to 0..1. The width used for
 * that fraction is captured on the first onDraw, so a release before the view has been drawn
 * reports 0.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.UnitConverter;

public class VideoFrameView extends View {

    String Tag = this.getClass().getSimpleName();
    private Paint mPaint = null;
    private Bitmap mBarBitmap = null;
    private Rect mBarRect = null;
    private float barX1 = 0;

    private float barWid = 0;

    private float detalX = 0;
    private float x1 = 0;
    private int indicatorWidth = 0;

    private VideoFrameViewListener listener = null;

    private boolean isFrist = true;

    private float width = 0;

    public VideoFrameView(Context context) {
        super(context);
        init(context);
    }

    public VideoFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The bar is drawn 14 dp wide whatever the bitmap's size; indicatorWidth holds the bitmap's
     * own width.
     */
    private void init(Context mContext) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.video_frame_bar);
        indicatorWidth = mBarBitmap.getWidth();
        barWid = UnitConverter.dpToPx(mContext, 14);
        mBarRect = new Rect(0, 0, 0, 0);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect starts at the finger x, so the bar extends to the right of the touch point. For
        // example, barX1 100 with barWid 42 px covers 100..142.
        mBarRect.left = (int) barX1;
        mBarRect.top = 0;
        mBarRect.right = (int) (barX1 + barWid);
        mBarRect.bottom = this.getHeight();

        // The measured width is read only on the first draw and kept for the percent calculation.
        if (isFrist) {
            isFrist = false;
            width = this.getMeasuredWidth();
        }
        canvas.drawBitmap(mBarBitmap, null, mBarRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.E(Tag, "down " + detalX);
                barX1 = event.getX();
                break;
            // Example with width 300: x 150 gives 0.5, x -20 gives 0 and x 320 gives 1.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LogUtil.E(Tag, "loss " + detalX + "  " + event.getAction());
                barX1 = event.getX();
                invalidate();

                if (listener != null) {
                    float percent = 0f;
                    if (width > 0f) {
                        if (event.getX() < 0) {
                            percent = 0f;
                        } else if (event.getX() > width) {
                            percent = 1f;
                        } else {
                            percent = event.getX() / width;
                        }
                    }
                    listener.onMoveFinish(percent);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.E(Tag, "move " + detalX);
                barX1 = event.getX();
                invalidate();
                break;
        }

        // Always consuming the event keeps MOVE and UP events coming after DOWN.
        return true;
    }

    public void setVideoFrameViewListener(VideoFrameViewListener listener) {
        this.listener = listener;
    }
}
