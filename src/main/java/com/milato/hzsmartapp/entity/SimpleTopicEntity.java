/*
 * Serializable holder pairing a file type with a list of FileEntity items, an external flag and a
 * CommunityEntity, with getters and setters and no logic.
 */
package com.milato.hzsmartapp.entity;

import com.milato.hzsmartapp.common.Type;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable, writeObject succeeds only if the held FileEntity list items and
 * CommunityEntity are serializable too.
 */
public class SimpleTopicEntity implements Serializable{

	private Type.FileType type;
	/**
	 * The setter stores the given list itself, so later changes through either reference show in
	 * both.
	 */
	private ArrayList<FileEntity> filelist;
	private boolean external;

	private CommunityEntity communityEntity;

	public ArrayList<FileEntity> getFilelist() {
		return filelist;
	}

	public void setFilelist(ArrayList<FileEntity> filelist) {
		this.filelist = filelist;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	public Type.FileType getType() {
		return type;
	}

	public void setType(Type.FileType type) {
		this.type = type;
	}

	public CommunityEntity getCommunityEntity() {
		return communityEntity;
	}

	public void setCommunityEntity(CommunityEntity communityEntity) {
		this.communityEntity = communityEntity;
	}

}
