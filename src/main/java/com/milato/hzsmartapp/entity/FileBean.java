/*
 * Holds a file's URL, local path, length, a long dbID and a boolean status as plain mutable
 * fields; they stay null, 0 and false until set, and nothing here checks them.
 */
package com.milato.hzsmartapp.entity;

public class FileBean {

	private String fileurl;
	private long dbID;
	private long filelen;
	private boolean status;
	private String localpath;
	
	public String getFileurl() {
		return fileurl;
	}
	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}
	public long getDbID() {
		return dbID;
	}
	public void setDbID(long dbID) {
		this.dbID = dbID;
	}
	public long getFilelen() {
		return filelen;
	}
	public void setFilelen(long filelen) {
		this.filelen = filelen;
	}
	public boolean isStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public String getLocalpath() {
		return localpath;
	}
	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}

}
