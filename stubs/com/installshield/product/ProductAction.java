// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.product;

import com.installshield.wizard.WizardBean;

/** A bean that the host runs when the product is installed or uninstalled. */
public abstract class ProductAction extends WizardBean {

    private String beanId;

    public abstract void install(ProductActionSupport support) throws ProductException;

    public abstract void uninstall(ProductActionSupport support) throws ProductException;

    public String resolveString(String text) {
        return getServices().resolveString(text);
    }

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }
}
