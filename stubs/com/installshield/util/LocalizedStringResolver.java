// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.util;

import java.util.ResourceBundle;

/** Looks a message up in a resource bundle of the installer. */
public class LocalizedStringResolver {

    public static String resolve(String bundleName, String key) {
        return ResourceBundle.getBundle(bundleName).getString(key);
    }
}
