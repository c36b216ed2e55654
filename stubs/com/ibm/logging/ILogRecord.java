/*
 * Stand-in for the logging toolkit's ILogRecord (com.ibm.logging, which no registry serves): what
 * formatters read from a record.
 */
package com.ibm.logging;

public interface ILogRecord {
  long getType();

  long getTimeStamp();

  Object getAttribute(String name);

  String getMessageKey();

  String getMessageFile();

  Object[] getArgs();

  Throwable getThrowable();
}
