package com.syrerio.xtela.core.appsupport.logging;

import com.ibm.logging.TraceLogger;

/**
 * The core's tracers are the report tracers (com.syrerio.report.logging, set by the reportlogging
 * bundle): one cached TraceLogger per component.
 */
public class TracerFactory extends com.syrerio.report.logging.TracerFactory {
  /** Closes the tracer's files; the tracer stays usable and reopens them on its next record. */
  public static void stop(TraceLogger tracer) {
    tracer.stop();
  }
}
