/*
 * Maps TopicEntity objects to rows of the TOPIC_ENTITY SQLite table for greenDAO and back.
 * Properties, createTable, both bindValues methods and both readEntity methods use the same
 * twenty-column order, so property ordinal n is SQL bind index n+1 and cursor column offset+n; a
 * column that is added or moved must change in all of them together. The base class calls
 * bindValues to write rows, readEntity and readKey to read them, and getKey, hasKey and
 * updateKeyAfterInsert to track entities by their String id.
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
 * Rows are keyed by the String id of the topic; uploadFiles are kept in ADIMAGE_ENTITY.
 */
public class TopicEntityDao extends AbstractDao<TopicEntity, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TOPIC_ENTITY";

    /**
     * Properties of entity TopicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position, e.g. City is 0, so it binds at index 1 and reads
         * from cursor offset+0.
         */
        public final static Property City = new Property(0, String.class, "city", false, "CITY");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Id is the only property flagged as primary key, matching ID TEXT PRIMARY KEY in
         * createTable; its ordinal 2 is why readKey reads offset+2.
         */
        public final static Property Id = new Property(2, String.class, "id", true, "ID");
        public final static Property IsDeleted = new Property(3, int.class, "isDeleted", false, "IS_DELETED");
        public final static Property IsNew = new Property(4, int.class, "isNew", false, "IS_NEW");
        public final static Property Labels = new Property(5, String.class, "labels", false, "LABELS");
        public final static Property Provie = new Property(6, String.class, "provie", false, "PROVIE");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        public final static Property Subject = new Property(8, String.class, "subject", false, "SUBJECT");
        public final static Property SubjectId = new Property(9, String.class, "subjectId", false, "SUBJECT_ID");
        public final static Property SubscribeStatus = new Property(10, int.class, "subscribeStatus", false, "SUBSCRIBE_STATUS");
        public final static Property SubscribeUserId = new Property(11, String.class, "subscribeUserId", false, "SUBSCRIBE_USER_ID");
        public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
        public final static Property ReadCount = new Property(13, int.class, "readCount", false, "READ_COUNT");
        public final static Property SupplyCount = new Property(14, int.class, "supplyCount", false, "SUPPLY_COUNT");
        public final static Property CommentCount = new Property(15, int.class, "commentCount", false, "COMMENT_COUNT");
        /**
         * CreateTs is the only long property; the other numeric properties are int, though all of
         * them are written with bindLong.
         */
        public final static Property CreateTs = new Property(16, long.class, "createTs", false, "CREATE_TS");
        public final static Property FriendStatus = new Property(17, int.class, "friendStatus", false, "FRIEND_STATUS");
        public final static Property CreateUserId = new Property(18, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property UpdateUserId = new Property(19, String.class, "updateUserId", false, "UPDATE_USER_ID");
    }


    /**
     * Builds the DAO from its config alone, without a DaoSession.
     */
    public TopicEntityDao(DaoConfig config) {
        super(config);
    }

    public TopicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TOPIC_ENTITY"
        // (...), so running it on a database that already has the table does nothing; with false
        // it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns allow NULL while int and long fields become INTEGER NOT NULL, because Java
        // primitives always hold a value; this is what lets bindValues skip null strings but
        // always bind numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_ENTITY\" (" + //
                "\"CITY\" TEXT," + // 0: city
                "\"CONTENT\" TEXT," + // 1: content
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: id
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 3: isDeleted
                "\"IS_NEW\" INTEGER NOT NULL ," + // 4: isNew
                "\"LABELS\" TEXT," + // 5: labels
                "\"PROVIE\" TEXT," + // 6: provie
                "\"STATUS\" TEXT," + // 7: status
                "\"SUBJECT\" TEXT," + // 8: subject
                "\"SUBJECT_ID\" TEXT," + // 9: subjectId
                "\"SUBSCRIBE_STATUS\" INTEGER NOT NULL ," + // 10: subscribeStatus
                "\"SUBSCRIBE_USER_ID\" TEXT," + // 11: subscribeUserId
                "\"TITLE\" TEXT," + // 12: title
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 13: readCount
                "\"SUPPLY_COUNT\" INTEGER NOT NULL ," + // 14: supplyCount
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 15: commentCount
                "\"CREATE_TS\" INTEGER NOT NULL ," + // 16: createTs
                "\"FRIEND_STATUS\" INTEGER NOT NULL ," + // 17: friendStatus
                "\"CREATE_USER_ID\" TEXT," + // 18: createUserId
                "\"UPDATE_USER_ID\" TEXT);"); // 19: updateUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes each field into its 1-based statement parameter, one higher than its Property
     * ordinal; e.g. title has ordinal 12 and binds at 13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicEntity entity) {
        // Clearing first resets every parameter to NULL, so a reused statement cannot keep a
        // string from the previous entity when this entity's field is null and is skipped below.
        stmt.clearBindings();

        // Nullable string fields are bound only when non-null; left unbound they become NULL in
        // the row.
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(1, city);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        // A null id stays unbound, so the row gets NULL in ID, which the NOT NULL primary key
        // rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        // Primitive fields have no null case and are always bound, matching their NOT NULL
        // columns; int values are widened to long for bindLong.
        stmt.bindLong(4, entity.getIsDeleted());
        stmt.bindLong(5, entity.getIsNew());

        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(6, labels);
        }

        String provie = entity.getProvie();
        if (provie != null) {
            stmt.bindString(7, provie);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(9, subject);
        }

        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(10, subjectId);
        }
        stmt.bindLong(11, entity.getSubscribeStatus());

        String subscribeUserId = entity.getSubscribeUserId();
        if (subscribeUserId != null) {
            stmt.bindString(12, subscribeUserId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
        stmt.bindLong(14, entity.getReadCount());
        stmt.bindLong(15, entity.getSupplyCount());
        stmt.bindLong(16, entity.getCommentCount());
        // createTs is already a long, so it binds without widening.
        stmt.bindLong(17, entity.getCreateTs());
        stmt.bindLong(18, entity.getFriendStatus());

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(19, createUserId);
        }

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(20, updateUserId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, applied to a raw Android SQLiteStatement;
     * the two must be kept in step or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicEntity entity) {
        // Needed for the same reason as in the other overload, since this statement can also be
        // reused across entities.
        stmt.clearBindings();

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(1, city);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.getIsDeleted());
        stmt.bindLong(5, entity.getIsNew());

        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(6, labels);
        }

        String provie = entity.getProvie();
        if (provie != null) {
            stmt.bindString(7, provie);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }

        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(9, subject);
        }

        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(10, subjectId);
        }
        stmt.bindLong(11, entity.getSubscribeStatus());

        String subscribeUserId = entity.getSubscribeUserId();
        if (subscribeUserId != null) {
            stmt.bindString(12, subscribeUserId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
        stmt.bindLong(14, entity.getReadCount());
        stmt.bindLong(15, entity.getSupplyCount());
        stmt.bindLong(16, entity.getCommentCount());
        stmt.bindLong(17, entity.getCreateTs());
        stmt.bindLong(18, entity.getFriendStatus());

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(19, createUserId);
        }

        String updateUserId = entity.getUpdateUserId();
        if (updateUserId != null) {
            stmt.bindString(20, updateUserId);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(TopicEntity entity, long rowId) {
        // The key is the entity's own String id, not the SQLite rowId, so rowId is ignored and the
        // id is returned unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(TopicEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicEntity entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null; an entity
        // whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that a TopicEntity can be changed after construction, as the
        // setters used by the three-argument readEntity show.
        return true;
    }

    /**
     * Builds a new entity from the row, reading columns in table order starting at offset.
     */
    @Override
    public TopicEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; e.g. with offset 0 the id
        // is column 2, with offset 20 it is column 22. Text columns are checked with isNull so SQL
        // NULL becomes Java null, while numeric columns are read directly because they are NOT
        // NULL.
        TopicEntity entity = new TopicEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // city
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
                cursor.getInt(offset + 3), // isDeleted
                cursor.getInt(offset + 4), // isNew
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // labels
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // provie
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subject
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // subjectId
                cursor.getInt(offset + 10), // subscribeStatus
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subscribeUserId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // title
                cursor.getInt(offset + 13), // readCount
                cursor.getInt(offset + 14), // supplyCount
                cursor.getInt(offset + 15), // commentCount
                cursor.getLong(offset + 16), // createTs
                cursor.getInt(offset + 17), // friendStatus
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // createUserId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // updateUserId
        );
        return entity;
    }

    /**
     * Refills an existing entity using the same column layout as the constructor path, so both
     * readEntity methods have to change together.
     */
    @Override
    public void readEntity(Cursor cursor, TopicEntity entity, int offset) {
        entity.setCity(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsDeleted(cursor.getInt(offset + 3));
        entity.setIsNew(cursor.getInt(offset + 4));
        entity.setLabels(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvie(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubject(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubjectId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubscribeStatus(cursor.getInt(offset + 10));
        entity.setSubscribeUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReadCount(cursor.getInt(offset + 13));
        entity.setSupplyCount(cursor.getInt(offset + 14));
        entity.setCommentCount(cursor.getInt(offset + 15));
        entity.setCreateTs(cursor.getLong(offset + 16));
        entity.setFriendStatus(cursor.getInt(offset + 17));
        entity.setCreateUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdateUserId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset+2 to match Id's ordinal, and returns null when it is
        // NULL.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

}
