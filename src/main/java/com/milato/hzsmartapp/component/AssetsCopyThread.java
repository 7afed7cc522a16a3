/*
 * Copies the app's bundled sound and video assets to files under the SmartCar folder of the
 * storage root, skipping any file already there. The constructor lists both asset folders and
 * builds one FileEntity per asset, holding its name, target path and FileType. run, as a Runnable,
 * later walks that list and streams each missing asset into its target file. Nothing is copied
 * until run is called.
 */
package com.milato.hzsmartapp.component;

import android.content.Context;

import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetsCopyThread implements Runnable {
    String Tag = this.getClass().getSimpleName();
    private String[] namelist = null;           //Sound List
    private String[] videolist = null;          //Video List
    private Context mContext = null;            //Context
    private ArrayList<FileEntity> filelist = null;  //File List

    /**
     * Both listings happen before either loop, so an IOException from either one leaves filelist
     * empty. If only the video listing fails, namelist is set, and run still creates the directory
     * but copies nothing.
     */
    public AssetsCopyThread(Context context) {
        mContext = context;
        filelist = new ArrayList<>();
        try {
            namelist = mContext.getAssets().list("sound");
            videolist = mContext.getAssets().list("video");

            for(String name : namelist) {
                FileEntity entity = new FileEntity();
                entity.setName(name);
                entity.setType(Type.FileType.Audio);
                // Audio goes under File_Music_File and video under File_Local, both inside
                // SmartCar below SDCARD_ROOT; each file keeps the asset's own name.
                entity.setPath(Config.SDCARD_ROOT + "SmartCar" + File.separator + Config.File_Music_File + name);
                filelist.add(entity);
            }

            for(String name : videolist) {
                FileEntity entity = new FileEntity();
                entity.setName(name);
                entity.setType(Type.FileType.Video);
                entity.setPath(Config.SDCARD_ROOT + "SmartCar" + File.separator + Config.File_Local + name);
                LogUtil.E(Tag , entity.getPath());
                filelist.add(entity);
            }

        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.E(Tag, e.getMessage());
        }
    }

    @Override
    public void run() {
        // A null namelist means the sound listing failed in the constructor, so run does nothing.
        if(namelist != null) {
            File path = new File(Config.File_Music);
            if(!path.exists()) {
                path.mkdirs();
            }

            for(FileEntity entity : filelist) {
                File file = new File(entity.getPath());
                // Only missing targets are copied, so an existing file is never overwritten, even
                // if its content differs from the asset.
                if(!file.exists() && !file.isDirectory()) {
                    FileOutputStream fos = null;
                    InputStream is = null;
                    byte[] buffer = new byte[1024];
                    try {
                        // The asset folder is chosen by comparing FileType codes. The constructor
                        // only adds Audio and Video entries, so the continue is reached only for
                        // other types, and the finally block still runs with both streams null.
                        if(entity.getType().getVal() == Type.FileType.Audio.getVal()) {
                            is = mContext.getAssets().open("sound/" + entity.getName());
                        } else if(entity.getType().getVal() == Type.FileType.Video.getVal()) {
                            is = mContext.getAssets().open("video/" + entity.getName());
                        } else {
                            continue;
                        }
                        // The target file is created only after the asset stream has opened, so a
                        // missing asset leaves no empty file behind.
                        fos = new FileOutputStream(file);
                        int length = -1;
                        while ((length = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, length);
                        }
                        fos.flush();
                    } catch (Exception e) {
                        LogUtil.E(Tag, e.getMessage());
                        // A non-null fos means the target was created, so the partial copy is
                        // removed and the next run retries it.
                        if(fos != null) {
                            file.delete();
                        }
                    } finally {
                        try {
                            if(fos != null) {
                                fos.close();
                            }
                            if(is != null) {
                                is.close();
                            }
                        } catch (Exception e) {
                            // ignore close failures
                        }
                    }
                }
            }
        }
    }
}
