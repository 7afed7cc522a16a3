/*
 * Draws a line chart of float values over twelve fixed x labels, on top of the axes that the
 * HwChartView base draws in drawChart. setDataSource fills list and selects its last value,
 * setMaxItem rescales the y axis through maxYVal and yList, and reset clears both. drawChart maps
 * each value to a point and draws the lines, dots and selection marker. On its first call it also
 * records one touch range per x label in ranglist. onTouchEvent reads those ranges to move
 * selectIndex and reports each change to the OnChartViewListener.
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

/**
 * The type Re fuel chart view.
 * 燃油管理界面的图表view
 */
public class ReFuelChartView extends HwChartView {
    /**
     * The Tag.
     */
    String Tag = getClass().getSimpleName();
    /**
     * item 列表
     */
    private ArrayList<Float> list = null;
    /**
     * The Path list.
     */
    private ArrayList<Float> pathList = null;
    /**
     * The M paint.
     */
    private Paint mPaint = null;
    /**
     * The M paint 1.
     */
    private Paint mPaint1 = null;
    /**
     * The M paint 2.
     */
    private Paint mPaint2 = null;
    /**
     * The M paint 3.
     */
    private Paint mPaint3 = null;
    /**
     * The M paint 4.
     */
    private Paint mPaint4 = null;
    /**
     * The path.
     */
    private float[] path;
    /**
     * 最大 y 的值
     */
    private float maxYVal = 35;
    /**
     * The Out r.
     */
    private float outR = 15;
    /**
     * The In r.
     */
    private float inR = 8;
    /**
     * 选择的下标
     */
    private int selectIndex = 1;
    /**
     * The Isfrist.
     */
    private boolean isfrist = true;
    /**
     * 记录点击范围
     */
    private ArrayList<Point> ranglist = null;
    /**
     * The Listener.
     */
    private OnChartViewListener listener = null;
    /**
     * 有几个级别
     */
    private int levelY = 6;

