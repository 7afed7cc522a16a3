// Stand-in for the RN container's download listener (part of the vendor module beside the held DownloadTool).
package com.aliyun.alink.page.rn.utils.downloader.listeners;

import com.aliyun.alink.page.rn.utils.downloader.DownloadStatus;

public interface DownloadListener {
    void onDownloadStatusChanged(DownloadStatus status);
}
