/*
 * Computes the great-circle distance in meters between two points with the haversine formula on a
 * sphere of radius 6378.137 km; each point is given as longitude first, then latitude.
 */
package tech.eldetra.location.util;

/**
 * 获取距离工具类
 *
 */
public class GeoUtils {
    private static final double earthRadiusKm = 6378.137;

    /**
     * 经纬度转换成弧度
     */
    private static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    /**
     * 用haversine公式计算球面两点间的距离，单位为米
     */
    public static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // 纬度
        double lat1 = toRadians(latitude1);
        double lat2 = toRadians(latitude2);

        // 经度
        double lon1 = toRadians(longitude1);
        double lon2 = toRadians(longitude2);

        // 纬度之差
        double a = lat1 - lat2;

        // 经度之差
        double b = lon1 - lon2;


        // 计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));

        // 弧长乘地球半径（半径为千米）
        s = s * earthRadiusKm;

        // Rounds to four decimal places of a kilometer, so meters change in 0.1 m steps; e.g.
        // 1.23456 km becomes 1.2346 km, then about 1234.6 m.
        s = Math.round(s * 10000d) / 10000d;

        // 单位为千米，乘以1000换算成米
        s *= 1000;
        return s;
    }
}
