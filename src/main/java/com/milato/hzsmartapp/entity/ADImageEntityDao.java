/*
 * greenDAO mapping between ADImageEntity and the ADIMAGE_ENTITY table, with five TEXT columns in a
 * fixed order and the entity's String id as primary key. Writing binds each non-null field to its
 * 1-based statement slot. Reading turns the column at cursor offset plus ordinal back into a
 * field. All key methods return that id, so the SQLite row id is never used as a key.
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
 * Rows are keyed by the String id of the file.
 */
public class ADImageEntityDao extends AbstractDao<ADImageEntity, String> {

    public static final String TABLENAME = "ADIMAGE_ENTITY";

    /**
     * Properties of entity ADImageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the column order in createTable and the cursor offsets read below,
         * and only Id is flagged as primary key.
         */
        public final static Property BusinessId = new Property(0, String.class, "businessId", false, "BUSINESS_ID");
        public final static Property BusinessType = new Property(1, String.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property FileType = new Property(2, String.class, "fileType", false, "FILE_TYPE");
        public final static Property FileUrl = new Property(3, String.class, "fileUrl", false, "FILE_URL");
        public final static Property Id = new Property(4, String.class, "id", true, "ID");
    }


    public ADImageEntityDao(DaoConfig config) {
        super(config);
    }

    public ADImageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against an existing table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column is TEXT PRIMARY KEY NOT NULL, so SQLite rejects any insert whose id is
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"ADIMAGE_ENTITY\" (" + //
                "\"BUSINESS_ID\" TEXT," + // 0: businessId
                "\"BUSINESS_TYPE\" TEXT," + // 1: businessType
                "\"FILE_TYPE\" TEXT," + // 2: fileType
                "\"FILE_URL\" TEXT," + // 3: fileUrl
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 4: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADIMAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ADImageEntity entity) {
        // Statements are reused, so clearing comes first: a skipped null field stays NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();

        String businessId = entity.getBusinessId();
        if (businessId != null) {
            stmt.bindString(1, businessId);
        }

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(2, businessType);
        }

        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(3, fileType);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(4, fileUrl);
        }

        String id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, so column ordinal 4, the id, goes into slot 5.
            stmt.bindString(5, id);
        }
    }

    /**
     * Binds the same values for the raw SQLite statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ADImageEntity entity) {
        stmt.clearBindings();

        String businessId = entity.getBusinessId();
        if (businessId != null) {
            stmt.bindString(1, businessId);
        }

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(2, businessType);
        }

        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(3, fileType);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(4, fileUrl);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(ADImageEntity entity, long rowId) {
        // The key is the entity's own id, so the row id passed in is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(ADImageEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ADImageEntity entity) {
        // Requires a non-null entity, which counts as keyed once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ADImageEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before it is read, so NULL columns become null fields.
        ADImageEntity entity = new ADImageEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // businessId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // businessType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ADImageEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, setting null wherever a column is
        // NULL.
        entity.setBusinessId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBusinessType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset plus 4, so the key is available without building an
        // entity.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

}
