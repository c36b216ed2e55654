// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

/**
 * Handed to a wizard bean's build() when the installer is packaged. The stand-in host packages
 * nothing, so what is registered here is not kept.
 */
public class WizardBuilderSupport {

    public void putRequiredService(String serviceName) {
    }
}
