/*
 * Collects media file lists from FileListModel and hands them to the view. Unlike the network
 * presenters here, the model returns the list directly. Each lookup therefore fetches and shows
 * its result within the same call, on the caller's thread.
 */
package com.milato.hzsmartapp.presenter;

import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.FileListConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.model.FileListModel;

import java.io.File;
import java.util.ArrayList;

public class FileListPresenter implements FileListConstract.IPresenter {
    private FileListConstract.IView mView = null;
    private FileListConstract.IModel mModel = null;
    public FileListPresenter(FileListConstract.IView view){
        mView = view;
        mModel = new FileListModel(this);
    }
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    @Deprecated
    public void getFileList(String path) {
        ArrayList<FileEntity> files = mModel.getFileList(path);
        mView.showFileList(files);
    }

    @Override
    public void getMediaList(String path, Type.FileType fileType) {
        ArrayList<FileEntity> files = mModel.getFileList(path,fileType);
        mView.showFileList(files);
    }

    @Override
    public void getMediaList(ArrayList<FileEntity> list, String path, Type.FileType fileType) {
        // Scans three fixed subfolders of the given folder. No separator is added between
        // Config.SDCARD_ROOT and path, so path "cam" gives SDCARD_ROOT + "cam" + separator +
        // "sport", and likewise for lock and loop. The incoming list is handed to the model
        // together with these paths, and the model builds the result.
        ArrayList<String> pathlist = new ArrayList<>();
        pathlist.add(Config.SDCARD_ROOT + path + File.separator + "sport");
        pathlist.add(Config.SDCARD_ROOT + path + File.separator + "lock");
        pathlist.add(Config.SDCARD_ROOT + path + File.separator + "loop");
        ArrayList<FileEntity> files = mModel.getFileList(list,pathlist,fileType);
        mView.showFileList(files);
    }

    @Override
    public void onError(int code) {

    }
}
