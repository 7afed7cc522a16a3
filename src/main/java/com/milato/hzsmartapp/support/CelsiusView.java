/*
 * Draws a temperature gauge: a 120-degree arc across the top of a fixed-size view, spanning -30 to
 * 120, blue up to the warning level of 100 and red beyond it. A second arc is drawn over it,
 * sweeping to the current value in green below 100, or in red at or above it. Sizes come from
 * dimension resources in init, which must run before initView builds the arc rectangle, the paints
 * and the precomputed segment angles; onDraw uses these every frame. The centre shows the value
 * with a °C sign, or "--" until setVal is first called, with an icon below and C and H labels at
 * the ends of the arc.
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

public class CelsiusView extends View {
    private Paint paint1 = null;
    private Paint paint2 = null;
    private Paint paint3 = null;
    private Paint paint4 = null;
    private Paint paint5 = null;
    private Paint paint6 = null;
    private Paint paint7 = null;
    /**
     * Starts at 60, but the number is not shown until setVal clears isDefault. The coloured arc
     * still sweeps to this value.
     */
    private int val = 60;

    private RectF arcRectF = null;
    private float radius;


    private float wid = 300;
    private float hei = 300;
    /**
     * Scale bounds in degrees Celsius. Readings are clamped to tempMin..tempMax, and tempTip is
     * where the red zone and the red value colour begin. arcMax is the total sweep in degrees.
     */
    private int tempTip = 100;
    private int tempMin = -30;
    private int tempMax = 120;
    private int arcMax = 120;

    private Rect simpleRect = null;
    private Rect simpleRect1 = null;
    private int txtOffset = 10;

    private Bitmap bitmapIcon= null;


    private DecimalFormat mFormat = null;

    private boolean isDefault= true;                //默认显示横线，设置数值后显示数值



    public CelsiusView(Context context) {
        super(context);
        init(context, null);
        initView(context);
    }

    public CelsiusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initView(context);
    }

    public CelsiusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CelsiusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
        initView(context);
    }


    private void init(Context mContext, AttributeSet as) {

        mFormat = new DecimalFormat("#");

        // Read here before initView, which sizes the arc rectangle from these values.
        wid = getResources().getDimension(R.dimen.celsiusview_wid);;          //像素，直径
        hei = getResources().getDimension(R.dimen.celsiusview_hei);;           //像素,

    }

    private void initView(Context context) {

        float widp = getResources().getDimension(R.dimen.celsius_paint1_width);;

        // 高温区间与正常区间在刻度弧上所占的角度
        arc2 = arcMax * (1 - (tempTip - tempMin) * 1.0f / (tempMax - tempMin));
        // With -30..120 and a tip of 100, arc1 = 120 × 130/150 = 104° and arc2 = 16°, so together
        // they fill arcMax.
        arc1 = arcMax * ((tempTip - tempMin) * 1.0f / (tempMax - tempMin));


        arcRectF = new RectF();
        // Insetting by half the stroke width keeps the thick stroke inside the view, since the arc
        // is stroked along the edge of this rectangle.
        arcRectF.top = 0 + widp / 2;
        arcRectF.left = 0 + widp / 2;
        arcRectF.right = wid - widp / 2;
        arcRectF.bottom = hei - widp / 2;

        radius = (arcRectF.right - arcRectF.left) / 2;

        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(ContextCompat.getColor(context,R.color.blue_4));
        paint1.setStrokeWidth(widp);
        paint1.setStyle(Paint.Style.STROKE);

        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(ContextCompat.getColor(context,R.color.red_3));
        paint2.setStrokeWidth(widp);
        paint2.setStyle(Paint.Style.STROKE);

        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStrokeWidth(widp);
        paint3.setStyle(Paint.Style.STROKE);

        paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        int tipSize= UnitConverter.spToPx(getContext(), 14);
        paint4.setTextSize(tipSize);
        paint4.setTypeface(Typeface.DEFAULT_BOLD);
        paint4.setColor(ContextCompat.getColor(context, R.color.blue_5));

        simpleRect = new Rect();
        // The bounds of "A" give a cap height, used to push the C and H labels down below the ends
        // of the arc.
        paint4.getTextBounds("A", 0, "A".length(), simpleRect);

        paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);

        int numSize= UnitConverter.spToPx(getContext(), 24);
        paint5.setTextSize(numSize);
        paint5.setTypeface(Typeface.DEFAULT_BOLD);
        paint5.setColor(ContextCompat.getColor(context, R.color.blue_6));

        simpleRect1 = new Rect();
        paint5.getTextBounds("A", 0, "A".length(), simpleRect1);

        paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint6.setTextSize(40);
        paint6.setColor(ContextCompat.getColor(context, R.color.blue_6));
        paint7 = new Paint(Paint.ANTI_ALIAS_FLAG);



        bitmapIcon = BitmapFactory.decodeResource(getResources(),
            R.drawable.obj_icon_tem);
    }

    float arc1 ;
    float arc2 ;
    float arc3 ;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        // Keeps the parent's mode but swaps in the resource size, so under EXACTLY or AT_MOST the
        // view measures wid by hei whatever size was offered.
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

        // The start angle is 90 - 60 + 180 = 210° (0° is at 3 o'clock, going clockwise). A 120°
        // sweep therefore ends at 330°, centred on the top. The red segment starts at 210 + 104 =
        // 314°.
        canvas.drawArc(arcRectF, 90 - arcMax / 2 + 180, arc1, false, paint1);
        canvas.drawArc(arcRectF, 90 - arcMax / 2 + 180 + (arcMax -arc2), arc2, false, paint2);

        if(val>=tempTip){
           paint3.setColor( ContextCompat.getColor(getContext(), R.color.red_4));
        }else {
            paint3.setColor(ContextCompat.getColor(getContext(), R.color.green_1));
        }

        // setVal clamps val, so the sweep stays in 0..120. For example, 60 gives 120 × 90/150 =
        // 72°.
        arc3 = arcMax * ((val - tempMin) * 1.0f / (tempMax - tempMin));
        canvas.drawArc(arcRectF, 90 - arcMax / 2 + 180, arc3, false, paint3);

        // The baseline sits a quarter of the diameter below the arc's top, plus the cap height and
        // txtOffset. H is moved left by its own width so that it ends at the right inset.
        canvas.drawText("C",  arcRectF.left , arcRectF.top + radius / 2 + (simpleRect.bottom - simpleRect.top) + txtOffset, paint4);
        canvas.drawText("H",  wid - arcRectF.left - (simpleRect.right - simpleRect.left), arcRectF.top + radius / 2 + (simpleRect.bottom - simpleRect.top) + txtOffset,  paint4);



        String str = mFormat.format(val);
        if(isDefault){
            str = "--";
        }
        paint5.getTextBounds(str, 0, str.length(), simpleRect1);
        // The measured bounds of the actual string centre it horizontally. Adding its height to
        // hei before halving places the baseline so the glyphs sit centred vertically.
        canvas.drawText(str, (int) (wid  - (simpleRect1.right - simpleRect1.left))/2,
            (int) (hei  + (simpleRect1.bottom - simpleRect1.top))/2, paint5);

        // Starts txtOffset pixels past the right edge of the number, using the bounds just
        // measured into simpleRect1.
        canvas.drawText("\u00b0C", txtOffset + (int) (wid  + (simpleRect1.right - simpleRect1.left))/2,
                (int) (hei  + (simpleRect1.bottom - simpleRect1.top))/2, paint6);


        int IconX = (int) ((wid-bitmapIcon.getWidth())/2f) ;  //图标左边的坐标
        // The top edge sits the icon's width plus 20 px above the bottom of the view.
        int IconY = (int) (hei-bitmapIcon.getWidth()-20f); //图标顶部的坐标
        canvas.drawBitmap(bitmapIcon, IconX, IconY,   paint7);

        super.onDraw(canvas);
    }

    /**
     * Out-of-range readings are pinned to the ends. For example, 150 shows as 120 and fills the
     * whole arc.
     */
    public void setVal(int v) {
        isDefault = false;
        if (v < tempMin) {
            v = tempMin;
        } else if (v > tempMax) {
            v = tempMax;
        }
        this.val = v;
        invalidate();
    }


}
