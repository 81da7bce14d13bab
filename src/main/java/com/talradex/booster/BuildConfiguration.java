/*
 * Holds the version name that DeviceUtils.getAppVersion reports.
 */
package com.talradex.booster;

public final class BuildConfiguration {

    public static final String VERSION_NAME = "2.0";
}
