/*
 * Stand-in for the logging toolkit's EnhancedTraceFormatter (com.ibm.logging, which no registry
 * serves): one line of date, time, type, thread, component, class and method, then the text.
 */
package com.ibm.logging;

public class EnhancedTraceFormatter extends Formatter {
  public String format(ILogRecord record) {
    String sep = getSeparator();
    StringBuilder b = new StringBuilder(128);
    b.append(getDate(record.getTimeStamp())).append(sep);
    b.append(getTime(record.getTimeStamp())).append(sep);
    b.append("0x").append(Long.toHexString(record.getType())).append(sep);
    b.append(Thread.currentThread().getName()).append(sep);
    b.append(record.getAttribute("component")).append(sep);
    b.append(record.getAttribute("loggingClass")).append('.');
    b.append(record.getAttribute("loggingMethod")).append(lineSep);
    b.append("  ").append(getText(record));
    return b.toString();
  }
}
