/*
 * Serializable holder for one user's friend, share and subscribe counts plus the user id, with
 * getters and setters only.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

public class UserStatisticsBean implements Serializable{
	/**
	 *"subscribeCount": "string",
	    "shareCount": "string",
	    "friendCount": "string"
	 */
	private int friendCount;
	/**
	 * The sample above types the counts as strings while these fields are int, so only numeric
	 * text can fill them.
	 */
	private int shareCount;
	private int subscribeCount;
	/**
	 * userId has no key in the sample above.
	 */
	private String userId;
	public int getFriendCount() {
		return friendCount;
	}
	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}
	public int getShareCount() {
		return shareCount;
	}
	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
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
	
}
