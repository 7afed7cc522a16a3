/*
 * Carries one news article as a set of fields: text for content, introduction, source, status,
 * title and type; creation and update timestamps with the user ids stored beside them; an int
 * deletion flag; a read counter; and an optional ADImageEntity attachment. Instances come either
 * from the full constructor or from the empty one followed by setters. Comparable orders articles
 * by createTs alone, so sorting a list puts the earliest created article first.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

/**
 * 资讯实体类,按发布时间排序
 */
public class AdvisoryEntity implements Serializable, Comparable<AdvisoryEntity> {

    private static final long serialVersionUID = 1L;

    private String articleContent;
    private String articleIntroduction;
    private String articleSource;
    private String articleStatus;
    private String articleTitle;
    private String articleType;
    /**
     * Creation time as a long; it is the only field compareTo looks at.
     */
    private long createTs;
    private String createUserId;
    private String id;
    /**
     * Deletion flag kept as an int, not a boolean; this class gives its values no meaning of its
     * own.
     */
    private int isDeleted;
    private int readCount;
    private long updateTs;
    private String updateUserId;
    /**
     * The one field the full constructor leaves out, so it stays null until setUploadFile is
     * called.
     */
    private ADImageEntity uploadFile;

    /**
     * Sets every field except uploadFile in one call. The thirteen arguments follow the field
     * order, so swapping two String arguments still compiles and silently stores them in the wrong
     * fields.
     */
    public AdvisoryEntity(String articleContent, String articleIntroduction, String articleSource,
            String articleStatus, String articleTitle, String articleType, long createTs, String createUserId,
            String id, int isDeleted, int readCount, long updateTs, String updateUserId) {
        this.articleContent = articleContent;
        this.articleIntroduction = articleIntroduction;
        this.articleSource = articleSource;
        this.articleStatus = articleStatus;
        this.articleTitle = articleTitle;
        this.articleType = articleType;
        this.createTs = createTs;
        this.createUserId = createUserId;
        this.id = id;
        this.isDeleted = isDeleted;
        this.readCount = readCount;
        this.updateTs = updateTs;
        this.updateUserId = updateUserId;
    }

    /**
     * Leaves every field at its default (null, 0 or 0L) so the setters can fill it in.
     */
    public AdvisoryEntity() {
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleIntroduction() {
        return articleIntroduction;
    }

    public void setArticleIntroduction(String articleIntroduction) {
        this.articleIntroduction = articleIntroduction;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public String getArticleStatus() {
        return articleStatus;
    }

    public void setArticleStatus(String articleStatus) {
        this.articleStatus = articleStatus;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public long getUpdateTs() {
        return updateTs;
    }

    public void setUpdateTs(long updateTs) {
        this.updateTs = updateTs;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public ADImageEntity getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(ADImageEntity uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * Uses Long.compare, which cannot overflow; subtracting the two longs and casting to int could
     * flip the sign for far-apart values. Example: createTs 1000 against 2000 returns -1, so the
     * first article sorts earlier. Equal createTs returns 0 even for different articles, so a
     * sorted set would keep only one of them.
     */
    @Override
    public int compareTo(AdvisoryEntity o) {
        return Long.compare(createTs, o.createTs);
    }
}
