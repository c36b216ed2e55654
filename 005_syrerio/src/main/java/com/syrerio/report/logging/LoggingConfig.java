/*
 * Holds the key names shared by the logger, tracer and mask filter factories, and loads the
 * reportlogging resource bundle once, when the class is initialized.
 */
package com.syrerio.report.logging;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

class LoggingConfig {
  public static final String LOG_COMPONENTS = "log.components";
  public static final String MSG_FILE = "messagefile";
  public static final String TRACE_COMPONENTS = "trace.components";
  public static final String HANDLER = "handler";
  public static final String FILE_NUMBER = "max.filenumber";
  public static final String FILE_SIZE = "max.filesize";
  public static final String FORMATTER = "formatter";
  public static final String MASK = "mask";
  public static final String MASK_FILTER = "maskfilter";
  /**
   * Stays null when the bundle is absent; every getString call on it in the factories sits inside
   * a catch, so each setting then takes its default.
   */
  public static ResourceBundle config=null;
  static {
    try {
      config = ResourceBundle.getBundle("reportlogging");
    } catch (MissingResourceException e) {
      // If not found will  use default values  
    }
  }

  public LoggingConfig() {
  }
}
