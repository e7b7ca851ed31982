/*
 * Static logger: each level method funnels into log, which prints to logcat, appends to a
 * per-session file and forwards to the SDK's log listener. init sets the directory, minimum level
 * and file name, so it must run before any message can reach a file. Logcat printing and file
 * writes run on one background thread in submission order, while the listener is called on the
 * caller's thread.
 */
package com.netease.neliveplayer.util.logging;

import android.text.TextUtils;
import android.util.Log;

import com.netease.neliveplayer.PlayerSdk;
import com.netease.neliveplayer.util.storage.StorageManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileLogger {
    private static boolean callbackEnabled = true;
    private static boolean fileLogEnabled = true;
    /**
     * Minimum priority, compared against Android's Log constants; atomic because callers and the
     * worker thread both read it.
     */
    private static AtomicInteger level = new AtomicInteger(Log.DEBUG);
    private static String logDirectory;
    private static String logFileName;
    /**
     * Used only inside tasks on the single executor thread, so this SimpleDateFormat is never used
     * by two threads at once.
     */
    private static final DateFormat timeFormat =
            new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
    private static final DateFormat fileNameFormat =
            new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
    /**
     * One worker thread keeps entries in submission order and keeps file writes off the calling
     * thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void init(String logDir, int logLevel) {
        logDirectory = logDir;
        level.set(logLevel);
        // The name comes from the time of init, so each init call starts a new file that all later
        // messages share until the next init.
        logFileName = fileNameFormat.format(new Date()) + ".log";
    }

    public static void error(String tag, String msg) {
        errorWithThrowable(tag, msg, null);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    private static void log(final int priority, final String tag, final String msg, final Throwable t) {
        if (fileLogEnabled) {
            // Thread id and time are captured before queueing so the entry reflects the caller
            // rather than the worker thread.
            final long threadId = Thread.currentThread().getId();
            final long timestamp = System.currentTimeMillis();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String time = timeFormat.format(new Date(timestamp));
                    // Logcat output happens for every message regardless of level; only the file
                    // write is filtered. Example: with level DEBUG, verbose() still reaches logcat
                    // but is neither written to the file nor sent to the listener.
                    Log.println(priority, tag, threadId + "/" + msg + "\n" + Log.getStackTraceString(t));
                    if (level.intValue() <= priority && !TextUtils.isEmpty(logDirectory)) {
                        StringBuilder logItem = new StringBuilder();
                        logItem.append(time);
                        logItem.append(": ");
                        logItem.append(tag);
                        logItem.append(": ");
                        logItem.append(msg);
                        logItem.append("\n");

                        if (t != null) {
                            logItem.append(Log.getStackTraceString(t));
                            logItem.append("\n");
                        }
                        appendToFile(logItem.toString(), getLogFilePath());
                    }
                }
            });
        }
        //回调接口
        if (callbackEnabled && PlayerSdk.getLogListener() != null && level.intValue() <= priority && PlayerSdk.getLogListener() != null) {
            // The listener uses the same level filter but ignores fileLogEnabled, and runs
            // immediately instead of on the executor.
            PlayerSdk.getLogListener().onLog(priority, tag, msg);
        }
    }

    public static void warnWithThrowable(String tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    public static void disableLogs() {
        // ASSERT is above every priority these methods use, ERROR being the highest, so file
        // writes and listener calls stop while logcat printing continues.
        level.set(Log.ASSERT);
    }

    private static boolean appendToFile(String content, String filePath) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        StorageManager.getInstance().checkStorage();
        BufferedWriter bufferedWriter = null;
        try {
            // Append mode lets entries accumulate in the session file; the close in finally covers
            // the case where write or flush throws.
            bufferedWriter = new BufferedWriter(new FileWriter(filePath, true));
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    public static String getLogFilePath() {
        File dir = new File(logDirectory);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        // The directory is created on demand, and the join adds a slash only when missing, so
        // "logs" and "logs/" give the same path.
        return logDirectory + (logDirectory.endsWith("/") ? "" : "/") + logFileName;
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void verbose(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }
}
