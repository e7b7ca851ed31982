/*
 * Downloads one URL into saveDir/fileName and reports through a DownloadListener. run() first
 * checks the network and its inputs, prepares the directory, and recreates the target file empty.
 * It then sends a GET with 30-second timeouts and streams the body into the file in 8 KB chunks.
 * When reportProgress is set, it first reads the Content-Length and checks free space, then emits
 * a percentage whenever the whole-number value changes. The finally block closes the streams,
 * disconnects and calls onFinish; failures are reported after that.
 */
package com.tencent.liteav.basic.download;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.liteav.basic.util.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends BaseTask {
    private Context context;
    private String url;
    private String saveDir;
    private String fileName;
    private DownloadListener listener;

    /**
     * totalLength comes from Content-Length and downloadedLength counts bytes written; together
     * they give the integer percentage sent to onProgress.
     */
    private long totalLength;
    private long downloadedLength;
    private boolean reportProgress;

    public FileDownloadTask(Context context, String url, String saveDir, String fileName, DownloadListener listener, boolean reportProgress) {
        this.context = context;
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.listener = listener;
        this.reportProgress = reportProgress;
    }

    @Override
    public void run() {
        // Any failed check goes to notifyError, which calls onResult(null, null). The "http"
        // prefix test also admits https URLs.
        if (!DeviceUtils.isNetworkAvailable(this.context) || TextUtils.isEmpty(this.url) || TextUtils.isEmpty(this.saveDir) || TextUtils.isEmpty(this.fileName) || !this.url.startsWith("http")) {
            this.notifyError(null, 0);
            return;
        }

        File saveDir = new File(this.saveDir);
        // A missing directory is created. If the path names an existing regular file and a
        // listener is set, that file is returned through onResult with no exception, and no
        // request is made.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        } else if (saveDir.isFile() && this.listener != null) {
            this.listener.onResult(saveDir, null);
            return;
        }

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        boolean isDownloadFailed = false;
        Exception downloadException = null;

        File tmpFile = new File(this.saveDir + File.separator + this.fileName);
        try {
            // Deleting and recreating the target means bytes from an earlier run are never mixed
            // with the new body.
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.createNewFile();
            connection = (HttpURLConnection) (new URL(this.url).openConnection());
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");

            int httpStatus = connection.getResponseCode();
            // Only status 200 counts as success. Any other code, such as 206 or 304, becomes an
            // HttpStatusException.
            isDownloadFailed = connection.getResponseCode() != HttpURLConnection.HTTP_OK;
            if (!isDownloadFailed) {
                if (!this.reportProgress) {
                    inputStream = connection.getInputStream();
                    byte[] bytes = new byte[8 * 1024];
                    fileOutputStream = new FileOutputStream(tmpFile);
                    int read;
                    /**
                     * 针对分块传输的情况无法回调progress
                     */
                    this.downloadedLength = 0;
                    while ((read = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, read);
                        if (this.reportProgress) {
                            int origProgress = (int) (downloadedLength * 100 / totalLength);
                            downloadedLength += read;
                            int curProgress = (int) (downloadedLength * 100 / totalLength);
                            if (origProgress != curProgress) {
                                if (this.listener != null) {
                                    this.listener.onProgress(curProgress);
                                }
                            }
                        }
                    }
                    fileOutputStream.flush();
                    if (this.listener != null) {
                        this.listener.onProgress(100);
                        this.listener.onComplete(tmpFile);
                    }
                } else {
                    // getContentLength returns -1 when the length is unknown, as with chunked
                    // transfer. That would make the percentage undefined, so the task stops here
                    // with onResult(tmpFile, null). The return still runs the finally block, so
                    // onFinish fires, but the failure report after it does not.
                    this.totalLength = connection.getContentLength();
                    if (this.totalLength <= 0) {
                        if (this.listener != null) {
                            this.listener.onResult(tmpFile, null);
                        }
                        return;
                    }
                    // A body larger than the space reported by hasEnoughSpace ends the task the
                    // same way, with the empty file and no exception.
                    if (!DeviceUtils.hasEnoughSpace(this.totalLength)) {
                        if (this.listener != null) {
                            this.listener.onResult(tmpFile, null);
                        }
                        return;
                    }

                    // This branch checks that totalLength is positive before reading, so the
                    // divisions below never divide by zero.
                    inputStream = connection.getInputStream();
                    byte[] bytes = new byte[8 * 1024];
                    fileOutputStream = new FileOutputStream(tmpFile);
                    int read;
                    /**
                     * 针对分块传输的情况无法回调progress
                     */
                    this.downloadedLength = 0;
                    while ((read = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, read);
                        if (this.reportProgress) {
                            // The percentage is computed before and after adding each chunk. For
                            // example, with totalLength 1000, 495 bytes gives 49; a 10-byte read
                            // moves it to 505, which gives 50, so onProgress(50) fires once.
                            // Chunks that leave the value unchanged send nothing.
                            int origProgress = (int) (downloadedLength * 100 / totalLength);
                            downloadedLength += read;
                            int curProgress = (int) (downloadedLength * 100 / totalLength);
                            if (origProgress != curProgress) {
                                if (this.listener != null) {
                                    this.listener.onProgress(curProgress);
                                }
                            }
                        }
                    }
                    // The stream is flushed before onComplete so the listener sees the full
                    // contents. Closing happens later, in finally.
                    fileOutputStream.flush();
                    if (this.listener != null) {
                        this.listener.onProgress(100);
                        this.listener.onComplete(tmpFile);
                    }
                }
            } else {
                downloadException = new HttpStatusException("http status got exception. code = " + httpStatus);
            }
        } catch (Exception e) {
            // Any exception is kept here, including a failed file creation, a malformed URL or a
            // timeout. It is passed to onResult only after cleanup and onFinish.
            downloadException = e;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                // a failed close does not skip the remaining cleanup
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                // a failed close does not skip the remaining cleanup
            }
            if (connection != null) {
                connection.disconnect();
            }
            if (this.listener != null) {
                this.listener.onFinish();
            }
        }
        // Failures are reported after onFinish, with tmpFile and the stored exception.
        if ((isDownloadFailed || downloadException != null) && this.listener != null) {
            this.listener.onResult(tmpFile, downloadException);
        }
    }

    /**
     * Reports a null file with the given exception, then drops the listener so this task sends it
     * nothing more.
     */
    private void notifyError(Exception e, int errorCode) {
        if (this.listener != null) {
            this.listener.onResult(null, e);
        }
        this.listener = null;
    }
}
