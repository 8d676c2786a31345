// stubs/ stand-in for the Baidu location SDK's client (a device: GPS), not the SDK.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reports the position set in the system properties location.latitude, location.longitude,
 * location.city and location.district (default: 北京市 东城区), on the main looper after start(),
 * again every scan span, until stop().
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        if (!started) return;
        if (option.scanSpan >= 1000) handler.postDelayed(deliver, option.scanSpan);
        // The position comes from system properties in this stub, with the context ignored, where
        // the SDK gets a real fix through its service.
        BDLocation location = new BDLocation(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                Double.parseDouble(System.getProperty("location.latitude", "39.9288")),
                Double.parseDouble(System.getProperty("location.longitude", "116.4164")),
                option.needAddress ? System.getProperty("location.city", "北京市") : null,
                option.needAddress ? System.getProperty("location.district", "东城区") : null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
