// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.product.service.product;

import com.installshield.wizard.service.ServiceException;

import java.util.LinkedHashMap;
import java.util.Map;

/** The product tree: one root bean, whose properties are kept in memory as "bean.property". */
public class ProductService {

    public static final String ROOT_BEAN = "product";

    private final Map<String, Object> beanProperties = new LinkedHashMap<>();

    public String getProductTreeRoot(String productURL) throws ServiceException {
        return ROOT_BEAN;
    }

    public void setProductBeanProperty(String productURL, String beanId, String property, Object value)
            throws ServiceException {
        beanProperties.put(beanId + "." + property, value);
    }

    public Map<String, Object> getBeanProperties() {
        return beanProperties;
    }
}
