// Stand-in for NetEase's live player SDK (com.netease.neliveplayer.util.storage, not served by
// any registry): checks that the player's storage directory exists before a log is written.
package com.netease.neliveplayer.util.storage;

import android.content.Context;

import com.netease.neliveplayer.PlayerSdk;

import java.io.File;

public final class StorageManager {

    private static final StorageManager INSTANCE = new StorageManager();

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    /** Makes sure the player's log directory exists; false when there is no usable storage. */
    public boolean checkStorage() {
        Context context = PlayerSdk.getContext();
        if (context == null) {
            return false;
        }
        File dir = new File(context.getFilesDir(), "neliveplayer/log");
        return dir.isDirectory() || dir.mkdirs();
    }
}
