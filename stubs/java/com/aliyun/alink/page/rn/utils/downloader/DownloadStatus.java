// Stand-in for the RN container's download states (part of the vendor module beside the held DownloadTool).
package com.aliyun.alink.page.rn.utils.downloader;

public enum DownloadStatus {
    Waiting, Downloading, Success, Failed, Cancelled
}
