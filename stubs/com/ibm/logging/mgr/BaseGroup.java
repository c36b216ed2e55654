/*
 * Stand-in for the logging toolkit's mgr.BaseGroup (com.ibm.logging, which no registry serves): the
 * root group of the log manager.
 */
package com.ibm.logging.mgr;

public class BaseGroup extends Group {
  public BaseGroup() {
    super("");
  }
}
