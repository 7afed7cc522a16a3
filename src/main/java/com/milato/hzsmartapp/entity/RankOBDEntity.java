/*
 * Plain mutable holder for one car's driving statistics, with one getter and setter per field and
 * no validation or derived values; its field names match the keys of the sample JSON, plus two
 * display fields that the sample lacks.
 */
package com.milato.hzsmartapp.entity;

/**
 * {
	"carId":"26b3b2164bb54a4cad635d6e2ue56lde", 
	"totalKm":126.46, 	//总里程
	"oilWearHundredKm":23.34,	//每百公里油耗
	"obdKey":"obd000", 	//obd、普通车还是电车
	"rapidUpTimes":14, 				//急加速次数
	"overtimeDrivingTimes":2,  		//过夜驾驶次数
	"rapidDownTimes":5, 				//急减速次数
	"irregularDrivingTimes":8,	 		//车辆不规则驾驶(不规则急转)
	"currentRecordTotalKm":635.44, 		//本次驾驶记录总里程
	"currentRecordTotalOilWear":26.23, 	//本次驾驶记录总油耗
	"isDeleted":0
}
 *
 */

public class RankOBDEntity {

	/**
	 * avatarUrl and nickName have no key in the sample JSON, so they stay null unless set by a
	 * caller.
	 */
	private String avatarUrl;
	private String nickName;
	private String carId;
	/**
	 * Kilometre and fuel totals are float, so values such as 635.44 are held only to about seven
	 * significant digits.
	 */
	private float currentRecordTotalKm;
	private float currentRecordTotalOilWear;
	private int irregularDrivingTimes;
	/**
	 * isDeleted is an int flag, 0 in the sample, not a boolean.
	 */
	private int isDeleted;
	/**
	 * obdKey is a free string; nothing here checks it against a fixed set of kinds.
	 */
	private String obdKey;
	private int overtimeDrivingTimes;
	private int rapidDownTimes;
	private int rapidUpTimes;
	private float totalKm;
	/**
	 * oilWearHundredKm is stored as given; no setter recomputes it from the kilometre and fuel
	 * totals.
	 */
	private float oilWearHundredKm;
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getCarId() {
		return carId;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public float getCurrentRecordTotalKm() {
		return currentRecordTotalKm;
	}
	public void setCurrentRecordTotalKm(float currentRecordTotalKm) {
		this.currentRecordTotalKm = currentRecordTotalKm;
	}
	public float getCurrentRecordTotalOilWear() {
		return currentRecordTotalOilWear;
	}
	public void setCurrentRecordTotalOilWear(float currentRecordTotalOilWear) {
		this.currentRecordTotalOilWear = currentRecordTotalOilWear;
	}
	public int getIrregularDrivingTimes() {
		return irregularDrivingTimes;
	}
	public void setIrregularDrivingTimes(int irregularDrivingTimes) {
		this.irregularDrivingTimes = irregularDrivingTimes;
	}
	public int getIsDeleted() {
		return isDeleted;
	}
	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	public String getObdKey() {
		return obdKey;
	}
	public void setObdKey(String obdKey) {
		this.obdKey = obdKey;
	}
	public int getOvertimeDrivingTimes() {
		return overtimeDrivingTimes;
	}
	public void setOvertimeDrivingTimes(int overtimeDrivingTimes) {
		this.overtimeDrivingTimes = overtimeDrivingTimes;
	}
	public int getRapidDownTimes() {
		return rapidDownTimes;
	}
	public void setRapidDownTimes(int rapidDownTimes) {
		this.rapidDownTimes = rapidDownTimes;
	}
	public int getRapidUpTimes() {
		return rapidUpTimes;
	}
	public void setRapidUpTimes(int rapidUpTimes) {
		this.rapidUpTimes = rapidUpTimes;
	}
	public float getTotalKm() {
		return totalKm;
	}
	public void setTotalKm(float totalKm) {
		this.totalKm = totalKm;
	}
	public float getOilWearHundredKm() {
		return oilWearHundredKm;
	}
	public void setOilWearHundredKm(float oilWearHundredKm) {
		this.oilWearHundredKm = oilWearHundredKm;
	}
	
}
