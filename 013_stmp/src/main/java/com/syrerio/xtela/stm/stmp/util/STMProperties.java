package com.syrerio.xtela.stm.stmp.util;

import java.io.File;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Read-once access to the settings in the "stm" resource bundle. Each setting has a default in its
 * field and a companion ...Set flag. The first getter call sets the flag and tries the bundle.
 * After that, the cached value comes back without another read. A missing key keeps the default
 * and prints one console message. Text that Integer.valueOf cannot parse throws
 * NumberFormatException to that first caller only. The flag is already set by then, so later calls
 * quietly return the default.
 */
public class STMProperties
{
    // values for logging levels
    public static final int ERRORS              = 1;
    public static final int WARNINGSandERRORS   = 2;
    public static final int INFORMATIONAL       = 3;
    public static final int DETAILED            = 4;
    public static final int EVERYTHING          = 5;
    /**
     * Directory names placed under the xs.user.dir system property to build the default state and
     * log paths and the transaction file path.
     */
    public static final String LOG_DIR             = "logs";
    public static final String STATE_DIR           = "tmp";
    public static final String CONFIG_DIR          = "configuration";
    
    /**
     * Loaded once by the static block and never reassigned.
     */
    private static ResourceBundle        configuration            = null;

    // Stand-alone mode is off by default
    private static boolean               standAloneMode       = false;
    
    // Cached property values and flags telling whether each was already read
    private static boolean               taskScheduling           = false;
    private static boolean               taskSchedulingSet        = false;
    private static int                   taskInterval             = 5000;
    private static boolean               taskIntervalSet          = false;
    private static int                   taskIterations           = 10;
    private static boolean               taskIterationsSet        = false;
    private static int                   initialObjectAllocation  = 60000;
    private static boolean               initialObjectAllocationSet= false;
    private static int                   initialReservedMemory    = 60;
    private static boolean               initialReservedMemorySet = false;
    private static int                   reservedMemory           = 50;
    private static boolean               reservedMemorySet        = false;
    private static int                   baseMemoryAllocation     = 1500000;
    private static boolean               baseMemoryAllocationSet  = false;
    private static int                   allocationPerTransaction = 50000;
    private static boolean               allocationPerTransactionSet = false;
    private static int                   allocationPerSubtransaction= 3500;
    private static boolean               allocationPerSubtransactionSet = false;
    private static int                   evaluationMargin         = 50;
    private static boolean               evaluationMarginSet      = false;
    private static int                   runningAverage           = 5;
    private static boolean               runningAverageSet        = false;
    private static boolean               dynamicPlaybackEnabled   = false;
    private static boolean               dynamicPlaybackEnabledSet= false;
    private static boolean               eventSubsystemEnabled    = true;
    private static boolean               eventSubsystemEnabledSet = false;
    private static boolean               eventLogging             = false;
    private static boolean               eventLoggingSet          = false;
    private static String                eventFilename            = "stip.event";
    private static boolean               eventFilenameSet         = false;
    private static int                   maxEventRetrys           = 5;
    private static boolean               maxEventRetrysSet        = false;
    private static int                   eventRetryInterval       = 1000;
    private static boolean               eventRetryIntervalSet    = false;
    private static int		             eventUploadFailureLimit  = 5;
    private static boolean               eventUploadFailureLimitSet= false;
    private static int                   maxTimeToClearEvents = 30000;
    private static boolean               maxTimeToClearEventsSet = false;
    private static int                   pollingIntervalToClearEvents = 2000;
    private static boolean               pollingIntervalToClearEventsSet = false;
    private static boolean               uploaderSubsystemEnabled = true;
    private static boolean               uploaderSubsystemEnabledSet = false;
    private static boolean               recordLogging            = false;
    private static boolean               recordLoggingSet         = false;
    private static String                recordFilename           = "stip.record";
    private static boolean               recordFilenameSet        = false;
    private static int	                 recordUploadFailureLimit = 5;
    private static boolean               recordUploadFailureLimitSet= false;
    private static String                userAgent                = "";
    private static boolean               userAgentSet             = false;
    private static boolean               xmlParsing               = false;
    private static boolean               xmlParsingSet            = false;
    private static String                transactionFilename      = "transactionSpec.txt";
    private static boolean               transactionFilenameSet   = false;
    private static int                   maxHttpRequests          = 3;
    private static boolean               maxHttpRequestsSet       = false;
    private static boolean               followRedirects          = false;
    private static boolean               followRedirectsSet       = false;
    private static boolean               QOSMode                  = true;
    private static boolean               QOSModeSet               = false;
    private static boolean               runToEndOfTransaction    = true;
    private static boolean               runToEndOfTransactionSet = false;
    /**
     * Used when the bundle has no stateDirectory key. With xs.user.dir "/opt/stm" on a "/"
     * platform this is "/opt/stm/tmp/Sti". If the property is unset, the path starts at the
     * separator, giving "/tmp/Sti". getStateDirectory does not create this default.
     */
    private static String                stateDirectory           = System.getProperty("xs.user.dir", "") + File.separator + STATE_DIR + File.separator + "Sti";
    private static boolean               stateDirectorySet        = false;
    /**
     * Kept as a long but read through Integer.valueOf, so a configured value must fit in an int.
     */
    private static long                  httpResponseTimeout      = 30000;
    private static boolean               httpResponseTimeoutSet   = false;
    private static long                  tcdAccessTimeout         = 10000;
    private static boolean               tcdAccessTimeoutSet      = false;
    private static boolean               logging                  = true;
    private static boolean               loggingSet               = false;
    private static boolean               taskBasedLogging         = true;
    private static boolean               taskBasedLoggingSet      = false;
    /**
     * Built like stateDirectory: "/opt/stm/logs/Sti" for xs.user.dir "/opt/stm", or "/logs/Sti"
     * when the property is unset.
     */
    private static String                loggingDirectory         = System.getProperty("xs.user.dir", "") + File.separator + LOG_DIR  + File.separator + "Sti";
    private static boolean               loggingDirectorySet      = false;
    private static String                loggingFilename          = "stip.log";
    private static boolean               loggingFilenameSet       = false;
    /**
     * The default of 1 equals ERRORS.
     */
    private static int                   loggingLevel             = 1;
    private static boolean               loggingLevelSet          = false;
    private static boolean               logContent               = false;
    private static boolean               logContentSet            = false;
    private static boolean               caseSensitiveSearch      = false;
    private static boolean               caseSensitiveSearchSet   = false;
    private static boolean               ignoreWhitespaceSearch   = false;
    private static boolean               ignoreWhitespaceSearchSet= false;
    private static boolean               memoryOptimized          = false;
    private static boolean               memoryOptimizedSet       = false;
    private static int                   schedulerPollingInterval = 2000;
    private static boolean               schedulerPollingIntervalSet = false;

