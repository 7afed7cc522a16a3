/*
 * Draws a fixed 300-pixel pie chart. A full disc is painted in one colour, and a wedge in a second
 * colour covers the fraction last passed to setUsed, which clamps the value to 0..1 and triggers a
 * redraw. Measurement ignores the parent's constraints and always reports 300 by 300.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class HWCircleChartView extends View {
    /**
     * Used both as the drawing bounds in onDraw and as the measured width and height, so changing
     * it resizes the view and the pie together.
     */
    private final int size = 300;
    private Paint mPaint1 = null, mPaint2 = null;
    private float percent1 = 0.0f;

    public HWCircleChartView(Context context) {
        super(context);
        initView(context);
    }

    public HWCircleChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HWCircleChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HWCircleChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mPaint1 =  new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setColor(Color.argb(255, 76,141,239));
        mPaint1.setStyle(Paint.Style.FILL);

        mPaint2 =  new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setColor(Color.argb(255, 243,204,107));
        mPaint2.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0, size, size);
        canvas.drawArc(rectF, 0, 360, true, mPaint1);
        // The fraction is turned into degrees and truncated to an int, starting at the 3 o'clock
        // position and sweeping clockwise; for example 0.25 gives a 90-degree wedge. useCenter
        // true closes the arc to the centre so it fills as a pie slice.
        canvas.drawArc(rectF, 0, (int)(percent1 * 360) , true, mPaint2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // UNSPECIFIED has zero mode bits, so each packed spec equals 300 and setMeasuredDimension
        // receives the plain size.
        int w = MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(w, h);
    }

    public void setUsed(float percent) {
        // Out-of-range input is clamped, so 1.4 draws a full wedge and -0.2 draws none.
        if (percent < 0) {
            percent1 = 0.0f;
        } else if (percent > 1) {
            percent1 = 1.0f;
        } else {
            percent1 = percent;
        }
        invalidate();
    }
}
