// Stand-in for the Baidu location SDK's BDLocationListener: told of each location that a
// LocationClient hands out.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
