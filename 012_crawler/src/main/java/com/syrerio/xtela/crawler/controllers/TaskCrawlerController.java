/*
 * Runs a configured web crawl as a task, wiring a WebCrawler to a DataForwarder whose filters log
 * and forward what the crawler reports. The static initializer reads the "siteinvestigator" bundle
 * once to set up the shared trace service, and later steps read it again for log file names and
 * crawler switches. start() copies the task's parameters and constraints into the crawler, then
 * builds the filter chain and dispatches a start event; execute() relies on that setup, since it
 * reads the root URL that start() set. A class-wide running flag, guarded by a lock, refuses a
 * second execute() while any instance is crawling. stop() only asks the crawler to stop.
 */
package com.syrerio.xtela.crawler.controllers;

import com.syrerio.xtela.availability.util.CLFTimestamper;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.Parameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.util.Trace;
import com.syrerio.xtela.core.util.TraceService;
import com.syrerio.xtela.crawler.WebCrawler;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.AuthRealm;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.forwarding.DataForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.CompressedReportLogger;
import com.syrerio.xtela.crawler.forwarding.filters.DebugXSiteForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.HistoricalFileLogger;
import com.syrerio.xtela.crawler.forwarding.filters.HistoricalXSiteForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.RealtimeFileLogger;
import com.syrerio.xtela.crawler.forwarding.filters.RealtimeXSiteForwarder;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Each instance owns its own crawler and forwarder, but the running flag, trace service and
 * configuration are static and shared by every instance.
 */
public class TaskCrawlerController extends CrawlerAbstractTask {

    /**
     * Holds all crawl settings; populateParameters, populateConstraints, propertyChanges and
     * execute() fill it before startCrawl() runs.
     */
    private WebCrawler webCrawler = new WebCrawler();

    /**
     * Receives the crawler's property change events once addDataFilters registers it as a
     * listener, and passes them to each filter added to it.
     */
    private DataForwarder dataForwarder = new DataForwarder();    

    /**
     * Read and written only inside synchronized (runningLock) blocks, so the check-and-set in
     * execute() is atomic across threads.
     */
    private static Boolean running = Boolean.FALSE;

    private static final Object runningLock = new Object();

    /**
     * Both are set once in the static block; configuration stays null when the bundle is missing,
     * and every later use checks for that.
     */
    private static TraceService traceService = null;
    private static ResourceBundle configuration = null;
    /**
     * Tags this controller's own log lines with "CONTROLLER"; the realtime and historical
     * forwarders get their own tagged instances.
     */
    private TaskForwardingHookImpl taskForwardingHookImpl = new TaskForwardingHookImpl("CONTROLLER");

    /**
     * The same event id is used both for the start event and for the event about a refused
     * concurrent run.
     */
    private static final String SITASKEVENT = "0x100000";

    private EventDispatcher eventDispatcher;

    static {
        // These defaults apply when the bundle or a single key is missing.
        String traceServiceName = "com.syrerio.xtela.core.util.DefaultTraceService";

        // Evaluates to "1-12.0".
        String traceSwitches = new StringBuffer().append(new Integer(1)).append("-").append(new Integer(12)).append(".0").toString();

        String traceIdentity = "SiteInvestigator";
        boolean traceTimestamp = false;
         
        // A missing bundle is ignored, which leaves configuration null and keeps all the defaults
        // above.
        try {
            configuration = ResourceBundle.getBundle("siteinvestigator");
        } catch (MissingResourceException mre) {
        }

        if (configuration != null) {
            // Each key sits in its own try, so a missing key keeps its default without skipping
            // the keys after it.
            try {
                traceServiceName = configuration.getString("trace.service");
            } catch (MissingResourceException mre) {
            }

            try {
                traceSwitches = configuration.getString("trace.switches");
            } catch (MissingResourceException mre) {
            }

            try {
                // Boolean.valueOf is true only for "true" in any case; any other text gives false.
                traceTimestamp = Boolean.valueOf(configuration.getString("trace.timestamp")).booleanValue();
            } catch (MissingResourceException mre) {
            }

            try {
                traceIdentity = configuration.getString("trace.identity");
            } catch (MissingResourceException mre) {
            }
        }

        // The loaded service is configured before any hook logs through it; instance hooks depend
        // on this class initialization having finished.
        traceService = Trace.loadService(traceServiceName);
        traceService.setSwitches(traceSwitches);
        traceService.setTimestamp(traceTimestamp);
        traceService.setClass(traceIdentity);
        
    }

