/*
 * Static, stateless lookups of device and app facts for display. They cover a readable device
 * name, the OS release, the default locale's name, the build display string, total RAM and the app
 * version name.
 */
package com.talradex.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class DeviceUtils {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker, e.g. maker "maker" with model "M1" gives "Maker M1", and
        // model "maker M1" also gives "Maker M1", whatever the model's letter case.
        if (model.regionMatches(true, 0, manufacturer, 0, manufacturer.length())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {

        // The name is given in the default locale's own language, e.g. "English (United States)"
        // for a US English locale.
        return Locale.getDefault().getDisplayName();
    }

    public static String getBuildName() {
        return Build.DISPLAY;
    }


    /**
     * Uppercases only the first character and leaves the rest as is, so "maker" gives "Maker" and
     * "mAKER" gives "MAKER". Null or empty input gives "".
     */
    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        }
        return Character.toUpperCase(first) + str.substring(1);
    }

    /**
     * Returns the total memory reported by ActivityManager, in bytes.
     */
    public static long getTotalMemory(Context context) {
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }

    public static String getAppVersion() {
        return BuildConfiguration.VERSION_NAME;
    }
}
