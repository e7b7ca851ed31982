// Stand-in for Tencent's live SDK utilities (com.tencent.liteav.basic.download): progress and
// outcome of a FileDownloadTask.
package com.tencent.liteav.basic.download;

import java.io.File;

public interface DownloadListener {
    void onProgress(int percent);

    void onComplete(File file);

    void onFinish();

    void onResult(File file, Exception e);
}
