/*
 * Stand-in for the logging toolkit's mgr.LogManager (com.ibm.logging, which no registry serves):
 * the one manager of the process, holding the root group.
 */
package com.ibm.logging.mgr;

public class LogManager {
  private static final LogManager manager = new LogManager();
  private final BaseGroup baseGroup = new BaseGroup();

  public static LogManager getManager() {
    return manager;
  }

  public BaseGroup getBaseGroup() {
    return baseGroup;
  }
}
