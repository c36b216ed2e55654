package com.syrerio.xtela.core.util;

/** Loads the trace service class a configuration names. */
public class Trace {
  /** A name that is not a loadable TraceService gives the default service. */
  public static TraceService loadService(String className) {
    try {
      return (TraceService) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      System.err.println("Trace service " + className + ": " + e + "; using the default.");
      return new DefaultTraceService();
    }
  }
}
