/*
 * Describes a device bound to a user, with optional vehicle details, and maps JSON keys to fields
 * through Gson annotations. The vehicle fields live in the inner CarInfoData, and the flat getters
 * and setters on the outer class reach into it. Getters return "" or 0.0f when the data object or
 * field is missing, and setters create the data object on first write. Two boolean flags record
 * whether the data load and the online-status step have finished; they change only through their
 * setters.
 */
package com.obririx.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CarInfoEntity implements java.io.Serializable{

    /**
     * Gson accepts either "boxKeyid" or "id" when reading but always writes "boxKeyid"; if both
     * keys appear, the value read last wins.
     */
    @SerializedName(value = "boxKeyid",alternate = {"id"})
    private String boxId;
    @SerializedName("deviceName")
    private String boxName;
    private String iotId;
    @SerializedName("userKeyid")
    private String userId;
    private int isAdmin;
    private CarInfoData dataInfo;
    private String isOnline;
    /**
     * Both flags start false and are changed only through their setters.
     */
    private boolean isGetDataFinish = false;
    private boolean isOnlineStatusFinish = false;
    private String boxImei;

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Returns true only when dataInfo exists and carVin is neither null nor "", because
     * TextUtils.isEmpty treats both as empty; no other vehicle field is checked, so an entity with
     * a car number but no VIN counts as incomplete.
     */
    public boolean isDataComplete(){
        boolean flag = true;
        if (dataInfo == null || TextUtils.isEmpty(dataInfo.carVin)){
            flag = false;
        }
        return flag;
    }

    public boolean isGetDataFinish() {
        return isGetDataFinish;
    }

    public void setGetDataFinish(boolean getDataFinish) {
        this.isGetDataFinish = getDataFinish;
    }

    public boolean isOnlineStatusFinish() {
        return isOnlineStatusFinish;
    }

    public void setOnlineStatusFinish(boolean onlineStatusFinish) {
        this.isOnlineStatusFinish = onlineStatusFinish;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    /**
     * Returns the same String field as getIsOnline, and setOnline and setIsOnline both write it,
     * so either pair of accessors can be used interchangeably.
     */
    public String isOnline() {
        return isOnline;
    }

    public void setOnline(String online) {
        this.isOnline = online;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Each string getter returns "" when dataInfo is null or the field is unset, so callers never
     * receive null from these wrappers.
     */
    public String getCarNumber() {
        if (dataInfo != null && dataInfo.carNumber != null){
            return dataInfo.carNumber;
        }else {
            return "";
        }
    }

    /**
     * Each setter creates a CarInfoData when none exists before writing. A newly created one
     * starts with carDisplacement at 1f, so calling setCarNumber on an empty entity changes
     * getCarDisplacement from 0.0 to 1.0.
     */
    public void setCarNumber(String carNumber) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carNumber = carNumber;
    }

    public String getCarBrand() {
        if (dataInfo != null && dataInfo.carBrand != null){
            return dataInfo.carBrand;
        }else {
            return "";
        }
    }

    public void setCarBrand(String carBrand) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carBrand = carBrand;
    }

    public String getCarProducer() {
        if (dataInfo != null && dataInfo.carProducer != null){
            return dataInfo.carProducer;
        }else {
            return "";
        }
    }

    public void setCarProducer(String carProducer) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carProducer = carProducer;
    }

    public String getCarSeries() {
        if (dataInfo != null && dataInfo.carSeries != null){
            return dataInfo.carSeries;
        }else {
            return "";
        }
    }

    public void setCarSeries(String carSeries) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carSeries = carSeries;
    }

    public String getCarType() {
        if (dataInfo != null && dataInfo.carType != null){
            return dataInfo.carType;
        }else {
            return "";
        }
    }

    public void setCarType(String carType) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carType = carType;
    }

    public String getCarVin() {
        if (dataInfo != null && dataInfo.carVin != null){
            return dataInfo.carVin;
        }else {
            return "";
        }
    }

    /**
     * Writing null or "" here makes isDataComplete return false even if every other vehicle field
     * is filled.
     */
    public void setCarVin(String carVin) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carVin = carVin;
    }

    public String getCarEngineNumber() {
        if (dataInfo != null && dataInfo.carEngineNumber != null){
            return dataInfo.carEngineNumber;
        }else {
            return "";
        }
    }

    public void setCarEngineNumber(String carEngineNumber) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carEngineNumber = carEngineNumber;
    }

    public String getCarDriverIdnumber() {
        if (dataInfo != null && dataInfo.carDriverIdnumber != null){
            return dataInfo.carDriverIdnumber;
        }else {
            return "";
        }
    }

    public void setCarDriverIdnumber(String carDriverIdnumber) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carDriverIdnumber = carDriverIdnumber;
    }

    public String getCarTakeCareKm() {
        if (dataInfo != null && dataInfo.carTakeCareKm != null){
            return dataInfo.carTakeCareKm;
        }else {
            return "";
        }
    }

    public void setCarTakeCareKm(String carTakeCareKm) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carTakeCareKm = carTakeCareKm;
    }

    public String getCarInsureBuyTime() {
        if (dataInfo != null && dataInfo.carInsureBuyTime != null){
            return dataInfo.carInsureBuyTime;
        }else {
            return "";
        }
    }

    public void setCarInsureBuyTime(String carInsureBuyTime) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carInsureBuyTime = carInsureBuyTime;
    }
    public String getCarInspectAnnuallyEndTime() {
        if (dataInfo != null && dataInfo.carInspectAnnuallyEndTime != null){
            return dataInfo.carInspectAnnuallyEndTime;
        }else {
            return "";
        }
    }

    public void setCarInspectAnnuallyEndTime(String carInspectAnnuallyEndTime) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carInspectAnnuallyEndTime = carInspectAnnuallyEndTime;
    }
    public String getCarInsureCompany() {
        if (dataInfo != null && dataInfo.carInsureCompany != null){
            return dataInfo.carInsureCompany;
        }else {
            return "";
        }
    }

    public void setCarInsureCompany(String carInsureCompany) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carInsureCompany = carInsureCompany;
    }

    public void setCarCheckoutTime(String carCheckoutTime) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carCheckoutTime = carCheckoutTime;
    }

    public String getCarCheckoutTime() {
        if (dataInfo != null && dataInfo.carCheckoutTime != null){
            return dataInfo.carCheckoutTime;
        }else {
            return "";
        }
    }

    /**
     * Unlike the wrappers, this returns the live inner object or null, so changes made through it
     * show up in the outer getters.
     */
    public CarInfoData getDataInfo() {
        return dataInfo;
    }

    /**
     * Replaces all vehicle fields at once; passing null returns every wrapper getter to its "" or
     * 0.0f default.
     */
    public void setDataInfo(CarInfoData dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void setCarDisplacement(float carDisplacement) {
        if (dataInfo == null){
            dataInfo = new CarInfoData();
        }
        dataInfo.carDisplacement = carDisplacement;
    }

    /**
     * Yields 0.0f only when dataInfo is null; once a data object exists but displacement was never
     * set, the value is its initial 1f.
     */
    public float getCarDisplacement() {
        return dataInfo == null ? 0.0f : dataInfo.carDisplacement;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing CarInfoEntity.
     * Its fields are private and have no accessors, so outside code reaches them only through the
     * outer class's wrappers or getDataInfo; every field except carDisplacement starts null.
     */
    public class CarInfoData implements java.io.Serializable{
        private String id;
        private String carNumber;
        private String carBrand;
        private String carProducer;
        private String carSeries;
        private String carType;
        private String carVin;
        private String carEngineNumber;
        private float carDisplacement = 1f;
        private String carDriverIdnumber;
        private String carTakeCareKm;
        private String carInsureBuyTime;
        private String carInspectAnnuallyEndTime;
        private String carInsureCompany;
        private String carCheckoutTime;
    }


    /**
     * The IMEI is a plain top-level field, independent of dataInfo, with no default and no
     * annotation, so Gson maps it by its own name.
     */
    public String getBoxImei() {
        return boxImei;
    }

    public void setBoxImei(String boxImei) {
        this.boxImei = boxImei;
    }


}
