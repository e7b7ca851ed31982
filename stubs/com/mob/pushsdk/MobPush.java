// Stand-in for MobPush (com.mob.pushsdk.MobPush, not served by any registry). There is no push
// service: the alias and the stopped/running state are kept in memory for this process, and
// registered receivers hear the alias results (operation 0 = set, 2 = delete; error code 0).
package com.mob.pushsdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    public static final int ALIAS_OPERATION_SET = 0;
    public static final int ALIAS_OPERATION_DELETE = 2;

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static volatile String alias;
    private static volatile boolean stopped;

    private MobPush() {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static void setAlias(String newAlias) {
        alias = newAlias;
        for (MobPushReceiver r : receivers) {
            r.onAliasCallback(null, newAlias, ALIAS_OPERATION_SET, 0);
        }
    }

    public static void deleteAlias() {
        String old = alias;
        alias = null;
        for (MobPushReceiver r : receivers) {
            r.onAliasCallback(null, old, ALIAS_OPERATION_DELETE, 0);
        }
    }

    /** The alias currently set, or null. */
    public static String getAlias() {
        return alias;
    }

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }

    public static boolean isPushStopped() {
        return stopped;
    }
}
