// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard.service;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.log.LogService;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The host's services by name, and the product properties that $P(name) reads. */
public class WizardServices {

    private static final Pattern PROPERTY = Pattern.compile("\\$P\\(([^)]*)\\)");

    private final Map<String, Object> services = new HashMap<>();
    private final Map<String, String> properties;

    /** Property names are bean property names: "AbsoluteInstallLocation" is "absoluteInstallLocation". */
    public WizardServices(Map<String, String> properties) {
        this.properties = new HashMap<>();
        properties.forEach((name, value) -> this.properties.put(propertyName(name), value));
        services.put("logService", new LogService());
        services.put("productService", new ProductService());
        services.put("win32RegistryService", new Win32RegistryService());
    }

    public Object getService(String name) throws ServiceException {
        Object service = services.get(name);
        if (service == null) {
            throw new ServiceException("No service " + name);
        }
        return service;
    }

    /** Replaces each $P(name) with the property's value; one that the host was not given stays as it is. */
    public String resolveString(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = PROPERTY.matcher(text);
        StringBuffer resolved = new StringBuffer();
        while (m.find()) {
            String value = properties.get(propertyName(m.group(1)));
            m.appendReplacement(resolved, Matcher.quoteReplacement(value != null ? value : m.group()));
        }
        m.appendTail(resolved);
        return resolved.toString();
    }

    private static String propertyName(String name) {
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
