/*
 * Binds each string to the tv_text view of one row in the hz_item_text_adapter layout.
 */
package com.obririx.page.widget.adapter;

import android.content.Context;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.obririx.hzboxbeta.R;

import java.util.List;

/**
 * 单行文字列表（弹框中的选项）
 */
public class TextAdapter extends BaseRecyclerAdapter<String> {

    public TextAdapter(Context context, List<String> data) {
        super(context, data, R.layout.hz_item_text_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
