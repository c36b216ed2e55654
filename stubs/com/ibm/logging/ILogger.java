/*
 * Stand-in for the logging toolkit's ILogger (com.ibm.logging, which no registry serves): logs a
 * message, a key of the logger's message file with its inserts.
 */
package com.ibm.logging;

public interface ILogger {
  boolean isLogging();

  void message(long type, Object obj, String method, String key, Object... inserts);
}
