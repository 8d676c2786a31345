// stubs/ stand-in for the Baidu location SDK's listener (a device: GPS), not the SDK.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
