/*
 * Draws a 120-degree gauge across the top of a fixed-size view and fills it in proportion to a
 * 0–100 value. It adds E and F labels at the gauge's sides, the value as text with a percent sign
 * in the middle, and an icon near the bottom. init reads the width and height from dimension
 * resources, and initView derives the arc rectangle and the paints from them. onMeasure and onDraw
 * both rely on those sizes. setVal clamps the value, clears the placeholder state and asks for a
 * redraw.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.util.UnitConverter;

import java.text.DecimalFormat;

/**
 * View - Indication
 */

public class IndicationView extends View {

    String Tag = getClass().getSimpleName();

    //Paint
    private Paint basePaint = null;

    private Paint valuePaint = null;

    private Paint tipPaint = null;  //E  F

    private Paint numberPaint = null;   //num

    private Paint unitPaint = null;

    private Paint iconPaint = null;

    /**
     * Current level, kept between 0 and 100 by setVal. onDraw scales both the arc and the text
     * from it.
     */
    private float val = 0;

    private RectF arcRectF = null;
    float arcShort;
    float arcFull;
    float arcValue;
    private float wid = 300, hei = 300;
    private float radius; //radius

    private int tempTip = 90;
    private int arcMax = 120;

    private Rect tipRect = null;
    private Rect numberRect = null;
    private Rect dotRect = null;
    private int txtOffset = 10;
    private Bitmap bitmapIcon = null;

    private DecimalFormat mFormat = null;

    /**
     * True until setVal is first called. While it is true, onDraw shows "-.-" instead of the
     * number.
     */
    private boolean isDefault = true;

    public IndicationView(Context context) {
        super(context);

        init(context, null);

        // initView must run after init, because the arc rectangle is built from the wid and hei
        // that init loads.
        initView(context);
    }