    public TaskCrawlerController() {
    }

    public TaskCrawlerController(String ID) {
        super(ID);
    }

    public boolean start() {
        // Because && short-circuits, constraints are copied only when the parameters succeeded,
        // yet addDataFilters runs either way with whatever constraint values the crawler holds
        // then.
        boolean status = populateParameters(getParameters()) && populateConstraints(getTaskConstraints());

        // Filters are built from the crawler's current page-size and constraint values, so this
        // call must follow the two populate steps; each start() call adds a further set of
        // filters.
        addDataFilters();

        RBMsg msg = new RBMsg("013", "com.syrerio.xtela.crawler.CrawlerMessages", null);

        // Severity 30 with the current time; the message text comes from key "013" of the crawler
        // message bundle.
        dispatchEvent(SITASKEVENT, 30, getEndPointID(), new Date(), getTaskID(), msg);

        return status;
    }

    public void execute() throws ExecutionFailedException {
                        
        CrawlerTaskParameters params = (CrawlerTaskParameters) getParameters();
        // These settings are applied before the concurrency guard, so even a refused run changes
        // them on this instance.
        webCrawler.setAdditionalGlobalExclusions(params.getUserExclusions());
		webCrawler.setAdditionalDomainInclusions(params.getDomainList());

        // Checking and setting the flag under one lock keeps two threads from both passing the
        // guard.
        synchronized (runningLock) {
            if (running.booleanValue()) {
                Date   now = new Date();
                
                // Briefly start the forwarder so the failure event below is forwarded.
                dataForwarder.startForwarding();
        
                taskForwardingHookImpl.infoHook("INFO", "Attempting to enter execute()... Failed.");
                taskForwardingHookImpl.infoHook("INFO", "Crawler is currently running. Cannot execute Crawler sessions concurrently.");

                Serializable[] params1 = { getName() };
                RBMsg msg = new RBMsg("003", "com.syrerio.xtela.crawler.CrawlerMessages", params1);

                dispatchEvent(SITASKEVENT, 30, getEndPointID(), now, getTaskID(), msg);
                // The forwarder is left stopped, as it was before this refused attempt.
                dataForwarder.stopForwarding();
        
                throw new ExecutionFailedException("Crawler is currently running... Cannot execute Crawler sessions concurrently.");
            }
            running = Boolean.TRUE;
        }

        taskForwardingHookImpl.infoHook("INFO", "Attempting to enter execute()... Succeeded.");

        // Stays null if building the logger fails, which tells the catch block that forwarding was
        // never started.
        CompressedReportLogger        compressedReportLogger = null;        

        // Bundle switches are reapplied on every execution; keys that are absent leave the
        // crawler's current settings alone.
        propertyChanges();

        try {

            // If "xs.user.dir" is unset, new File(null) throws NullPointerException, which the
            // catch below turns into ExecutionFailedException.
            String buf = System.getProperty("xs.user.dir");

            compressedReportLogger =  new CompressedReportLogger(new File(buf), getTaskID(), 
                                        getName(), getEndPointID(), webCrawler.getRootURL().toString(), getEndpointName());
                        dataForwarder.addFilter(compressedReportLogger);            
            // Forwarding must start before the crawl so events raised during it reach the filters,
            // and stops only after startCrawl returns.
            dataForwarder.startForwarding();
            webCrawler.startCrawl();
            dataForwarder.stopForwarding();
            // Removing this run's report logger keeps the next execute() from writing to it; the
            // other filters stay in place between runs.
            dataForwarder.removeFilter(compressedReportLogger);
            webCrawler.clear();
        } catch (Exception e) {
            // Forwarding is undone only when the logger was built, the same point after which the
            // try starts forwarding.
            if (compressedReportLogger != null) {
                dataForwarder.stopForwarding();
                dataForwarder.removeFilter(compressedReportLogger);
            }
            synchronized (runningLock) {
                running = Boolean.FALSE;
            }
            taskForwardingHookImpl.debugHook("DEBUG_MESSAGE", "In TaksCrawlerController.execute():\nUnanticipated exception:\n");
            taskForwardingHookImpl.debugHook("DEBUG_THROWABLE", e);
            taskForwardingHookImpl.infoHook("INFO", "In TaksCrawlerController.execute():\nUnanticipated exception:\n");
            
            // Only the message of the caught exception is carried into the new exception.
            throw new ExecutionFailedException("Unanticipated exception: " + e.getMessage());
        } finally {
                // Runs after both success and failure, so the flag never stays set once execute()
                // leaves; the catch block's own reset comes before its logging.
                synchronized (runningLock) {
                        running = Boolean.FALSE;
                }
        }
    }
    
