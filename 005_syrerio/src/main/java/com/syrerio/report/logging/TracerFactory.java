/*
 * Mirrors the logger factory for tracing: the first request for a component builds a TraceLogger
 * named "<component>.tracer", configures it from the reportlogging bundle and caches it in a
 * Config under the com.syrerio.report group, which later calls return. Tracing is switched on by
 * the trace.components key rather than log.components, and no message file is set. The handler
 * settings use the same keys and defaults as the logger, so tracers and loggers are given the same
 * file path.
 */
package com.syrerio.report.logging;

import com.ibm.logging.EnhancedTraceFormatter;
import com.ibm.logging.Gate;
import com.ibm.logging.Handler;
import com.ibm.logging.IFormatter;
import com.ibm.logging.LoggerCfg;
import com.ibm.logging.MaskFilter;
import com.ibm.logging.MultiFileHandler;
import com.ibm.logging.TraceLogger;
import com.ibm.logging.mgr.BaseGroup;
import com.ibm.logging.mgr.Config;
import com.ibm.logging.mgr.Group;
import com.ibm.logging.mgr.LogManager;

import java.io.File;
import java.util.Properties;
import java.util.ResourceBundle;

public class TracerFactory  {
  public static TraceLogger getTracer(String component) {
    ResourceBundle config = LoggingConfig.config;
    BaseGroup g = LogManager.getManager().getBaseGroup();
    Group rg = g.getGroup("com.syrerio.report");
    // Both factories look this group up by the same name, so whichever runs first creates it and
    // the other reuses it.
    if( rg == null ) {
      rg = new Group("com.syrerio.report");
      g.addGroup(rg);
    }
    String name = component + ".tracer";
    Config c = rg.getConfig(name);
    if ( c == null ) {
      Properties p = new Properties();
      p.setProperty( "name", name);
      c = new Config(p);
      TraceLogger l = new TraceLogger( name,"Tracer for "+component);
      try {
        // Substring test: component "web" is also switched on by a list holding "webapp"; a null
        // bundle or a missing key turns tracing off.
        String comas = config.getString(LoggingConfig.TRACE_COMPONENTS);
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
      // Without xs.user.dir the file sits under ./logs, named by the handler key or "report_.log".
      try {
        String fName = config.getString(LoggingConfig.HANDLER);
        logDir = userDir+File.separator+"logs"+File.separator+fName;
      } catch (Exception e) {
        logDir = userDir+File.separator+"logs"+File.separator+"report_.log";
      }
        
      h = new MultiFileHandler();
      ((MultiFileHandler)h).setFileName(logDir);
      // Unset or unparseable limits are skipped, keeping the handler's defaults.
      try {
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
      // The formatter class named in the bundle is created by reflection, falling back to
      // EnhancedTraceFormatter when it can't be created.
      try {
        formatter = (IFormatter)Class.forName(f).newInstance(); 
        h.addFormatter(formatter);
      } catch (Exception e) {
        h.addFormatter( new EnhancedTraceFormatter() );
      }

      ((LoggerCfg)l).addHandler(h);

      // For component "web" the filter's bundle keys are "web.tracermask" and
      // "web.tracermaskfilter", separate from the logger's keys.
      MaskFilter maskFilter = MaskFilterFactory.getMaskFilter(name);
      ((Gate)l).removeAllFilters();
      ((Gate)l).addFilter(maskFilter);
      c.setObject(l);
      // Storing the Config is what makes later calls for the same component skip the setup above.
      rg.addConfig(c);
    }
    return (TraceLogger)c.getObject();
  }
}
