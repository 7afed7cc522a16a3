/*
 * Downloads one http or https URL into a local file and reports the outcome through a listener.
 * The volatile status moves from Waiting to Downloading and then to Success, Failed or Cancelled,
 * and download reports these changes through notifyStatus. download checks its inputs in a fixed
 * order: URL, scheme, path, file creation, then connectivity. Each failed check records an error
 * code and message before reporting Failed. It then copies the body in 1024-byte chunks and checks
 * status before each chunk, so cancel() from another thread stops the copy. Progress goes only to
 * listeners that also implement DownloadProgressListener.
 */
package com.aliyun.alink.page.rn.utils.downloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.aliyun.alink.page.rn.utils.downloader.listeners.DownloadListener;
import com.aliyun.alink.page.rn.utils.downloader.listeners.DownloadProgressListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class DownloadTool {
    /**
     * Codes stored in errorCode on failure. INVALID_URL covers both an empty URL and an
     * unsupported scheme, and only errorMessage tells the two apart.
     */
    public static final int ERROR_CODE_INVALID_URL = 1;
    public static final int ERROR_CODE_INVALID_PATH = 2;
    public static final int ERROR_CODE_CREATE_FILE = 3;
    public static final int ERROR_CODE_NETWORK = 4;
    public static final int ERROR_CODE_RESPONSE_CODE = 5;
    public static final int ERROR_CODE_OTHER = 6;
    public static final String ERROR_MESSAGE_INVALID_URL = "url is empty";
    public static final String ERROR_MESSAGE_INVALID_PATH = "path is empty";
    public static final String ERROR_MESSAGE_CREATE_FILE = "failed to create file";
    public static final String ERROR_MESSAGE_NETWORK = "device if offline";
    public static final String ERROR_MESSAGE_INVALID_URL_SCHEME = "unsupported scheme";
    public static final String ERROR_MESSAGE_RESPONSE_CODE = "response code error";
    /**
     * errorCode and errorMessage keep their defaults (0 and null) unless a failure path in
     * download sets them.
     */
    int errorCode;
    String errorMessage;
    Exception errorException;
    String url;
    String localPath;
    /**
     * Volatile so that a cancel() call from another thread is seen by the copy loop in download at
     * its next chunk.
     */
    volatile DownloadStatus status = DownloadStatus.Waiting;
    DownloadListener downloadListener;

    public DownloadTool(String url, String localPath, DownloadListener downloadListener) {
        this.url = url;
        this.localPath = localPath;
        this.downloadListener = downloadListener;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public DownloadStatus getStatus() {
        return this.status;
    }

    public String getUrl() {
        return this.url;
    }

    public DownloadListener getDownloadListener() {
        return this.downloadListener;
    }

    /**
     * Only Waiting or Downloading can become Cancelled, so a finished Success or Failed stays as
     * it is. No listener call happens here; download reports Cancelled either on entry or after
     * its copy loop ends.
     */
    public void cancel() {
        if(DownloadStatus.Waiting == status || DownloadStatus.Downloading == status) {
            status = DownloadStatus.Cancelled;
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public Exception getErrorException() {
        return this.errorException;
    }

    /**
     * Blocks the calling thread for the whole transfer, including the connection and every read.
     */
    public void download(Context context) {
        // A tool cancelled before it starts reports Cancelled and touches neither the network nor
        // the file.
        if(DownloadStatus.Cancelled == status) {
            notifyStatus(status, downloadListener);
            return;
        }
        status = DownloadStatus.Downloading;
        notifyStatus(status, downloadListener);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        if(TextUtils.isEmpty(url)) {
            errorCode = ERROR_CODE_INVALID_URL;
            errorMessage = ERROR_MESSAGE_INVALID_URL;
            status = DownloadStatus.Failed;
            notifyStatus(status, downloadListener);
            return;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if(!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            errorCode = ERROR_CODE_INVALID_URL;
            errorMessage = ERROR_MESSAGE_INVALID_URL_SCHEME;
            status = DownloadStatus.Failed;
            notifyStatus(status, downloadListener);
            return;
        }

        if(TextUtils.isEmpty(localPath)) {
            errorCode = ERROR_CODE_INVALID_PATH;
            errorMessage = ERROR_MESSAGE_INVALID_PATH;
            status = DownloadStatus.Failed;
            notifyStatus(status, downloadListener);
            return;
        }

        // Only a missing file is created. Success is judged by exists() afterwards, not by the
        // return value of createNewFile. A missing parent directory makes creation throw and ends
        // in ERROR_CODE_CREATE_FILE.
        File file = new File(localPath);
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch(Exception ioException) {
                ioException.printStackTrace();
                errorException = ioException;
            }

            if(!file.exists()) {
                errorCode = ERROR_CODE_CREATE_FILE;
                errorMessage = ERROR_MESSAGE_CREATE_FILE;
                status = DownloadStatus.Failed;
                notifyStatus(status, downloadListener);
                return;
            }
        }

        if(!isNetworkAvailable(context)) {
            errorCode = ERROR_CODE_NETWORK;
            errorMessage = ERROR_MESSAGE_NETWORK;
            status = DownloadStatus.Failed;
            notifyStatus(status, downloadListener);
            return;
        }

        try {
            // Installs a new in-memory CookieManager that accepts all cookies as the process-wide
            // default, on every call to download.
            CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(cookieManager);
            URL u = new URL(url);
            URLConnection connection = u.openConnection();
            // 3000 ms to connect and 1000 ms for each read. A read that stalls longer throws
            // SocketTimeoutException and ends in the catch as ERROR_CODE_OTHER.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(1000);
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.connect();
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection httpURLconnection = (HttpURLConnection) connection;
                // Any response code other than 200 counts as a failure and returns before any
                // stream is opened.
                if (HttpURLConnection.HTTP_OK != httpURLconnection.getResponseCode()) {
                    errorCode = ERROR_CODE_RESPONSE_CODE;
                    errorMessage = ERROR_MESSAGE_RESPONSE_CODE;
                    status = DownloadStatus.Failed;
                    notifyStatus(status, downloadListener);
                    return;
                }
            } else if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsURLconnection = (HttpsURLConnection) connection;
                if (HttpURLConnection.HTTP_OK != httpsURLconnection.getResponseCode()) {
                    errorCode = ERROR_CODE_RESPONSE_CODE;
                    errorMessage = ERROR_MESSAGE_RESPONSE_CODE;
                    status = DownloadStatus.Failed;
                    notifyStatus(status, downloadListener);
                    return;
                }
            }

            inputStream = connection.getInputStream();

            // The body is unwrapped only when the response's Content-Encoding says gzip, since the
            // server may ignore the request header.
            String encoding = connection.getContentEncoding();
            if ("gzip".equalsIgnoreCase(encoding)) {
                inputStream = new GZIPInputStream(inputStream);
            }

            // FileOutputStream truncates the file at localPath, so earlier contents are replaced
            // by the new body.
            outputStream = new BufferedOutputStream(new FileOutputStream(localPath));

            // For gzip, Content-Length counts compressed bytes and cannot bound the decompressed
            // stream, so -1 forces the read-until-end loop. Content-Length is also -1 when the
            // header is absent.
            int length = "gzip".equalsIgnoreCase(encoding) ? -1 : connection.getContentLength();

            byte[] buffer = new byte[1024];

            boolean onProgress = downloadListener instanceof DownloadProgressListener;

            // Known length: the loop runs until sum reaches length. For example, with length 2500
            // and full reads, the chunks are 1024, 1024 and 452, and progress is reported as
            // 1024/2500, 2048/2500 and 2500/2500.
            if(length > 0) {
                int sum = 0;
                int r = -1;
                while(sum < length && DownloadStatus.Cancelled != status) {
                    r = inputStream.read(buffer);
                    outputStream.write(buffer, 0, r);
                    sum += r;
                    if(onProgress) {
                        notifyProgress(sum, length, (DownloadProgressListener) downloadListener);
                    }
                }
            } else {
                // Unknown length: the loop reads until end of stream. Progress passes total as -1,
                // or as 0 when Content-Length was 0. Each report follows the next read, so the
                // last report carries the final sum.
                int sum = 0;
                int r = inputStream.read(buffer);
                while(r != -1 && DownloadStatus.Cancelled != status) {
                    outputStream.write(buffer, 0, r);
                    sum += r;

                    r = inputStream.read(buffer);

                    if(onProgress) {
                        notifyProgress(sum, length, (DownloadProgressListener) downloadListener);
                    }
                }
            }

            // Downloading here means the loop reached the length or the end of the stream.
            // Cancelled means cancel() stopped it, and whatever bytes were written stay at
            // localPath.
            if(DownloadStatus.Downloading == status) {
                status = DownloadStatus.Success;
                notifyStatus(status, downloadListener);
            } else if(DownloadStatus.Cancelled == status){
                notifyStatus(status, downloadListener);
            }
        } catch(Exception e) {
            e.printStackTrace();
            errorCode = ERROR_CODE_OTHER;
            errorMessage = e.getMessage();
            errorException = e;
            status = DownloadStatus.Failed;
            notifyStatus(status, downloadListener);
        } finally {
            // Runs on every path that reaches the try, including early returns and exceptions.
            // Each close is guarded separately so a failure on one does not skip the other.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    // Flushing before close pushes the last buffered bytes of the
                    // BufferedOutputStream into the file.
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True only when there is an active network that is both available and connected. No active
     * network gives null and returns false.
     */
    static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        return ni != null && ni.isAvailable() && ni.isConnected();
    }

    /**
     * A null listener is skipped, and exceptions from the callback are caught and printed so they
     * cannot alter download's flow or its final status.
     */
    static void notifyStatus(DownloadStatus status, DownloadListener l) {
        try {
            if(null != l) {
                l.onDownloadStatusChanged(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded like notifyStatus, so an exception thrown by a progress callback does not abort the
     * copy loop.
     */
    static void notifyProgress(int current, int total, DownloadProgressListener l) {
        try {
            if(null != l) {
                l.onDownloadProgressChangedListener(current, total);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