    /**
     * If no "stm" bundle is found, getBundle throws MissingResourceException here. It surfaces as
     * ExceptionInInitializerError on first use of the class, and later uses of the class fail too.
     */
    static
    {
        configuration = ResourceBundle.getBundle("stm");
    }

    /**
     * All members are static, so no instances are made.
     */
    private STMProperties()
    {
    }
    
    /**
     * Once set, the flag cannot be cleared. The event and uploader getters check it on every call,
     * so setting it after those values were cached still makes them return false.
     */
    public static void setStandAloneMode()
    {
        standAloneMode = true;
    }

    public static boolean getStandAloneMode()
    {
        return standAloneMode;
    }
    
    /**
     * Every getter is synchronized on the class, so the flag check, flag set and bundle read
     * happen as one step. Each key is read at most once, even under concurrent first calls.
     */
    public synchronized static boolean getTaskScheduling()
    {
        if (taskSchedulingSet)
            return taskScheduling;
        
        // Set before the read, so a missing key is reported only once and a failed parse is not
        // retried on later calls.
        taskSchedulingSet = true;

        // get the task scheduling flag
        try {
            // Only "true" in any letter case gives true. Any other text, including an empty value,
            // gives false. The Boolean result is unboxed.
            taskScheduling = Boolean.valueOf(configuration.getString("taskScheduling"));

         } catch (MissingResourceException mex1) {
            // Use the default if the resource file does not contain the value
            System.out.println("STIP: Could not process resource file for taskScheduling; using default value of " + taskScheduling);
        }

        return (taskScheduling);
    }
    
