// stubs/ stand-in for the Baidu location SDK's fix (a device: GPS), not the SDK.
package com.baidu.location;

/** One fix, built by LocationClient from the location.* settings. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;

    private final String time;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;

    BDLocation(String time, double latitude, double longitude, String city, String district) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public String getTime() {
        return time;
    }

    /**
     * Always GPS in this stub, whatever the setup; the SDK reports the kind of fix it actually
     * got.
     */
    public int getLocType() {
        return TypeGpsLocation;
    }

    public String getLocTypeDescription() {
        return "GPS location successful";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCountryCode() {
        return city == null ? null : "0";
    }

    public String getCountry() {
        return city == null ? null : "中国";
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return city == null ? null : city + district;
    }

    public int getUserIndoorState() {
        return -1;
    }

    public float getDirection() {
        return -1f;
    }

    public String getLocationDescribe() {
        return null;
    }
}
