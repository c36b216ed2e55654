// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard.service.log;

/** The installer's log, written to standard output. */
public class LogService {

    public void writeToOutput(String message) {
        System.out.println(message);
    }
}
