// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard.service;

/** A service of the host is missing or failed. */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
