// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.product;

import com.installshield.util.OperationState;

/** Handed to a product action's install and uninstall: its progress and its event log. */
public class ProductActionSupport {

    private final OperationState operationState = new OperationState();

    public OperationState getOperationState() {
        return operationState;
    }

    public void logEvent(Object source, String type, String message) {
        System.out.println(type + ": " + message);
    }
}
