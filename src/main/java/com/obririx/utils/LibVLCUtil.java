/*
 * Lazily creates one process-wide LibVLC on the application context and returns that same instance
 * on every later call.
 */
package com.obririx.utils;

import com.obririx.MyApplication;

import org.videolan.libvlc.LibVLC;

import java.util.ArrayList;

/**
 * 全局共用一个 LibVLC，第一次调用时用传入的参数创建
 */
public class LibVLCUtil {

    private static LibVLC libVLC;

    /**
     * Options take effect only on the first call; later callers get the existing instance whatever
     * they pass. Synchronized so that concurrent first calls build only one.
     */
    public static synchronized LibVLC getLibVLC(ArrayList<String> options) {
        if (libVLC == null) {
            if (options == null) {
                libVLC = new LibVLC(MyApplication.getInstance());
            } else {
                libVLC = new LibVLC(MyApplication.getInstance(), options);
            }
        }
        return libVLC;
    }
}
