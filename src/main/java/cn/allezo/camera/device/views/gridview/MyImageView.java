/*
 * ImageView that reports its measured width and height to an optional listener after every measure
 * pass, so a caller can learn the real pixel size before loading an image into it.
 */
package cn.allezo.camera.device.views.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 测量完成后把尺寸告诉 OnMeasureListener 的图片控件
 */
public class MyImageView extends ImageView {

    private OnMeasureListener onMeasureListener;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMeasureListener(OnMeasureListener onMeasureListener) {
        this.onMeasureListener = onMeasureListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is read only after super.onMeasure has set it, because earlier reads
        // would give stale values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no listener set, the view measures like a plain ImageView.
        if (onMeasureListener != null) {
            onMeasureListener.onMeasureSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public interface OnMeasureListener {
        void onMeasureSize(int width, int height);
    }
}
