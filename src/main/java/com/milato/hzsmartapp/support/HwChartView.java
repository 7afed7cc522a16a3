/*
 * Base chart view that draws the unit label, y tick labels with horizontal grid lines, and x
 * labels along the bottom. It then hands the remaining plot rectangle to the drawChart hook. Each
 * constructor calls init, which builds the paints, calls the initData hook to fill xList and
 * yList, and then measures the longest label of each list into xSimpleRect and ySimpleRect. onDraw
 * lays everything out from those two rectangles, so any change to the label lists must be followed
 * by getXMax or getYMax. initData runs inside this constructor, before a subclass's field
 * initializers and constructor body.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obririx.hzboxbeta.R;
import com.milato.hzsmartapp.util.UnitConverter;

import java.util.ArrayList;

public class HwChartView extends View {
  String Tag = getClass().getSimpleName();

  /**
   * yList is drawn top to bottom, so its first entry sits on the top grid line.
   */
  protected ArrayList<String> xList=null,yList=null;
  private Rect xSimpleRect,ySimpleRect;
  private Paint xTxtPaint=null,yTxtPaint=null,linePaint=null;
  private int xTxtSize_dp = 14;
  private int yTxtSize_dp = 12;
  private int xTxtSize_px = 0;
  private int yTxtSize_px = 0;
  /**
   * ygap is the space between the y label column and the grid, xUpGap is the top margin, and
   * xRightGap is the right margin, all in pixels.
   */
  private float xgap = 10;
  private float ygap = 20;
  private float xRightGap = 10;
  private float xUpGap = 10;
  /**
   * Drawn at the bottom-left corner, with its baseline on the view's bottom edge.
   */
  protected String unintStr = "";

  public HwChartView(Context context) {
    super(context);
      init(context);
  }

  public HwChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
  }

  public HwChartView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public HwChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init(context);
  }

  protected void init(Context mContext){
     xList = new ArrayList<String>();
     yList = new ArrayList<String>();
     xSimpleRect = new Rect();
     ySimpleRect = new Rect();
      xTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      xTxtPaint.setStyle(Paint.Style.FILL);
      xTxtPaint.setTextSize(UnitConverter.spToPx(mContext,12));
     xTxtPaint.setColor(ContextCompat.getColor(mContext,R.color.blue_13));
      yTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      yTxtPaint.setStyle(Paint.Style.FILL);
      yTxtPaint.setTextSize(UnitConverter.spToPx(mContext,14));
      yTxtPaint.setColor(ContextCompat.getColor(mContext,R.color.gray_2));
      linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      linePaint.setStyle(Paint.Style.FILL);
      linePaint.setStrokeWidth(2);
      linePaint.setColor(ContextCompat.getColor(mContext,R.color.gray_4));
      xTxtSize_px = UnitConverter.dpToPx(mContext,xTxtSize_dp);
      yTxtSize_px = UnitConverter.dpToPx(mContext,yTxtSize_dp);
      initData();
      getXMax();
      getYMax();
  }

  protected void initData(){

  }

  @Override
  protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Nothing is drawn when the view is under 80 px tall or when either axis has fewer than two
      // labels.
      if((getHeight()<80) ||(yList.size()<=1)||(xList.size()<=1)){
          return;
      }
      canvas.drawText(unintStr,0,getHeight(),yTxtPaint);
      // The vertical span left for the y ticks is the height minus twice the y label height, one x
      // label height and the top gap. For example, height 400, y label 30, x label 25 and gap 10
      // give 305; with 8 labels avgHei is 305/7, about 43.6.
      float yEndPos=getHeight()-(ySimpleRect.bottom - ySimpleRect.top)*2-(xSimpleRect.bottom - xSimpleRect.top)-xUpGap;
      float avgHei =0 ;
      if(yList.size() == 1){
          avgHei = yEndPos ;
      }else{
          avgHei = yEndPos/(yList.size()-1);
      }
      for(int i=0;i<yList.size();i++){
          // Each label's baseline is one label height below its row top, and the grid line sits
          // half a label height down, near the label's middle.
          canvas.drawText(String.valueOf(yList.get(i)),0,(i*avgHei)+(ySimpleRect.bottom - ySimpleRect.top)+xUpGap,yTxtPaint);
          float lineY=((i*avgHei)+((ySimpleRect.bottom - ySimpleRect.top)/2)+xUpGap);
          float yTextWidth=ySimpleRect.right - ySimpleRect.left;
          canvas.drawLine(ygap+yTextWidth, lineY, getWidth(), lineY,linePaint);
      }
      // The last x label starts xEndPos pixels right of the y column, leaving room for the widest
      // x label and the right gap.
      float xEndPos=getWidth()-(ySimpleRect.right - ySimpleRect.left)-ygap-(xSimpleRect.right - xSimpleRect.left)-xRightGap;
      float avgWid =0 ;
      if(xList.size() == 1){
          avgWid = xEndPos ;
      }else{
          avgWid = xEndPos/(xList.size()-1);
      }
      for(int i=0;i<xList.size();i++){
          canvas.drawText(xList.get(i),(i*avgWid)+(ySimpleRect.right - ySimpleRect.left+ygap),getHeight()-(ySimpleRect.bottom - ySimpleRect.top),xTxtPaint);
      }
      // The plot rectangle runs from just right of the y labels to the right gap, and from the top
      // grid line to the bottom one, using the same formula as lineY.
      drawChart(canvas, (ySimpleRect.right - ySimpleRect.left+ygap), getWidth()-xRightGap, ((ySimpleRect.bottom - ySimpleRect.top)/2)+xUpGap, ((yList.size()-1)*avgHei)+((ySimpleRect.bottom - ySimpleRect.top)/2)+xUpGap);
  }

  protected void drawChart(Canvas mCancas, float startX, float endX, float startY, float endY){

  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
      return super.onTouchEvent(event);
  }

  /**
   * 横坐标标题 文字尺寸
   */
  public void getXMax() {
      //求X 的最大尺寸
      if (xList != null && xList.size() > 0) {
          // The longest label by character count, not pixel width, is measured. An empty list
          // leaves the previous bounds unchanged.
          String str = "";
          for (Object obj : xList) {
              String itemStr = String.valueOf(obj);
              if (itemStr.length() > str.length()) {
                  str = itemStr;
              }
          }
          xTxtPaint.getTextBounds(str, 0, str.length(), xSimpleRect);
      }

  }

  /**
   * 纵坐标刻度文字尺寸
   */
  public void getYMax() {
      //求Y 的最大尺寸
      if (yList != null && yList.size() > 0) {
          String str = "";
          for (Object obj : yList) {
              String itemStr = String.valueOf(obj);
              if (itemStr.length() > str.length()) {
                  str = itemStr;
              }
          }
          // ySimpleRect sets both the label column width and the row spacing in onDraw, so it must
          // be recomputed whenever yList changes.
          yTxtPaint.getTextBounds(str, 0, str.length(), ySimpleRect);
      }

  }
}
