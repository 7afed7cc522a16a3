/*
 * Holds one content item as a Serializable bean with plain accessors. Eleven of its fields are the
 * ones CommunityEntityDao stores, and they are filled together through the all-arguments
 * constructor when a row is loaded. uploadFile and choose have no column and live only in memory,
 * so they are null and false on an entity built that way.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

public class CommunityEntity implements Serializable {

	/**
	 * 可订阅的热区内容实体
	 */
	private static final long serialVersionUID = 1L;
	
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
	public int getIsRecomend() {
		return isRecomend;
	}
	public void setIsRecomend(int isRecomend) {
		this.isRecomend = isRecomend;
	}
	public String getLabels() {
		return labels;
	}
	public void setLabels(String labels) {
		this.labels = labels;
	}
	public int getNewShareCount() {
		return newShareCount;
	}
	public void setNewShareCount(int newShareCount) {
		this.newShareCount = newShareCount;
	}
	public int getPublishCount() {
		return publishCount;
	}
	public void setPublishCount(int publishCount) {
		this.publishCount = publishCount;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * choose is not persisted, so after a reload it is false until it is set again.
	 */
	public boolean isChoose() {
		return choose;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
	}



	public int getSubscribeStatus() {
		return subscribeStatus;
	}



	public void setSubscribeStatus(int subscribeStatus) {
		this.subscribeStatus = subscribeStatus;
	}



	public int getSubscribeCount() {
		return subscribeCount;
	}



	public void setSubscribeCount(int subscribeCount) {
		this.subscribeCount = subscribeCount;
	}



	public String getUserId() {
		return userId;
	}



	public void setUserId(String userId) {
		this.userId = userId;
	}



	/**
	 * uploadFile is not persisted either, and the getter returns the held reference directly.
	 */
	public ADImageEntity getUploadFile() {
		return uploadFile;
	}



	public void setUploadFile(ADImageEntity uploadFile) {
		this.uploadFile = uploadFile;
	}
	private String content;
	/**
	 * Parameter order matches the column order read by CommunityEntityDao.readEntity; swapping two
	 * arguments of the same type, such as publishCount and newShareCount, would compile but load
	 * the wrong values.
	 */
	public CommunityEntity(String content, String id, int isDeleted,
				int isRecomend, String labels, int newShareCount,
				int publishCount, String subject,
				int subscribeStatus, int subscribeCount, String userId) {
		super();
		this.content = content;
		this.id = id;
		this.isDeleted = isDeleted;
		this.isRecomend = isRecomend;
		this.labels = labels;
		this.newShareCount = newShareCount;
		this.publishCount = publishCount;
		this.subject = subject;
		this.subscribeStatus = subscribeStatus;
		this.subscribeCount = subscribeCount;
		this.userId = userId;
	}
	/**
	 * Leaves every field at its Java default (null, 0 or false) so it can be filled through
	 * setters.
	 */
	public CommunityEntity() {}
	private String id;
	private int isDeleted;
	private int isRecomend;
	private String labels;
	private int newShareCount;
	private int publishCount;
	private String subject;
	private int subscribeStatus;
	private int subscribeCount;
	private String userId;
	private ADImageEntity uploadFile;
	private boolean choose;

}
