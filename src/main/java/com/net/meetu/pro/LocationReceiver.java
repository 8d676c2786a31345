/*
 * Receives a location fix from the Baidu location SDK for splashactivity and stops the activity's
 * locationService as soon as any callback arrives. A usable fix is copied into Util's static
 * latitude, lontitude, city and district, then logged and written to the activity's prefs. The
 * activity's permissionsRequested flag is set before that copy and checked on every callback, so
 * the copy runs at most once per activity.
 */
package com.net.meetu.pro;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.net.meetu.classroot.interface4.LogDetect;
import com.net.meetu.classroot.interface4.LogDetect.DataType;
import com.net.meetu.classroot.util.Util;

class LocationReceiver implements BDLocationListener {
    final splashactivity activity;

    LocationReceiver(splashactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping first means this request yields no further fixes, whether or not this one is
        // kept.
        this.activity.locationService.stop();
        // A null location, loc type 167 or an already set flag skips all storing, so Util keeps
        // whatever coordinates and city it held before.
        if(location == null || location.getLocType() == 167 || this.activity.permissionsRequested) {
            String[] params = new String[]{Util.userid, Util.latitude + "", Util.lontitude + "", Util.city};
        } else {
            // Set before any field is read, so a later callback takes the skip branch above.
            this.activity.permissionsRequested = true;
            // The buffer gathers a text dump of the fix field by field. The values that matter are
            // copied into Util next to their appends, so reordering the appends must keep those
            // assignments.
            StringBuffer buffer = new StringBuffer(256);
            buffer.append("time : ");
            buffer.append(location.getTime());
            buffer.append("\nlocType : ");
            buffer.append(location.getLocType());
            buffer.append("\nlocType description : ");
            buffer.append(location.getLocTypeDescription());
            buffer.append("\nlatitude : ");
            buffer.append(location.getLatitude());
            Util.latitude = location.getLatitude();
            buffer.append("\nlontitude : ");
            buffer.append(location.getLongitude());
            Util.lontitude = location.getLongitude();
            buffer.append("\nradius : ");
            buffer.append(location.getRadius());
            buffer.append("\nCountryCode : ");
            buffer.append(location.getCountryCode());
            buffer.append("\nCountry : ");
            buffer.append(location.getCountry());
            buffer.append("\ncitycode : ");
            buffer.append(location.getCityCode());
            buffer.append("\ncity : ");
            buffer.append(location.getCity());
            Util.city = location.getCity();
            buffer.append("\nDistrict : ");
            buffer.append(location.getDistrict());
            Util.district = location.getDistrict();
            // Logs city and district joined by a space, for example "Beijing Haidian".
            DataType type = DataType.basicType;
            StringBuilder text = new StringBuilder();
            text.append(Util.city);
            text.append(" ");
            text.append(Util.district);
            LogDetect.log(type, "wakeupData:", text.toString());
            buffer.append("\nStreet : ");
            buffer.append(location.getStreet());
            buffer.append("\naddr : ");
            buffer.append(location.getAddrStr());
            buffer.append("\nUserIndoorState: ");
            buffer.append(location.getUserIndoorState());
            buffer.append("\nDirection(not all devices have value): ");
            buffer.append(location.getDirection());
            buffer.append("\nlocationdescribe: ");
            buffer.append(location.getLocationDescribe());
            buffer.append("\nPoi: ");

            Log.i("exp", Util.latitude + ":" + Util.lontitude);
            LogDetect.log(DataType.noType, "latitude lontitude: ", "纬度:" + Util.latitude + "---经度:" + Util.lontitude + "---城市:" + Util.city);
            // Each value gets its own edit and synchronous commit. Latitude and longitude are
            // narrowed from double to float, so the stored values keep only about seven
            // significant digits.
            this.activity.prefs.edit().putFloat("latitude", (float)Util.latitude).commit();
            this.activity.prefs.edit().putFloat("lontitude", (float)Util.lontitude).commit();
            this.activity.prefs.edit().putString("city", Util.city).commit();
            this.activity.prefs.edit().putString("district", Util.district).commit();

            String[] params = new String[]{Util.userid, Util.latitude + "", Util.lontitude + "", Util.city};
        }
    }
}
