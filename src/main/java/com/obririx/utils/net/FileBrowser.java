/*
 * Pages through a directory listing on the recorder. Each retrieveFileList call replaces the
 * current page. The caller reads that page with getFileList, checks isCompleted, and passes the
 * returned index back as the next from.
 */
package com.obririx.utils.net;

import com.obririx.entity.FileNode;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 分页读取记录仪目录：Config.cgi?action=dir&property=目录&format=格式&count=每页条数&from=起始序号&camid=镜头
 * 应答为 XML，每个 &lt;file&gt; 是一个文件（见 FileNode），少于 count 条表示已读完
 */
public class FileBrowser {

    /**
     * Base URL to which the dir query string is appended.
     */
    private final URL mUrl;
    private final int mCount;
    private List<FileNode> mFileList = new ArrayList<>();
    private boolean mIsCompleted = false;

    public FileBrowser(URL url, int count) {
        mUrl = url;
        mCount = count;
    }

    /**
     * 读取一页，返回下一页的起始序号；请求失败时列表为空、序号不变并视为读完
     */
    public int retrieveFileList(int listId, String directory, FileNode.Format format, int from) {
        mFileList = new ArrayList<>();
        try {
            // directory is placed in the query without encoding.
            URL url = new URL(mUrl + "?action=dir&property=" + directory + "&format=" + format.name()
                    + "&count=" + mCount + "&from=" + from + "&camid=" + listId);
            String xml = CameraCommand.sendRequest(url);
            if (xml == null) {
                mIsCompleted = true;
                return from;
            }
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            NodeList files = document.getElementsByTagName("file");
            for (int i = 0; i < files.getLength(); i++) {
                try {
                    // Entries FileNode rejects are skipped, but files.getLength still counts them
                    // in the completion test and the returned offset, so the next page does not
                    // repeat them.
                    mFileList.add(new FileNode(files.item(i)));
                } catch (FileBrowserModel.ModelException e) {
                    e.printStackTrace();
                }
            }
            mIsCompleted = files.getLength() < mCount;
            return from + files.getLength();
        } catch (Exception e) {
            e.printStackTrace();
            mIsCompleted = true;
            return from;
        }
    }

    /**
     * Returns the current page's list; the next retrieveFileList call makes a new list rather than
     * clearing this one.
     */
    public List<FileNode> getFileList() {
        return mFileList;
    }

    public boolean isCompleted() {
        return mIsCompleted;
    }
}
