// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

/** A condition that decides whether a wizard bean runs; evaluate 2 asks for it negated. */
public abstract class WizardBeanCondition {

    private WizardBean wizardBean;
    private int evaluate = 1;

    public abstract boolean evaluateTrueCondition();

    public WizardBean getWizardBean() {
        return wizardBean;
    }

    public void setWizardBean(WizardBean wizardBean) {
        this.wizardBean = wizardBean;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void logEvent(Object source, String type, Object message) {
        System.out.println(type + ": " + message);
    }
}
