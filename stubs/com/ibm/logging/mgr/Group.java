/*
 * Stand-in for the logging toolkit's mgr.Group (com.ibm.logging, which no registry serves): a named
 * set of configs and of sub-groups.
 */
package com.ibm.logging.mgr;

import java.util.HashMap;
import java.util.Map;

public class Group {
  private final String name;
  private final Map<String, Config> configs = new HashMap<String, Config>();
  private final Map<String, Group> groups = new HashMap<String, Group>();

  public Group(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public synchronized Config getConfig(String name) {
    return configs.get(name);
  }

  public synchronized void addConfig(Config config) {
    configs.put(config.getName(), config);
  }

  public synchronized Group getGroup(String name) {
    return groups.get(name);
  }

  public synchronized void addGroup(Group group) {
    groups.put(group.getName(), group);
  }
}
