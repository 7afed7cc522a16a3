/*
 * Keeps camera device settings and status in the app's default SharedPreferences, one key per
 * setting, read and written through paired getters and setters. Every setter writes through one
 * Editor made in the constructor and commits at once, so the getters, which read the same
 * preferences, see the new value as soon as the setter returns. A key that was never written reads
 * as a fixed fallback: 0 for ints, an empty string for strings and true for the MAC flag.
 * restoreDefaultValue writes most keys back to those fallbacks in a single commit.
 */
package cn.allezo.camera.device.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DVConfig {

	/**
	 * Preferences found by PreferenceManager for the given context; every getter reads from this
	 * object.
	 */
	private SharedPreferences mPreference;
	/**
	 * One editor is shared by all setters and restoreDefaultValue; each puts its values and then
	 * commits, and the boolean result of commit is never checked.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * Stored data is looked up by these exact key texts, so changing a text leaves values saved
	 * earlier under the old key unread.
	 */
	private String DV_RESOLUTION = "DV_RESOLUTION";
	private String DV_VIDEO = "DV_VIDEO";
	private String DV_VIDEO_TIME = "DV_VIDEO_TIME";
	private String DV_OSD = "DV_OSD";
	private String DV_RECORDING = "DV_RECORDING";
	private String DV_GSENSOR = "DV_GSENSOR";
	private String DV_VOLUME = "DV_VOLUME";
	private String DV_SDCARD_SPACE = "DV_SDCARD_SPACE";
	private String DV_SETTIME = "DV_SETTIME";
	private String DV_VERSION = "DV_VERSION";
	private String DV_DEV_IP = "DV_DEV_IP";
	private String DV_DEV_FREQUENCY = "DV_DEV_FREQUENCY";
	private String DV_DEV_CVBS = "DV_DEV_CVBS";
	private String DV_DEV_SPACE_DISTRIBUTION = "DV_DEV_SPACE_DISTRIBUTION";
	private String DV_DEV_MAC_ADDRESS = "DV_DEV_MAC_ADDRESS";
	private String DV_DEV_MAC_ABNORMAL = "DV_DEV_MAC_ABNORMAL";
	/**
	 * These two key texts are lowercase, unlike the rest; DV_DOWNLOAD_NEW_DIV_FILE holds the key
	 * for the video file name.
	 */
	private String DV_DOWNLOAD_NEW_PIC_FILE = "download_new_pic_file";
	private String DV_DOWNLOAD_NEW_DIV_FILE = "download_new_vid_file";
	private String DV_WIFI_PWD = "DV_WIFI_PWD";
	private String DV_PARKING_MONITOR = "DV_PARKING_MONITOR";
	private String DV_SDCARD_FREE = "DV_SDCARD_FREE";
	private String DV_SDCARD_WRITE = "DV_SDCARD_WRITE";
	private String DV_SDCARD_LIFETIME = "DV_SDCARD_LIFETIME";
	
	public DVConfig(Context context) {
		this.mPreference = PreferenceManager.getDefaultSharedPreferences(context);
		this.mEditor = mPreference.edit();
	}

	public int getVideoResolution() {
		return mPreference.getInt(DV_RESOLUTION, 0);
	}
	
	public void setVideoResolution(int value) {
		mEditor.putInt(DV_RESOLUTION, value);
		mEditor.commit();
	}

	public int getVideoState() {
		return mPreference.getInt(DV_VIDEO, 0);
	}
	
	public void setVideoState(int value) {
		mEditor.putInt(DV_VIDEO, value);
		mEditor.commit();
	}

	public int getVideoTime() {
		return mPreference.getInt(DV_VIDEO_TIME, 0);
	}

	public void setVideoTime(int value) {
		mEditor.putInt(DV_VIDEO_TIME, value);
		mEditor.commit();
	}

	public int getOSDState() {
		return mPreference.getInt(DV_OSD, 0);
	}

	public void setOSDState(int value) {
		mEditor.putInt(DV_OSD, value);
		mEditor.commit();
	}

	public int getRecordState() {
		return mPreference.getInt(DV_RECORDING, 0);
	}

	public void setRecordState(int value) {
		mEditor.putInt(DV_RECORDING, value);
		mEditor.commit();
	}
	
	public int getG_sensorState() {
		return mPreference.getInt(DV_GSENSOR, 0);
	}

	public void setG_sensorState(int value) {
		mEditor.putInt(DV_GSENSOR, value);
		mEditor.commit();
	}

	public int getVolume() {
		return mPreference.getInt(DV_VOLUME, 0);
	}
	
	/**
	 * Only 0 to 10 is stored as given; any value outside that range becomes 5. For example,
	 * setVolume(12) and setVolume(-1) both store 5, while setVolume(10) stores 10.
	 * restoreDefaultValue writes 0 directly and does not pass through this check.
	 */
	public void setVolume(int value) {
		if(value > 10 || value < 0) {
			value = 5;
		}
		mEditor.putInt(DV_VOLUME, value);
		mEditor.commit();
	}

	public int getSDCardSpace() {
		return mPreference.getInt(DV_SDCARD_SPACE, 0);
	}
	
	/**
	 * The value arrives as text and is stored as an int. Integer.parseInt throws
	 * NumberFormatException for null, empty or non-numeric text such as "12.5", and then nothing
	 * is stored. The three SD-card setters below follow the same rule.
	 */
	public void setSDCardSpace(String value) {
		mEditor.putInt(DV_SDCARD_SPACE, Integer.parseInt(value));
		mEditor.commit();
	}
	// SDCARD 剩余空间
	public int getSDCardFree() {
		return mPreference.getInt(DV_SDCARD_FREE, 0);
	}
	
	/**
	 * Same parsing as setSDCardSpace, so "350" stores 350.
	 */
	public void setSDCardFree(String value) {
		mEditor.putInt(DV_SDCARD_FREE, Integer.parseInt(value));
		mEditor.commit();
	}
	// SDCARD 写保护
	public int getSDCardWrite() {
		return mPreference.getInt(DV_SDCARD_WRITE, 0);
	}

	public void setSDCardWrite(String value) {
		mEditor.putInt(DV_SDCARD_WRITE, Integer.parseInt(value));
		mEditor.commit();
	}
	// SDCARD 寿命
	public int getSDCardLifeTime() {
		return mPreference.getInt(DV_SDCARD_LIFETIME, 0);
	}

	public void setSDCardLifeTime(String value) {
		mEditor.putInt(DV_SDCARD_LIFETIME, Integer.parseInt(value));
		mEditor.commit();
	}

	public String getSetTime() {
		return mPreference.getString(DV_SETTIME, "");
	}
	
	public void setSetTime(String value) {
		mEditor.putString(DV_SETTIME, value);
		mEditor.commit();
	}

	public String getVersion() {
		return mPreference.getString(DV_VERSION, "");
	}
	
	public void setVersion(String value) {
		mEditor.putString(DV_VERSION, value);
		mEditor.commit();
	}
	
	public String getDevIp() {
		return mPreference.getString(DV_DEV_IP, "");
	}
	
	public void setDevIp(String value) {
		mEditor.putString(DV_DEV_IP, value);
		mEditor.commit();
	}

	public String getDownLoadNewPicFile() {
		return mPreference.getString(DV_DOWNLOAD_NEW_PIC_FILE, "");
	}
	
	public void setDownLoadNewPicFile(String value) {
		mEditor.putString(DV_DOWNLOAD_NEW_PIC_FILE, value);
		mEditor.commit();
	}
	
	public String getDownLoadNewVidFile() {
		return mPreference.getString(DV_DOWNLOAD_NEW_DIV_FILE, "");
	}
	
	public void setDownLoadNewVidFile(String value) {
		mEditor.putString(DV_DOWNLOAD_NEW_DIV_FILE, value);
		mEditor.commit();
	}
	
	public int getCVBSState() {
		return mPreference.getInt(DV_DEV_CVBS, 0);
	}
	
	public void setCVBSState(int value) {
		mEditor.putInt(DV_DEV_CVBS, value);
		mEditor.commit();
	}
	
	public int getDevFrequency() {
		return mPreference.getInt(DV_DEV_FREQUENCY, 0);
	}
	
	public void setDevFrequency(int value) {
		mEditor.putInt(DV_DEV_FREQUENCY, value);
		mEditor.commit();
	}
	
	public void setMacAddress(String value) {
		mEditor.putString(DV_DEV_MAC_ADDRESS, value);
		mEditor.commit();
	}
	
	public String getMacAddress() {
		return mPreference.getString(DV_DEV_MAC_ADDRESS, "");
	}
	
	/**
	 * putBoolean unboxes the Boolean, so passing null throws NullPointerException before anything
	 * is stored.
	 */
	public void setMacAbnormal(Boolean value) {
		mEditor.putBoolean(DV_DEV_MAC_ABNORMAL, value);
		mEditor.commit();
	}
	
	/**
	 * Falls back to true when the key was never set, which is also the value restoreDefaultValue
	 * writes.
	 */
	public boolean getMacAbnormal() {
		return mPreference.getBoolean(DV_DEV_MAC_ABNORMAL, true);
	}
	
	public String getSDCardDistribution() {
		return mPreference.getString(DV_DEV_SPACE_DISTRIBUTION, "");
	}
	
	public void setSDCardDistribution(String value) {
		mEditor.putString(DV_DEV_SPACE_DISTRIBUTION, value);
		mEditor.commit();
	}
	
	public String getWiFiPwd() {
		return mPreference.getString(DV_WIFI_PWD, "");
	}
	
	public void setWiFiPwd(String value) {
		mEditor.putString(DV_WIFI_PWD, value);
		mEditor.commit();
	}
	
	public void setParkingMonitor(int value) {
		mEditor.putInt(DV_PARKING_MONITOR, value);
		mEditor.commit();
	}
	
	public int getParkingMonitor() {
		return mPreference.getInt(DV_PARKING_MONITOR, 0);
	}
	
	/**
	 * Resets resolution, video, video time, OSD, recording, G-sensor, volume, the four SD-card
	 * figures, set time, IP, both download file names, frequency, MAC address and space
	 * distribution, then commits once. The CVBS, version, WiFi password and parking monitor keys
	 * are not touched and keep their last values.
	 */
	public void restoreDefaultValue() {
		mEditor.putInt(DV_RESOLUTION, 0);
		mEditor.putInt(DV_VIDEO, 0);
		mEditor.putInt(DV_VIDEO_TIME, 0);
		mEditor.putInt(DV_OSD, 0);
		mEditor.putInt(DV_RECORDING, 0);
		mEditor.putInt(DV_GSENSOR, 0);
		mEditor.putInt(DV_VOLUME, 0);
		mEditor.putInt(DV_SDCARD_SPACE, 0);
		mEditor.putInt(DV_SDCARD_FREE, 0);
		mEditor.putInt(DV_SDCARD_WRITE, 0);
		mEditor.putInt(DV_SDCARD_LIFETIME, 0);
		mEditor.putString(DV_SETTIME, "");
		mEditor.putString(DV_DEV_IP, "");
		mEditor.putString(DV_DOWNLOAD_NEW_PIC_FILE, "");
		mEditor.putString(DV_DOWNLOAD_NEW_DIV_FILE, "");
		mEditor.putInt(DV_DEV_FREQUENCY, 0);
		mEditor.putString(DV_DEV_MAC_ADDRESS, "");
		// The reset writes true rather than false, so after a reset getMacAbnormal reads the same
		// as when the key was never set.
		mEditor.putBoolean(DV_DEV_MAC_ABNORMAL, true);
		mEditor.putString(DV_DEV_SPACE_DISTRIBUTION, "");
		mEditor.commit();
	}
}
