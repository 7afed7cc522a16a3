/*
 * Finds the device config by probing a fixed list of paths, parses the first one that loads as
 * Java properties into a cached DeviceConfig, and copies its spCode and device values into
 * MachineConfig. getDeviceConfig serves the cache but reloads whenever the cached version is null
 * or empty, so clearDeviceConfig makes the next read go back to disk. copyFile overwrites the file
 * at DEF_CONFIG_PATH and leaves the cache as it is until such a reload.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.os.Environment;

import com.synedex.ecarvideocall.call.data.local.bean.config.DeviceConfig;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.machine.MachineConfig;
import com.synedex.ecarvideocall.call.machine.Manufactors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.tsz.afinal.FinalBitmap;

public class EcarConfigUtils {
    private static String TAG = "EcarConfigUtils";
    public static final String CONFIG_FILE = "ecar.conf";
    public static final String DEF_CONFIG_PATH = FilesUtil.getRootDir()
            + "/DrivingSOS" + "/" + CONFIG_FILE;
    private static DeviceConfig deviceConfig;
    /**
     * Probe order for loadDeviceConfig, earliest first: the storage paths come before the /system
     * ones and the root, and the first file that exists and loads wins.
     */
    private static List<String> configList = new ArrayList<>();

    static {
        configList.add(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/DrivingSOS" + "/" + CONFIG_FILE);
        configList.add("storage/sdcard1/DrivingSOS" + "/" + CONFIG_FILE);
        configList.add(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + CONFIG_FILE);
        configList.add("storage/sdcard1/" + CONFIG_FILE);
        configList.add("/system/etc/" + "DrivingSOS" + "/" + CONFIG_FILE);
        configList.add("/system/etc/" + CONFIG_FILE);
        configList.add("/system/app/" + CONFIG_FILE);
        configList.add("/" + CONFIG_FILE);
    }

    /**
     * Set only by loadDeviceConfig to the path that loaded; stays null until a file is found, and
     * keeps the old path if a later load finds none.
     */
    private static String configFilePath = null;//配置文件的路径

    public static DeviceConfig getDeviceConfig() {
        // A config without a version counts as not loaded, so every call re-reads the disk until a
        // file with a version is found.
        if (deviceConfig == null || deviceConfig.getVersion() == null || deviceConfig.getVersion().isEmpty()) {
            deviceConfig = loadDeviceConfig();
        }
        return deviceConfig;
    }

    public static void clearDeviceConfig() {
        LogUtil.i(TAG, "EcarConfigUtils : clearDeviceConfig");
        // Empty instead of null, so its missing version makes getDeviceConfig reload on the next
        // call.
        deviceConfig = new DeviceConfig();
    }

    public static boolean isDeviceConfig() {
        return (getDeviceConfig().getVersion() != null && !getDeviceConfig().getVersion().isEmpty());
    }

    public static String getConfigFilePath() {
        return configFilePath;
    }

    public static DeviceConfig loadDeviceConfig() {
        Properties properties = new Properties();
        for (String filePath : configList) {
            try {
                File configFile = new File(filePath);
                if (!configFile.exists())
                    continue;
                try (FileInputStream inStream = new FileInputStream(configFile)) {
                    properties.load(inStream);
                }
                // Recorded only after a successful load; a file that exists but throws is logged,
                // and the loop moves on to the next path.
                configFilePath = filePath;
                break;
            } catch (Exception e) {
                LogUtil.e("EcarConfigUtils", "读取配置文件失败");
                e.printStackTrace();
                continue;
            }
        }
        // No entries, whether no file was found or the file was empty, gives a blank DeviceConfig
        // and leaves MachineConfig unchanged.
        if (!properties.isEmpty()) {
            deviceConfig = new DeviceConfig();
            deviceConfig.setVersion(properties.getProperty("version"));
            deviceConfig.setDevice(properties.getProperty("device"));
            deviceConfig.setSpCode(properties.getProperty("spCode"));
            deviceConfig.setBusinessCode(properties.getProperty("businessCode"));
            deviceConfig.setAppKey(properties.getProperty("AppKey"));
            String spCode = deviceConfig.getSpCode();
            // spCode is compared with each Manufactors int as text, so spCode "3" matches a value
            // whose int is 3; with no match, MANUFACTORS keeps its previous value.
            for (Manufactors value : Manufactors.values()) {
                if (String.valueOf(value.getIntValue()).equals(spCode)) {
                    MachineConfig.MANUFACTORS = value;
                    break;
                }
            }
            MachineConfig.device = deviceConfig.getDevice();
        } else {
            deviceConfig = new DeviceConfig();
        }
        return deviceConfig;
    }

    public static boolean copyFile(Context context, String fromFileName) {
        boolean result = false;
        File fromFile = new File(fromFileName);
        // Returns false without writing when the source is missing; an existing target is
        // overwritten, not appended to.
        File toFile = new File(DEF_CONFIG_PATH);
        if (fromFile.exists()) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(fromFile);
                out = new FileOutputStream(toFile);
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = in.read(buff)) != -1) {
                    out.write(buff, 0, len);
                }
                LogUtil.d(TAG, "文件复制完毕.");
                // Image caches are cleared only after the copy completes, and result turns true
                // only if clearing also succeeds.
                FinalBitmap fb = FinalBitmap.create(context);
                fb.clearMemoryCache();
                fb.clearDiskCache();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "复制文件异常 : " + e.getMessage());
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
