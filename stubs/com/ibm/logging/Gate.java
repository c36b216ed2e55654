/*
 * Stand-in for the logging toolkit's Gate (com.ibm.logging, which no registry serves), the common
 * part of loggers and handlers: an on/off switch (read by callers as a field or a method) and mask
 * filters that must all accept a record's type for it to pass.
 */
package com.ibm.logging;

import java.util.ArrayList;
import java.util.List;

public abstract class Gate implements IGate {
  public boolean isLogging = true;
  private final List<MaskFilter> filters = new ArrayList<MaskFilter>();

  public boolean isLogging() {
    return isLogging;
  }

  public void setLogging(boolean logging) {
    isLogging = logging;
  }

  public synchronized void addFilter(MaskFilter filter) {
    if (filter != null) filters.add(filter);
  }

  public synchronized void removeFilter(MaskFilter filter) {
    filters.remove(filter);
  }

  public synchronized void removeAllFilters() {
    filters.clear();
  }

  /** True while logging is on and every filter accepts the type. */
  protected synchronized boolean isLoggable(long type) {
    if (!isLogging) return false;
    for (MaskFilter f : filters) {
      if (!f.isLoggable(type)) return false;
    }
    return true;
  }
}
