package com.syrerio.loggingUtilities;

import com.ibm.logging.EnhancedTraceFormatter;
import com.ibm.logging.IFormatter;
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

/**
 *  One tracer is built for each component to be traced
 *  For each component, the corresponding config is retrieved/built
 */
public class TracerFactory {

	/**
	 * Builds a tracer on the first call for a component and returns the cached one after that.
	 */
	public static TraceLogger getTracer(String s){

		// Retrieve the basic config information
		ResourceBundle config = LoggingConfig.config; 
	
		// Retrieve/create the group
		BaseGroup baseGroup = LogManager.getManager().getBaseGroup();
		// Tracers are kept in their own group, apart from the com.syrerio.cswa group used by
		// LoggerFactory.
		String rootName = "com.syrerio.report";
		Group group = baseGroup.getGroup(rootName);

		if (group == null) {
			group = new Group(rootName);
			baseGroup.addGroup(group);
		}
	
		// Retrieve/Build the configuration for the logger for the component
		String tracername = new StringBuffer(s).append(".tracer").toString();
   		// The config named "<s>.tracer" (e.g. "crawler.tracer") holds the built tracer.
   		Config tracerConfig = group.getConfig(tracername);
	
		// Do I need to build the config?
		if (tracerConfig == null) {
			// Create a properties object for the config
			Properties props = new Properties();
			props.setProperty("name",tracername);

			// Construct the config and tracer
			tracerConfig =	new Config(props);
            TraceLogger logger = new TraceLogger(tracername,
                    new StringBuffer("Tracer for ").append(s).toString());

			// turn on logging?
			try {
				// This is a substring test against trace.components. A missing key or bundle
				// leaves tracing off.
				String c = config.getString(LoggingConfig.TRACE_COMPONENTS);
	            if (c.indexOf(s) != -1)
					logger.setLogging(true);
				else
					logger.setLogging(false);

			} catch (Exception e) {
				logger.setLogging(false);
			}

            String fileName = null;
			String path = null;

			// use xs.user.dir as the base directory if it is defined
			if (null == (path = System.getProperty("xs.user.dir")))
			{
				// Without xs.user.dir, files go under ./logs, whereas LoggerFactory uses ../logs.
				path = ".";
			}

            // Reads the same handler key as LoggerFactory. When it is set, loggers and tracers get
            // the same file name under their respective base paths.
            try {
                StringBuffer buf = new StringBuffer(path)
                    .append(File.separator)
                    .append("logs")
                    .append(File.separator)
                    .append(config.getString(LoggingConfig.HANDLER));

                fileName = buf.toString();

            } catch (Exception e) {
                // Used when the handler key or the whole bundle is missing.
                StringBuffer buf = new StringBuffer(path)
                    .append(File.separator)
                    .append("logs")
                    .append(File.separator)
                    .append("report_.log");

                fileName = buf.toString();
            }


			// Define handler for logger
            MultiFileHandler handler = new MultiFileHandler();

			handler.setFileName(fileName);

			// A missing or non-numeric value leaves the handler's own default.
			try {
				int fileNum = Integer.parseInt(config.getString(LoggingConfig.FILE_NUMBER));
				handler.setMaxFiles(fileNum);
			} catch (Exception e) {}

			try {
				int fileSize = Integer.parseInt(config.getString(LoggingConfig.FILE_SIZE));
				handler.setMaxFileSize(fileSize);
			} catch (Exception e) {}

			handler.removeAllFilters();

			// See if formatter has been defined; set basic default if not
			IFormatter format = null;

			String formatter = null;

			try {
				formatter = config.getString(LoggingConfig.FORMATTER);
			} catch (Exception e) {
				formatter = "com.ibm.logging.EnhancedTraceFormatter";
			}

			try {
				// The class must implement IFormatter and have a public no-argument constructor.
				// Otherwise EnhancedTraceFormatter is used.
				format = (IFormatter) Class.forName(formatter).newInstance();
        		handler.addFormatter(format);
			} catch (Exception e) {
				format = new EnhancedTraceFormatter();
        		handler.addFormatter(format);
			}
	
			// Set up the tracer
			logger.addHandler(handler);
		
			// Get the mask for the logger
			MaskFilter hfilter = MaskFilterFactory.getMaskFilter(tracername);

			// After this, the mask filter is the only filter. Its keys look like
			// "crawler.tracermask".
			logger.removeAllFilters();
			logger.addFilter(hfilter);

			// Store the tracer in the config and add the config to the group
			tracerConfig.setObject(logger);
	
			// The config is added last, so a failure above leaves nothing cached.
			group.addConfig(tracerConfig);
			
		} // end of couldn't get config
		
		// return the tracer for this component
		TraceLogger tracer = (TraceLogger)tracerConfig.getObject();
	
		return tracer;
	}
}
