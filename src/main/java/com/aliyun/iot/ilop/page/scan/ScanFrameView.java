/*
 * Draws the scanning overlay over a camera framing rectangle: an outline and four corner marks, a
 * moving scan effect chosen by scanStyle, and an optional hint line below the frame. onDraw does
 * nothing until a camera manager reports a framing rect. After that it builds each path, paint and
 * gradient the first time it is needed and reuses it, so most style setters only matter before the
 * first draw. One repeating ValueAnimator, started from onDraw, shifts the shared gradientMatrix
 * or the drawable bounds and calls invalidate, which triggers the next onDraw; detaching cancels
 * and drops it.
 */
package com.aliyun.iot.ilop.page.scan;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.aliyun.iot.aep.sdk.scan.manager.camera.CameraManager;
import com.aliyun.iot.aep.sdk.scan.scansurface.AScanView;

/**
 * 扫码框绘制
 *
 */
public final class ScanFrameView extends AScanView {
    public ScanFrameView(Context context) {
        this(context, null);
    }

    public ScanFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化默认值
        initDefaults();
    }

    /**
     * Sets the fallback styles. The border starts transparent, so it stays invisible unless
     * setBorderStyle runs before the first draw. gradientMatrix starts shifted down by 30 until
     * the first animation frame overwrites its translation.
     */
    private void initDefaults() {
        this.borderColor = Color.TRANSPARENT;
        this.borderWidth = DEFAULT_BORDER_WIDTH;

        this.cornerColor = DEFAULT_CORNER_COLOR;
        this.cornerWidth = DEFAULT_CORNER_WIDTH;

        this.scanDuration = DEFAULT_SCAN_DURATION;
        this.cornerLength = DEFAULT_CORNER_LENGTH;
        this.cornerRatio = DEFAULT_CORNER_RATIO;

        this.gridCount = DEFAULT_GRID_COUNT;
        this.gridStrokeWidth = DEFAULT_GRID_STROKE_WIDTH;

        if (textPaint == null) {
            textPaint = new TextPaint();
            textPaint.setColor(DEFAULT_TEXT_COLOR);
            textPaint.setTextSize(DEFAULT_TEXT_SIZE);
        }
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(gridStrokeWidth);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        // Gradients read this colour only when they are first built, so a later setScancolor does
        // not recolour a shader that already exists.
        scanColor = Color.parseColor("#3f99ee00");

        gradientMatrix = new Matrix();
        gradientMatrix.setTranslate(0, 30);
    }

    @Override
    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // No position is known until the camera manager exists and reports a framing rectangle, so
        // nothing is drawn and no animation starts before then.
        if (cameraManager == null || cameraManager.getFramingRect() == null) {
            return;
        }
        //初始化取景框
        if (framingRect == null) {
            // The rectangle is read once and kept, so a later change of the camera's framing rect
            // neither moves the overlay nor rebuilds the paths derived from it.
            framingRect = cameraManager.getFramingRect();
        }
        //准备锚点
        prepareCorners();
        //准备取景框边框
        ensureBorderPaint();

        // borderPaint strokes the outline, so it straddles the frame edge by half of borderWidth
        // on each side.
        canvas.drawRect(framingRect, borderPaint);
        //绘制锚点
        canvas.drawPath(cornerPath, cornerPaint);
        //绘制扫码线
        switch (this.scanStyle) {
            case 1: // 仅渐变色
                //准备渐变色
                prepareGradient();
                // For gradient styles the animator shifts the shader from -height to 0. With a
                // 500px frame at top 100, the gradient spans 100 to 605 and its brightest stop
                // (0.99) sits near 600. A shift of -500 puts the band at the frame top, and 0
                // brings it to the bottom.
                startScanAnimation(-framingRect.height(), 0);
                // Filling framingRect with the shader paint keeps the band inside the frame, and
                // CLAMP extends the transparent end colours beyond the gradient range.
                canvas.drawRect(framingRect, gradientPaint);
                break;
            case 2: // 渐变色 + 网格
                //准备网格线
                prepareGrid();
                //准备渐变色
                prepareGradient();
                startScanAnimation(-framingRect.height(), 0);
                // The grid is drawn before the fill so the gradient band lies over the lines.
                canvas.drawPath(gridPath, gridPaint);
                canvas.drawRect(framingRect, gradientPaint);
                break;
            case 3: // Drawable 扫描线
                prepareDrawable();
                // Here the animated value is the drawable's top edge. It runs from the frame top
                // to bottom minus drawableHeight, so the strip ends inside the frame. Example: top
                // 100, bottom 600 and height 50 move the top from 100 to 550. prepareDrawable runs
                // first so drawableHeight already has its 50px default when a drawable exists.
                startScanAnimation(framingRect.top, framingRect.bottom - drawableHeight);
                if (overlayDrawable != null) {
                    overlayDrawable.draw(canvas);
                }
                Log.d("draw", "onDraw: ");
                break;
            default:
                //准备网格线
                prepareGrid();
                // The grid paint carries its own shader, so only the lines near the sweep position
                // are coloured.
                startScanAnimation(-framingRect.height(), 0);
                canvas.drawPath(gridPath, gridPaint);
                break;
        }
        //绘制提示文字
        if (!TextUtils.isEmpty(text) && textPaint != null) {
            // textWidth is measured in setText, so the text is centred in the measured view width,
            // with its baseline textOffset below the frame's bottom edge.
            float xStart = (getMeasuredWidth() - textWidth) / 2;
            float yStart = framingRect.bottom + textOffset;
            canvas.drawText(text, xStart, yStart, textPaint);
        }
    }

    /**
     * Built once, so border colour and width passed to setBorderStyle after the first draw are
     * ignored.
     */
    private void ensureBorderPaint() {
        if (borderPaint == null) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);

            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
        }
    }

    private void prepareCorners() {
        if (cornerPath == null) {
            // The ratio replaces the default fixed length so the arms scale with the frame: a
            // 500px wide frame at 0.06 gives 30px arms.
            cornerLength = framingRect.width() * cornerRatio;
            // Half the stroke width, truncated to int: the default 8f gives 4. Moving every edge
            // out by 4 puts the stroke's inner edge on the frame line.
            int expandSize = (int) (cornerWidth / 2);
            //外扩一些用于绘制线条宽度,防止边界溢出去
            final Rect finalRect = new Rect(framingRect.left - expandSize, framingRect.top - expandSize,
                    framingRect.right + expandSize, framingRect.bottom + expandSize);
            // Each corner is a separate open sub-path started with moveTo, two arms meeting at the
            // expanded rect's corner, so the four corners are never joined.
            cornerPath = new Path();

            //左上角
            cornerPath.moveTo(finalRect.left, finalRect.top + cornerLength);
            cornerPath.lineTo(finalRect.left, finalRect.top);
            cornerPath.lineTo(finalRect.left + cornerLength, finalRect.top);

            //右上角
            cornerPath.moveTo(finalRect.right - cornerLength, finalRect.top);
            cornerPath.lineTo(finalRect.right, finalRect.top);
            cornerPath.lineTo(finalRect.right, finalRect.top + cornerLength);

            //右下角
            cornerPath.moveTo(finalRect.right, finalRect.bottom - cornerLength);
            cornerPath.lineTo(finalRect.right, finalRect.bottom);
            cornerPath.lineTo(finalRect.right - cornerLength, finalRect.bottom);

            //左下角
            cornerPath.moveTo(finalRect.left + cornerLength, finalRect.bottom);
            cornerPath.lineTo(finalRect.left, finalRect.bottom);
            cornerPath.lineTo(finalRect.left, finalRect.bottom - cornerLength);
        }

        // Like the path, this paint is created once, so setCornerStyle after the first draw
        // changes neither colour, width nor arm length.
        if (cornerPaint == null) {
            cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cornerPaint.setColor(cornerColor);
            cornerPaint.setStrokeWidth(cornerWidth);
            cornerPaint.setStyle(Paint.Style.STROKE);

            cornerPaint.setColor(cornerColor);
            cornerPaint.setStrokeWidth(cornerWidth);
        }
    }

    /**
     * 准备渐变色
     */
    private void prepareGradient() {
        // Built once and kept in gradientPaint. The gradient runs from the frame top to 1% past
        // its bottom and stays transparent for the first 85%. It then rises to scanColor at 99%
        // and drops back to transparent at the end, giving a bright leading edge with a fading
        // trail above it.
        if (fillGradient == null) {
            float startY = framingRect.top;
            float endY = framingRect.bottom + framingRect.height() * 0.01f;
            fillGradient = new LinearGradient(0, startY, 0, endY,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, scanColor, Color.TRANSPARENT},
                    new float[]{0f, 0.85f, 0.99f, 1f}, Shader.TileMode.CLAMP);
            //设置渐变色变换矩阵,用于Y轴移动时梯度一起移动
            fillGradient.setLocalMatrix(gradientMatrix);
            gradientPaint.setShader(fillGradient);
        }
    }

    /**
     * 准备扫描线 Drawable 的位置
     */
    public void prepareDrawable() {
        // Bounds are set up only when an overlay drawable exists. A zero drawableHeight falls back
        // to 50px, and the strip spans the frame width starting at its top.
        if (overlayDrawable != null) {
            if (drawableBounds == null) {
                drawableHeight = drawableHeight == 0 ? 50 : drawableHeight;
                drawableBounds = new Rect(framingRect.left, framingRect.top, framingRect.right,
                        framingRect.top + drawableHeight);
                overlayDrawable.setBounds(drawableBounds);
            }
        }
    }

    private void prepareGrid() {
        if (gridPath == null) {
            gridPath = new Path();
            // Vertical lines are spaced by width over gridCount and horizontal lines by height
            // over gridCount: a 400px wide frame with 40 cells puts vertical lines every 10px.
            final float rowOffset = framingRect.width() / (gridCount + 0.0f);
            final float colOffset = framingRect.height() / (gridCount + 0.0f);
            // The inclusive bound draws gridCount + 1 lines in each direction (41 by default), so
            // both outer edges of the frame get a line.
            for (int i = 0; i <= gridCount; i++) {
                gridPath.moveTo(framingRect.left + i * rowOffset, framingRect.top);
                gridPath.lineTo(framingRect.left + i * rowOffset, framingRect.bottom);
            }
            for (int j = 0; j <= gridCount; j++) {
                gridPath.moveTo(framingRect.left, framingRect.top + j * colOffset);
                gridPath.lineTo(framingRect.right, framingRect.top + j * colOffset);
            }
        }
        if (gridGradient == null) {
            //取景框的高度的百分之一而已
            float endY = framingRect.bottom + framingRect.height() * 0.01f;
            gridGradient = new LinearGradient(0, framingRect.top, 0, endY,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, scanColor, Color.TRANSPARENT},
                    new float[]{0f, 0.5f, 0.99f, 1f}, Shader.TileMode.CLAMP);
            //设置渐变色变换矩阵,用于Y轴移动时梯度一起移动
            gridGradient.setLocalMatrix(gradientMatrix);
            // The shader overrides gridPaint's own colour, so lines show only where the gradient
            // is not transparent.
            gridPaint.setShader(gridGradient);
        }
    }

    /**
     * 开始扫描线动画,变更渐变色和Y轴方向上的偏移值,模拟移动中产生重影的效果
     * //由于渐变色尺寸是取景框组合高度的1%  只要渐变色Y轴偏移在-height<y<0区间
     * //就可以起到从屏幕外进入到屏幕内的效果(子View绘制是采用裁剪机制的,视图之外是看不到的)
     */
    public void startScanAnimation(int start, int end) {
        // The animator is created only on the first call after attaching, so later calls from
        // each onDraw do nothing. The start and end of that first call stay fixed, even if the
        // frame or style changes later.
        if (scanAnimator == null) {
            scanAnimator = new ValueAnimator();
            // scanDuration is read only here, so setScanAnimatorDuration must come before the
            // animator is created, on the first draw or the first draw after a detach.
            scanAnimator.setDuration(scanDuration);
            scanAnimator.setFloatValues(start, end);
            scanAnimator.setRepeatMode(ValueAnimator.RESTART);
            // Decelerating and restarting, each sweep slows toward its end and then jumps back to
            // the start value.
            scanAnimator.setInterpolator(new DecelerateInterpolator());
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Both gradients share gradientMatrix, so one translation moves the fill band
                    // and the grid tint together. The matrix is reapplied to each shader after
                    // every change.
                    if (gradientMatrix != null) {
                        Float progress = (Float) animation.getAnimatedValue();
                        gradientMatrix.setTranslate(0, progress);
                        if (gridGradient != null) {
                            gridGradient.setLocalMatrix(gradientMatrix);
                        }
                        if (fillGradient != null) {
                            fillGradient.setLocalMatrix(gradientMatrix);
                        }
                        if (drawableBounds != null) {
                            // For the drawable style the animated value becomes the new top edge,
                            // and the bottom follows drawableHeight below it, keeping the strip's
                            // size.
                            drawableBounds.set(drawableBounds.left, progress.intValue(),
                                    drawableBounds.right, (int) (progress + drawableHeight));
                            overlayDrawable.setBounds(drawableBounds);
                        }
                        // invalidate schedules onDraw, which repaints with the moved shader or
                        // bounds; this listener is what keeps the overlay animating.
                        invalidate();
                    }
                }
            });
            scanAnimator.start(); //开始动画
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update callbacks that would keep invalidating a detached view.
        // Clearing the field lets the next onDraw after reattaching create and start a fresh
        // animator.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.cancel();
        }
        scanAnimator = null;
        super.onDetachedFromWindow();
    }

    public void setScancolor(int scancolor){
        this.scanColor=scancolor;
    }

    //扫描动画时间
    public void setScanAnimatorDuration(int duration) {
        this.scanDuration = duration;
    }

    //设置角标样式
    public void setCornerStyle(int color, float width, float corner) {
        // These values are read only when the corner path and paint are first built, so calls
        // after the first draw have no visible effect.
        this.cornerColor = color;
        this.cornerWidth = width;
        this.cornerRatio = corner;
    }

    public void setScanStyle(int style) {
        // onDraw switches on this every frame, but the animator keeps the start and end values
        // from the style that was active when it was created.
        this.scanStyle = style;
    }

    public void setBorderStyle(int color, float width) {
        this.borderColor = color;
        this.borderWidth = width;
    }


    //设置操作文字提示的内容
    public void setText(String text, float offset, int color, int size) {
        // The text is re-measured on every call so the centring in onDraw uses the new size; size
        // goes to setTextSize in pixels.
        this.text = text;
        this.textOffset = offset;
        if (textPaint == null) {
            textPaint = new TextPaint();
        }
        textPaint.setColor(color);
        textPaint.setTextSize(size);
        textWidth = textPaint.measureText(text);
    }



    /**
     * 1 is the gradient band, 2 is the band over the grid, 3 is the sliding drawable, and any
     * other value shows the grid alone.
     */
    private int scanStyle = 2;

    /**
     * 文字大小/文字颜色
     */
    private static final int DEFAULT_TEXT_SIZE = 20;
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;

    /**
     * 边框大小
     */
    private static final float DEFAULT_BORDER_WIDTH = 2f;

    /**
     * 锚点长度/长度占比/宽度/颜色
     */
    private static final int DEFAULT_CORNER_COLOR = Color.WHITE;
    private static final float DEFAULT_CORNER_WIDTH = 8f;
    private static final float DEFAULT_CORNER_LENGTH = 50f;
    /**
     * Fraction of the frame width used for each corner arm; prepareCorners uses it in place of
     * DEFAULT_CORNER_LENGTH.
     */
    private static final float DEFAULT_CORNER_RATIO = 0.06f;

    /**
     * 网格位置信息
     */
    private static final int DEFAULT_GRID_COUNT = 40;
    private static final float DEFAULT_GRID_STROKE_WIDTH = 2f;

    /**
     * 扫描线移动时间
     */
    private static final int DEFAULT_SCAN_DURATION = 1800;



    /**
     * 边框画笔
     */
    private Paint borderPaint;

    /**
     * 锚点路径/画笔
     */
    private Path cornerPath;
    private Paint cornerPaint;

    /**
     * 网格路径/画笔
     */
    private Path gridPath;
    private Paint gridPaint;

    /**
     * 动画渐变容器
     */
    private Matrix gradientMatrix;

    /**
     * 扫描线时间/边框颜色/扫描线颜色
     */
    private int scanDuration;
    private int borderColor;
    private int scanColor;

    /**
     * 网格的列数 == 行数
     */
    private int gridCount;

    /**
     * 边框/网格画笔粗细
     */
    private float borderWidth;
    private float gridStrokeWidth;


    /**
     * 文字的相关信息
     */
    private TextPaint textPaint;
    private String text;
    private float textWidth;
    private float textOffset;

    /**
     * 渐变色画笔
     */
    private Paint gradientPaint;
    /**
     * 角标占比与尺寸
     */
    private float cornerRatio;
    private float cornerWidth;
    private float cornerLength;
    private int cornerColor;


    /**
     * 扫描线渐变色
     */
    private LinearGradient gridGradient, fillGradient;


    /**
     * Drawable
     */
    private Drawable overlayDrawable;
    /**
     * The animator updates these bounds in place every frame once prepareDrawable has created
     * them.
     */
    private Rect drawableBounds;
    /**
     * Stays 0 until prepareDrawable applies the 50px default.
     */
    private int drawableHeight;



    private CameraManager cameraManager;
    /**
     * Created by startScanAnimation and cleared on detach; while non-null, further start calls do
     * nothing.
     */
    private ValueAnimator scanAnimator;
    /**
     * 取景框的实际位置
     */
    private Rect framingRect;
}
