/*
 * Keeps a short history of upload log entries in a private SQLite table, behind one shared
 * instance from getInstance. Each public operation first opens the database lazily through
 * openDatabase, and close drops the handle so the next call reopens it. The public methods are
 * synchronized on the instance, so they use the shared handle one at a time. insert trims old rows
 * first, so the table never holds more than five entries after an insert.
 */
package com.netease.neliveplayer.proxy.uploadlog;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.neliveplayer.PlayerSdk;

import java.util.ArrayList;
import java.util.List;

public class UploadLogStore {
    private static UploadLogStore instance = null;
    /**
     * Null until the first successful open and again after close; each public method checks it
     * before use.
     */
    private SQLiteDatabase database = null;

    private final String createTableSql = "CREATE TABLE IF NOT EXISTS upload_log(" +
            "id INTEGER PRIMARY KEY autoincrement," +
            "sdkInfo TEXT," +
            "sdkLog VARCHAR," +
            "status INTEGER DEFAULT 0," +
            "createTime TEXT" +
            ")";

    public UploadLogStore() {

    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two racing first callers from each creating one.
     */
    public static UploadLogStore getInstance() {
        if (instance == null) {
            synchronized (UploadLogStore.class) {
                if (instance == null) {
                    instance = new UploadLogStore();
                }
            }
        }
        return instance;
    }

    /**
     * Only the synchronized public methods call this. It returns false when opening or table
     * creation throws, and the caller then returns its failure value (-1, null or false).
     */
    private boolean openDatabase() {
        if (database != null) {
            return true;
        }
        boolean opened = true;
        try {
            database = PlayerSdk.getContext().openOrCreateDatabase("live_player_sdk.db", Context.MODE_PRIVATE, null);
            database.execSQL(createTableSql);

        } catch (Exception e) {
            e.printStackTrace();
            opened = false;
        }

        return database != null && opened;
    }

    public final synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public final synchronized void insert(UploadLogEntry uploadLogEntry) {
        if (database == null && !openDatabase()) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT id FROM upload_log ORDER BY id DESC", null);
            // keep only the newest entries before inserting another one
            if (cursor != null && cursor.getCount() > 4) {
                // With ids sorted newest first, position 3 is the fourth newest row, so deleting
                // lower ids leaves four rows and the insert makes five. Example: ids 1 to 6 give
                // count 6, position 3 holds id 3, and ids 1 and 2 are removed.
                cursor.moveToPosition(3);
                int id = cursor.getInt(0);
                database.delete("upload_log", "id < ?", new String[]{String.valueOf(id)});
            }
            // id is assigned by autoincrement, and lastInsertId can read it back on this
            // connection afterwards.
            database.execSQL("INSERT INTO upload_log(sdkInfo,sdkLog,status,createTime) VALUES(?,?,?,?)",
                    new Object[]{
                            uploadLogEntry.sdkInfo,
                            uploadLogEntry.sdkLog,
                            uploadLogEntry.status,
                            uploadLogEntry.createTime
                    });

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads last_insert_rowid() on the current connection, which is the id added by the latest
     * insert; gives -1 when the database cannot open or the query fails.
     */
    public final synchronized int lastInsertId() {
        if (database == null && !openDatabase()) {
            return -1;
        }

        int lastId = -1;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT last_insert_rowid()", null);
            cursor.moveToFirst();

            lastId = cursor.getInt(0);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lastId;
    }

    /**
     * Returns null when the database cannot open or the query throws, an empty list for an empty
     * table, and otherwise entries newest first.
     */
    public final synchronized List<UploadLogEntry> queryAll() {
        if (database == null && !openDatabase()) {
            return null;
        }

        List<UploadLogEntry> result = null;

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM upload_log ORDER BY id DESC", null);
            result = new ArrayList<>();

            while (cursor.moveToNext()) {
                UploadLogEntry uploadLogEntry = new UploadLogEntry();
                // Column indexes follow the CREATE TABLE order: id, sdkInfo, sdkLog, status,
                // createTime.
                uploadLogEntry.id = cursor.getInt(0);
                uploadLogEntry.sdkInfo = cursor.getString(1);
                uploadLogEntry.sdkLog = cursor.getString(2);
                uploadLogEntry.status = cursor.getInt(3);
                uploadLogEntry.createTime = cursor.getString(4);

                result.add(uploadLogEntry);
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * True only when a row was removed; an unknown id, an unopenable database or an exception all
     * give false.
     */
    public final synchronized boolean deleteById(int id) {
        if (database == null && !openDatabase()) {
            return false;
        }

        try {
            return database.delete("upload_log", "id = ?", new String[]{String.valueOf(id)}) > 0;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
