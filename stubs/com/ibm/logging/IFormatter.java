/*
 * Stand-in for the logging toolkit's IFormatter (com.ibm.logging, which no registry serves): turns
 * a record into the text a handler writes.
 */
package com.ibm.logging;

public interface IFormatter {
  String format(ILogRecord record);
}
