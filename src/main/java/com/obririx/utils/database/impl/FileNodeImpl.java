/*
 * Contract for the FileNode store: batch and single insert, delete by name, clear all, lookup by
 * list type, list all, and an existence check.
 */
package com.obririx.utils.database.impl;

import com.obririx.entity.FileNode;

import java.util.ArrayList;
import java.util.List;

public interface FileNodeImpl {

    void insert(ArrayList<FileNode> fileNodeList);

    void insert(FileNode fileNode);

    void delete(String fileNodeName);

    int deleteAll();

    List<FileNode> queryByListType(String type);

    ArrayList<FileNode> queryAll();
    
    /**
     * Implementations decide which FileNode field identifies a duplicate.
     */
    boolean fileExists(FileNode fileNode);

}