    /**
     * statusCode is not used; this only asks the crawler to stop.
     */
    public void stop(int statusCode) {
        webCrawler.stopCrawl();
    }

    private void addDataFilters() {
        // This registration is what connects crawler output to the filters added below.
        webCrawler.addPropertyChangeListener(dataForwarder);
            
            String userDir = System.getProperty("xs.user.dir");
        String fileSep = System.getProperty("file.separator");
        // For example, userDir "/opt/xs" with separator "/" gives "/opt/xs/logs/"; the two file
        // loggers exist only when the bundle names their files.
        String workingDir = userDir + fileSep + "logs" + fileSep;

        if (configuration != null) {
            try {
                dataForwarder.addFilter(new HistoricalFileLogger(workingDir + configuration.getString("logfile.statistical")));
            } catch (MissingResourceException mre) {
            }
            
            try {
                dataForwarder.addFilter(new RealtimeFileLogger(workingDir + configuration.getString("logfile.realtime")));
            } catch (MissingResourceException mre) {
            }
        }

        // The debug forwarder logs through the shared traceService, while the realtime and
        // historical forwarders get hooks tagged "REALTIME" and "HISTORICAL".
        dataForwarder.addFilter(new DebugXSiteForwarder(getTaskID(), 
                                                      getTaskConstraintsID(), 
                                                      getEndPointID(),
                                                      traceService,
                                                      webCrawler.getMinPageSize(), 
                                                      webCrawler.getMaxPageSize(), 
                                                      webCrawler.getResponseCodeConstraints(),
                                                      webCrawler.getContentViolationConstraints(), 
                                                      webCrawler.getContentValidationConstraints()));
        dataForwarder.addFilter(new RealtimeXSiteForwarder(getTaskID(), 
                                                      getTaskConstraintsID(), 
                                                      getEndPointID(), 
                                                      webCrawler.getMinPageSize(), 
                                                      webCrawler.getMaxPageSize(), 
                                                      webCrawler.getResponseCodeConstraints(),
                                                      webCrawler.getContentViolationConstraints(), 
                                                      webCrawler.getContentValidationConstraints(), 
                                                      getName(), 
                                                      new TaskForwardingHookImpl("REALTIME")));
        dataForwarder.addFilter(new HistoricalXSiteForwarder(getTaskID(), 
                                                      getTaskConstraintsID(), 
                                                      getEndPointID(),
                                                      webCrawler.getMinPageSize(), 
                                                      webCrawler.getMaxPageSize(), 
                                                      webCrawler.getResponseCodeConstraints(),
                                                      webCrawler.getContentViolationConstraints(), 
                                                      webCrawler.getContentValidationConstraints(), 
                                                      new TaskForwardingHookImpl("HISTORICAL")));
    }

