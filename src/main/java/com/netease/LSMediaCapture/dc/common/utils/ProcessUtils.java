/*
 * Finds the name of the running process in two ways. One reads the first argument from the
 * kernel's /proc command-line file. The other looks up the current pid in the ActivityManager's
 * list of running app processes.
 */
package com.netease.LSMediaCapture.dc.common.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public final class ProcessUtils {

    /**
     * Returns null if the file cannot be opened or read. Reading stops at the first NUL byte or at
     * end of file, so only the first NUL-separated argument is kept, and ISO-8859-1 maps each byte
     * to one char.
     */
    public static String readProcessCmdline() {
        String applicationId = null;
        BufferedReader br = null;
        try {
            String cmdlinePath = "/proc/" + Process.myPid() + "/cmdline";
            br = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream(cmdlinePath), "iso-8859-1"
                    )
            );
            StringBuilder cmdline = new StringBuilder();
            for (int c = br.read(); c > 0; c = br.read()) {
                cmdline.append((char) c);
            }
            applicationId = cmdline.toString();
        } catch (Exception e) {

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return applicationId;
    }

    /**
     * Blocks the calling thread, polling every 100 ms until the current pid shows up with a
     * non-empty name; returns null only when there is no ActivityManager service. An interrupt is
     * printed and polling goes on.
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        String currentProcessName = null;
        do {
            List<RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
            if (processInfos != null) {
                for (RunningAppProcessInfo process : processInfos) {
                    if (process.pid == Process.myPid()) {
                        currentProcessName = process.processName;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(currentProcessName)) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (TextUtils.isEmpty(currentProcessName));
        return currentProcessName;
    }
}
