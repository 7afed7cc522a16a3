/*
 * Maps AdvisoryEntity beans to the ADVISORY_ENTITY SQLite table for greenDAO, keyed by the String
 * id column. The thirteen Properties fix each field's ordinal and column name. createTable, both
 * bindValues overloads, both readEntity methods and readKey all follow that one order: a field
 * with ordinal n is column n of the table, bind index n plus one in a statement, and cursor column
 * offset plus n when read. Changing, adding or reordering a field must touch all of these at once,
 * or values land in the wrong columns.
 */
package com.milato.hzsmartapp.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AdvisoryEntityDao extends AbstractDao<AdvisoryEntity, String> {

    public static final String TABLENAME = "ADVISORY_ENTITY";

    /**
     * Properties of entity AdvisoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 12 in table order; only Id, ordinal 8, is the primary key.
         * CreateTs and UpdateTs are long, and IsDeleted and ReadCount are int.
         */
        public final static Property ArticleContent = new Property(0, String.class, "articleContent", false, "ARTICLE_CONTENT");
        public final static Property ArticleIntroduction = new Property(1, String.class, "articleIntroduction", false, "ARTICLE_INTRODUCTION");
        public final static Property ArticleSource = new Property(2, String.class, "articleSource", false, "ARTICLE_SOURCE");
        public final static Property ArticleStatus = new Property(3, String.class, "articleStatus", false, "ARTICLE_STATUS");
        public final static Property ArticleTitle = new Property(4, String.class, "articleTitle", false, "ARTICLE_TITLE");
        public final static Property ArticleType = new Property(5, String.class, "articleType", false, "ARTICLE_TYPE");
        public final static Property CreateTs = new Property(6, long.class, "createTs", false, "CREATE_TS");
        public final static Property CreateUserId = new Property(7, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property Id = new Property(8, String.class, "id", true, "ID");
        public final static Property IsDeleted = new Property(9, int.class, "isDeleted", false, "IS_DELETED");
        public final static Property ReadCount = new Property(10, int.class, "readCount", false, "READ_COUNT");
        public final static Property UpdateTs = new Property(11, long.class, "updateTs", false, "UPDATE_TS");
        public final static Property UpdateUserId = new Property(12, String.class, "updateUserId", false, "UPDATE_USER_ID");
    }


    public AdvisoryEntityDao(DaoConfig config) {
        super(config);
    }

    public AdvisoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists;
        // passing true adds IF NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitives (the two timestamps, isDeleted and readCount) are NOT NULL,
        // and every text column accepts NULL. ID is a TEXT primary key, so rows are found by the
        // caller's id string rather than by rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"ADVISORY_ENTITY\" (" + //
                "\"ARTICLE_CONTENT\" TEXT," + // 0: articleContent
                "\"ARTICLE_INTRODUCTION\" TEXT," + // 1: articleIntroduction
                "\"ARTICLE_SOURCE\" TEXT," + // 2: articleSource
                "\"ARTICLE_STATUS\" TEXT," + // 3: articleStatus
                "\"ARTICLE_TITLE\" TEXT," + // 4: articleTitle
                "\"ARTICLE_TYPE\" TEXT," + // 5: articleType
                "\"CREATE_TS\" INTEGER NOT NULL ," + // 6: createTs
                "\"CREATE_USER_ID\" TEXT," + // 7: createUserId
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 8: id
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 9: isDeleted
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 10: readCount
                "\"UPDATE_TS\" INTEGER NOT NULL ," + // 11: updateTs
                "\"UPDATE_USER_ID\" TEXT);"); // 12: updateUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVISORY_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvisoryEntity entity) {
        // Statements are reused, so without clearing first, a field that is null on this bean
        // would keep the value bound for the previous bean instead of becoming NULL.
        stmt.clearBindings();

        // Text fields are bound only when non-null, and unbound parameters go in as NULL. Indexes
        // are ordinal plus one, so articleContent (ordinal 0) binds at 1 and updateUserId (ordinal
        // 12) at 13.
        String articleContent = entity.getArticleContent();
        if (articleContent != null) {
            stmt.bindString(1, articleContent);
        }

        String articleIntroduction = entity.getArticleIntroduction();
        if (articleIntroduction != null) {
            stmt.bindString(2, articleIntroduction);
        }

        String articleSource = entity.getArticleSource();
        if (articleSource != null) {
            stmt.bindString(3, articleSource);
        }

        String articleStatus = entity.getArticleStatus();
        if (articleStatus != null) {
            stmt.bindString(4, articleStatus);
        }

        String articleTitle = entity.getArticleTitle();
        if (articleTitle != null) {
            stmt.bindString(5, articleTitle);
        }

        String articleType = entity.getArticleType();
        if (articleType != null) {
            stmt.bindString(6, articleType);
        }
        // Timestamps and int fields are always bound, zero included, to satisfy their NOT NULL
        // columns.
        stmt.bindLong(7, entity.getCreateTs());

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(8, createUserId);
        }

        String id = entity.getId();
        if (id != null) {
            // The id binds at index 9, matching ordinal 8; a null id leaves the key unbound, and
            // the NOT NULL constraint then rejects the row.
            stmt.bindString(9, id);
        }
        stmt.bindLong(10, entity.getIsDeleted());
        stmt.bindLong(11, entity.getReadCount());
        stmt.bindLong(12, entity.getUpdateTs());

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(13, updateUserId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvisoryEntity entity) {
        // Mirrors the DatabaseStatement overload step for step for Android's SQLiteStatement; any
        // change to one must be copied to the other.
        stmt.clearBindings();

        String articleContent = entity.getArticleContent();
        if (articleContent != null) {
            stmt.bindString(1, articleContent);
        }

        String articleIntroduction = entity.getArticleIntroduction();
        if (articleIntroduction != null) {
            stmt.bindString(2, articleIntroduction);
        }

        String articleSource = entity.getArticleSource();
        if (articleSource != null) {
            stmt.bindString(3, articleSource);
        }

        String articleStatus = entity.getArticleStatus();
        if (articleStatus != null) {
            stmt.bindString(4, articleStatus);
        }

        String articleTitle = entity.getArticleTitle();
        if (articleTitle != null) {
            stmt.bindString(5, articleTitle);
        }

        String articleType = entity.getArticleType();
        if (articleType != null) {
            stmt.bindString(6, articleType);
        }
        stmt.bindLong(7, entity.getCreateTs());

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(8, createUserId);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
        stmt.bindLong(10, entity.getIsDeleted());
        stmt.bindLong(11, entity.getReadCount());
        stmt.bindLong(12, entity.getUpdateTs());

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(13, updateUserId);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(AdvisoryEntity entity, long rowId) {
        // Returns the id the bean already holds, because with a TEXT key the rowid SQLite reports
        // for the insert is not the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(AdvisoryEntity entity) {
        // A null bean gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvisoryEntity entity) {
        // Any non-null id counts as a key, including an empty string.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the bean has setters, so greenDAO can reload an existing instance in place
        // through the readEntity overload that takes one.
        return true;
    }

    /** @inheritdoc */
    @Override
    public AdvisoryEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so it can be read from a row
        // that also holds other columns; the id comes from column 8 with offset 0 and from column
        // 12 with offset 4. Text columns go through isNull so SQL NULL becomes Java null, while
        // the NOT NULL long and int columns are read directly.
        AdvisoryEntity entity = new AdvisoryEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // articleContent
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleIntroduction
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // articleSource
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // articleStatus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // articleTitle
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // articleType
                cursor.getLong(offset + 6), // createTs
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createUserId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // id
                cursor.getInt(offset + 9), // isDeleted
                cursor.getInt(offset + 10), // readCount
                cursor.getLong(offset + 11), // updateTs
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // updateUserId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdvisoryEntity entity, int offset) {
        // Refills every field of an existing bean from the row, in the same ordinal order as the
        // constructor call above.
        entity.setArticleContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArticleIntroduction(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArticleStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArticleTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArticleType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTs(cursor.getLong(offset + 6));
        entity.setCreateUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsDeleted(cursor.getInt(offset + 9));
        entity.setReadCount(cursor.getInt(offset + 10));
        entity.setUpdateTs(cursor.getLong(offset + 11));
        entity.setUpdateUserId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset plus 8, so the key is known without building the
        // bean.
        return cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }


}
