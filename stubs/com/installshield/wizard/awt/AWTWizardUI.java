// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard.awt;

import com.installshield.wizard.WizardUI;

/** The graphical user interface. */
public class AWTWizardUI implements WizardUI {
}
