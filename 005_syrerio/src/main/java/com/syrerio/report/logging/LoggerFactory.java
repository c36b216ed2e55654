/*
 * Builds a MessageLogger for a component the first time it is requested and stores it in a Config
 * under the com.syrerio.report group of the LogManager base group. Its on/off switch, log file,
 * rotation limits, formatter, message file and mask filter all come from the reportlogging bundle
 * held by LoggingConfig. Each lookup that fails falls back to a default or leaves the library's
 * setting as it is, so a missing bundle still yields a logger, switched off. Mask settings come
 * from MaskFilterFactory, keyed by the logger's name.
 */
package com.syrerio.report.logging;

import com.ibm.logging.EnhancedTraceFormatter;
import com.ibm.logging.Gate;
import com.ibm.logging.Handler;
import com.ibm.logging.IFormatter;
import com.ibm.logging.LoggerCfg;
import com.ibm.logging.MaskFilter;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.MultiFileHandler;
import com.ibm.logging.mgr.BaseGroup;
import com.ibm.logging.mgr.Config;
import com.ibm.logging.mgr.Group;
import com.ibm.logging.mgr.LogManager;

import java.io.File;
import java.util.Properties;
import java.util.ResourceBundle;

public class LoggerFactory {
  /**
   * One MessageLogger per component is cached as a Config in the com.syrerio.report group. Later
   * calls return the cached logger untouched.
   */
  public static MessageLogger getLogger(String component) {
    ResourceBundle config = LoggingConfig.config;
    BaseGroup g = LogManager.getManager().getBaseGroup();
    Group rg = g.getGroup("com.syrerio.report");
    if( rg == null ) {
      rg = new Group("com.syrerio.report");
      g.addGroup(rg);
    }
    String name = component + ".logger";
    Config c = rg.getConfig(name);
    if ( c == null ) {
      Properties p = new Properties();
      p.setProperty( "name", name);
      c = new Config(p);
      MessageLogger l = new MessageLogger( name,"Logger for "+component);
      try {
        // The component check is a plain substring test, so component "db" is switched on by a
        // list such as "dbpool,web" as well as by "db". A null bundle makes getString throw, which
        // lands in the catch and turns logging off.
        String comas = config.getString(LoggingConfig.LOG_COMPONENTS);
        if (comas.indexOf(component)!=-1) 
          ((Gate)l).setLogging(true);
        else
          ((Gate)l).setLogging(false);
      } catch (Exception e) { ((Gate)l).setLogging(false); }
      Handler h = null;
      String userDir = System.getProperty("xs.user.dir");
      String logDir = null;
      if (userDir == null) {
        userDir = "." ;
      } 
      // With xs.user.dir unset and no handler key, the path becomes ./logs/report_.log, joined
      // with the platform separator.
      try {
        String fName = config.getString(LoggingConfig.HANDLER);
        logDir = userDir+File.separator+"logs"+File.separator+fName;
      } catch (Exception e) {
        logDir = userDir+File.separator+"logs"+File.separator+"report_.log";
      }
        
      h = new MultiFileHandler();
      ((MultiFileHandler)h).setFileName(logDir);
      try {
        // A missing key or a non-numeric value is ignored, leaving the handler's own limit.
        String nFiles = config.getString(LoggingConfig.FILE_NUMBER);
        ((MultiFileHandler)h).setMaxFiles(Integer.parseInt(nFiles));
      } catch (Exception e) {
      }
      try {
        String fSize = config.getString(LoggingConfig.FILE_SIZE);
        ((MultiFileHandler)h).setMaxFileSize(Integer.parseInt(fSize));
      } catch (Exception e) {
      }
      ((Gate)h).removeAllFilters();
      IFormatter formatter = null;
      String f = null;
      try {
        f = config.getString(LoggingConfig.FORMATTER);
      } catch (Exception e) {
        f = "com.ibm.logging.EnhancedTraceFormatter";
      }
      try {
        // The class named by the formatter key is loaded and instantiated by reflection; if
        // loading, construction or the cast fails, an EnhancedTraceFormatter is used instead.
        formatter = (IFormatter)Class.forName(f).newInstance();
        h.addFormatter(formatter);
      } catch (Exception e) {
        h.addFormatter(new EnhancedTraceFormatter());
      }

      ((LoggerCfg)l).addHandler(h);
      try {
        ((LoggerCfg)l).setMessageFile(config.getString(LoggingConfig.MSG_FILE));
      } catch (Exception e) {
      }
      // The filter is keyed by the full logger name, so for component "web" its bundle keys are
      // "web.loggermask" and "web.loggermaskfilter".
      MaskFilter maskFilter = MaskFilterFactory.getMaskFilter(name);
      ((Gate)l).removeAllFilters();
      ((Gate)l).addFilter(maskFilter);
      c.setObject(l);
      rg.addConfig(c);
    }
    return (MessageLogger)c.getObject();
  }
}