    /**
     * Does nothing without a bundle; each key is optional and independent of the others.
     */
    private void propertyChanges() {
        if (configuration == null) {
            return;
        }
        
            try {
            String property = configuration.getString("switch.robots");
            webCrawler.setObeyRobots(Boolean.valueOf(property).booleanValue());
        } catch (MissingResourceException mre) {
        }

        try {
            // The trace identity doubles as the crawler's agent name.
            webCrawler.setAgentName(configuration.getString("trace.identity"));
        } catch (MissingResourceException mre) {
        }

        try {
            String property = configuration.getString("switch.visted");
            webCrawler.setObeyVistedNodes(Boolean.valueOf(property).booleanValue());
        } catch (MissingResourceException mre) {
        }

        try {
            // A space-separated list, for example "mailto ftp" becomes {"mailto", "ftp"};
            // countTokens sizes the array exactly, and the loop fills it in order.
            String property = configuration.getString("crawler.protocols");

            StringTokenizer exclusions = new StringTokenizer(property, " ");
            String[] temp = new String[exclusions.countTokens()];

            for (int index = 0; exclusions.hasMoreTokens() && index < temp.length; index++) {
                temp[index] = exclusions.nextToken();
            }
            webCrawler.setProtocolExclusions(temp);
        } catch (MissingResourceException mre) {
        }

        try {
            String property = configuration.getString("switch.outsidedomains");
            webCrawler.setCheckOutsideDomains(Boolean.valueOf(property).booleanValue());
        } catch (MissingResourceException mre) {
        }

        try {
            String property = configuration.getString("crawler.timeout");
            // A non-numeric value leaves the timeout unchanged, the same as a missing key.
            webCrawler.setConnectionTimeout((new Integer(property)).intValue());
        } catch (MissingResourceException mre) {
        } catch (NumberFormatException nfe) {
        }
    }

    private String getEndpointName() {

        String endPointName = "";

        endPointName = EndpointDriver.getEndpoint().getName();

        return endPointName;
    }

    /**
     * Returns true only for CrawlerTaskParameters whose root URL parses; proxy, realm, limit and
     * throttle settings are applied even when the URL then fails.
     */
    private boolean populateParameters(Parameters parameters) {

        boolean status = false;

        if (parameters instanceof CrawlerTaskParameters) {
            CrawlerTaskParameters input = (CrawlerTaskParameters) parameters;

            webCrawler.setProxyUsername(input.getProxyUserName());
            webCrawler.setProxyPassword(input.getProxyPassword());

            String[] realms = input.getRealmList();
            AuthRealm[] authRealm = recomposeRealms(realms);
            webCrawler.setAuthRealms(authRealm);

            // -1 means the task gave no limit, so the crawler keeps its own value.
            if (input.getNodeDepthLimit() != -1)
              webCrawler.setMaxDepthLimit(input.getNodeDepthLimit());
            if (input.getNodeLimit() != -1)
              webCrawler.setMaxNodeLimit(input.getNodeLimit());

            // The narrowing cast keeps only the low 16 bits, so 70000 becomes 4464.
            webCrawler.setThrottle((short) input.getEventThrottle());

            try {
                URL rootURL = new URL(input.getRootURL());
                webCrawler.setRootURL(rootURL);
                status = true;
            } catch (MalformedURLException mue) {
                taskForwardingHookImpl.debugHook("DEBUG_MESSAGE", "Can't set rootURL to " + input.getRootURL());
                taskForwardingHookImpl.infoHook("INFO", "Can't set rootURL to " + input.getRootURL());
        }
        }
        return status;
    }

    /**
     * Returns true whenever the constraints are CrawlerTaskConstraints; a non-numeric response
     * code makes Integer.parseInt throw NumberFormatException out of start().
     */
    private boolean populateConstraints(TaskConstraints constraints) {

        boolean status = false;

        if (constraints instanceof CrawlerTaskConstraints) {
            CrawlerTaskConstraints input = (CrawlerTaskConstraints) constraints;

            if (input.getMinPageSize() != -1)
            webCrawler.setMinPageSize(input.getMinPageSize());

            if (input.getMaxPageSize() != -1)
            webCrawler.setMaxPageSize(input.getMaxPageSize());

            webCrawler.setContentValidationConstraints(input.getVerificationList());
            webCrawler.setContentViolationConstraints(input.getConstraintList());

            String[] responseCodes = input.getResponseCodeList();
            // For example {"200", "404"} becomes {200, 404}.
            int[] intResponseCodes = new int[responseCodes.length];
            for (int index = 0; index < intResponseCodes.length; index++) {
                intResponseCodes[index] = Integer.parseInt(responseCodes[index]);
            }

            webCrawler.setResponseCodeConstraints(intResponseCodes);

            status = true;
        }

        return status;
    }

