/*
 * Lazily creates one LibVLC engine from the application instance and the VlcOptions list on the
 * first getInstance call. getLibVLC then returns that same engine every time.
 */
package com.milato.hzsmartapp.util;

import com.obririx.MyApplication;

import org.videolan.libvlc.LibVLC;

public class VlcUtils
{
    private static VlcUtils instance =null;
    private LibVLC mLibVLC =null;

    private VlcUtils()
    {
        mLibVLC =new LibVLC(MyApplication.getInstance(), VlcOptions.getInstance().getOptions());
    }


    public static VlcUtils getInstance(){
        if(instance == null){
            instance =new VlcUtils();
        }
        return instance;
    }

    public synchronized LibVLC getLibVLC(){
        return mLibVLC;
    }
}
