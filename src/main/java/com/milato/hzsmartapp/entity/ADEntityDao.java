/*
 * Maps ADEntity beans to the ADENTITY SQLite table for greenDAO, keyed by the String id column.
 * The Properties class fixes each field's ordinal and column name, and createTable lays out the
 * columns in that same order. bindValues writes a bean into a statement at ordinal plus one, while
 * readEntity and readKey read a cursor row at offset plus ordinal. All of them depend on one
 * ordering, so adding or moving a field means changing each of them together.
 */
package com.milato.hzsmartapp.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ADEntityDao extends AbstractDao<ADEntity, String> {

    public static final String TABLENAME = "ADENTITY";

    /**
     * Properties of entity ADEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; only Id, ordinal 2, is the key.
         */
        public final static Property AdLocation = new Property(0, String.class, "adLocation", false, "AD_LOCATION");
        public final static Property BusinessType = new Property(1, String.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property Id = new Property(2, String.class, "id", true, "ID");
        public final static Property IsDeleted = new Property(3, int.class, "isDeleted", false, "IS_DELETED");
        public final static Property ReadCount = new Property(4, int.class, "readCount", false, "READ_COUNT");
        public final static Property RotationLocation = new Property(5, int.class, "rotationLocation", false, "ROTATION_LOCATION");
        public final static Property RotationchartName = new Property(6, String.class, "rotationchartName", false, "ROTATIONCHART_NAME");
        public final static Property SupportType = new Property(7, String.class, "supportType", false, "SUPPORT_TYPE");
        public final static Property LinkUrl = new Property(8, String.class, "linkUrl", false, "LINK_URL");
    }


    public ADEntityDao(DaoConfig config) {
        super(config);
    }

    public ADEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives CREATE TABLE IF NOT EXISTS, so running it against a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key rather than the integer rowid, and the three int fields are NOT
        // NULL because they map to primitives that cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"ADENTITY\" (" + //
                "\"AD_LOCATION\" TEXT," + // 0: adLocation
                "\"BUSINESS_TYPE\" TEXT," + // 1: businessType
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: id
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 3: isDeleted
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 4: readCount
                "\"ROTATION_LOCATION\" INTEGER NOT NULL ," + // 5: rotationLocation
                "\"ROTATIONCHART_NAME\" TEXT," + // 6: rotationchartName
                "\"SUPPORT_TYPE\" TEXT," + // 7: supportType
                "\"LINK_URL\" TEXT);"); // 8: linkUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing true adds IF EXISTS, so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ADEntity entity) {
        // Statements are reused, so the previous bean's bindings are cleared first; a null field
        // is then left unbound and goes in as NULL.
        stmt.clearBindings();

        String adLocation = entity.getAdLocation();
        if (adLocation != null) {
            // Bind indexes start at one, so ordinal 0 binds at 1, id (ordinal 2) at 3, and linkUrl
            // (ordinal 8) at 9.
            stmt.bindString(1, adLocation);
        }

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(2, businessType);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        // The int fields are always bound, zero included, to match their NOT NULL columns.
        stmt.bindLong(4, entity.getIsDeleted());
        stmt.bindLong(5, entity.getReadCount());
        stmt.bindLong(6, entity.getRotationLocation());

        String rotationchartName = entity.getRotationchartName();
        if (rotationchartName != null) {
            stmt.bindString(7, rotationchartName);
        }

        String supportType = entity.getSupportType();
        if (supportType != null) {
            stmt.bindString(8, supportType);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(9, linkUrl);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ADEntity entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must stay identical.
        stmt.clearBindings();

        String adLocation = entity.getAdLocation();
        if (adLocation != null) {
            stmt.bindString(1, adLocation);
        }

        String businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindString(2, businessType);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.getIsDeleted());
        stmt.bindLong(5, entity.getReadCount());
        stmt.bindLong(6, entity.getRotationLocation());

        String rotationchartName = entity.getRotationchartName();
        if (rotationchartName != null) {
            stmt.bindString(7, rotationchartName);
        }

        String supportType = entity.getSupportType();
        if (supportType != null) {
            stmt.bindString(8, supportType);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(9, linkUrl);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(ADEntity entity, long rowId) {
        // The key is the id string the caller supplies, so the SQLite rowid from the insert is
        // ignored.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ADEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ADEntity entity) {
        // Any non-null id counts as a key, including an empty string.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because ADEntity has setters, which lets greenDAO refill an existing bean in place
        // through the three-argument readEntity.
        return true;
    }

    /** @inheritdoc */
    @Override
    public ADEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code works when
        // its columns come after other columns in a query; with offset 3, for example, the id is
        // read from column 5. Text columns are checked with isNull so that SQL NULL becomes Java
        // null, while the NOT NULL int columns are read directly.
        ADEntity entity = new ADEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // adLocation
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // businessType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.getInt(offset + 3), // isDeleted
                cursor.getInt(offset + 4), // readCount
                cursor.getInt(offset + 5), // rotationLocation
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rotationchartName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // supportType
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // linkUrl
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ADEntity entity, int offset) {
        // Overwrites every stored field of an existing bean from the row; uploadFile keeps
        // whatever value it had.
        entity.setAdLocation(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBusinessType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsDeleted(cursor.getInt(offset + 3));
        entity.setReadCount(cursor.getInt(offset + 4));
        entity.setRotationLocation(cursor.getInt(offset + 5));
        entity.setRotationchartName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupportType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLinkUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset plus 2, so the key is known without building a whole
        // bean.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }


}
