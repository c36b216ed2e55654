/*
 * Stand-in for the logging toolkit's LoggerCfg (com.ibm.logging, which no registry serves): the
 * set-up side of a logger that the product's factories use.
 */
package com.ibm.logging;

public interface LoggerCfg {
  void addHandler(Handler handler);

  void setMessageFile(String messageFile);
}
