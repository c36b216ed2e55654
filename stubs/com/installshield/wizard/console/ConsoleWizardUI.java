// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard.console;

import com.installshield.wizard.WizardUI;

/** The console user interface. */
public class ConsoleWizardUI implements WizardUI {
}
