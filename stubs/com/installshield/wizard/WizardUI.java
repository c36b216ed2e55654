// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

/** The user interface that the wizard runs with; a wizard without one runs silently. */
public interface WizardUI {
}
