// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.product;

import java.io.IOException;

/**
 * Handed to a product action's build() when the installer is packaged. The stand-in host packages
 * nothing, so what is registered here is not kept.
 */
public class ProductBuilderSupport {

    public void putRequiredService(String serviceName) {
    }

    public void putClass(String className) throws IOException {
    }
}
