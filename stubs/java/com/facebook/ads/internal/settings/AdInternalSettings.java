// Ad stand-in for Audience Network's AdInternalSettings: test devices mean nothing here.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
