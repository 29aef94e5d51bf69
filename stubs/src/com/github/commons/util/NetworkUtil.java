/*
 * Stand-in for com.github.commons (not served): network queries. getMacAddress reads the Wi-Fi
 * interface's hardware address from java.net.NetworkInterface (WifiManager only gives a fixed
 * placeholder from Android 6 on).
 */
package com.github.commons.util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    /**
     * The MAC of interface wlan0 as "aa:bb:cc:dd:ee:ff", or null when there is none or it can't be
     * read.
     */
    @Nullable
    public static String getMacAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface nif : Collections.list(interfaces)) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format(Locale.ENGLISH, "%02x", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }
}
