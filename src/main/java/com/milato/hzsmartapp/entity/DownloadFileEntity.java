/*
 * Holds progress values for a file download as plain mutable fields with no logic linking them.
 */
package com.milato.hzsmartapp.entity;

public class DownloadFileEntity {

	/**
	 * 下载文件类
	 */
	private int code;
	private int idx;
	private int filecount;
	private String filename;
	/**
	 * crtlen and filelen are longs, so they hold values beyond Integer.MAX_VALUE without overflow.
	 */
	private long crtlen;
	private long filelen;
	/**
	 * percent is stored as given; nothing here computes it from crtlen and filelen or keeps it
	 * within 0 to 100.
	 */
	private int percent;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public long getFilelen() {
		return filelen;
	}
	public void setFilelen(long filelen) {
		this.filelen = filelen;
	}
	public int getPercent() {
		return percent;
	}
	public void setPercent(int percent) {
		this.percent = percent;
	}
	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public int getFilecount() {
		return filecount;
	}
	public void setFilecount(int filecount) {
		this.filecount = filecount;
	}
	public long getCrtlen() {
		return crtlen;
	}
	public void setCrtlen(long crtlen) {
		this.crtlen = crtlen;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}

}
