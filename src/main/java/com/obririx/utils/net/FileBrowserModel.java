/*
 * Holds ModelException, the checked exception caught around each FileNode construction when a file
 * entry cannot be parsed.
 */
package com.obririx.utils.net;

/**
 * 记录仪文件列表的数据模型
 */
public class FileBrowserModel {

    /**
     * 文件列表中的条目无法解析时抛出
     */
    public static class ModelException extends Exception {

        public ModelException(String message) {
            super(message);
        }
    }
}
