/*
 * A PopupWindow set up through a Builder. The content is inflated from a layout id or passed in,
 * the size is in px and defaults to wrap content, and an animation style and outside-touch
 * dismissal are optional. Click handlers are attached to views inside the content while building.
 * The content view must therefore be set before addViewOnclick.
 */
package com.obririx.page.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类，由 Builder 设定内容、大小、动画和点击
 */
public class BasePopupWindow extends PopupWindow {

    private BasePopupWindow(Builder builder) {
        super(builder.view, builder.widthPx, builder.heightPx, true);
        // On older Android versions a PopupWindow reacts to outside touches only when it has a
        // background, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.cancelTouchOut);
        // This replaces the true given to super, so a popup that ignores outside touches is also
        // not focusable.
        setFocusable(builder.cancelTouchOut);
        // A style of 0 keeps the platform's default animation.
        if (builder.animStyle != 0) {
            setAnimationStyle(builder.animStyle);
        }
    }

    public static class Builder {
        protected Context context;
        protected View view;
        private int widthPx = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int heightPx = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animStyle;
        private boolean cancelTouchOut;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int layoutId) {
            // Inflating with a null parent ignores the layout_ attributes of the root element.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder widthPx(int widthPx) {
            this.widthPx = widthPx;
            return this;
        }

        public Builder heightPx(int heightPx) {
            this.heightPx = heightPx;
            return this;
        }

        public Builder animStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /**
         * 点击弹窗外部是否关闭
         */
        public Builder cancelTouchOut(boolean cancelTouchOut) {
            this.cancelTouchOut = cancelTouchOut;
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            // An id that is not in the view gives null and a NullPointerException, as does calling
            // this before any view(...) call.
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public BasePopupWindow build() {
            return new BasePopupWindow(this);
        }
    }
}
