// Stand-in for the RN container's download progress listener (part of the vendor module beside the held DownloadTool).
package com.aliyun.alink.page.rn.utils.downloader.listeners;

public interface DownloadProgressListener extends DownloadListener {
    void onDownloadProgressChangedListener(int current, int total);
}
