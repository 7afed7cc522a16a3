/*
 * A process-wide singleton, created by initManager with the application context, hands out
 * read-only SQLiteDatabase handles for database files shipped in assets and caches each open
 * handle by file name. getDatabase copies the asset into the app's database path only when no file
 * is there yet, so an existing copy is never replaced. closeDatabase closes a handle and drops it
 * from the cache, so the next getDatabase reopens it.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 打开 assets 中自带的数据库(如 AppData.db3):第一次使用时复制到应用的 databases 目录
 */
public class AssetsDatabaseManager {

    private static String Tag = "AssetsDatabaseManager";

    private static AssetsDatabaseManager mInstance = null;

    private Context mContext = null;

    /**
     * 已打开的数据库
     */
    private Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        mContext = context;
    }

    public static void initManager(Context context) {
        if (mInstance == null) {
            // The application context keeps the singleton from holding an activity; later calls
            // with another context are ignored.
            mInstance = new AssetsDatabaseManager(context.getApplicationContext());
        }
    }

    /**
     * initManager 之前为 null
     */
    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }

    public SQLiteDatabase getDatabase(String dbfile) {
        SQLiteDatabase db = databases.get(dbfile);
        // A cached handle that was closed elsewhere is reopened below instead of being returned.
        if (db != null && db.isOpen()) {
            return db;
        }
        File file = mContext.getDatabasePath(dbfile);
        // A failed copy yields null; copyAssetsToFile has already deleted the partly written file,
        // so the next call tries the copy again.
        if (!file.exists() && !copyAssetsToFile(dbfile, file)) {
            return null;
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(dbfile, db);
        return db;
    }

    private boolean copyAssetsToFile(String dbfile, File file) {
        file.getParentFile().mkdirs();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = mContext.getAssets().open(dbfile);
            os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            LogUtil.E(Tag, "copy " + dbfile + " failed: " + e.getMessage());
            file.delete();
            return false;
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                LogUtil.E(Tag, e.getMessage());
            }
        }
    }

    public void closeDatabase(String dbfile) {
        SQLiteDatabase db = databases.remove(dbfile);
        if (db != null) {
            db.close();
        }
    }
}
