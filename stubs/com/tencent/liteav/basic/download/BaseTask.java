// Stand-in for Tencent's live SDK utilities (com.tencent.liteav.basic.download, not served by any
// registry): a unit of background work run by the SDK's download queue.
package com.tencent.liteav.basic.download;

public abstract class BaseTask implements Runnable {
}
