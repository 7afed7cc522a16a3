/*
 * Declares the roles for listing files of a given Type.FileType. The model's getFileList overloads
 * return the list directly instead of through a callback, and the view receives a list through
 * showFileList.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.FileEntity;

import java.util.ArrayList;

public interface FileListConstract {
    interface IView extends BaseView {
        void showFileList(ArrayList<FileEntity> fileList);
    }

    interface IModel extends BaseModel {
        @Deprecated
        ArrayList<FileEntity> getFileList(String path);

        @Deprecated
        ArrayList<FileEntity> getFileList(String path, Type.FileType fileType);

        @Deprecated
        ArrayList<FileEntity> getFileList(ArrayList<FileEntity> fileList, String path, Type.FileType fileType);

        /**
         * This is the one model overload not marked deprecated. It takes an existing fileList and
         * a list of paths along with the file type.
         */
        ArrayList<FileEntity> getFileList(ArrayList<FileEntity> fileList, ArrayList<String> path, Type.FileType fileType);

    }

    interface IPresenter extends BasePresenter {
        @Deprecated
        void getFileList(String path);

        @Deprecated
        void getMediaList(String path, Type.FileType fileType);

        /**
         * The presenter's getMediaList that is not deprecated still takes a single path, while the
         * model's matching overload takes a list of paths.
         */
        void getMediaList(ArrayList<FileEntity> fileList, String path, Type.FileType fileType);
    }
}
