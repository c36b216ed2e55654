/*
 * Stand-in for the logging toolkit's Handler (com.ibm.logging, which no registry serves): takes
 * the records a logger passes, keeps those its own filters accept, formats them with its formatter
 * and writes them out.
 */
package com.ibm.logging;

public abstract class Handler extends Gate {
  private IFormatter formatter = new EnhancedTraceFormatter();

  /** The formatter added last is the one used. */
  public void addFormatter(IFormatter formatter) {
    if (formatter != null) this.formatter = formatter;
  }

  public synchronized void publish(ILogRecord record) {
    if (isLoggable(record.getType())) write(formatter.format(record));
  }

  protected abstract void write(String text);

  public void stop() {
  }
}
