/*
 * Line chart built on HwChartView, with twelve x labels "01" to "12" and a y scale in steps of
 * five. setDataSource supplies the values; each is drawn as a circle joined to its neighbours by
 * segments, and the selected point gets a vertical drop line and a red centre. setMaxItem rescales
 * the y axis to fit a maximum. Touch down or move inside a point's horizontal band selects it and
 * notifies the OnChartViewListener. The touch bands are computed only on the first drawChart call,
 * from the plot geometry at that moment.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obririx.hzboxbeta.R;

import java.util.ArrayList;

public class HwLinearChartView extends HwChartView {
   String Tag = getClass().getSimpleName();
   /**
    * list holds the plotted values, and pathList is a scratch buffer of segment coordinates for
    * drawLines.
    */
   private ArrayList<Float> list=null , pathList = null;
   private Paint  mPaint=null,mPaint1=null,mPaint2=null,mPaint3=null,mPaint4=null;
   private float[] path ;
   /**
    * maxYVal is the value mapped to the top grid line; outR and inR are the outer and inner circle
    * radii in pixels.
    */
   private float maxYVal = 35.0f,outR = 15.0f, inR = 8.0f;
   /**
    * -1 means no point is highlighted.
    */
   private int selectIndex = 1;
   private boolean isfrist = true;
   /**
    * One Point per x label, holding the left edge of its touch band in x and the right edge in y.
    */
   private ArrayList<Point> ranglist = null;
   private OnChartViewListener listener = null;
   private int levelY = 6;

   public HwLinearChartView(Context context) {
      super(context);
       initView(context);
   }

   public HwLinearChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
       initView(context);
   }

   public HwLinearChartView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
       initView(context);
   }

   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   public HwLinearChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
       initView(context);
   }

   protected void initView(Context mContext){
      ranglist = new ArrayList<Point>();
      unintStr = "(L)";
      list = new ArrayList<Float>();
      pathList = new ArrayList<Float>();
       mPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
       mPaint.setStrokeWidth(8.0f);
       mPaint.setStyle(Paint.Style.FILL);
       mPaint.setColor(ContextCompat.getColor(mContext,R.color.yellow_1));
       mPaint.setAntiAlias(true);

      mPaint1 =  new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint1.setStyle(Paint.Style.FILL);
      mPaint1.setColor(ContextCompat.getColor(mContext,R.color.yellow_1));
      mPaint1.setAntiAlias(true);

      mPaint2 =  new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint2.setStyle(Paint.Style.FILL);
      mPaint2.setColor(Color.WHITE);
      mPaint2.setAntiAlias(true);

      mPaint3 =  new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint3.setStrokeWidth(8.0f);
      mPaint3.setStyle(Paint.Style.FILL);
      mPaint3.setColor(ContextCompat.getColor(mContext,R.color.yellow_1));
      mPaint3.setAntiAlias(true);

      mPaint4 =  new Paint(Paint.ANTI_ALIAS_FLAG);
      mPaint4.setStyle(Paint.Style.FILL);
      mPaint4.setColor(ContextCompat.getColor(mContext,R.color.red_4));
      mPaint4.setAntiAlias(true);
   }

   @Override
   protected void initData() {
      super.initData();
      xList.add("01"); xList.add("02"); xList.add("03"); xList.add("04"); xList.add("05"); xList.add("06");
      xList.add("07"); xList.add("08"); xList.add("09"); xList.add("10"); xList.add("11"); xList.add("12");
      // This yields eight labels, 35 down to 0 in steps of 5, matching the starting maxYVal of 35.
      levelY = 8;
      for(int i=(levelY-1);i>=0;i--){
         yList.add(String.valueOf(i*5));
      }
   }

   @Override
   protected void drawChart(Canvas mCancas, float startX, float endX, float startY, float endY) {
      super.drawChart(mCancas, startX, endX, startY, endY);
      float hei = 0.0f,rx=0.0f, ry = 0.0f;
      // ranglist is filled once, so a later change in view size or label count does not move the
      // touch bands.
      if(isfrist){
         isfrist = false;
         // Touch ranges for each x position, stored as [left, right] in Point.x / Point.y
         for(int i=0;i<xList.size();i++){
            // The first centre is at startX+outR and the last at endX-outR, so the end circles
            // stay inside the plot. For example, startX 60, endX 1000 and 12 labels give xAvg
            // (940-30)/11, about 82.7, and point 0 has the band 60 to 90.
            float xAvg=((endX-startX)-(outR*2))/(xList.size()-1);
            rx = outR+(i*xAvg)+startX;
            Point mpoint = new Point();
            mpoint.x = (int)(rx - outR);
            mpoint.y = (int)(rx + outR);
            ranglist.add(mpoint);
         }
      }
      if((xList.size() <= 1) || (yList.size() <= 1) || (maxYVal <= 0) ||(list == null)){
         return;
      }
      float xAvg=((endX-startX)-(outR*2))/(xList.size()-1);
      pathList.clear();
      for(int i=0;i<list.size();i++){
         // Each value is a linear fraction of the plot height, and ry reduces to endY-hei. For
         // example, a 300 px plot, value 14 and maxYVal 35 give hei 120, so the point sits 120 px
         // above the bottom line.
         hei=(endY-startY)*(list.get(i)/maxYVal);
         rx = outR+(i*xAvg)+startX;
         ry = endY-startY-hei+startY;
         pathList.add(rx);
         pathList.add(ry);
         // drawLines reads four floats per segment, so each interior point is added twice to end
         // one segment and start the next. For example, three points give p0,p1,p1,p2: two
         // segments and eight floats.
         if((i>0)&&(i<list.size()-1)){
            pathList.add(rx);
            pathList.add(ry);
         }
      }
      path = new float[pathList.size()];
      for(int i=0;i<pathList.size();i++) {
         path[i] = pathList.get(i);
      }
      pathList.clear();
      mCancas.drawLines(path,mPaint);
      for(int i=0;i<list.size();i++){
         hei=(endY-startY)*(list.get(i)/maxYVal);
         rx = outR+(i*xAvg)+startX;
         ry = endY-startY-hei+startY;
         // The yellow outer disc is drawn first, then a smaller centre on top: red with a drop
         // line to the plot bottom for the selected point, white for the rest.
         mCancas.drawCircle(rx, ry, outR, mPaint1);
         if(i == selectIndex){
            mCancas.drawLine(rx, endY,rx, ry, mPaint3);
            mCancas.drawCircle(rx, ry, inR, mPaint4);
         }else {
            mCancas.drawCircle(rx, ry, inR, mPaint2);
         }
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Only down and move are handled; returning true keeps the rest of the gesture coming to
      // this view.
      switch (event.getAction()){
         case MotionEvent.ACTION_DOWN:
         case MotionEvent.ACTION_MOVE:
            float t_x = event.getX();
            for(int i=0;i<ranglist.size();i++){
               if( (t_x >= ranglist.get(i).x) && (t_x <= ranglist.get(i).y)){
                  // Clamping to the last data index means touching past the data selects the last
                  // point. With no data it yields -1.
                  int tInt = Math.min(i,(list.size()-1));
                  if(tInt != selectIndex){
                     selectIndex = tInt;
                     invalidate();
                     // The listener fires only when the selection actually changes.
                     if(listener != null){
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
    * The step is the smallest multiple of 5 from 5 to 495 for which (levelY-1)*step exceeds data.
    * If none does, the step stays 5. For example, with levelY 8 and data 50, step 5 gives 35 (too
    * small) and step 10 gives 70, so the labels run 70 to 0 and maxYVal becomes 70.
    */
   public void setMaxItem(float data){
      int yinter = 5;
      if(data > ((levelY-1)*5)){
         for(int i=5;i<500;i=i+5){
            if(((levelY-1)*i)>data){
               yinter = i;
               break;
            }
         }
         maxYVal = (levelY-1)*yinter;
         yList.clear();
         for (int j = (levelY-1); j >= 0; j--) {
            yList.add(String.valueOf(j * yinter));
         }
      }else {
         yList.clear();
         maxYVal = (levelY-1)*5;
         for (int j = (levelY-1); j >= 0; j--) {
            yList.add(String.valueOf(j * 5));
         }
      }
      // Larger labels can be wider, so the y column is re-measured before the redraw.
      getYMax();
      invalidate();
   }

   public void setDataSource(ArrayList<Float> list) {
      // Old values are cleared even for null or empty input. Only non-empty input moves the
      // selection to the last point, redraws and notifies the listener.
      this.list.clear();
      if(list != null && list.size() > 0){
         this.list.addAll(list);
         selectIndex = list.size()-1;
         invalidate();
         if(listener != null){
            listener.changeItem(selectIndex);
         }
      }
   }

   public void reset() {
      list.clear();
      // setMaxItem(0) restores the default five-unit scale and invalidates, so the cleared chart
      // is redrawn.
      selectIndex = -1;
      setMaxItem(0.0f);
   }
}