    /**
     * Produces one AuthRealm per entry, in order; an entry with fewer than three tokens yields an
     * AuthRealm with no fields set.
     */
    private AuthRealm[] recomposeRealms(String[] realmList) {
        AuthRealm[] authRealms = new AuthRealm[realmList.length];
        for (int index = 0; index < realmList.length; index++) {
            StringTokenizer authFields = new StringTokenizer(realmList[index], CrawlerTaskParameters.realmDelimiter);
            authRealms[index] = new AuthRealm();

            if (authFields.countTokens() >= 3) {
            // the correct syntax of the auth field values includes at least three tokens
            // the first token in the username, the second token is the password,
            // and the rest of the entry provides the realm name
            authRealms[index].setUsername(authFields.nextToken());
            authRealms[index].setPassword(authFields.nextToken());
            // nextToken("") returns all that remains after the password token, delimiters
            // included, trimmed; so a realm name may contain the delimiter.
            authRealms[index].setRealmName(authFields.nextToken("").trim());
            }
        }
        return authRealms;
    }

    /**
     * Builds a line shaped like the common log format: host, task, endpoint, authuser and ident as
     * "-", bracketed timestamp, quoted request "-", status, bytes, then AS, PN, RU, SSV and SSA
     * fields; both callers pass the task ID as destination, so the host and task fields match.
     */
    private String createEventRecord(String sourceEndPoint, String destinationEndPoint, String taskID) {
        StringBuffer eventRecord = new StringBuffer();
        CLFTimestamper timestamper = new CLFTimestamper();
        // A fresh CrawlResult, so status, length, size, port and violations are its initial
        // values, not data from a crawled page.
        CrawlResult result = new CrawlResult();

            //host
        eventRecord.append(destinationEndPoint);
        eventRecord.append(" ");

            //task
        if (!taskID.equals("")) {
            eventRecord.append(taskID);
        } else {
            eventRecord.append("-");
        }
        eventRecord.append(" ");

            //endpoint
        if (!sourceEndPoint.equals("")) {
            eventRecord.append(sourceEndPoint);
        } else {
            eventRecord.append("-");
        }
        eventRecord.append(" ");

            //authuser
        eventRecord.append("-");
        eventRecord.append(" ");

            //ident
        eventRecord.append("-");
        eventRecord.append(" [");

            //timestamp
        timestamper.appendCurrentTimestamp(eventRecord);
        eventRecord.append("] \"");

            //request
        eventRecord.append("-");
        eventRecord.append("\" ");

            //return code
        eventRecord.append(result.getStatus());
        eventRecord.append(" ");

            //bytes
        eventRecord.append(result.getContentLength());
        eventRecord.append(" ");

            //extended protocol
        eventRecord.append("AS=" + result.getAggregateSize());
        eventRecord.append("&PN=" + result.getPort());

        eventRecord.append("&RU=\"");
        eventRecord.append("-");

            //extended protocol
        StringBuffer ssv = new StringBuffer();
        StringBuffer ssa = new StringBuffer();
        StringBuffer ssvssa = new StringBuffer();

        Vector constraintList = result.getConstraintViolations();
        // Type 4 search strings go to SSV and type 3 to SSA; violations of any other type are left
        // out.
        for (int i = 0; i < constraintList.size(); i++) {
            ConstraintViolation temp = (ConstraintViolation) constraintList.elementAt(i);
            if (temp.getType() == 4) {
            ssv.append(temp.getSearchString());
            ssv.append(",  ");
            } else if (temp.getType() == 3) {
            ssa.append(temp.getSearchString());
            ssa.append(",  ");
        }
        }

        String ssvStr = ssv.toString();
        String ssaStr = ssa.toString();


        // Strips the trailing three-character separator, for example "a,  b,  " becomes "a,  b"; a
        // lone ",  " of length 3 is kept.
        if ( ssvStr.length() > 3 ) {
            ssvStr = ssvStr.substring(0,(ssvStr.length() - 3));
        }

        if ( ssaStr.length() > 3 ) {
            ssaStr = ssaStr.substring(0,(ssaStr.length() - 3));
        }

        // The leading quote closes the RU value opened above, giving for example
        // RU="-"&SSV="a"&SSA="".
        ssvssa.append("\"&SSV=\"");
        ssvssa.append(ssvStr);
        ssvssa.append("\"&SSA=\"");
        ssvssa.append(ssaStr);
        ssvssa.append("\"");

        eventRecord.append(ssvssa.toString());

        return eventRecord.toString();
    }

