package com.syrerio.loggingUtilities;

import com.ibm.logging.EnhancedTraceFormatter;
import com.ibm.logging.IFormatter;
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

/**
 *  One logger is built for each component to be logged
 *  For each component, the corresponding config is retrieved/built
 */
public class LoggerFactory {

	/**
	 * Synchronized so the look-up-then-add of a component's config runs for one caller at a time.
	 */
	public static synchronized MessageLogger getLogger(String s){

		// Retrieve the basic config information
		ResourceBundle config = LoggingConfig.config; 
	
		// Retrieve/create the group
		BaseGroup baseGroup = LogManager.getManager().getBaseGroup();
		// All loggers share this group. It is created on first use and reused afterwards.
		String rootName = "com.syrerio.cswa";
		Group group = baseGroup.getGroup(rootName);

		if (group == null) {
			group = new Group(rootName);
			baseGroup.addGroup(group);
		}
	
		// Retrieve/Build the configuration for the logger for the component
		String loggername = new StringBuffer(s).append(".logger").toString();
   		// The config named "<s>.logger" (e.g. "crawler.logger") holds the built logger. Later
   		// calls for the same s return it without reading the bundle again.
   		Config loggerConfig = group.getConfig(loggername);
	
		// Do I need to build the config?
		if (loggerConfig == null) {
			// Create a properties object for the config
			Properties props = new Properties();
			props.setProperty("name",loggername);

			// Construct the config and logger
			loggerConfig =	new Config(props);
            MessageLogger logger = new MessageLogger(loggername,
                    new StringBuffer("Logger for ").append(s).toString());

			// turn on logging?
			try {
				// This is a substring test, so "dns" is also enabled by "dnslookup". A null bundle
				// lands in the catch, which leaves logging off.
				String c = config.getString(LoggingConfig.LOG_COMPONENTS);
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
				// Without xs.user.dir, files go under ../logs, relative to the working directory.
				path = "..";
			}

            try {
                // Example: xs.user.dir=/opt/x with handler=cswa.log gives /opt/x/logs/cswa.log on
                // Unix.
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
                    .append("twsa_.log");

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
	
			// Set up the logger
			logger.addHandler(handler);
			// A missing messagefile, like the other keys, leaves the logger's default.
			try {
				logger.setMessageFile(config.getString(LoggingConfig.MSG_FILE));
			} catch (Exception e) {}

			// Get the mask for the logger
			MaskFilter hfilter = MaskFilterFactory.getMaskFilter(loggername);

			logger.removeAllFilters();
			logger.addFilter(hfilter);

			// Store the logger in the config and add the config to the group
			loggerConfig.setObject(logger);
	
			// The config is added only after the logger is complete, so a failure above leaves
			// nothing cached and the next call tries again.
			group.addConfig(loggerConfig);
			
		} // end of couldn't get config
		
		// return the logger for this component
		MessageLogger logger = (MessageLogger)loggerConfig.getObject();
	
		return logger;
	}
}
