/*
 * Stand-in for the logging toolkit's MessageLogger (com.ibm.logging, which no registry serves): the
 * logger the product writes its messages through, keys resolved in its message file.
 */
package com.ibm.logging;

public class MessageLogger extends Logger {
  public MessageLogger(String name, String description) {
    super(name, description);
  }
}
