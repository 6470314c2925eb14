// Part of the stand-in for the Baidu location SDK: where the device's location comes from, since
// there is no positioning here. A run sets it with set(...) or with the System properties
// location.latitude, location.longitude, location.city and location.citycode (values set through
// set(...) win). With no latitude/longitude set, the fix fails (Double.MIN_VALUE coordinates).
package com.baidu.location;

public class LocationSettings {

    private static Double latitude;
    private static Double longitude;
    private static String city;
    private static String cityCode;

    public static synchronized void set(double latitude, double longitude, String city, String cityCode) {
        LocationSettings.latitude = latitude;
        LocationSettings.longitude = longitude;
        LocationSettings.city = city;
        LocationSettings.cityCode = cityCode;
    }

    /** Forgets what set(...) gave; the System properties apply again. */
    public static synchronized void clear() {
        latitude = null;
        longitude = null;
        city = null;
        cityCode = null;
    }

    /** The current fix, newly made. */
    static synchronized BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        Double lat = latitude != null ? latitude : parse(System.getProperty("location.latitude"));
        Double lng = longitude != null ? longitude : parse(System.getProperty("location.longitude"));
        if (lat == null || lng == null) {
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setCity(latitude != null ? city : System.getProperty("location.city"));
        location.setCityCode(latitude != null ? cityCode : System.getProperty("location.citycode"));
        return location;
    }

    private static Double parse(String value) {
        if (value == null) return null;
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
