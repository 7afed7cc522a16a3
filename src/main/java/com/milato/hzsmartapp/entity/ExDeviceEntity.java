/*
 * Pairs a DeviceIotEntity with an FYDeviceInfoEntity plus a select flag, as a Serializable holder
 * with plain accessors and no logic tying the two together.
 */
package com.milato.hzsmartapp.entity;

import java.io.Serializable;

public class ExDeviceEntity implements Serializable {

	private DeviceIotEntity entity1;
	private FYDeviceInfoEntity entity2;
	public DeviceIotEntity getEntity1() {
		return entity1;
	}
	public void setEntity1(DeviceIotEntity entity1) {
		this.entity1 = entity1;
	}
	public FYDeviceInfoEntity getEntity2() {
		return entity2;
	}
	public void setEntity2(FYDeviceInfoEntity entity2) {
		this.entity2 = entity2;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	private boolean select;

}
