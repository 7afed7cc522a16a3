/*
 * Plain mutable holder for a short car record: an id, a deletion flag, two box identifiers, a
 * display order name and a selection flag, each with a getter and setter and no logic.
 */
package com.milato.hzsmartapp.entity;

public class SimpleCarInfoEntity {
	
	private String id;
	private int isDeleted;
	private String boxKeyid;
	private String boxImei;
	/**
	 * The accessor pair is isSelect()/setSelect(), so bean-style access sees a property named
	 * select, not isSelect.
	 */
	private boolean isSelect;
	
	private String orderName;
	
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
	public String getBoxKeyid() {
		return boxKeyid;
	}
	public void setBoxKeyid(String boxKeyid) {
		this.boxKeyid = boxKeyid;
	}
	public String getBoxImei() {
		return boxImei;
	}
	public void setBoxImei(String boxImei) {
		this.boxImei = boxImei;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public String getOrderName() {
		return orderName;
	}
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	
}
