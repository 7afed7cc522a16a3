/*
 * Maps OTAVersionBean objects to the OTAVERSION_BEAN SQLite table through greenDAO. createTable
 * and dropTable manage the schema, bindValues copies an entity's seven fields into a statement,
 * and readEntity and readKey turn a cursor row back into an entity or its key. Properties, the
 * table definition, the bind indexes and the cursor offsets all share one column order, so a
 * change to one must be made in all of them.
 */
package com.milato.hzsmartapp.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Rows are keyed by an SQLite row id, set on insert.
 */
public class OTAVersionBeanDao extends AbstractDao<OTAVersionBean, Long> {

    /**
     * The SQL strings below spell this name out again, so renaming the table means changing both
     * places.
     */
    public static final String TABLENAME = "OTAVERSION_BEAN";

    /**
     * Properties of entity OTAVersionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key, which maps to the _id column; each ordinal n is bound
         * at statement index n+1 and read at cursor offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceType = new Property(1, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property VersionNo = new Property(2, String.class, "versionNo", false, "VERSION_NO");
        public final static Property DownloadName = new Property(3, String.class, "downloadName", false, "DOWNLOAD_NAME");
        public final static Property LcoalPath = new Property(4, String.class, "lcoalPath", false, "LCOAL_PATH");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property ServiceFileLen = new Property(6, Long.class, "serviceFileLen", false, "SERVICE_FILE_LEN");
    }


    public OTAVersionBeanDao(DaoConfig config) {
        super(config);
    }

    public OTAVersionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so running this against a database
        // that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ever-increasing ids and never reuse the id of
        // a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"OTAVERSION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_TYPE\" TEXT," + // 1: deviceType
                "\"VERSION_NO\" TEXT," + // 2: versionNo
                "\"DOWNLOAD_NAME\" TEXT," + // 3: downloadName
                "\"LCOAL_PATH\" TEXT," + // 4: lcoalPath
                "\"URL\" TEXT," + // 5: url
                "\"SERVICE_FILE_LEN\" INTEGER);"); // 6: serviceFileLen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is missing; with true, it does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OTAVERSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OTAVersionBean entity) {
        // Clears earlier bindings first because the statement is reused; a null field is then
        // skipped and binds as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }

        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(2, deviceType);
        }

        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(3, versionNo);
        }

        String downloadName = entity.getDownloadName();
        if (downloadName != null) {
            stmt.bindString(4, downloadName);
        }

        String lcoalPath = entity.getLcoalPath();
        if (lcoalPath != null) {
            stmt.bindString(5, lcoalPath);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        Long serviceFileLen = entity.getServiceFileLen();
        if (serviceFileLen != null) {
            // Bind indexes are one-based, so serviceFileLen, at ordinal 6, lands at index 7, the
            // last of seven.
            stmt.bindLong(7, serviceFileLen);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OTAVersionBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(2, deviceType);
        }

        String versionNo = entity.getVersionNo();
        if (versionNo != null) {
            stmt.bindString(3, versionNo);
        }

        String downloadName = entity.getDownloadName();
        if (downloadName != null) {
            stmt.bindString(4, downloadName);
        }

        String lcoalPath = entity.getLcoalPath();
        if (lcoalPath != null) {
            stmt.bindString(5, lcoalPath);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        Long serviceFileLen = entity.getServiceFileLen();
        if (serviceFileLen != null) {
            stmt.bindLong(7, serviceFileLen);
        }
    }

    /**
     * Copies the row id that SQLite returned into the entity, so later updates and deletes find
     * the row. Example: the first insert into an empty table sets id to 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(OTAVersionBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OTAVersionBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OTAVersionBean entity) {
        // True only once the entity has an id, which updateKeyAfterInsert or readEntity supplies.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has setters for every column, so greenDAO may write values back into an
        // existing object, as the second readEntity does.
        return true;
    }

    @Override
    public OTAVersionBean readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor. Each column is checked with
        // isNull first, so a NULL number column becomes null rather than 0.
        OTAVersionBean entity = new OTAVersionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // versionNo
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downloadName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lcoalPath
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // serviceFileLen
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OTAVersionBean entity, int offset) {
        // Refills an existing entity in place, using the same column order, and sets each field to
        // null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersionNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownloadName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLcoalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServiceFileLen(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and gives null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
