package com.syrerio.xtela.core.util;

/**
 * The trace service used unless a bundle's trace.service names another: writes its lines to the
 * standard error stream.
 */
public class DefaultTraceService extends TraceService {
  protected void write(String line) {
    System.err.println(line);
  }
}
