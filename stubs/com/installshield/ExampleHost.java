// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.WizardServices;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * An example host: runs one installer action or condition.
 *
 * <pre>java com.installshield.ExampleHost [--uninstall] [--ui=awt|console] Class name=value ...</pre>
 *
 * A name that is a property of the bean sets it (a String[] property takes a comma-separated
 * list); a name HKLM\key\valueName sets a registry value; any other name is a product property
 * that $P(name) reads. A product action is installed (or uninstalled), a wizard action executed,
 * a condition evaluated. Without --ui the wizard is silent.
 */
public class ExampleHost {

    private final Object bean;
    private final WizardServices services;
    private boolean uninstall;

    public ExampleHost(String... args) throws Exception {
        WizardUI ui = null;
        int i = 0;
        for (; args[i].startsWith("--"); i++) {
            if (args[i].equals("--uninstall")) {
                uninstall = true;
            } else if (args[i].equals("--ui=awt")) {
                ui = new AWTWizardUI();
            } else if (args[i].equals("--ui=console")) {
                ui = new ConsoleWizardUI();
            } else {
                throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        bean = Class.forName(args[i]).getDeclaredConstructor().newInstance();
        Map<String, PropertyDescriptor> beanProperties = new HashMap<>();
        for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
            if (p.getWriteMethod() != null) {
                beanProperties.put(p.getName(), p);
            }
        }
        Map<String, String> properties = new HashMap<>();
        Map<String, String> registry = new HashMap<>();
        for (i++; i < args.length; i++) {
            String name = args[i].substring(0, args[i].indexOf('='));
            String value = args[i].substring(name.length() + 1);
            PropertyDescriptor p = beanProperties.get(name);
            if (p != null) {
                p.getWriteMethod().invoke(bean, convert(value, p.getPropertyType()));
            } else if (name.startsWith("HKLM\\")) {
                registry.put(name.substring(5), value);
            } else {
                properties.put(name, value);
            }
        }
        services = new WizardServices(properties);
        for (Map.Entry<String, String> e : registry.entrySet()) {
            int last = e.getKey().lastIndexOf('\\');
            ((Win32RegistryService) services.getService("win32RegistryService"))
                .setStringValue(4, e.getKey().substring(0, last), e.getKey().substring(last + 1), e.getValue());
        }
        // A condition is not itself a wizard bean, so this host gives it a bare WizardBean that
        // carries only the services and the wizard; in the installer, a condition's getWizardBean
        // gives the bean that the condition is attached to.
        WizardBean wizardBean = bean instanceof WizardBean ? (WizardBean) bean : new WizardBean();
        wizardBean.setServices(services);
        wizardBean.setWizard(new Wizard(ui));
        // No product tree assigns bean ids here, so this host gives an action that has no id its
        // class name.
        if (bean instanceof ProductAction && ((ProductAction) bean).getBeanId() == null) {
            ((ProductAction) bean).setBeanId(bean.getClass().getName());
        }
        if (bean instanceof WizardBeanCondition) {
            ((WizardBeanCondition) bean).setWizardBean(wizardBean);
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == boolean.class) {
            return Boolean.valueOf(value);
        }
        if (type == int.class) {
            return Integer.valueOf(value);
        }
        return type == String[].class ? value.split(",") : value;
    }

    /** Runs the bean; returns "installed", "uninstalled", "executed", or the condition's "true"/"false". */
    public String run() throws Exception {
        if (bean instanceof ProductAction) {
            if (uninstall) {
                ((ProductAction) bean).uninstall(new ProductActionSupport());
                return "uninstalled";
            }
            ((ProductAction) bean).install(new ProductActionSupport());
            return "installed";
        }
        if (bean instanceof WizardAction) {
            ((WizardAction) bean).execute(new WizardBeanEvent());
            return "executed";
        }
        return String.valueOf(((WizardBeanCondition) bean).evaluateTrueCondition());
    }

    public ProductService getProductService() throws Exception {
        return (ProductService) services.getService("productService");
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost(args);
        System.out.println("result: " + host.run());
        System.out.println("product bean properties set: " + host.getProductService().getBeanProperties());
    }
}
