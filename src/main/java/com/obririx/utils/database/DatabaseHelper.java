/*
 * OrmLite helper for one SQLite database holding a FileNode table, shared as a process-wide
 * singleton. onCreate creates the table. onUpgrade drops the table, losing saved rows, and then
 * recreates it.
 */
package com.obririx.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obririx.entity.FileNode;

import java.sql.SQLException;

/**
 * 本地数据库（已下载文件记录），单例
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "hz_smart_car.db";
    /**
     * Raising this makes onUpgrade run on existing installs, which deletes every stored FileNode
     * row.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Built on the application context so the singleton keeps no Activity alive. Synchronized so
     * concurrent first calls create one instance.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, FileNode.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true tells OrmLite to ignore errors such as the table not existing.
            TableUtils.dropTable(connectionSource, FileNode.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
