// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

/** A bean that the host runs as a step of the wizard. */
public abstract class WizardAction extends WizardBean {

    public abstract void execute(WizardBeanEvent event);
}
