/*
 * Scans local folders for image or video files and returns them as FileEntity lists, matching file
 * names against the suffix arrays in Config. Every getFileList variant follows one pattern: create
 * the folder if it is missing, list its direct children, keep the files whose name ends with a
 * wanted suffix, and fill in name, size, path and type. The variants that take a selection list
 * also mark entries whose names appear in it. The typed variants point each video at a PNG in
 * Config.File_Cache and then start a background task that writes the missing thumbnails. These
 * lists are returned before that task finishes.
 */
package com.milato.hzsmartapp.model;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.FileListConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.util.BitmapUtil;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FileListModel implements FileListConstract.IModel {

    String Tag = this.getClass().getSimpleName();
    private FileListConstract.IPresenter mPresneter = null;

    public FileListModel(FileListConstract.IPresenter presenter) {
        mPresneter = presenter;
    }

    /**
     * Suffixes are matched case-sensitively here. Each file is tested against the image suffixes
     * and then the video suffixes, and each loop stops at its first match. Image entries also get
     * an upload path equal to their absolute path. Video entries get no thumbnail path, and no
     * thumbnail task is started.
     */
    @Override
    public ArrayList<FileEntity> getFileList(String filePath) {
        File mFile = new File(filePath);
        if (!mFile.exists()) {
            // A folder that was just created has no children, so the result is an empty list.
            mFile.mkdirs();
        }
        File[] list = mFile.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read. The empty
        // array makes the loop below run zero times instead of throwing.
        if (list == null) {
            list = new File[0];
        }
        ArrayList<FileEntity> mlist = new ArrayList<FileEntity>();
        for (File f : list) {
            //如果图片还不够，那么可以再块文件后辍判断
            for (String m : Config.ImgSuffix) {
                if (f.getName().endsWith(m)) {
                    FileEntity entity = new FileEntity();
                    entity.setName(f.getName());
                    entity.setSize(f.length());
                    entity.setPath(f.getAbsolutePath());
                    entity.setUploadPath(f.getAbsolutePath());
                    entity.setType(Type.FileType.Img);
                    mlist.add(entity);
                    break;
                }
            }

            for (String m : Config.VideoSuffix) {
                if (f.getName().endsWith(m)) {
                    FileEntity entity = new FileEntity();
                    entity.setName(f.getName());
                    entity.setSize(f.length());
                    entity.setPath(f.getAbsolutePath());
                    entity.setType(Type.FileType.Video);
                    mlist.add(entity);
                    break;
                }
            }
        }
        return mlist;
    }

    /**
     * 根据文件后辍获取文件列表，这里面包括有图片和视频
     */
    @Override
    @Deprecated
    public ArrayList<FileEntity> getFileList(String filePath, Type.FileType type) {
        File mFile = new File(filePath);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        File[] list = mFile.listFiles();
        ArrayList<FileEntity> mlist = new ArrayList<FileEntity>();
        String temp[] = null;
        // Only Img and Video choose a suffix array. Any other type leaves temp null, so every file
        // is skipped and an empty list is returned.
        if (type == Type.FileType.Img) {
            temp = Config.ImgSuffix;
        } else if (type == Type.FileType.Video) {
            temp = Config.VideoSuffix;
        }
        for (File f : list) {
            //如果图片还不够，那么可以再块文件后辍判断
            if (temp == null || f.isDirectory()) {
                continue;
            }
            for (String m : temp) {
                // This is a case-insensitive ends-with test on the lowercased name. For a suffix
                // such as ".mp4", the name "Clip.MP4" lowercases to "clip.mp4": the last index of
                // ".mp4" is 4, and 8 minus 4 is also 4, so the file matches.
                if (f.getName().toLowerCase().lastIndexOf(m) != -1
                        && (f.getName().toLowerCase().lastIndexOf(m)) == (f.getName().length() - m.length())) {
                    FileEntity entity = new FileEntity();
                    entity.setName(f.getName());
                    entity.setSize(f.length());
                    entity.setPath(f.getAbsolutePath());
                    entity.setType(type);
                    mlist.add(entity);

                    if (type == Type.FileType.Video) {
                        // The thumbnail name is the file name without its last extension. For
                        // example, "clip.mp4" becomes "clip" and maps to File_Cache + "clip.png".
                        int position = f.getName().lastIndexOf(".");
                        String tm_name = f.getName().substring(0, position);
                        LogUtil.E(Tag, tm_name);
                        entity.setThumbnail(Config.File_Cache + tm_name + ".png");
                    }
                    break;
                }
            }

        }

        // Thumbnails are written on a background thread, so the list returned just after may point
        // at PNG files that do not exist yet.
        if (type == Type.FileType.Video) {
            createViewThumbnail(mlist);
        }

        return mlist;
    }


    /**
     * 根据文件后辍获取文件列表，这里面包括有图片和视频
     */
    @Override
    public ArrayList<FileEntity> getFileList(ArrayList<FileEntity> selectFile, String filePath, Type.FileType type) {
        File mFile = new File(filePath);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        File[] list = mFile.listFiles();
        ArrayList<FileEntity> mlist = new ArrayList<FileEntity>();
        String temp[] = null;
        if (type == Type.FileType.Img) {
            temp = Config.ImgSuffix;
        } else if (type == Type.FileType.Video) {
            temp = Config.VideoSuffix;
        }
        for (File f : list) {
            //如果图片还不够，那么可以再块文件后辍判断
            if (temp == null || f.isDirectory()) {
                continue;
            }
            for (String m : temp) {
                if (f.getName().toLowerCase().lastIndexOf(m) != -1
                        && (f.getName().toLowerCase().lastIndexOf(m)) == (f.getName().length() - m.length())) {
                    FileEntity entity = new FileEntity();
                    entity.setName(f.getName());
                    entity.setSize(f.length());
                    entity.setPath(f.getAbsolutePath());
                    entity.setType(type);
                    /**
                     * 标记选中的
                     */
                    if (selectFile != null) {
                        for (FileEntity fileentity : selectFile) {
                            if (fileentity.getName().equals(f.getName())) {
                                entity.setSelected(true);
                            }
                        }
                    }

                    mlist.add(entity);

                    if (type == Type.FileType.Video) {
                        int position = f.getName().lastIndexOf(".");
                        String tm_name = f.getName().substring(0, position);
                        LogUtil.E(Tag, tm_name);
                        entity.setThumbnail(Config.File_Cache + tm_name + ".png");
                    }
                    break;
                }
            }

        }

        if (type == Type.FileType.Video) {
            createViewThumbnail(mlist);
        }

        return mlist;
    }


    /**
     * This variant collects the direct children of every path in filePaths into one list before
     * filtering, so results are grouped by path in the order given. The suffix, selection and
     * thumbnail rules are the same as in the single-folder version.
     */
    @Override
    public ArrayList<FileEntity> getFileList(ArrayList<FileEntity> selectFile, ArrayList<String> filePaths, Type.FileType type) {
        ArrayList<File> mAll = new ArrayList<File>();
        for (String file_path : filePaths) {
            File mFile = new File(file_path);
            if (!mFile.exists()) {
                mFile.mkdirs();
            }

            // Only paths that are directories add their children. A path that was just created
            // adds nothing, nor does a folder that cannot be read.
            File[] list = mFile.listFiles();
            if (mFile.isDirectory() && list != null) {
                for (File file : list) {
                    mAll.add(file);
                }
            }
        }
        ArrayList<FileEntity> mlist = new ArrayList<FileEntity>();
        String temp[] = null;
        if (type == Type.FileType.Img) {
            temp = Config.ImgSuffix;
        } else if (type == Type.FileType.Video) {
            temp = Config.VideoSuffix;
        }
        for (File f : mAll) {
            //如果图片还不够，那么可以再块文件后辍判断
            if (temp == null || f.isDirectory()) {
                continue;
            }
            for (String m : temp) {
                if (f.getName().toLowerCase().lastIndexOf(m) != -1
                        && (f.getName().toLowerCase().lastIndexOf(m)) == (f.getName().length() - m.length())) {
                    FileEntity entity = new FileEntity();
                    entity.setName(f.getName());
                    entity.setSize(f.length());
                    entity.setPath(f.getAbsolutePath());
                    entity.setType(type);

                    /**
                     * 标记选中的
                     */
                    if (selectFile != null) {
                        for (FileEntity fileentity : selectFile) {
                            if (fileentity.getName().equals(f.getName())) {
                                entity.setSelected(true);
                            }
                        }
                    }

                    mlist.add(entity);

                    if (type == Type.FileType.Video) {
                        int position = f.getName().lastIndexOf(".");
                        String tm_name = f.getName().substring(0, position);
                        LogUtil.E(Tag, tm_name);
                        entity.setThumbnail(Config.File_Cache + tm_name + ".png");
                    }
                    break;
                }
            }

        }

        if (type == Type.FileType.Video) {
            createViewThumbnail(mlist);
        }

        return mlist;
    }


    /**
     * 生成视频缩略图
     */
    private void createViewThumbnail(ArrayList<FileEntity> list) {
        // Each call starts a new AsyncTask over the given list and returns at once. Nothing
        // reports back when the thumbnails are done.
        new AsyncTask<ArrayList<FileEntity>, Void, Void>() {
            @Override
            protected Void doInBackground(ArrayList<FileEntity>... params) {
                if (params != null) {
                    FileOutputStream fileOutputStream = null;
                    // params[0] is the list passed to execute below.
                    for (FileEntity entity : params[0]) {
                        File cache_file = new File(entity.getThumbnail());
                        // A thumbnail is generated only once for each cache path. If the video
                        // later changes, it keeps its old image until that cache file is removed.
                        if (cache_file.exists()) {
                            //缓存图片已存在的话这里不生成
                            //这里需要定时间刷新，或者定期清除图片
                            LogUtil.E(Tag, "exists");
                            continue;
                        }
                        try {
                            // The frame is read first, so the cache file is only created when a
                            // frame is available.
                            Bitmap bm = BitmapUtil.getInstance().getVideoBimap(entity.getPath());
                            if (bm != null) {
                                fileOutputStream = new FileOutputStream(cache_file);
                                // PNG is lossless, so the quality value 60 has no effect on the
                                // output.
                                bm.compress(Bitmap.CompressFormat.PNG, 60, fileOutputStream);
                                fileOutputStream.flush();
                            }
                        } catch (Exception e) {
                            LogUtil.E(Tag, "thumbnail failed: " + e);
                            // The cache file, which may be partly written, is deleted so the
                            // exists() check above does not skip this video next time.
                            cache_file.delete();
                        } finally {
                            try {
                                if (fileOutputStream != null) {
                                    // The stream is closed in finally so the file handle is
                                    // released whether compress succeeded or threw.
                                    fileOutputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute only calls super. No list or presenter is updated once the
                // thumbnails are written.
                super.onPostExecute(aVoid);
            }
        }.execute(list);

    }
}
