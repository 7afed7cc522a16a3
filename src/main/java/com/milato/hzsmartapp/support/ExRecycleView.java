/*
 * A RecyclerView subclass that adds no behaviour of its own. Its three constructors pass their
 * arguments straight to RecyclerView, so it can be created in code or inflated from XML, with or
 * without a default style.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ExRecycleView extends RecyclerView {
    public ExRecycleView(@NonNull Context context) {
        super(context);
    }

    public ExRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