    public synchronized static int getTaskIterations()
    {
        if (taskIterationsSet)
            return taskIterations;
        
        taskIterationsSet = true;

        // get the total number of initial iterations
        try {
            // Non-numeric text, including a number with stray spaces, throws
            // NumberFormatException. It is not caught here.
            taskIterations = Integer.valueOf(configuration.getString("taskIterations")).intValue();

         } catch (MissingResourceException mex1) {
            // Use the default if the resource file does not contain the value
            System.out.println("STIP: Could not process resource file for taskIterations; using default value of " + taskIterations);
        }

        return (taskIterations);
    }
    
    public synchronized static int getTaskInterval()
    {
        if (taskIntervalSet)
            return taskInterval;
        
        taskIntervalSet = true;

        // get the milliseconds between processing of pending tasks
        try {
            // Milliseconds, per the comment above. The default is 5000, i.e. 5 seconds.
            taskInterval = Integer.valueOf(configuration.getString("taskInterval")).intValue();

        } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for taskInterval; using default value of " + taskInterval);
        }

        return (taskInterval);
    }

    public synchronized static int getInitialObjectAllocation()
    {
        if (initialObjectAllocationSet)
            return initialObjectAllocation;
        
        initialObjectAllocationSet = true;


        // get the initial object allocation
        try {
            initialObjectAllocation = Integer.valueOf(configuration.getString("initialObjectAllocation")).intValue();

        } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for initialObjectAllocation; using default value of " + initialObjectAllocation);
        }

        return (initialObjectAllocation);
    }

    public synchronized static int getInitialReservedMemory()
    {
        if (initialReservedMemorySet)
            return initialReservedMemory;
        
        initialReservedMemorySet = true;


        // get the initial reserved memory
        try {
            initialReservedMemory = Integer.valueOf(configuration.getString("initialReservedMemory")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for initialReservedMemory; using default value of " + initialReservedMemory);
        }

        return (initialReservedMemory);
    }

    public synchronized static int getReservedMemory()
    {
        if (reservedMemorySet)
            return reservedMemory;
        
        reservedMemorySet = true;

        // get the amount of reserved memory
        try {
            reservedMemory = Integer.valueOf(configuration.getString("reservedMemory")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for reservedMemory; using default value of " + reservedMemory);
        }

        return (reservedMemory);
    }

    public synchronized static int getBaseMemoryAllocation()
    {
        if (baseMemoryAllocationSet)
            return baseMemoryAllocation;
        
        baseMemoryAllocationSet = true;

        // get the base memory allocation
        try {
            baseMemoryAllocation = Integer.valueOf(configuration.getString("baseMemoryAllocation")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for baseMemoryAllocation; using default value of " + baseMemoryAllocation);
        }

        return (baseMemoryAllocation);
    }

    public synchronized static int getAllocationPerTransaction()
    {
        if (allocationPerTransactionSet)
            return allocationPerTransaction;
        
        allocationPerTransactionSet = true;

        // get the allocation per transaction
        try {
            allocationPerTransaction = Integer.valueOf(configuration.getString("allocationPerTransaction")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for allocationPerTransaction; using default value of " + allocationPerTransaction);
        }

        return (allocationPerTransaction);
    }

    public synchronized static int getAllocationPerSubtransaction()
    {
        if (allocationPerSubtransactionSet)
            return allocationPerSubtransaction;
        
        allocationPerSubtransactionSet = true;

        // get the allocation per subtransaction
        try {
            allocationPerSubtransaction = Integer.valueOf(configuration.getString("allocationPerSubtransaction")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for allocationPerSubtransaction; using default value of " + allocationPerSubtransaction);
        }

        return (allocationPerSubtransaction);
    }

    public synchronized static int getEvaluationMargin()
    {
        if (evaluationMarginSet)
            return evaluationMargin;
        
        evaluationMarginSet = true;

        // get the evaluation margin
        try {
            evaluationMargin = Integer.valueOf(configuration.getString("evaluationMargin")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for evaluationMargin; using default value of " + evaluationMargin);
        }

        return (evaluationMargin);
    }

    public synchronized static int getRunningAverage()
    {
        if (runningAverageSet)
            return runningAverage;
        
        runningAverageSet = true;

        // get the number of samples used in running average to calculate memory needed
        try {
            // A sample count, so it is expected to be positive.
            runningAverage = Integer.valueOf(configuration.getString("runningAverage")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for runningAverage; using default value of " + runningAverage);
        }

        return (runningAverage);
    }


    public synchronized static boolean getDynamicPlaybackEnabled()
    {
        if (dynamicPlaybackEnabledSet)
            return dynamicPlaybackEnabled;
        
        dynamicPlaybackEnabledSet = true;

        // get the flag for allowing dynamic transaction playback
        try {
            dynamicPlaybackEnabled = Boolean.valueOf(configuration.getString("dynamicPlaybackEnabled")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for dynamicPlaybackEnabled; using default value of " + dynamicPlaybackEnabled);
        }

        return (dynamicPlaybackEnabled);
    }

    /**
     * Marks the value as already read, so a later getDynamicPlaybackEnabled call will not load the
     * bundle and turn playback back on. After this call the setting stays false for the life of
     * the class.
     */
    public synchronized static void disableDynamicPlayback()
    {
        dynamicPlaybackEnabledSet = true;

        // Disable dynamic transaction playback
        dynamicPlaybackEnabled = false;

        return;
    }

    public synchronized static boolean getEventSubsystemEnabled()
    {
    	// If orchestrated in stand-alone mode, return false
    	if (standAloneMode) return false;
    	
        if (eventSubsystemEnabledSet)
            return eventSubsystemEnabled;
        
        eventSubsystemEnabledSet = true;

        // get the flag that enables or disables the event subsystem
        try {
        	eventSubsystemEnabled = Boolean.valueOf(configuration.getString("eventSubsystemEnabled")).booleanValue();


         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for eventSubsystemEnabled; using default value of " + eventSubsystemEnabled);
        }

        return (eventSubsystemEnabled);
    }

    public synchronized static String getEventFilename()
    {
        if (eventFilenameSet)
            return eventFilename;

        eventFilenameSet = true;

        // get the name of the event logging file
        try {
        	// The bundle key is "eventLogFile", which differs from the field name.
        	eventFilename = configuration.getString("eventLogFile");

        } catch (MissingResourceException mex2) {
           // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for eventLogFile; using default value of " + eventFilename);
        }

        return (eventFilename);
    }

    public synchronized static int getMaxEventRetrys()
    {
        if (maxEventRetrysSet)
            return maxEventRetrys;
        
        maxEventRetrysSet = true;

        // get the maximum allowable event retries
        try {
            maxEventRetrys = Integer.valueOf(configuration.getString("maxEventRetrys")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for maxEventRetrys; using default value of " + maxEventRetrys);
        }

        return (maxEventRetrys);
    }

    public synchronized static int getEventRetryInterval()
    {
        if (eventRetryIntervalSet)
            return eventRetryInterval;
        
        eventRetryIntervalSet = true;

        // get the milliseconds between event retries
        try {
            // Milliseconds, per the comment above. The default is 1000.
            eventRetryInterval = Integer.valueOf(configuration.getString("eventRetryInterval")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for eventRetryInterval; using default value of " + eventRetryInterval);
        }

        return (eventRetryInterval);
    }
    
    public synchronized static int getEventUploadFailureLimit()
    {
        if (eventUploadFailureLimitSet)
            return eventUploadFailureLimit;
        
        eventUploadFailureLimitSet = true;

        // get the number of event uploads that can fail back-to-back
        try {
            eventUploadFailureLimit = Integer.valueOf(configuration.getString("eventUploadFailureLimit")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for eventUploadFailureLimit; using default value of " + eventUploadFailureLimit);
        }

        return (eventUploadFailureLimit);
    }
    
    public synchronized static int getMaxTimeToClearEvents()
    {
        if (maxTimeToClearEventsSet)
            return maxTimeToClearEvents;
        
        maxTimeToClearEventsSet = true;

        // get the max time to allow before clearing events
        try {
        	maxTimeToClearEvents = Integer.valueOf(
        			configuration.getString("maxTimeToClearEvents")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for maxTimeToClearEvents; using default value of " + maxTimeToClearEvents);
        }

        return (maxTimeToClearEvents);
    }
    
    public synchronized static int getPollingIntervalToClearEvents()
    {
        if (pollingIntervalToClearEventsSet)
            return pollingIntervalToClearEvents;
        
        pollingIntervalToClearEventsSet = true;

        // get the polling interval to use when waiting for clearing events
        try {
        	pollingIntervalToClearEvents = Integer.valueOf(
        			configuration.getString("pollingIntervalToClearEvents")).
        			intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for pollingIntervalToClearEvents; using default value of " + pollingIntervalToClearEvents);
        }

        return (pollingIntervalToClearEvents);
    }
    
    public synchronized static boolean getUploaderSubsystemEnabled()
    {
    	// If orchestrated in stand-alone mode, return false
    	if (standAloneMode) return false;
    	
        if (uploaderSubsystemEnabledSet)
            return uploaderSubsystemEnabled;
        
        uploaderSubsystemEnabledSet = true;

        // get the flag that enables or disables the uploader subsystem
        try {
        	uploaderSubsystemEnabled = Boolean.valueOf(configuration.getString("uploaderSubsystemEnabled")).booleanValue();


         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for uploaderSubsystemEnabled; using default value of " + uploaderSubsystemEnabled);
        }

        return (uploaderSubsystemEnabled);
    }

    public synchronized static String getRecordFilename()
    {
        if (recordFilenameSet)
            return recordFilename;

        recordFilenameSet = true;

        // get the name of the record logging file
        try {
             // The bundle key is "recordLogFile", which differs from the field name.
             recordFilename = configuration.getString("recordLogFile");

        } catch (MissingResourceException mex2) {
           // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for recordLogFile; using default value of " + recordFilename);
        }

        return (recordFilename);
    }
    
    public synchronized static int getRecordUploadFailureLimit()
    {
        if (recordUploadFailureLimitSet)
            return recordUploadFailureLimit;
        
        recordUploadFailureLimitSet = true;

        // get the number of record uploads that can fail back-to-back
        try {
            recordUploadFailureLimit = Integer.valueOf(configuration.getString("recordUploadFailureLimit")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for recordUploadFailureLimit; using default value of " + recordUploadFailureLimit);
        }

        return (recordUploadFailureLimit);
    }

    public synchronized static String getUserAgent()
    {   
        if (userAgentSet)
            return userAgent;
        
        userAgentSet = true;

        // get  the header line for the user agent
        try {
            userAgent = configuration.getString("userAgent");

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for userAgent; using default value of " + userAgent);
        }

        return (userAgent);
    }

    public synchronized static boolean getXmlParsing()
    {
        if (xmlParsingSet)
            return xmlParsing;

        xmlParsingSet = true;

        // get  the flag for parsing xml files
        try {
            xmlParsing = Boolean.valueOf(configuration.getString("xmlParsing")).booleanValue();

        } catch (MissingResourceException mex2) {
           // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for xmlParsing; using default value of " + xmlParsing);
        }

        return (xmlParsing);
    }

    
    public synchronized static String getTransactionFilename()
    {
        if (transactionFilenameSet)
            return transactionFilename;

        transactionFilenameSet = true;

        // Build the full path of the transaction specification file
        try {
            // The configured name goes under xs.user.dir and the configuration directory. With
            // xs.user.dir "/opt/stm" and value "spec.txt", the result is
            // "/opt/stm/configuration/spec.txt". When the key is missing, the default
            // "transactionSpec.txt" is returned unprefixed, as a bare relative name.
            transactionFilename = System.getProperty("xs.user.dir", "")  + File.separator +  CONFIG_DIR  + File.separator + configuration.getString("transactionFilename");

        } catch (MissingResourceException mex2) {
           // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for transactionFilename; using default value of "  + transactionFilename);
        }

    	return (transactionFilename);
    }

    public synchronized static int getMaxHttpRequests()
    {
        if (maxHttpRequestsSet)
            return maxHttpRequests;
 
        maxHttpRequestsSet = true;

        // get  the maximum number of http requests
        try {
            maxHttpRequests = Integer.valueOf(configuration.getString("maxHttpRequests")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for maxHttpRequests; using default value of "  + maxHttpRequests);
        }

    	return (maxHttpRequests);
    }

    public synchronized static boolean getFollowRedirects()
    {
        if (followRedirectsSet)
            return followRedirects;

        followRedirectsSet = true;

        // get  the flag that enables following redirects
        try {
            followRedirects = Boolean.valueOf(configuration.getString("followRedirects")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for followRedirects; using default value of " + followRedirects);
        }

        return (followRedirects);
    }

    public synchronized static boolean getQOSMode()
    {
        if (QOSModeSet)
            return QOSMode;

        QOSModeSet = true;

        // get  the flag that sets QOS mode on
        try {
            QOSMode = Boolean.valueOf(configuration.getString("QOSMode")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for QOSMode; using default value of " + QOSMode);
        }

        return (QOSMode);
    }

    public synchronized static boolean getRunToEndOfTransaction()
    {
        if (runToEndOfTransactionSet)
            return runToEndOfTransaction;

        runToEndOfTransactionSet = true;

        // run to end of the transaction (true), or run to end of QOS (false)
        try {
            runToEndOfTransaction = Boolean.valueOf(configuration.getString("runToEndOfTransaction")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for runToEndOfTransaction; using default value of " + runToEndOfTransaction);
        }

        return (runToEndOfTransaction);
    }

    public synchronized static String getStateDirectory()
    {
        if (stateDirectorySet)
            return stateDirectory;

        stateDirectorySet = true;

        // Collects the rebuilt path, which replaces the raw configured value at the end.
        StringBuffer stateDirectoryNameBuffer = new StringBuffer();
        // Get the directory name where the state files are to be kept
        try {
            // getString throws before this assignment, so on a missing key the default is kept and
            // no directories are created.
            stateDirectory = configuration.getString("stateDirectory");

            // With returnDelims true, each "/" or "\" comes back as its own token. Both are
            // accepted as separators on any platform.
            StringTokenizer stateDirTokenizer = new StringTokenizer(stateDirectory, "/\\", true);

            // Find the first element of the directory name... :
            // if it does not start with / or \ and is not absolute then prepend xs.user.dir ...
            if (stateDirTokenizer.hasMoreTokens()) {
              String token = stateDirTokenizer.nextToken();
              // A leading separator marks an absolute path. It is written as File.separator and
              // nothing is created at this step.
              if (token.equals("/") || token.equals("\\")) {
                 stateDirectoryNameBuffer.append(File.separator);
              } else if (new File(stateDirectory).isAbsolute()) {
                 stateDirectoryNameBuffer.append(token);
              } else {
                 // A relative first component is placed under xs.user.dir. For example, value
                 // "data/state" with xs.user.dir "/opt/stm" gives "/opt/stm/data". mkdir creates a
                 // single level, so xs.user.dir itself must already exist for this directory to be
                 // made.
                 stateDirectoryNameBuffer.append(System.getProperty("xs.user.dir", "")  + File.separator + token);

                 // Check to see if the directory exists...
                 if (!new File(stateDirectoryNameBuffer.toString()).isDirectory())
                    new File(stateDirectoryNameBuffer.toString()).mkdir();
              }
            }

            // Append the remaining directory name elements,
            // turning each / or \ into the platform separator ...
            while (stateDirTokenizer.hasMoreTokens()) {
               String token = stateDirTokenizer.nextToken();
               // Every separator token adds one File.separator, so "a//b" keeps a doubled
               // separator in the result.
               if (token.equals("/") || token.equals("\\")) {
                 stateDirectoryNameBuffer.append(File.separator);
               } else {
                 // Each component is created right after it is appended, parent before child,
                 // which is why a single-level mkdir is enough. The mkdir result is not checked,
                 // and the path is returned either way.
                 stateDirectoryNameBuffer.append(token);

                 // Check to see if the directory exists...
                if (!new File(stateDirectoryNameBuffer.toString()).isDirectory())
                   new File(stateDirectoryNameBuffer.toString()).mkdir();
              }
            }

            // Continuing the example, "data/state" ends as "/opt/stm/data/state". "\var\stm"
            // becomes "/var/stm" on a "/" platform. An empty value yields no tokens and an empty
            // result.
            stateDirectory = stateDirectoryNameBuffer.toString();

        } catch (MissingResourceException mex2) {
           // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for stateDirectory; using default value of " + stateDirectory);
        }

    	return (stateDirectory);
    }

    public synchronized static long getHttpResponseTimeout()
    {
        if (httpResponseTimeoutSet)
            return httpResponseTimeout;

        httpResponseTimeoutSet = true;

        // value of  httpResponseTimeout
        try {
            // Parsed as an int and widened to long. Values beyond the int range throw
            // NumberFormatException.
            httpResponseTimeout = Integer.valueOf(configuration.getString("httpResponseTimeout")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for httpResponseTimeout; using default value of " + httpResponseTimeout );
        }

        return (httpResponseTimeout);
    }

    public synchronized static long getTcdAccessTimeout()
    {
        if (tcdAccessTimeoutSet)
            return tcdAccessTimeout;

        tcdAccessTimeoutSet = true;

        // value of  tcdAccessTimeout
        try {
            // Parsed as an int and widened to long, as for httpResponseTimeout.
            tcdAccessTimeout = Integer.valueOf(configuration.getString("tcdAccessTimeout")).intValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for tcdAccessTimeout; using default value of " + tcdAccessTimeout );
        }

        return (tcdAccessTimeout);
    }

    public synchronized static boolean getLogContent()
    {
        if (logContentSet)
            return logContent;

        logContentSet = true;

        // get  the flag for logging the content of web-pages
        try {
            logContent = Boolean.valueOf(configuration.getString("logContent")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for logContent; using default value of " + logContent);
        }

        return (logContent);
    }

    public synchronized static boolean getCaseSensitiveSearch()
    {
        if (caseSensitiveSearchSet)
            return caseSensitiveSearch;

        caseSensitiveSearchSet = true;

        // get  the flag for case sensitive search
        try {
            caseSensitiveSearch = Boolean.valueOf(configuration.getString("caseSensitiveSearch")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for caseSensitiveSearch; using default value of " + caseSensitiveSearch);
        }

        return (caseSensitiveSearch); 
    }

    public synchronized static boolean getIgnoreWhitespaceSearch()
    {
        if (ignoreWhitespaceSearchSet)
            return ignoreWhitespaceSearch;

        ignoreWhitespaceSearchSet = true;

        // get  the flag for ignore whitespace search
        try {
            ignoreWhitespaceSearch = Boolean.valueOf(configuration.getString("ignoreWhitespaceSearch")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for ignoreWhitespaceSearch; using default value of " + ignoreWhitespaceSearch);
        }

        return (ignoreWhitespaceSearch);  
    }

    public synchronized static boolean getMemoryOptimized()
    {
        if (memoryOptimizedSet)
            return memoryOptimized;

        memoryOptimizedSet = true;

        // get  the flag for memory optimized mode
        try {
            memoryOptimized = Boolean.valueOf(configuration.getString("memoryOptimized")).booleanValue();

         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for memoryOptimized; using default value of " + memoryOptimized);
        }

        return (memoryOptimized);  
    }
    
    public synchronized static int getSchedulerPollingInterval()
    {
    	if (schedulerPollingIntervalSet)
    		return(schedulerPollingInterval);
    	
    	schedulerPollingIntervalSet = true;
    	
        // value of  schedulerPollingInterval
        try {
        	// The Integer is unboxed. Unparseable text throws NumberFormatException as in the
        	// other int getters.
        	schedulerPollingInterval = Integer.valueOf(configuration.getString("schedulerPollingInterval"));
         } catch (MissingResourceException mex2) {
            // Use the default if the resource file does not contain the value
           System.out.println("STIP: Could not process resource file for schedulerPollingInterval; using default value of " + schedulerPollingInterval );
        }

        return (schedulerPollingInterval);
    }
}