    /**
     * Instantiates a new Re fuel chart view.
     *
     * @param context the context
     */
    public ReFuelChartView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Instantiates a new Re fuel chart view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ReFuelChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Instantiates a new Re fuel chart view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public ReFuelChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Instantiates a new Re fuel chart view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     * @param defStyleRes  the def style res
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ReFuelChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Init view.
     *
     * @param mContext the m context
     */
    protected void initView(Context mContext) {
        // ranglist and list are created here, before any draw or touch. drawChart and onTouchEvent
        // use them without null checks.
        ranglist = new ArrayList<>();
        unintStr = mContext.getString(R.string.default_unit_7);
        list = new ArrayList<>();
        pathList = new ArrayList<>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(8f);
        mPaint.setStyle(Paint.Style.FILL);
        // mPaint draws the connecting segments and mPaint1 the outer dots. mPaint2 fills the white
        // centre of unselected dots, mPaint3 draws the selected point's drop line, and mPaint4
        // fills the selected dot's centre in red_4.
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.yellow_1));
        mPaint.setAntiAlias(true);
        mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(ContextCompat.getColor(mContext, R.color.yellow_1));
        mPaint1.setAntiAlias(true);
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.WHITE);
        mPaint2.setAntiAlias(true);
        mPaint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint3.setStrokeWidth(8f);
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint3.setColor(ContextCompat.getColor(mContext, R.color.yellow_1));
        mPaint3.setAntiAlias(true);
        mPaint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint4.setStyle(Paint.Style.FILL);
        mPaint4.setColor(ContextCompat.getColor(mContext, R.color.red_4));
        mPaint4.setAntiAlias(true);
    }

    @Override
    protected void initData() {
        super.initData();
        xList.add("01");
        xList.add("02");
        xList.add("03");
        xList.add("04");
        xList.add("05");
        xList.add("06");
        xList.add("07");
        xList.add("08");
        xList.add("09");
        xList.add("10");
        xList.add("11");
        xList.add("12");
        // This overrides the field default of 6, so setMaxItem divides the axis into levelY - 1 =
        // 7 steps. The initial labels are m * 2 for m = 7 down to 0, giving "14" to "0".
        levelY = 8;
        for (int m = levelY - 1; m >= 0; m--) {
            yList.add(String.valueOf(m * 2));
        }
    }

    @Override
    protected void drawChart(Canvas mCancas, float x1, float x2, float y1, float y2) {
        super.drawChart(mCancas, x1, x2, y1, y2);
        // Touch ranges are built only on the first draw, from that draw's x1 and x2. Point i
        // covers [rx - outR, rx + outR], truncated to int. Example with x1 = 0, x2 = 330, outR =
        // 15 and 12 labels: xAvg = 300 / 11 ≈ 27.27, so point 0 covers 0..30 and point 1 covers
        // 27..57. Where ranges overlap, onTouchEvent takes the lower index because it breaks on
        // the first match.
        if (isfrist) {
            isfrist = false;
            // 记录点击的范围
            for (int i = 0; i < xList.size(); i++) {
                float xAvg = (x2 - x1 - (2 * outR)) / (xList.size() - 1);
                float rx = outR + (i * xAvg) + x1;
                Point mpoint = new Point();
                mpoint.x = (int) (rx - outR);
                mpoint.y = (int) (outR + rx);
                ranglist.add(mpoint);
            }
        }
        // Requiring more than one label keeps the xAvg divisor (size - 1) above zero, and maxYVal
        // > 0 keeps the height ratio finite.
        if (xList.size() > 1 && yList.size() > 1 && maxYVal > 0) {
            if (list != null) {
                float xAvg = (x2 - x1 - (2 * outR)) / (xList.size() - 1);
                pathList.clear();
                for (int i = 0; i < list.size(); i++) {
                    // hei is the value's share of the plot height, and ry simplifies to y2 - hei.
                    // Example: y1 = 0, y2 = 200, maxYVal = 35 and a value of 7 give hei = 40 and
                    // ry = 160.
                    float hei = (y2 - y1) * (list.get(i) / maxYVal);
                    float rx = outR + (i * xAvg) + x1;
                    float ry = y2 - y1 - hei + y1;
                    pathList.add(rx);
                    pathList.add(ry);
                    // Canvas.drawLines reads each group of four floats as one separate segment, so
                    // every interior point is added twice to end one segment and start the next.
                    // Three values give 12 floats, which is two segments.
                    if (i > 0 && i < list.size() - 1) {
                        pathList.add(rx);
                        pathList.add(ry);
                    }
                }
                path = new float[pathList.size()];
                for (int i = 0; i < pathList.size(); i++) {
                    path[i] = pathList.get(i);
                }
                pathList.clear();
                mCancas.drawLines(path, mPaint);
                // Dots are drawn in a second pass, after all the lines, so they cover the segment
                // ends. The selected index also gets a vertical line from the bottom edge y2 up to
                // its point.
                for (int i = 0; i < list.size(); i++) {
                    float hei = (y2 - y1) * (list.get(i) / maxYVal);
                    float rx = outR + (i * xAvg) + x1;
                    float ry = y2 - y1 - hei + y1;
                    mCancas.drawCircle(rx, ry, outR, mPaint1);
                    if (i == selectIndex) {
                        mCancas.drawLine(rx, y2, rx, ry, mPaint3);
                        mCancas.drawCircle(rx, ry, inR, mPaint4);
                    } else {
                        mCancas.drawCircle(rx, ry, inR, mPaint2);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and MOVE are handled alike, so dragging moves the selection. Returning true keeps
        // the gesture's later events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                for (int i = 0; i < ranglist.size(); i++) {
                    if (x >= ranglist.get(i).x && x <= ranglist.get(i).y) {
//                        点击到了
                        int min = Math.min(i, list.size() - 1);
                        if (min != selectIndex) {
                            selectIndex = min;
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

    /**
     * 点击选择列表中的 item 回调
     *
     * @param listener 回调监听器
     */
    public void setOnChartViewListener(OnChartViewListener listener) {
        this.listener = listener;
    }

    /**
     * 设置最大
     *
     * @param data 数据
     */
    public void setMaxItem(float data) {
        // Picks the smallest step, a multiple of 5, for which (levelY - 1) * step exceeds data.
        // Example with levelY 8 and data 50: since 50 > 35, step 5 gives 35 (too small) and step
        // 10 gives 70, so maxYVal = 70 and the labels run "70" down to "0".
        if (data > (levelY - 1) * 5) {
            int a = 5;
            int interval = a;
            for (int i = 5; i < 500; i += 5) {
                a = i;
                if ((levelY - 1) * a > data) {
                    interval = a;
                    break;
                }
            }
            maxYVal = (levelY - 1) * interval;
            // 初始化 y 轴的信息
            yList.clear();
            for (int m = levelY - 1; m >= 0; m--) {
                yList.add(String.valueOf(m * interval));
            }
        } else {
            yList.clear();
            // 初始化 y 轴的信息
            maxYVal = (levelY - 1) * 5;
            for (int m = levelY - 1; m >= 0; m--) {
                yList.add(String.valueOf(m * 5));
            }
        }
        // 初始值
        getYMax();
        invalidate();
    }

    /**
     * Sets data source.
     * 设置数据信息 list 12个item
     *
     * @param list the list
     */
    public void setDataSource(ArrayList<Float> list) {
        // A null or empty list clears the data but leaves selectIndex unchanged, and it neither
        // redraws nor notifies the listener. A non-empty list selects its last value and reports
        // that index.
        this.list.clear();
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            selectIndex = list.size() - 1;
            invalidate();
            if (listener != null) {
                listener.changeItem(selectIndex);
            }
        }
    }

    /**
     * Reset.
     * 重置界面
     */
    public void reset() {
        list.clear();
        // An index of -1 matches no point in drawChart, so no dot is highlighted. setMaxItem(0)
        // restores the step-5 scale and triggers the redraw.
        selectIndex = -1;
        setMaxItem(0);
    }
}
