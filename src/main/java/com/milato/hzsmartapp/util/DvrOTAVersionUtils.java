/*
 * Decides whether a firmware version string is newer than the installed one for a given DVR model.
 * The device type picks which separator to split on and which field to compare, and each model
 * accepts both its version-type and device-type names. Only a strictly newer value in that field
 * yields true. Everything else yields false, including unknown models, empty strings and
 * unparsable fields.
 */
package com.milato.hzsmartapp.util;

import android.text.TextUtils;

import com.milato.hzsmartapp.common.Type;

/**
 * 
 * 类功能描述 dvr版本判断
 *
 */
public class DvrOTAVersionUtils {

    private static DvrOTAVersionUtils instance = null;


    private DvrOTAVersionUtils() {


    }

    public static DvrOTAVersionUtils getInstance() {
        if (instance == null) {
            instance = new DvrOTAVersionUtils();
        }
        return instance;
    }


    /**
     * Returns true only when newVersion is strictly newer by the model's rule. A null deviceType
     * matches no model, because equalsIgnoreCase(null) is false.
     */
    public boolean isNewVersion(String oldVersion, String newVersion,
                                String deviceType) {

        // Either version null or empty skips all comparison and falls through to false.
        if (!TextUtils.isEmpty(oldVersion) && !TextUtils.isEmpty(newVersion)) {

            String[] old = null;
            String[] newInfo = null;
            if (Type.DvrVersionType.A60.getVal().equalsIgnoreCase(deviceType)
                    || Type.DvrType.A60.getVal().equalsIgnoreCase(deviceType)
                    || Type.DvrVersionType.A60D.getVal().equalsIgnoreCase(deviceType)
                    || Type.DvrType.A60D.getVal().equalsIgnoreCase(deviceType)) {
                // A60 and A60D versions split on '-' and need at least four parts. The third part
                // is compared as an integer, so 'a-b-13-c' is newer than 'a-b-12-c', while a
                // three-part string never is.
                old = oldVersion.split("-");
                newInfo = newVersion.split("-");

                if (old.length > 3 && newInfo.length > 3) {

                    int oldnum = 0;
                    int newnum = 0;

                    // If either parse fails, the value not yet parsed stays 0, so the check below
                    // rejects the pair.
                    try {
                        oldnum = Integer.parseInt(old[2]);
                        newnum = Integer.parseInt(newInfo[2]);
                    } catch (Exception ex) {


                    }


                    // A zero on either side is treated as unknown, so a field of 0 never reports
                    // an update. Equal numbers also return false.
                    if (oldnum != 0 && newnum != 0) {

                        if (newnum > oldnum) {
                            return true;
                        }
                    }


                }


            } else if (Type.DvrVersionType.SG09.getVal()
                    .equalsIgnoreCase(deviceType)
                    || Type.DvrType.SG09.getVal().equalsIgnoreCase(deviceType)) {
                // SG09 splits on '_' and compares the second field as an integer, so 'x_8' is
                // newer than 'x_7'. F5, F6 and EMOTION below follow the same rule.
                old = oldVersion.split("_");
                newInfo = newVersion.split("_");

                if (old.length > 1 && newInfo.length > 1) {

                    int oldnum = 0;
                    int newnum = 0;

                    try {
                        oldnum = Integer.parseInt(old[1]);
                        newnum = Integer.parseInt(newInfo[1]);
                    } catch (Exception ex) {


                    }

                    if (oldnum != 0 && newnum != 0) {
                        if (newnum > oldnum) {
                            return true;
                        }
                    }


                }


            } else if (Type.DvrVersionType.F5.getVal().equalsIgnoreCase(
                    deviceType)
                    || Type.DvrType.F5.getVal().equalsIgnoreCase(deviceType)) {
                old = oldVersion.split("_");
                newInfo = newVersion.split("_");

                if (old.length > 1 && newInfo.length > 1) {

                    int oldnum = 0;
                    int newnum = 0;

                    try {
                        oldnum = Integer.parseInt(old[1]);
                        newnum = Integer.parseInt(newInfo[1]);
                    } catch (Exception ex) {

                    }

                    if (oldnum != 0 && newnum != 0) {
                        if (newnum > oldnum) {
                            return true;
                        }
                    }

                }


            }
            //W200
            else if (Type.DvrVersionType.W200.getVal().equalsIgnoreCase(deviceType) || Type.DvrType.W200.getVal().equalsIgnoreCase(deviceType) || Type.DvrVersionType.W200S.getVal().equalsIgnoreCase(deviceType) || Type.DvrType.W200S.getVal().equalsIgnoreCase(deviceType) || Type.DvrVersionType.W200D.getVal().equalsIgnoreCase(deviceType) || Type.DvrType.W200D.getVal().equalsIgnoreCase(deviceType)) {
                // W200, W200S and W200D compare the second '_' field as lowercased text, not as a
                // number.
                old = oldVersion.split("_");
                newInfo = newVersion.split("_");

                if (old.length > 1 && newInfo.length > 1) {


                    try {
                        // compareTo orders character by character, so 'b' beats 'a', but '10'
                        // orders before '9' and does not count as newer.
                        if (newInfo[1].toLowerCase().compareTo(old[1].toLowerCase()) > 0) {
                            return true;
                        }
                    } catch (Exception e) {

                    }


                }
            } else if (Type.DvrVersionType.F6.getVal().equalsIgnoreCase(deviceType)
                    || Type.DvrType.F6.getVal().equalsIgnoreCase(deviceType)) {
                old = oldVersion.split("_");
                newInfo = newVersion.split("_");

                if (old.length > 1 && newInfo.length > 1) {

                    int oldnum = 0;
                    int newnum = 0;

                    try {
                        oldnum = Integer.parseInt(old[1]);
                        newnum = Integer.parseInt(newInfo[1]);
                    } catch (Exception ex) {

                    }

                    if (oldnum != 0 && newnum != 0) {
                        if (newnum > oldnum) {
                            return true;
                        }
                    }

                }


            } else if (Type.DvrVersionType.EMOTION.getVal().equalsIgnoreCase(deviceType) || Type.DvrType.EMOTION.getVal().equalsIgnoreCase(deviceType)) {
                old = oldVersion.split("_");
                newInfo = newVersion.split("_");

                if (old.length > 1 && newInfo.length > 1) {

                    int oldnum = 0;
                    int newnum = 0;

                    try {
                        oldnum = Integer.parseInt(old[1]);
                        newnum = Integer.parseInt(newInfo[1]);
                    } catch (Exception ex) {

                    }

                    if (oldnum != 0 && newnum != 0) {
                        if (newnum > oldnum) {
                            return true;
                        }
                    }

                }


            } else if (Type.DvrVersionType.HZ_X1.getVal().equalsIgnoreCase(deviceType) || Type.DvrType.HZ_X1.getVal().equalsIgnoreCase(deviceType)) {
                // HZ_X1 needs at least three '_' parts and compares the third as an integer, so
                // 'x_y_5' is newer than 'x_y_4'.
                old = oldVersion.split("_");
                newInfo = newVersion.split("_");

                if (old.length > 2 && newInfo.length > 2) {

                    int oldnum = 0;
                    int newnum = 0;

                    try {
                        oldnum = Integer.parseInt(old[2]);
                        newnum = Integer.parseInt(newInfo[2]);
                    } catch (Exception ex) {

                    }


                    if (oldnum != 0 && newnum != 0) {


                        if (newnum > oldnum) {
                            return true;
                        }

                    }
                }
            }

        }
        // Reached for unknown models, too few parts, failed parses, zeros, and versions that are
        // equal or older.
        return false;


    }
}
