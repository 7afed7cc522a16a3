/*
 * Converts a GCJ-02 point to BD-09. It adds small sine and cosine terms to the point's polar
 * radius and angle, then shifts the result by fixed offsets, returning latitude first.
 */
package com.milato.hzsmartapp.util;

/**
 * 坐标转换
 */
public class GPSUtils {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标
     *
     * @return {纬度, 经度}
     */
    public static double[] gaoDeToBaidu(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }
}