    /**
     * The record is always built from this task's own endpoint ID; failures are only logged, so
     * start() and execute() carry on after a failed dispatch.
     */
    private void dispatchEvent(String eventId, int severity, String sourceEndpoint, Date eventTimestamp, String instgen, RBMsg message) {
        try {
            // The dispatcher is looked up again on every call, and the field just keeps the latest
            // one.
            eventDispatcher = ServerAccessMgr.getInstance().getEventDispatcher();
            eventDispatcher.notify(eventId, severity, getEndPointID(), sourceEndpoint, eventTimestamp, instgen, getTaskConstraintsID(), message, getTaskID(), createEventRecord(getEndPointID(), instgen, getTaskID()));
        } catch (java.net.MalformedURLException e) {
            taskForwardingHookImpl.debugHook("DEBUG_MESSAGE", "Problem encountered TaskCrawlerController.dispatchEvent()\n.");
            taskForwardingHookImpl.debugHook("DEBUG_THROWABLE", e);
            taskForwardingHookImpl.infoHook("INFO", "Problem encountered TaskCrawlerController.dispatchEvent()\n. Malformed URLException");            
        } catch (IOException ioe) {
                taskForwardingHookImpl.debugHook("DEBUG_MESSAGE", "IOException in: TaskCrawlerController.dispatchEvent()\n");
                taskForwardingHookImpl.debugHook("DEBUG_THROWABLE", ioe);
                taskForwardingHookImpl.infoHook("INFO", "The Event Dispatcher has encountered a critical problem while attempting to notify the following event");
        } catch (Exception e) {
                taskForwardingHookImpl.debugHook("DEBUG_MESSAGE", "Exception in: TaskCrawlerController.dispatchEvent()\n");
                taskForwardingHookImpl.debugHook("DEBUG_THROWABLE", e);
                taskForwardingHookImpl.infoHook("INFO", "The Event Dispatcher has encountered a critical problem while attempting to notify the following event");
        }
    }

    /**
     * Sends every info and debug call to the shared trace service at the fixed arguments 12 and 1,
     * prefixed with dataType; the key is ignored, and the data and trace hooks do nothing.
     */
    private class TaskForwardingHookImpl implements ForwardingHook {
        private String dataType;
        
        TaskForwardingHookImpl(String dataType) {
            this.dataType = dataType;
        }

        public void infoHook(String key, String message) {
            traceService.log(12, 1, dataType + " INFO  --  " + message);
        }
        
        public void infoHook(String key, RBMsg message) {
            // Message bundles are always rendered in English here, whatever the default locale.
            traceService.log(12, 1, dataType + " INFO  --  " + message.getDisplayString(Locale.ENGLISH));
        }

        public void debugHook(String key, String message) {
            traceService.log(12, 1, dataType + " DEBUG  --  " + message);
        }

        public void debugHook(String key, Throwable throwable) {
            traceService.log(12, 1, dataType + " THROWABLE  --  " + throwable.toString());            
        }

        public void dataHook(CrawlResult result) {
        }

        public void dataHook(ConstraintViolation violation) {
        }

        public void traceHook(String key, String message) {
        }
    }
}
