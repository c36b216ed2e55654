// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

/** The event that makes the host run a wizard action. */
public class WizardBeanEvent {
}
