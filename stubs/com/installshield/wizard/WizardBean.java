// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

/** A bean of the wizard: reaches the host's services and the wizard it runs in. */
public class WizardBean {

    private WizardServices services;
    private Wizard wizard;

    public WizardServices getServices() {
        return services;
    }

    public void setServices(WizardServices services) {
        this.services = services;
    }

    public Wizard getWizard() {
        return wizard;
    }

    public void setWizard(Wizard wizard) {
        this.wizard = wizard;
    }

    public Object getService(String name) throws ServiceException {
        return services.getService(name);
    }

    public void logEvent(Object source, String type, Object message) {
        System.out.println(type + ": " + message);
    }
}
