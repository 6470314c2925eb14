package com.renteto.parents.x.utils;

import android.content.Context;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with the statistics.
 */
public class ToolsApi {

    /**
     * The Android version, e.g. "9".
     */
    public static String getPhoneSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device's first non-loopback IPv4 address; "" when it has none.
     */
    public static String getIp(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no network interfaces readable
        }
        return "";
    }
}
