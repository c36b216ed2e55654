/*
 * Stand-in for the logging toolkit's LogStackTrace (com.ibm.logging.utilities, which no registry
 * serves): a throwable made only to log the current call stack.
 */
package com.ibm.logging.utilities;

public class LogStackTrace extends Throwable {
  public LogStackTrace() {
    super("Call stack");
  }

  public LogStackTrace(String text) {
    super(text);
  }
}
