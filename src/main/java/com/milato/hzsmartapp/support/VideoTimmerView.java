/*
 * Draws a trim selector: two handle bitmaps at leftX and rightX joined by white bars along the top
 * and bottom, and lets the user drag either handle. The touch handlers store pending horizontal
 * shifts in detalX1 and detalX2 and call invalidate; onDraw applies those shifts and clears them.
 * Press, move and release of each handle are reported to a TimmerViewCallback, with move positions
 * given as a fraction of the view width. The first draw places the handles at the two edges.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.util.UnitConverter;

public class VideoTimmerView extends View {

    private enum Touch {
        none, left, right
    }

    private float detalX1;
    private float x1;
    private float leftX;
    private float rightX;

    String Tag = this.getClass().getSimpleName();

    private int time_max = 30 * 1000;
    private int time_min = 3 * 1000;
    private int horiWid = 10;
    private int vertWid = 30;

    private Paint mPaint = null;
    private Paint mPaint2 = null;
    /**
     * Records which handle the current gesture grabbed. It is set on DOWN and reset to none on UP
     * or CANCEL.
     */
    private Touch touchStyle = Touch.none;

    private Bitmap sideBitmap = null;
    private Bitmap lineBitmap = null;

    private Rect leftRect = null;
    private Rect rightRect = null;
    private float detalX2;
    private float boederWid = 0;
    private float borderHei = 0;
    private Rect upRect = null;
    private Rect downRect = null;

    private boolean isFrist = true;

    /**
     * Decides the value onTouchEvent returns; it is true only when DOWN landed on a handle.
     */
    private boolean isIntercept = false;

    private TimmerViewCallback callback = null;

    public VideoTimmerView(Context context) {
        super(context);
        init(context);
    }

    public VideoTimmerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTimmerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoTimmerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.WHITE);

        // Each handle is drawn 16 dp wide and 75 dp tall, and the top and bottom bars are 4 dp
        // thick.
        sideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_thumb_handle);
        sideWid = UnitConverter.dpToPx(getContext(), 16);
        sideHei = UnitConverter.dpToPx(getContext(), 75);
        borderHei = UnitConverter.dpToPx(getContext(), 4);
        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_seek_bar);
    }

    float sideWid = 0;
    float sideHei = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On the first draw the left handle sits at 0 and the right handle's right edge meets the
        // view edge. For example, width 1080 with sideWid 48 gives rightX 1032.
        if (isFrist) {
            leftX = 0;
            rightX = this.getWidth() - sideWid;
            isFrist = false;

        } else {
            // Later draws shift each handle by its pending delta. MOVE resets x1 after every
            // event and adds each step to the delta, which is cleared once drawn.
            leftX = leftX + detalX1;
            rightX = rightX + detalX2;
            detalX1 = 0;
            detalX2 = 0;
        }
        upY = 0;
        downY = this.getHeight() - borderHei;
        boederWid = this.getWidth();

        // The top and bottom bars run from the left handle's left edge to the right handle's right
        // edge, each borderHei tall.
        upRect = new Rect((int) leftX, 0, (int) (rightX + sideWid), (int) (borderHei));
        canvas.drawRect(upRect, mPaint2);

        downRect = new Rect((int) leftX, (int) (downY), (int) (rightX + sideWid), this.getHeight());
        canvas.drawRect(downRect, mPaint2);


        // The handles are drawn from the top down to sideHei, not down to the view's height.
        leftRect = new Rect((int) leftX, 0, (int) (sideWid + leftX), (int) (sideHei));
        rightRect = new Rect((int) (rightX), 0, (int) (sideWid + rightX), (int) (sideHei));
        canvas.drawBitmap(sideBitmap, null, leftRect, mPaint);
        canvas.drawBitmap(sideBitmap, null, rightRect, mPaint);

    }

    private float upY = 0;
    private float detalX = 0;
    private float downY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test uses x only and checks the left handle first, so the left handle
                // wins where the two overlap.
                if (event.getX() >= leftX && event.getX() <= leftX + sideWid) {
                    touchStyle = Touch.left;

                    isIntercept = true;
                    if (callback != null) {
                        callback.onLeftPress();
                    }
                } else if (event.getX() >= rightX && event.getX() <= rightX + sideWid) {
                    touchStyle = Touch.right;

                    isIntercept = true;
                    if (callback != null) {
                        callback.onRightPress();
                    }
                } else {
                    touchStyle = Touch.none;

                    isIntercept = false;
                }
                // x1 is the reference point from which the next MOVE measures its step.
                x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // invalidate only schedules onDraw, so the delta set here is cleared again below
                // before any draw runs.
                detalX = event.getX() - x1;
                if (touchStyle != Touch.none) {
                    if (touchStyle == Touch.left) {
                        detalX1 = detalX;
                        detalX2 = 0;
                    } else if (touchStyle == Touch.right) {
                        detalX2 = detalX;
                        detalX1 = 0;
                    }
                    invalidate();
                }
                x1 = 0;

                // On release the grabbed handle's left edge is pinned to the finger x. For
                // example, a release at 400 makes the left handle span 400..400+sideWid.
                if (touchStyle == Touch.left) {
                    leftX = event.getX();
                    detalX1 = 0;
                    if (callback != null) {
                        callback.onLeftRelease();
                    }
                } else if (touchStyle == Touch.right) {
                    rightX = event.getX();
                    detalX2 = 0;
                    if (callback != null) {
                        callback.onRightRelease();
                    }
                }
                touchStyle = Touch.none;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e(Tag, "ACTION_MOVE");
                // Each MOVE adds only the step since the previous event. For example, x1 200 and x
                // 215 add 15 to the delta, and x1 then becomes 215.
                detalX = event.getX() - x1;
                if (touchStyle == Touch.left) {
                    detalX1 += detalX;
                    detalX2 = 0;
                    if (callback != null) {
                        // The left position is clamped only below at 0, and the right position
                        // only above at the width. For example, width 1000 and x 250 report 0.25.
                        float mov = Math.max(0, event.getX());
                        callback.onLeftMove(mov / getWidth());
                    }
                } else if (touchStyle == Touch.right) {
                    detalX2 += detalX;
                    detalX1 = 0;
                    if (callback != null) {
                        float mov = Math.min(getWidth(), event.getX());
                        callback.onRightMove(mov / getWidth());
                    }
                }
                Log.e(Tag, " " + event.getX());
                invalidate();
                x1 = event.getX();
                break;
        }
        // Gestures that started on a handle are consumed so their MOVE and UP events keep
        // arriving; all others fall back to View's default handling.
        return isIntercept ? true : super.onTouchEvent(event);
    }

    public void setCallback(TimmerViewCallback callback) {
        this.callback = callback;
    }
}
