/*
 * Maps CommunityEntity to the COMMUNITY_ENTITY SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes the eleven persisted fields into a statement, and
 * readKey and readEntity rebuild entities from a cursor row. The String id is the primary key and
 * comes from the caller rather than being generated. Column order is shared by Properties,
 * createTable, both bindValues overloads and both readEntity methods, so adding or moving a field
 * means changing all of them together.
 */
package com.milato.hzsmartapp.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommunityEntityDao extends AbstractDao<CommunityEntity, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMUNITY_ENTITY";

    /**
     * Properties of entity CommunityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position in a cursor row and, plus one, the bind index
         * in bindValues: Content is 0 and is bound at 1, and Id is 1 and is bound at 2. Only Id
         * has the primary-key flag set to true.
         */
        public final static Property Content = new Property(0, String.class, "content", false, "CONTENT");
        public final static Property Id = new Property(1, String.class, "id", true, "ID");
        public final static Property IsDeleted = new Property(2, int.class, "isDeleted", false, "IS_DELETED");
        public final static Property IsRecomend = new Property(3, int.class, "isRecomend", false, "IS_RECOMEND");
        public final static Property Labels = new Property(4, String.class, "labels", false, "LABELS");
        public final static Property NewShareCount = new Property(5, int.class, "newShareCount", false, "NEW_SHARE_COUNT");
        public final static Property PublishCount = new Property(6, int.class, "publishCount", false, "PUBLISH_COUNT");
        public final static Property Subject = new Property(7, String.class, "subject", false, "SUBJECT");
        public final static Property SubscribeStatus = new Property(8, int.class, "subscribeStatus", false, "SUBSCRIBE_STATUS");
        public final static Property SubscribeCount = new Property(9, int.class, "subscribeCount", false, "SUBSCRIBE_COUNT");
        public final static Property UserId = new Property(10, String.class, "userId", false, "USER_ID");
    };


    public CommunityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CommunityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int-backed columns are NOT NULL because bindValues binds them unconditionally. The
        // String columns are nullable, except ID, which as the primary key must be non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMUNITY_ENTITY\" (" + //
                "\"CONTENT\" TEXT," + // 0: content
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 2: isDeleted
                "\"IS_RECOMEND\" INTEGER NOT NULL ," + // 3: isRecomend
                "\"LABELS\" TEXT," + // 4: labels
                "\"NEW_SHARE_COUNT\" INTEGER NOT NULL ," + // 5: newShareCount
                "\"PUBLISH_COUNT\" INTEGER NOT NULL ," + // 6: publishCount
                "\"SUBJECT\" TEXT," + // 7: subject
                "\"SUBSCRIBE_STATUS\" INTEGER NOT NULL ," + // 8: subscribeStatus
                "\"SUBSCRIBE_COUNT\" INTEGER NOT NULL ," + // 9: subscribeCount
                "\"USER_ID\" TEXT);"); // 10: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMUNITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommunityEntity entity) {
        // Statements are reused between entities, so the bindings are reset first. Without this
        // reset, a null String field would keep the previous entity's value instead of being
        // written as NULL.
        stmt.clearBindings();
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves index 2 unbound, which writes NULL, and the NOT NULL primary key
            // column rejects it.
            stmt.bindString(2, id);
        }
        // Primitive int fields are bound every time, widened to long, so 0 is stored as 0 and
        // never as NULL.
        stmt.bindLong(3, entity.getIsDeleted());
        stmt.bindLong(4, entity.getIsRecomend());
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(5, labels);
        }
        stmt.bindLong(6, entity.getNewShareCount());
        stmt.bindLong(7, entity.getPublishCount());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(8, subject);
        }
        stmt.bindLong(9, entity.getSubscribeStatus());
        stmt.bindLong(10, entity.getSubscribeCount());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommunityEntity entity) {
        stmt.clearBindings();
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getIsDeleted());
        stmt.bindLong(4, entity.getIsRecomend());
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(5, labels);
        }
        stmt.bindLong(6, entity.getNewShareCount());
        stmt.bindLong(7, entity.getPublishCount());
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(8, subject);
        }
        stmt.bindLong(9, entity.getSubscribeStatus());
        stmt.bindLong(10, entity.getSubscribeCount());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(11, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 1 relative to offset; for example, offset is 3 when three columns of
        // another table come before this entity's columns in the row.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public CommunityEntity readEntity(Cursor cursor, int offset) {
        // Null String columns come back as null, while int columns use getInt directly because the
        // schema declares them NOT NULL.
        CommunityEntity entity = new CommunityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // content
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // isDeleted
            cursor.getInt(offset + 3), // isRecomend
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // labels
            cursor.getInt(offset + 5), // newShareCount
            cursor.getInt(offset + 6), // publishCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subject
            cursor.getInt(offset + 8), // subscribeStatus
            cursor.getInt(offset + 9), // subscribeCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunityEntity entity, int offset) {
        // Refreshes an existing instance in place; uploadFile and choose are not touched, so they
        // keep whatever the instance already held.
        entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsDeleted(cursor.getInt(offset + 2));
        entity.setIsRecomend(cursor.getInt(offset + 3));
        entity.setLabels(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewShareCount(cursor.getInt(offset + 5));
        entity.setPublishCount(cursor.getInt(offset + 6));
        entity.setSubject(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubscribeStatus(cursor.getInt(offset + 8));
        entity.setSubscribeCount(cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CommunityEntity entity, long rowId) {
        // The key is the String id the caller set, so the SQLite rowId is not used and an inserted
        // entity keeps its given id.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CommunityEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CommunityEntity entity) {
        // An entity whose id is null reports that it has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity.
        return true;
    }
    
}
