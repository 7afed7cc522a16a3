/*
 * Holds one comment: its id, the text, the string references commentId and commentToUserId, the
 * creating user, and creation and update times as longs. Every field except id has a setter, and
 * updateTs can be set but not read back here.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 评论实体类
 */
public class CommentEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Has no setter, so a comment built through this class keeps a null id.
     */
    private String id;
    private String content;
    private String commentId;
    private String commentToUserId;
    private String createUserId;
    /**
     * Creation time as a long, stored beside updateTs; this class never orders or compares the
     * two.
     */
    private long createTs;
    private long updateTs;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentToUserId() {
        return commentToUserId;
    }

    public void setCommentToUserId(String commentToUserId) {
        this.commentToUserId = commentToUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public void setUpdateTs(long updateTs) {
        this.updateTs = updateTs;
    }
}
