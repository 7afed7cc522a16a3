/*
 * Typed getters and setters over PreferenceUtils, each bound to one SharePreferenceConstant key.
 * Unset strings read as empty, the store-demo and ACC-on counts as 0, the trip id as -1, the Wi-Fi
 * AP time as 0 and the first-entry flag as false. saveRegisterInfo writes a registration record
 * field by field, and saveACCONTimes adds to the stored count instead of replacing it.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;

import com.synedex.ecarvideocall.call.data.local.bean.register.NewRegisterInfoBean2;

public class SharePreferenceTools {

    private Context context;

    public SharePreferenceTools(Context context) {
        // Keeps the application context, not the caller's, so holding this object does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public void setSaveReturnAppKey(String appkey) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_RETURN_APPKEY, appkey);

    }

    public void setSaveToken(String token) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_TOKEN, token);

    }

    public void setSaveTerminalId(String terminalid) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_TERMINALID, terminalid);
    }

    public void setSaveMobile(String mobile) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_MOBILE, mobile);
    }

    public void setSaveCID(String cid) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_CID, cid);
    }

    public void setSavePlatfromTerinalId(String terminalid) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_PALTFORMS_TERMINALID, terminalid);

    }

    public void setSaveDeviceMobile(String devicemobile) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_DEVICEMOBLIE, devicemobile);

    }

    public void setSaveICCID(String imsi) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_ICCID, imsi);

    }

    public void setSaveDeviceId(String deviceid) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_DEVICEID, deviceid);
    }

    /**
     * 一键开机-开机动画
     *
     * @param vc
     */
    public void setBootAnimalVC(String vc) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_BOOTANIMAL_VC, vc);

    }

    /**
     * 一键开机-待机动画
     *
     * @param vc
     */
    public void setWaitAnimalVC(String vc) {
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_WAITANIMAL_VC, vc);
    }

    public void setParam(String url) {
        // Stored under PUSH_FILE_PATH; getParam reads the same key back, with empty as the
        // default.
        PreferenceUtils.setPrefString(context, SharePreferenceConstant.PUSH_FILE_PATH, url);
    }

    public String getParam() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.PUSH_FILE_PATH, "");
    }

    public String getWaitAnimalVC() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_WAITANIMAL_VC, "");
    }

    public String getBootAnimalVC() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_BOOTANIMAL_VC, "");
    }

    /**
     * Reads SP_KEY_APPKEY, a different key from the one setSaveReturnAppKey writes.
     */
    public String getSaveAppkey() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_APPKEY, "");
    }

    public String getSaveReturnAppKey() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_RETURN_APPKEY, "");
    }

    public String getSaveTerminalid() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_TERMINALID, "");
    }

    public String getSaveToken() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_TOKEN, "");
    }

    public String getSaveCID() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_CID, "");
    }

    public String getSaveMobile() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_MOBILE, "");
    }


    public String getSaveICCID() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_ICCID, "");
    }

    public String getSaveDeviceID() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_DEVICEID, "");
    }

    public String getSaveDeviceMoblie() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_DEVICEMOBLIE, "");
    }


    public String getSavePlatfromTerinalId() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_PALTFORMS_TERMINALID, "");
    }



    public int getSaveStoreDemo() {
        return PreferenceUtils.getPrefInt(context,
                SharePreferenceConstant.SP_KEY_STORE_DEMO, 0);

    }

    public void setSaveStoreDemo(int switchStorestate) {
        PreferenceUtils.setPrefInt(context, SharePreferenceConstant.SP_KEY_STORE_DEMO, switchStorestate);
    }


    /**
     * Menu and trip-history data are kept as single strings; any structure inside them is left to
     * the caller.
     */
    public String getSaveMenuData() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_MENU_DATA, "");
    }

    public void setSaveMenuData(String menuData) {

        PreferenceUtils
                .setPrefString(context, SharePreferenceConstant.SP_KEY_MENU_DATA, menuData);

    }

    public void setSaveHistrTripData(String histrTripData) {

        PreferenceUtils.setPrefString(context, SharePreferenceConstant.SP_KEY_HISTR_TRIP, histrTripData);

    }

    public String getSaveHistrTripData() {
        return PreferenceUtils.getPrefString(context,
                SharePreferenceConstant.SP_KEY_HISTR_TRIP, "");
    }


    public void setSaveWiFiApRecordTime(long time) {
        PreferenceUtils.setSettingLong(context, SharePreferenceConstant.WIFIAP_RECORD_TIME, time);
    }

    public long getSaveWiFiApRecordTime() {
        return PreferenceUtils.getPrefLong(context,
                SharePreferenceConstant.WIFIAP_RECORD_TIME, 0L);
    }

    public void setTripCurrentTripId(int tripId) {
        PreferenceUtils.setPrefInt(
                context,
                SharePreferenceConstant.SP_KEY_TRIP_CURRENTID, tripId);

    }

    public int getTripCurrentTripId() {
        return PreferenceUtils.getPrefInt(context,
                SharePreferenceConstant.SP_KEY_TRIP_CURRENTID, -1);

    }

    /**
     * Read, add, write: with 5 stored and nums 2 the new total is 7, and a negative nums lowers
     * it.
     */
    public void saveACCONTimes(int nums){
        int acconnums = getACCONTimes();
        int totalNum = acconnums + nums;
        PreferenceUtils.setPrefInt(context,
                SharePreferenceConstant.SP_KEY_ACC_ON,totalNum);
    }
    /**
     * Returns 0 until saveACCONTimes has first written the key.
     */
    public int getACCONTimes(){
       return PreferenceUtils.getPrefInt(context,
                SharePreferenceConstant.SP_KEY_ACC_ON, 0);
    }

    /**
     * Writes the flag that getIsFristlyStuptInToApp reads back, false when it was never set.
     */
    public void isFristlyStuptInToApp(boolean isFlag) {
        PreferenceUtils.setPrefBoolean(context, SharePreferenceConstant.SP_IS_FRISTLY_INTO_APP, isFlag);
    }

    public boolean getIsFristlyStuptInToApp() {
        return PreferenceUtils.getPrefBoolean(context, SharePreferenceConstant.SP_IS_FRISTLY_INTO_APP, false);
    }


    public void saveRegisterInfo(NewRegisterInfoBean2 info) {
        // Writes go one key at a time in this order; a null info throws at the first call, before
        // anything is written.
        setSaveMobile(info.getMobile());
        setSaveDeviceMobile(info.getDeviceMobile());
        // Appending "" turns the cid into text whatever its type; if getCid returns a null
        // reference, the stored text is "null".
        setSaveCID(info.getCid() + "");
        // The value from SystemTools.getDeviceImeiNumber is stored under both the device-id key
        // and the ICCID key, so both getters return it afterwards.
        String mIMSI = SystemTools
                .getDeviceImeiNumber(context);
        setSaveDeviceId(mIMSI);
        setSaveICCID(mIMSI);
        setSaveTerminalId(info.getTerminalid());
        setSaveToken(info.getToken());
        setSaveReturnAppKey(info.getAppKey());
        setSavePlatfromTerinalId(info.getPlatformsTerminalId());
    }
}
