/*
 * Creates one holder lazily on the first getInstance call, then hands out that same Gson, so every
 * caller shares one instance.
 */
package com.milato.hzsmartapp.util;

import com.google.gson.Gson;

/**
 * 共用一个Gson
 */
public class GsonUtils {

    private static GsonUtils instance = null;

    private Gson mGson = null;

    private GsonUtils() {
        mGson = new Gson();
    }

    public static GsonUtils getInstance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public Gson getGson() {
        return mGson;
    }
}
