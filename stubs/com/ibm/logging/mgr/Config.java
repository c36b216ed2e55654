/*
 * Stand-in for the logging toolkit's mgr.Config (com.ibm.logging, which no registry serves): a
 * named entry of a group (its "name" property) holding one configured object.
 */
package com.ibm.logging.mgr;

import java.util.Properties;

public class Config {
  private final Properties properties;
  private Object object;

  public Config(Properties properties) {
    this.properties = properties;
  }

  public String getName() {
    return properties.getProperty("name");
  }

  public void setObject(Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
}
