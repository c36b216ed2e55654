// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

/** The running wizard. */
public class Wizard {

    private final WizardUI ui;

    public Wizard(WizardUI ui) {
        this.ui = ui;
    }

    /** Null when the wizard runs silently. */
    public WizardUI getUI() {
        return ui;
    }
}
