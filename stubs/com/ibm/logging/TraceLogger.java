/*
 * Stand-in for the logging toolkit's TraceLogger (com.ibm.logging, which no registry serves): the
 * logger the product traces through (text, entry, exit and exception records).
 */
package com.ibm.logging;

public class TraceLogger extends Logger {
  public TraceLogger(String name, String description) {
    super(name, description);
  }
}
