package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obririx.hzboxbeta.R;

import java.util.ArrayList;

/**
 * Bar chart of twelve months; touching a column selects that bar and reports it to the listener.
 * The selected bar is drawn in its own colour.
 */
public class HwStripChartView extends HwChartView {
   String Tag = getClass().getSimpleName();
   private ArrayList<Float> list = null;
   private Paint mPaint = null, mSelectPaint = null;
   private float maxYVal = 500.0f, barHalfWid = 12.0f;
   private int selectIndex = -1;
   private ArrayList<Point> ranglist = null;
   private OnChartViewListener listener = null;
   private int levelY = 6;

   public HwStripChartView(Context context) {
      super(context);
      initView(context);
   }

   public HwStripChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView(context);
   }

   public HwStripChartView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView(context);
   }

   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   public HwStripChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      initView(context);
   }

   protected void initView(Context mContext) {
      ranglist = new ArrayList<Point>();
      unintStr = "(km)";
      list = new ArrayList<Float>();
      mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint.setStyle(Paint.Style.FILL);
      mPaint.setColor(ContextCompat.getColor(mContext, R.color.blue_13));
      mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      mSelectPaint.setStyle(Paint.Style.FILL);
      mSelectPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow_1));
   }

   /**
    * Month labels 01..12; y labels run from the top value down to 0 in steps of 100.
    */
   @Override
   protected void initData() {
      super.initData();
      xList.add("01"); xList.add("02"); xList.add("03"); xList.add("04"); xList.add("05"); xList.add("06");
      xList.add("07"); xList.add("08"); xList.add("09"); xList.add("10"); xList.add("11"); xList.add("12");
      for (int i = (levelY - 1); i >= 0; i--) {
         yList.add(String.valueOf(i * 100));
      }
   }

   @Override
   protected void drawChart(Canvas mCancas, float startX, float endX, float startY, float endY) {
      super.drawChart(mCancas, startX, endX, startY, endY);
      // Bar i is centred on its x label slot; its touch range is the bar's width.
      float xAvg = ((endX - startX) - (barHalfWid * 2)) / (xList.size() - 1);
      ranglist.clear();
      for (int i = 0; i < xList.size(); i++) {
         float rx = barHalfWid + (i * xAvg) + startX;
         ranglist.add(new Point((int) (rx - barHalfWid), (int) (rx + barHalfWid)));
      }
      if (maxYVal <= 0) {
         return;
      }
      for (int i = 0; i < list.size(); i++) {
         // Height is the value's share of maxYVal: 150 of 500 fills 0.3 of the plot.
         float hei = (endY - startY) * (list.get(i) / maxYVal);
         float rx = barHalfWid + (i * xAvg) + startX;
         mCancas.drawRect(rx - barHalfWid, endY - hei, rx + barHalfWid, endY, i == selectIndex ? mSelectPaint : mPaint);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
         case MotionEvent.ACTION_MOVE:
            float t_x = event.getX();
            for (int i = 0; i < ranglist.size(); i++) {
               if ((t_x >= ranglist.get(i).x) && (t_x <= ranglist.get(i).y)) {
                  // Clamped to the last bar; with no data this gives -1 and nothing is selected.
                  int tInt = Math.min(i, (list.size() - 1));
                  if (tInt != selectIndex) {
                     selectIndex = tInt;
                     invalidate();
                     if (listener != null) {
                        listener.changeItem(selectIndex);
                     }
                  }
                  break;
               }
            }
            break;
      }
      return true;
   }

   public void setOnChartViewListener(OnChartViewListener listener) {
      this.listener = listener;
   }

   /**
    * Picks the smallest multiple-of-100 step whose top label exceeds data; e.g. with 5 intervals,
    * 1234 gives step 300 and labels 1500..0. Data up to 500 keeps the step of 100.
    */
   public void setMaxItem(float data) {
      int yinter = 100;
      while (((levelY - 1) * yinter) < data) {
         yinter = yinter + 100;
      }
      maxYVal = (levelY - 1) * yinter;
      yList.clear();
      for (int j = (levelY - 1); j >= 0; j--) {
         yList.add(String.valueOf(j * yinter));
      }
      getYMax();
      invalidate();
   }

   /**
    * Copies into the view's own list, selects the last bar and reports it.
    */
   public void setDataSource(ArrayList<Float> list) {
      this.list.clear();
      if (list != null && list.size() > 0) {
         this.list.addAll(list);
         selectIndex = list.size() - 1;
         if (listener != null) {
            listener.changeItem(selectIndex);
         }
      }
      invalidate();
   }

   public void reset() {
      list.clear();
      selectIndex = -1;
      setMaxItem(0.0f);
   }
}
