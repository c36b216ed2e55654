// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.util;

/** The progress of the running action; the host shows it on standard output. */
public class OperationState {

    public void setStatusDescription(String description) {
        System.out.println("status: " + description);
    }

    public void setStatusDetail(String detail) {
        System.out.println("detail: " + detail);
    }
}
