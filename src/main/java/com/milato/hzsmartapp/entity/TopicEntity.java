/*
 * Serializable, mutable record of one community topic: place, text, classification, subscription
 * state, counters and the list of uploaded files. It offers a full-argument constructor and a
 * no-argument one, plus a getter and setter per field; nothing validates or derives values. Each
 * of the 21 fields carries the same name as a key in the sample JSON, so mapping by name lines up
 * one to one.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicEntity implements Serializable {

	/**
	 * {
	    "city": "深圳",
	    "content": "string",
	    "id": "string",
	    "isDeleted": 0,
	    "isNew": 0,
	    "labels": "车友圈",
	    "provie": "广东",
	    "status": "START|END",
	    "subject": "固定话题（固定类别id）",
	    "subjectId": "string",
	    "subscribeStatus": 0,
	    "subscribeUserId": "string",
	    "title": "新的话题",
	    "uploadFiles": [
	        {
	            "fileName": "1.jpg",
	            "fileSuffix": "jpg",
	            "uploadKey": "20180702-10d9f17a7fff4c218b1af8eb6bd23ca6.jpg"
	        }
	    ],
	    "readCount": 0,
	    "supplyCount": 0,
	    "commentCount": 0,
	    "createUserId": "string",
	    "updateUserId": "string",
	    "createTs": 0,
	    "friendStatus": 0
	}
	 * 
	 */
	private static final long serialVersionUID = 1L;
	
	private String city;
	private String content;
	private String id;
	/**
	 * isDeleted, isNew, subscribeStatus and friendStatus are int codes, 0 in the sample, not
	 * booleans.
	 */
	private int isDeleted;
	private int isNew;
	private String labels;
	/**
	 * provie is spelled as the sample key spells it; renaming the field alone would stop it
	 * matching that key.
	 */
	private String provie;
	/**
	 * status is a plain String; the sample shows START or END, but nothing here limits it to
	 * those.
	 */
	private String status;
	private String subject;
	private String subjectId;
	private int subscribeStatus;
	private String subscribeUserId;
	private String title;
	/**
	 * Sample entries carry fileName, fileSuffix and uploadKey; the full-argument constructor does
	 * not set this list, so it stays null there unless set.
	 */
	private ArrayList<ADImageEntity> uploadFiles;
	private int readCount;
	private int supplyCount;
	private int commentCount;
	/**
	 * createTs is a long, so values beyond the int maximum of 2147483647 still fit.
	 */
	private long createTs;
	private int friendStatus;
	private String createUserId;
	private String updateUserId;
	
	

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public String getLabels() {
		return labels;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public String getProvie() {
		return provie;
	}

	public void setProvie(String provie) {
		this.provie = provie;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public int getSubscribeStatus() {
		return subscribeStatus;
	}

	public void setSubscribeStatus(int subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}

	public String getSubscribeUserId() {
		return subscribeUserId;
	}

	public void setSubscribeUserId(String subscribeUserId) {
		this.subscribeUserId = subscribeUserId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this topic's list.
	 */
	public ArrayList<ADImageEntity> getUploadFiles() {
		return uploadFiles;
	}

	public void setUploadFiles(ArrayList<ADImageEntity> uploadFiles) {
		this.uploadFiles = uploadFiles;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public int getSupplyCount() {
		return supplyCount;
	}

	public void setSupplyCount(int supplyCount) {
		this.supplyCount = supplyCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public long getCreateTs() {
		return createTs;
	}

	public void setCreateTs(long createTs) {
		this.createTs = createTs;
	}

	public int getFriendStatus() {
		return friendStatus;
	}

	public void setFriendStatus(int friendStatus) {
		this.friendStatus = friendStatus;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	/**
	 * Sets every field except uploadFiles, in declaration order; many adjacent parameters share
	 * the String or int type, so swapped arguments still compile and must be matched by position
	 * with care.
	 */
	public TopicEntity(String city, String content, String id, int isDeleted, int isNew, String labels, String provie,
			String status, String subject, String subjectId, int subscribeStatus, String subscribeUserId, String title,
			int readCount, int supplyCount, int commentCount, long createTs, int friendStatus, String createUserId,
			String updateUserId) {
		super();
		this.city = city;
		this.content = content;
		this.id = id;
		this.isDeleted = isDeleted;
		this.isNew = isNew;
		this.labels = labels;
		this.provie = provie;
		this.status = status;
		this.subject = subject;
		this.subjectId = subjectId;
		this.subscribeStatus = subscribeStatus;
		this.subscribeUserId = subscribeUserId;
		this.title = title;
		this.readCount = readCount;
		this.supplyCount = supplyCount;
		this.commentCount = commentCount;
		this.createTs = createTs;
		this.friendStatus = friendStatus;
		this.createUserId = createUserId;
		this.updateUserId = updateUserId;
	}

	/**
	 * Needed wherever an instance is made before its fields are set, since declaring the other
	 * constructor removes Java's implicit one; Strings and the list start null and numbers at 0.
	 */
	public TopicEntity() {
		super();
	}

	
	
}
