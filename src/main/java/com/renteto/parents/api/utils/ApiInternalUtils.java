package com.renteto.parents.api.utils;

import android.content.pm.PackageInfo;

import com.renteto.parents.api.ApiConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class ApiInternalUtils {


    /**
     * Walks interfaces and their addresses in enumeration order and returns the first one that
     * isUsefulINet4Address accepts, so IPv6 and loopback addresses are skipped. If nothing matches
     * or any exception occurs, the loopback literal is returned.
     */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> intf = NetworkInterface.getNetworkInterfaces();
            while (intf.hasMoreElements()) {
                NetworkInterface networkInterface = intf.nextElement();
                Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses();

                while (enumIpAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (isUsefulINet4Address(inetAddress)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "127.0.0.1";
    }

    static boolean isUsefulINet4Address(InetAddress address) {
        return address instanceof Inet4Address && !address.isLoopbackAddress();
    }


    public static int currentApkVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo info = ApiConfig.context.getPackageManager().getPackageInfo(ApiConfig.context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            //do nothing.
        }
        return versionCode;
    }

    public static String currentApkVersionName() {
        String verName = "";
        try {
            PackageInfo info = ApiConfig.context.getPackageManager().getPackageInfo(ApiConfig.context.getPackageName(), 0);
            verName = info.versionName;
        } catch (Exception e) {
            //do nothing.
        }
        return verName;
    }
}
