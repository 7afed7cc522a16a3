package com.milato.hzsmartapp.adapter;

import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pager of a product's images, the same as BrowseImageAdapter.
 */
public class ExchangeProductImgAdapter extends BrowseImageAdapter {

    public ExchangeProductImgAdapter(ArrayList<ImageView> list) {
        super(list);
    }
}