    public IndicationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);

        initView(context);
    }

    public IndicationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);

        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IndicationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context, attrs);

        initView(context);
    }

    private void init(final Context context, AttributeSet attrs) {

        mFormat = new DecimalFormat("#0.0");

        //获取视图宽高
        wid = getResources().getDimension(R.dimen.indicationview_wid);
        hei = getResources().getDimension(R.dimen.indicationview_hei);
    }

    private void initView(final Context context) {

        float widp = getResources().getDimension(R.dimen.celsius_paint1_width);

        arcShort = arcMax * 0.2f;
        arcFull = arcMax;

        arcRectF = new RectF();
        // The rectangle is inset by half the stroke width on every side, so the stroked arc stays
        // inside the wid by hei area.
        arcRectF.top = widp/2;
        arcRectF.left = widp/2;
        arcRectF.right = wid - widp/2;
        arcRectF.bottom = hei - widp/2;

        radius = (arcRectF.right - arcRectF.left) / 2;

        //basePaint
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(ContextCompat.getColor(context, R.color.blue_4));
        basePaint.setStrokeWidth(widp);
        basePaint.setStyle(Paint.Style.STROKE);

        //valuePaint
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStrokeWidth(widp);
        valuePaint.setStyle(Paint.Style.STROKE);

        //tipPaint
        tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int sp = UnitConverter.spToPx(IndicationView.this.getContext(), 14);
        tipPaint.setTextSize(sp);
        tipPaint.setTypeface(Typeface.DEFAULT_BOLD);
        tipPaint.setColor(ContextCompat.getColor(context, R.color.blue_5));

        tipRect = new Rect();
        // The bounds of a single "A" give a reference letter height and width for placing the E
        // and F labels.
        tipPaint.getTextBounds("A", 0, "A".length(), tipRect);

        //numberPaint
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int sp2 = UnitConverter.spToPx(IndicationView.this.getContext(), 24);
        numberPaint.setTextSize(sp2);
        numberPaint.setTypeface(Typeface.DEFAULT_BOLD);
        numberPaint.setColor(ContextCompat.getColor(context, R.color.blue_6));

        numberRect = new Rect();
        numberPaint.getTextBounds("A", 0, "A".length(), numberRect);

        dotRect = new Rect();
        numberPaint.getTextBounds(".", 0, ".".length(), dotRect);

        //unitPaint
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Unlike the sp sizes above, 40 here is taken as raw pixels.
        unitPaint.setTextSize(40);
        unitPaint.setColor(ContextCompat.getColor(context, R.color.blue_6));

        //Paint
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapIcon = BitmapFactory.decodeResource(getResources(), R.drawable.obj_icon_oil);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // Replaces the parent's sizes with wid and hei but keeps the parent's measure modes, so
        // the view requests its resource size.
        int wid_ms = MeasureSpec.makeMeasureSpec((int) wid, wMode);
        int hei_ms = MeasureSpec.makeMeasureSpec((int) hei, hMode);

        super.onMeasure(wid_ms, hei_ms);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {


        // The start angle is 90 - 60 + 180 = 210 degrees and the sweep is 120. The track therefore
        // runs clockwise from 210 to 330 degrees, centered on the top of the oval.
        canvas.drawArc(arcRectF, 90 - arcMax / 2 + 180, arcFull, false, basePaint);

        if (val >= tempTip) {
            valuePaint.setColor(ContextCompat.getColor(getContext(), R.color.red_4));
        } else {
            valuePaint.setColor(ContextCompat.getColor(getContext(), R.color.red_4));
        }
        // The sweep is the value's share of 120 degrees: for val 50 it is 120 × 0.5 = 60. It
        // starts at the same angle as the track.
        arcValue = arcMax * (val * 0.01f);
        canvas.drawArc(arcRectF, 90 - arcMax / 2 + 180, arcValue, false, valuePaint);

        //E F
        float leftX = arcRectF.left;
        // The label baseline sits a quarter of the rectangle's width below its top, plus one
        // letter height and txtOffset.
        float tipY = arcRectF.top + radius / 2 + (tipRect.bottom - tipRect.top) + txtOffset;
        canvas.drawText("E", leftX, tipY, tipPaint);

        // F is right-aligned by stepping back one "A" width from the mirror of the left inset.
        float rightX = wid - arcRectF.left - (tipRect.right - tipRect.left);
        canvas.drawText("F", rightX, tipY, tipPaint);

        //value
        String str = mFormat.format(val);
        // Bounds are measured on the formatted value before the placeholder swap. For example,
        // 37.46 becomes "37.5". As a result, "-.-" is positioned using the width of "0.0".
        numberPaint.getTextBounds(str, 0, str.length(), numberRect);
        int numX = (int) (wid - (numberRect.right - numberRect.left)) / 2;
        // Putting the baseline at half of hei plus the text height centers the digits vertically.
        int numY = (int) (hei + (numberRect.bottom - numberRect.top)) / 2;

        if (isDefault){
            str = "-.-";
        }

        canvas.drawText(str, numX, numY, numberPaint);

        //unit
        int percentX = (int) (wid + (numberRect.right - numberRect.left)) / 2;
        canvas.drawText("%", percentX + txtOffset, numY, unitPaint);

        //bitmap
        int iconX = (int) ((wid - bitmapIcon.getWidth()) / 2);
        // The icon is centered horizontally and sits near the bottom edge with a 20 pixel gap.
        int iconY = (int) (hei - bitmapIcon.getWidth() - 20);
        canvas.drawBitmap(bitmapIcon, iconX, iconY, iconPaint);

        super.onDraw(canvas);
    }

    /**
     * Clamps the input to 0–100, so 130 is stored as 100 and -5 as 0. It then invalidates the view
     * to trigger onDraw.
     */
    public void setVal(float v) {
        isDefault = false;

        if (v < 0){
            v = 0;
        }else if (v > 100){
            v = 100;
        }

        val = v;
        invalidate();
    }
}
