package com.syrerio.xtela.crawler;

import com.syrerio.xtela.availability.util.Monitor;
import com.syrerio.xtela.availability.util.MonitorException;
import com.syrerio.xtela.availability.util.ThreadTimeoutException;
import com.syrerio.xtela.core.appsupport.parser.sax.HTMLParser;
import com.syrerio.xtela.core.appsupport.parser.sax.util.DocumentEventMulticaster;
import com.syrerio.xtela.core.appsupport.parser.sax.util.ErrorEventMulticaster;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.crawler.common.CullingProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.RelativeResolver;
import com.syrerio.xtela.crawler.common.TraversalHistory;
import com.syrerio.xtela.crawler.common.URLInclusionQualifier;
import com.syrerio.xtela.crawler.common.models.AuthRealm;
import com.syrerio.xtela.crawler.common.models.ConnectionInfo;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.common.models.QualifiedURL;
import com.syrerio.xtela.crawler.parsing.RobotsParser;
import com.syrerio.xtela.crawler.parsing.handlers.DirectiveSelectiveDocumentHandler;
import com.syrerio.xtela.crawler.parsing.handlers.InlineSelectiveDocumentHandler;
import com.syrerio.xtela.crawler.parsing.handlers.TraversalSelectiveDocumentHandler;
import com.syrerio.xtela.crawler.parsing.handlers.VxmlInlineDocumentHandler;
import com.syrerio.xtela.crawler.parsing.handlers.VxmlTraversalDocumentHandler;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;
import com.syrerio.xtela.crawler.util.HuntingForGetsMonitor;
import com.syrerio.xtela.crawler.util.HuntingForHeadsMonitor;
import com.syrerio.xtela.crawler.util.URLStackQueue;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class WebCrawler {
    private URL rootURL; // the root entry point for the web crawler session
    private String proxyUsername; // the username for authentication on the proxy
    private String proxyPassword; // the password to match against the proxy username
    private String[] contentValidationConstraints; // Strings in page that must be matched to valid results
    private String[] contentViolationConstraints; // Strings in page that must be excluded from valid results
    private int[] responseCodeConstraints; // response codes passed on to the constraint filter
    private AuthRealm[] authRealms; // the realm array used for authentication, can contain null values

    private int maxDepthLimit; // the maximum depth allowed in the search tree. node(s) at this level of depth are not searched
    private int maxNodeLimit; // the maximum number of nodes allowed by the algorithm.
    private int minPageSize; // the minimum size of a page, in bytes, that will be accepted as valid by the search algorithm
    private int maxPageSize; // the maximum size of a page, in bytes, that will be accepted as valid by the search algorithm
    private long maxTimeLimit; // the maximum time limit in milliseconds that the algorithm can run
    private int nodesQueued; // the number of nodes that have been discovered and queued
    private int nodesVisited; // the number of nodes that have been fetched and processed
    private int currentDepth; // the current depth of the tree being searched

    private long currentTime; // the tally of total elapsed time in milliseconds
    private int throttle; // bit flags that control requests and are passed along with each result
    private String[] domainAliases; // all domains that will be tracked along with the initial domain.

    private URLStackQueue urlStackQueue; // the stack structure used for ordering and managing the URLs
    private CullingProcessor compositeCuller; // the culling processor for an aggregate node
    private CullingProcessor atomicCuller; // the culling processor for an atomic node
    private URLInclusionQualifier urlInclusionQualifier;
    private TraversalHistory traversalHistory;
    private RelativeResolver relativeResolver;
    private boolean immutable; // if this is flipped = true, settings cannot be modified. (imposed when the crawl starts)
    private CrawlResult crawlResult;
    private ConstraintViolation constraintViolation;
    private PropertyChangeSupport propertyChangeSupport;
    private Parser parser; //permits caching of the SAXParser in use.
    private DocumentEventMulticaster documentEventMulticaster;
    private ErrorEventMulticaster errorEventMulticaster;
    private CrawlerForwardingHookImpl crawlForwardingHook; // private implementation of the ForwardingHook interface
    private CrawlerForwardingHookImpl parseForwardingHook; // private implementation of the ForwardingHook interface
    private ConstraintFilter constraintFilter;
    private ConnectionProcessor connectionProcessor; // controls remote connections

    private int exitStatus; // the exit code for the operation
    private boolean shouldTrace; // if true, trace messages are fired from operational hook
    private volatile boolean shouldRun; // if false, the algorithm should halt processing
    private long timeToSleep; // time to sleep to request memory cleanup, in milliseconds
    private boolean obeyRobots;
    private boolean obeyVistedNodes;
    private Hashtable extraHttpRequestProps;
    private long connectionTimeout;

    public static final String CRAWLER_NAME = "SiteInvestigator";
    public static final String CRAWLER_VERSION = "1.5";

    /**
     * Defaults to "SiteInvestigator/1.5"; passed to the connection processor and the robots
     * parser.
     */
    private String crawl_Id = CRAWLER_NAME+"/"+CRAWLER_VERSION;
    private static final String HTML_MIME_TYPE = "text/html";
    private static final String VXML_MIME_TYPE = "application/x-vxml";

    private String mimeTypeToCheck;
    private boolean vxmlCrawling; // Default is false.

    // These constants are intended to be used in conjunction with the exitStatus
    // variable which allows for building flexible status codes via bitwise sums of
    // the constants. (Bitwise OR methods)
    public static final short SESSION_COMPLETE 		  = 0; 	// 0000 0000 -- as long as there is no current value in this byte, then the session completed normally
    public static final short SESSION_INCOMPLETE 	  = 1; 	// 0000 0001 -- will be used to toggle the first bit:  XXXX XXX1
    public static final short DEPTH_LIMIT_EXCEEDED    = 2; 	// 0000 0000 0000 0000 0000 0000 XXXX XX1X
    public static final short NODE_LIMIT_EXCEEDED 	  = 4; 	// 0000 0000 0000 0000 0000 0000 XXXX X1XX
    public static final short TIME_LIMIT_EXCEEDED 	  = 8; 	// 0000 0000 0000 0000 0000 0000 XXXX 1XXX
    public static final short USER_INTERRUPTED		  = 16; // 0000 0000 0000 0000 0000 0000 XXX1 XXXX
    public static final short UNANTICIPATED_ERROR   = 32; // 0000 0000 0000 0000 0000 0000 XX1X XXXX

    /**
     * Sits above the low byte so it can be OR-ed with the reason bits; 1 | 256 = 257 marks a
     * session still in progress.
     */
    public static final short NO_ERROR = 256; // 0000 0000 0000 0000 0000 0001 0000 0000


    /**
     * This is the main constructor used to create the web crawler.
     */
    public WebCrawler() {
        // initialize script
        immutable = false;
        shouldRun = true; // this can be asynchronously flipped to permit user to halt processing
        // Starts as 1 | 256 = 257. At the end of startCrawl exactly this value becomes
        // SESSION_COMPLETE (0). Any stopCrawl overwrites it and drops the NO_ERROR bit; a node
        // limit, for example, gives 1 | 4 = 5.
        exitStatus = SESSION_INCOMPLETE | NO_ERROR;
        domainAliases = new String[0];
        //User constructed traps
        crawlForwardingHook = new CrawlerForwardingHookImpl("CRAWLING"); // private implementation of ForwardingHook
        parseForwardingHook = new CrawlerForwardingHookImpl("PARSING"); // private implementation of ForwardingHook

        //Data structures to maintain objects
        propertyChangeSupport = new PropertyChangeSupport(this);
        traversalHistory = new TraversalHistory(crawlForwardingHook);
        urlStackQueue = new URLStackQueue();
        compositeCuller = new CullingProcessor(crawlForwardingHook, traversalHistory);
        atomicCuller = new CullingProcessor(crawlForwardingHook, traversalHistory);
        relativeResolver = new RelativeResolver(crawlForwardingHook);
        urlInclusionQualifier = new URLInclusionQualifier(traversalHistory, crawlForwardingHook);
        crawlResult = new CrawlResult();
        constraintViolation = new ConstraintViolation();
        constraintFilter = new ConstraintFilter(crawlForwardingHook, traversalHistory);

        // reset variables to zero
        nodesVisited = 0;
        nodesQueued = 0;
        currentDepth = 0;
        currentTime = 0; // the tally of total elapsed time in milliseconds

        // define defaults
        throttle = 15;
        // These defaults keep every limit out of reach in practice; minPageSize at
        // Integer.MIN_VALUE means no floor.
        maxDepthLimit = Integer.MAX_VALUE; // maximum limit, effectively unlimited search
        maxNodeLimit = Integer.MAX_VALUE;
        maxTimeLimit = Long.MAX_VALUE;
        minPageSize = Integer.MIN_VALUE;
        maxPageSize = Integer.MAX_VALUE;
        timeToSleep = 1250; // will sleep for 1250 ms to allow memory cleanup
        shouldTrace = false; // do not do trace messages by default.
        obeyRobots = true;
        obeyVistedNodes = false;
        vxmlCrawling = false;
        mimeTypeToCheck = HTML_MIME_TYPE;
        extraHttpRequestProps = new Hashtable();
        // Takes effect only because immutable is false at this point; 30 s is stored as 30000 ms.
        setConnectionTimeout(30); // set to a 30 second default, also wipes to this value on reset

        proxyUsername = "";
        proxyPassword = "";
    }

    /**
     * Initiate a web crawl session using the specified settings. This function is intended
     * to be called when all the configurable settings are already engaged.
     * The line of actions is as follows:
     * <pre>
     * <ol>
     * <li>immutable is flipped and settings are locked
     * <li>required settings are checked, if no root url, then an error status is returned
     * <li>the parser and its handlers are set up
     * <li>connection, exclusion and constraint systems are loaded up.
     * <li>the crawl is executed, updating data structures and firing back all info
     * <li>once done, (or when a limit is reached or the crawl is stopped) the exit status is set
     * </ol>
     * </pre>
     * Settings stay locked afterwards; call clear() and re-apply settings before running again.
     *
     * @return the exit status code of the crawl
     */
    public int startCrawl() {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "int startCrawl()");

        // immutable is flipped and settings are locked
        immutable = true;
        boolean loggedExcerptError = false;
        int timeoutOccurrences = 0; // allows 5 consecutive retries before giving up.
        long startTime = System.currentTimeMillis();

        // create base structures to be used in this session
        QualifiedURL newQualifiedURL;
        URL newURL;
        int nodeID = 0; // start out with the first node...
        int sourceNodeID;
        int memCleanCounter = 0;
        boolean toggleShowConnectProblems = true;

        crawlForwardingHook.infoHook("INFO", "Beginning web interrogation. All changes locked out.");

        // This local shadows the crawlResult field, which serves only as the last fired value in
        // the forwarding hook. The local is cleared and refilled for every node, so anything that
        // must outlive the node gets a clone.
        CrawlResult crawlResult = new CrawlResult(); // crawl result object, re-used for every node
        ResultAggregator resultAggregator = new ResultAggregator(crawlForwardingHook, constraintFilter);

        connectionProcessor = new ConnectionProcessor(crawlForwardingHook, crawl_Id);
        ConnectionInfo tempConnectionInfo = new ConnectionInfo();
        tempConnectionInfo.setExtraProperties(extraHttpRequestProps);

        // required settings are checked, if no root url, then error event is flipped
        RBMsg rbMessage;

        if (rootURL == null) // if no root url is defined, then return a SESSION_INCOMPLETE error flag
        {
            rbMessage = new RBMsg("006", "com.syrerio.xtela.crawler.CrawlerMessages", null);
            crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
            // Gives 1 | 32 = 33. Settings stay locked because immutable was already set, so
            // clear() is needed before another attempt.
            exitStatus = SESSION_INCOMPLETE | UNANTICIPATED_ERROR;
            crawlForwardingHook.infoHook("INFO", "WebCrawler exited with status code " + exitStatus);
            crawlForwardingHook.traceHook("TRACE_EXIT", "int WebCrawler.startCrawl() with " + exitStatus);
            return exitStatus;
        }

        // Set the MIME type to match
        if(vxmlCrawling)
            mimeTypeToCheck = VXML_MIME_TYPE;
        else
            mimeTypeToCheck = HTML_MIME_TYPE;

        // parser components are created, handlers are attached
        setupParser();

        // qualification, constraint, history traversal systems are loaded up.
        setupConnectionProcessor();
        // The connection processor must be set up before this, since robots.txt is read through
        // connectionProcessor with the proxy credentials set there. setupParser runs first because
        // the handlers it registers must exist before any page is parsed.
        setupGlobalExclusions();
        setupConstraintFilter();

        // There should be no collision... but just for safety
        if (!traversalHistory.urlCollision(traversalHistory.reformatURL(rootURL.toString()),nodeID))
        {
            nodesQueued++; //increment nodes queued, at the same time the first item is being processed
            // The root gets depth 0 and referring ID 0, which is its own ID, so its referring URL
            // resolves to its own URL.
            urlStackQueue.queue(new QualifiedURL(true, rootURL.toString(), 0, nodeID, false)); // inject root into stack (true= part of domain)
            traversalHistory.setIDOf(rootURL.toString(),nodeID);
        }


        // stopCrawl() may flip shouldRun from another thread; it is tested once per iteration.
        while (shouldRun && (urlStackQueue.size() > 0)) {
            // operation ceases when time or depth parameters are exceeded

            currentTime = System.currentTimeMillis() - startTime;// tally current time in ms

            // PERFORM FLOW CONTROL CHECKS

            // the following if statement prompts the memory cleanup...
            if (++memCleanCounter > 100) {
                memCleanCounter = 0;
                requestMemCleanup();
            }

			// obtain current and referring node ids
			newQualifiedURL = urlStackQueue.dequeue();
            currentDepth = newQualifiedURL.getDepth();
            sourceNodeID = newQualifiedURL.getReferringTransactionID();
			// The URL is mapped to the current nodeID before it is fetched. nodeID advances only
			// after a node is fully processed, so a URL skipped below as malformed leaves its ID
			// to the next URL.
			traversalHistory.setIDOf(newQualifiedURL.getUrl(), nodeID);
			// malformed URLs are skipped
			try
			{
			    newURL = new URL(newQualifiedURL.getUrl());
			}
			catch(MalformedURLException t1)
            {
                crawlForwardingHook.debugHook("DEBUG_MESSAGE", "URL Problem with:" + newQualifiedURL.getUrl());
                crawlForwardingHook.debugHook("DEBUG_THROWABLE", t1);
                // Continue with next URL in the QualifiedURL queue
                continue;
            }

            // Limits are checked after the URL has been dequeued, so the URL that trips a limit is
            // dropped without being fetched. With maxNodeLimit 0 the crawl stops on the root. With
            // maxDepthLimit 1 it ends at the first dequeued URL of depth 1.
            if (nodesVisited >= maxNodeLimit) // halts algorithm when reach user-specified max
            {
                stopCrawl(SESSION_INCOMPLETE | NODE_LIMIT_EXCEEDED);
                break;
            }
            if (currentDepth >= maxDepthLimit) // halts algorithm when reach user-specified max
            {
                stopCrawl(SESSION_INCOMPLETE | DEPTH_LIMIT_EXCEEDED);
                break;
            }
            // Strictly greater. With a limit of 60 s (60000 ms), the crawl stops on the first URL
            // dequeued after 60000 ms have elapsed. Elapsed time includes connection waits and the
            // cleanup sleeps. A negative limit stops at the first URL.
            if (currentTime > maxTimeLimit) // halt algorithm on time expiry
            {
                stopCrawl(SESSION_INCOMPLETE | TIME_LIMIT_EXCEEDED);
                break;
            }

            crawlForwardingHook.infoHook("INFO", "Now interrogating: \"" + newQualifiedURL.getUrl() + "\"");

            crawlForwardingHook.traceHook("TRACE_STEP", "PROCESSING: transactionID=" + nodeID + " depth=" + currentDepth + " url=\"" + newQualifiedURL.getUrl() + "\"");
            relativeResolver.setBaseURL(newQualifiedURL.getUrl()); // sets the URL against which local paths are to be resolved


            // perform connection and I/O ops with parsing
            // failure should result in a retry unless max retries are exceeded
            try {
                tempConnectionInfo.clear();
                crawlResult.clear();
                urlInclusionQualifier.resetLocalDisqualifiers();

                // Only the first attempt at a URL sends the HEAD probe, and its answer decides
                // whether a GET follows. With throttle bit 4 set, a content type that does not
                // match, or is missing, ends the node here. Otherwise the document is fetched when
                // bit 8 is set and the code is 2xx, or when the code is 400 or above other than
                // 401 and 407. Any other answer (1xx, 3xx, 401, 407, or 2xx without bit 8) is
                // reported from the HEAD data alone. The default throttle of 15 sets both bits.
                if (timeoutOccurrences==0) {
                    // on a first attempt... issue HEAD request ahead of time
                    tempConnectionInfo.setRequestMethod("HEAD");

                    //implementation of monitored connection, with timeout
                    HuntingForHeadsMonitor monitor = new HuntingForHeadsMonitor(
                            newURL,
                            tempConnectionInfo,
                            connectionProcessor,
                            crawlForwardingHook);
                    // connectionTimeout is held in milliseconds here (30000 by default).
                    Monitor.monitor(monitor, connectionTimeout);
                    monitor.requestInterrogation();

                    // throttle flag 4: do not fetch documents of another type
                    // throttle flag 8: fetch documents that answered with a 2xx code
                    if (!evalTypeMatch(tempConnectionInfo.getMimeType(), mimeTypeToCheck) && ((throttle & 4) == 4)) {
                        crawlResult.setType(false);
                        crawlResult.setContentLength(tempConnectionInfo.getContentLength());
                        crawlResult.setAggregateSize(tempConnectionInfo.getContentLength());
                    }
                    else if (((throttle & 8) == 8 && tempConnectionInfo.getResponseCode()>199 && tempConnectionInfo.getResponseCode()<300) ||
                            (tempConnectionInfo.getResponseCode()>=400 && tempConnectionInfo.getResponseCode() !=407 && tempConnectionInfo.getResponseCode() !=401)) {
                        StringBuffer newDocument = new StringBuffer();

                        // The GET reuses the connection info filled by the HEAD request; only the
                        // method is changed.
                        tempConnectionInfo.setRequestMethod("GET");

                        // gobble up document and wait for interrogation signal
                        HuntingForGetsMonitor getMonitor = new HuntingForGetsMonitor (
                                tempConnectionInfo,
                                connectionProcessor,
                                newDocument, mimeTypeToCheck,
                                crawlForwardingHook);
                        Monitor.monitor(getMonitor, connectionTimeout);

                        // When requestInterrogation() returns false, the node is reported as not
                        // parsed, with the header's Content-Length, and is not counted in
                        // nodesVisited.
                        if (getMonitor.requestInterrogation()) {
                            // Only URLs flagged as part of the domain are parsed for links.
                            // Outside and embedded resources are fetched and measured, but their
                            // links are never followed. The root is queued with the flag true.
                            if (newQualifiedURL.getParseQualifier()) {
                                InputSource inputSource = new InputSource();
                                StringReader reader = new StringReader(newDocument.toString());
                                inputSource.setCharacterStream(reader);
                                parser.parse(inputSource);
                            }
                            crawlResult.setType(true);
                            // Sizes here are the length in characters of the fetched text. The
                            // branches without a GET use the Content-Length header value instead.
                            crawlResult.setAggregateSize(newDocument.toString().length());
                            crawlResult.setContentLength(newDocument.toString().length());
                            constraintFilter.triggerContent(newDocument.toString(), nodeID, crawlResult, sourceNodeID);

                            // Only nodes whose GET was accepted count toward maxNodeLimit;
                            // HEAD-only nodes and failures do not.
                            nodesVisited++;
                        }
                        else {
                            crawlResult.setType(false);
                            crawlResult.setContentLength(tempConnectionInfo.getContentLength());
                            crawlResult.setAggregateSize(tempConnectionInfo.getContentLength());
                        }
                    }
                }
                else // retrying again after failure to interrogate...go GET only...
                {
                    // Retries skip the HEAD probe and fill in the URL and proxy realm here before
                    // the GET.
                    tempConnectionInfo.setUrl(newURL.toExternalForm());
                    // setup manual authentication for proxy
                    AuthRealm proxyAuth = new AuthRealm();
                    proxyAuth.setUsername(proxyUsername);
                    proxyAuth.setPassword(proxyPassword);
                    tempConnectionInfo.setProxyRealm(proxyAuth);

                    StringBuffer newDocument = new StringBuffer();
                    tempConnectionInfo.setRequestMethod("GET");
					// gobble up document and wait for interrogation signal
                    HuntingForGetsMonitor monitor = new HuntingForGetsMonitor (
                            tempConnectionInfo,
                            connectionProcessor,
                            newDocument, mimeTypeToCheck,
                            crawlForwardingHook);

                    Monitor.monitor(monitor, connectionTimeout);

                    // perform GET

                    if (monitor.requestInterrogation()) {
                        if (newQualifiedURL.getParseQualifier()) {
                            InputSource inputSource = new InputSource();
                            StringReader reader = new StringReader(newDocument.toString());
                            inputSource.setCharacterStream(reader);
                            parser.parse(inputSource);
                        }

                        crawlResult.setType(true);
                        crawlResult.setAggregateSize(newDocument.toString().length());
                        crawlResult.setContentLength(newDocument.toString().length());
                        constraintFilter.triggerContent(newDocument.toString(), nodeID, crawlResult, sourceNodeID);

                        nodesVisited++;
                    }
                    else {
                        crawlResult.setType(false);
                        crawlResult.setContentLength(tempConnectionInfo.getContentLength());
                        crawlResult.setAggregateSize(tempConnectionInfo.getContentLength());
                    }
                }

                crawlResult.setReferringTransactionID(sourceNodeID);
                crawlResult.setHost(newURL.getHost());
                crawlResult.setRequestType(tempConnectionInfo.getRequestMethod());
                crawlResult.setURI(newURL.getFile());
                crawlResult.setProtocol(newURL.getProtocol());
                crawlResult.setPort(newURL.getPort());
                crawlResult.setProtocolVersion(tempConnectionInfo.getProtocolVersion());
                crawlResult.setTransactionID(nodeID);
                crawlResult.setReferringURL(traversalHistory.getUrlOf(sourceNodeID));
                crawlResult.setStatus(tempConnectionInfo.getResponseCode());
                crawlResult.setPartOfDomain(newQualifiedURL.getParseQualifier());
                crawlResult.setEmbedded(newQualifiedURL.getEmedded());
                crawlResult.setDateModified(tempConnectionInfo.getLastModified());
				// Any content type containing "image/" marks the result as an image link.
				if (evalTypeMatch(tempConnectionInfo.getMimeType(), "image/")) {
					crawlResult.setLinkType("img");
				}

                traversalHistory.setSizeOf(traversalHistory.reformatURL(newQualifiedURL.getUrl()), crawlResult.getContentLength());

                if (tempConnectionInfo.isUsingAuthRealms()) {
                    AuthRealm[] authRealmsUsed = tempConnectionInfo.getRealmList();
                    // Requires a non-empty realm list whenever isUsingAuthRealms() is true; the
                    // username of the last realm in the list is reported.
                    crawlResult.setAuthUser(authRealmsUsed[authRealmsUsed.length - 1].getUsername());
                }

                // Triggers constraint violations based on responseCode.
                constraintFilter.triggerResponseCode(crawlResult);


                //Redirection culling: If redirection has a location then queue.
                //It is carried out immediately after constraint processing
                if ((tempConnectionInfo.getResponseCode() > 299) && (tempConnectionInfo.getResponseCode() < 400) && newQualifiedURL.getParseQualifier())
                    cullRedirects(tempConnectionInfo.getRedirectLocation(), compositeCuller);

                // process queued urls
                compositeCuller.process(relativeResolver, urlInclusionQualifier, false, nodeID);
                crawlResult.addAggregateSize(atomicCuller.process(relativeResolver, urlInclusionQualifier, true, nodeID));
                // add bytes to aggregate size and set this up in CrawlResult
                traversalHistory.setAggregateSizeOf(traversalHistory.reformatURL(newQualifiedURL.getUrl()), crawlResult.getAggregateSize());

                // with processed urls, queue them to the urlstack
                while (compositeCuller.size() > 0) {
                    nodesQueued++;
                    compositeCuller.dequeue();

                    // Followed links go one level deeper and carry this node as referrer; this
                    // depth is what maxDepthLimit tests.
                    urlStackQueue.queue(new QualifiedURL(compositeCuller.getDomainCheck(), compositeCuller.getCullingURL().toString(), currentDepth + 1, nodeID, false));
                }

                // all embedded components must be popped on stack at same level as parent with same references.                 
                int unaggregatedCount = 0; // tracks how many urls we started with so we can compare to aggregate...
                while(atomicCuller.size() > 0) {
                    atomicCuller.dequeue();
                    // add newly discovered atomics to stack
                    urlStackQueue.push(new QualifiedURL(false, atomicCuller.getCullingURL().toString(), currentDepth, nodeID, true));
                    unaggregatedCount++;
                }
                // A page with three embedded components records 3 here.
                crawlResult.setUnaggregatedResults(unaggregatedCount); // set this up so a comparison can be made between aggregate size and the size of the items queue
                // this is performed on a clone of the results
                resultAggregator.aggregate(crawlResult.getClone(), traversalHistory);

                //here is where we deal with visited nodes
                if(obeyVistedNodes){
					traversalHistory.setVistedNodeInfo(newQualifiedURL.getUrl(), 
                                                       crawlResult.getType(), 
                                                       crawlResult.getPartOfDomain(), 
                                                       crawlResult.getStatus(), 
                                                       crawlResult.getRequestType());
					// The aggregator already holds its own clone, so crawlResult can be cleared
					// and handed to the visited-node processing.
					crawlResult.clear();
					traversalHistory.processAlreadyVistedNodes(crawlResult, resultAggregator);
				}

                // increment node from acquired values of nodes
                nodeID++;
                timeoutOccurrences=0; //reset this, since all went well
                // Once any node has succeeded, INFO_CONNECT_PROBLEM notices stop for the rest of
                // the crawl.
                toggleShowConnectProblems = false;
            }
            catch (SAXException saxE) {
                // A parse failure is not retried, the node is not reported and nodeID is not
                // advanced.
                parseForwardingHook.debugHook("DEBUG_MESSAGE", "Problem encountered in parse loop.");
                parseForwardingHook.debugHook("DEBUG_THROWABLE", saxE);
            }
            catch (ThreadTimeoutException ie) {
                // timeoutOccurrences counts failed attempts since the last fully processed node. A
                // failure at counts 0 to 4 pushes the URL back and retries. The failure at count 5
                // gives up, so a URL gets at most six attempts, and only the first of them sends
                // HEAD.
                if (timeoutOccurrences>4) {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "CRITICAL: Connection failure,  giving up on: \"" + newURL.toString() + "\"" + ". Timeout after " + connectionTimeout / 1000 + " seconds.");
                    crawlForwardingHook.debugHook("DEBUG_THROWABLE", ie);
                    rbMessage = new RBMsg("012", "com.syrerio.xtela.crawler.CrawlerMessages", newURL.toString());
                    crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
                    if (toggleShowConnectProblems) {
                        crawlForwardingHook.infoHook("INFO_CONNECT_PROBLEM","The Site Investigator has encountered timeout while attempting to access the following URL: \"" + newURL.toString() + "\"");
                    }
                } else {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "WARNING: Connection failure, attempting to retry: " + newURL.toString());
                    // nodeID is not advanced on failure, so the retry reuses the same transaction
                    // ID and the URL-to-ID mapping made when the URL was dequeued.
                    urlStackQueue.push(newQualifiedURL); // push the original failed url back on...
                    timeoutOccurrences++;
                }
            }
            catch (MonitorException mE) {
                if (timeoutOccurrences>4) {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "CRITICAL: Connection failure,  giving up on: \"" + newURL.toString() + "\"" + ".  MonitorException encountered");
                    crawlForwardingHook.debugHook("DEBUG_THROWABLE", mE);
                    rbMessage = new RBMsg("007", "com.syrerio.xtela.crawler.CrawlerMessages", newURL.toString());
                    crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
                    if (toggleShowConnectProblems) {
                        crawlForwardingHook.infoHook("INFO_CONNECT_PROBLEM", "The Site Investigator has encountered a critical connection problem while attempting to access the following URL: \"" + newURL.toString() + "\"");
                    }
                }
                else {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "WARNING: Connection failure, attempting to retry: " + newURL.toString());
                    urlStackQueue.push(newQualifiedURL);
                    timeoutOccurrences++;
                }
			}
            catch (IOException mE) {
                if (timeoutOccurrences>4) {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "CRITICAL: Connection failure,  giving up on: \"" + newURL.toString() + "\"" + ".  IOException encountered.");
                    crawlForwardingHook.debugHook("DEBUG_THROWABLE", mE);
                    rbMessage = new RBMsg("007", "com.syrerio.xtela.crawler.CrawlerMessages", newURL.toString());
                    crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
                    if (toggleShowConnectProblems) {
                        crawlForwardingHook.infoHook("INFO_CONNECT_PROBLEM", "The Site Investigator has encountered a critical connection problem while attempting to access the following URL: \"" + newURL.toString() + "\"");
                    }
                }
                else {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "WARNING: Connection failure, attempting to retry: " + newURL.toString());
                    urlStackQueue.push(newQualifiedURL);
                    timeoutOccurrences++;
                }
			} // Will catch everything with a catch block here
            catch (Exception e) {
                if (timeoutOccurrences>4) {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "CRITICAL: Unanticipated Exception,  giving up on: \"" + newURL.toString() + "\"");
                    crawlForwardingHook.debugHook("DEBUG_THROWABLE", e);
                    rbMessage = new RBMsg("008", "com.syrerio.xtela.crawler.CrawlerMessages", newURL.toString());
                    crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
                    if (toggleShowConnectProblems) {
                        crawlForwardingHook.infoHook("INFO_CONNECT_PROBLEM", "The Site Investigator has encountered a critical connection problem while attempting to access the following URL: \"" + newURL.toString() + "\"");
                    }
                } else {
                    crawlForwardingHook.debugHook("DEBUG_MESSAGE", "WARNING: Unanticipated Exception, attempting to retry: " + newURL.toString());
                    crawlForwardingHook.debugHook("DEBUG_THROWABLE", e);
                    urlStackQueue.push(newQualifiedURL);
                    timeoutOccurrences++;
                }
            }
            catch (Error err) {
                //Should not continue with current queued URL!
                crawlForwardingHook.debugHook("DEBUG_MESSAGE", "CRITICAL: Unanticipated Error (!!),  giving up on: \"" + newURL.toString() + "\"");
                // The URL is neither pushed back nor counted, and the loop goes on with the next
                // URL.
                crawlForwardingHook.debugHook("DEBUG_THROWABLE", err);
                rbMessage = new RBMsg("008", "com.syrerio.xtela.crawler.CrawlerMessages", newURL.toString());
                crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
            }
        }

        // Results still held by the aggregator when the loop ends, whether by limit, stop or empty
        // queue, are flushed here.
        if (resultAggregator.size() > 0) {
            crawlForwardingHook.debugHook("DEBUG_MESSAGE", "WARNING: Result Aggregator did not finish processing... Now purging remainder of results.");
            resultAggregator.purge();
        }
        // the initial status is left untouched when no limit or interruption ended the crawl
        if (exitStatus == (SESSION_INCOMPLETE | NO_ERROR))
            exitStatus = SESSION_COMPLETE;

        rbMessage = new RBMsg("009", "com.syrerio.xtela.crawler.CrawlerMessages", makeSenseOfExitCode(exitStatus));
        crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);

        // In case it wasn't already cleaned up above
        while (urlStackQueue.size() > 0)
        {
            // URLs still queued after a limit or stop are discarded, so the queue is empty when
            // startCrawl returns.
            urlStackQueue.pop();
        }
        crawlForwardingHook.traceHook("TRACE_EXIT", "int WebCrawler.startCrawl() with " + exitStatus);
        return exitStatus;
    }

    private void stopCrawl(int argExitStatus) {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "void WebCrawler.stopCrawl(int)");
        shouldRun = false;
        // Replaces the status rather than OR-ing into it, so only the last reason is kept. The
        // crawl loop reads shouldRun only at the top of each iteration, so the node in progress
        // finishes first.
        exitStatus = argExitStatus;
        crawlForwardingHook.traceHook("TRACE_EXIT", "void WebCrawler.stopCrawl(int)");
    }

    /**
     * Stops the algorithm externally from running. Tells the algorithm in a way that it will eventually
     * stop running. The session cannot be re-executed without clearing the web crawler and
     * re-applying all settings.
     */
    public void stopCrawl() {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "void WebCrawler.stopCrawl()");
        // Gives 1 | 16 = 17. If this is called before startCrawl, the loop never runs and 17 is
        // returned.
        stopCrawl(SESSION_INCOMPLETE | USER_INTERRUPTED);
        RBMsg rbMessage = new RBMsg("010", "com.syrerio.xtela.crawler.CrawlerMessages", null);
        crawlForwardingHook.infoHook("INFO_IMPORTANT", rbMessage);
        crawlForwardingHook.traceHook("TRACE_EXIT", "void WebCrawler.stopCrawl()");
    }

    /**
     *  Get the parser and the document handlers wired up.
     *  This also requests compilation of the parser class.
     */
    private void setupParser() {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "void WebCrawler.setupParser()");

        crawlForwardingHook.infoHook("INFO", "Now attempting to set up parsers and associated handlers.");
        // Compiler.compileClasses returns false when no compiler is available. The result is only
        // logged and never stops setup.
        String compileTargetClasses = "com.syrerio.xtela.availability.parsers.sax.HTMLParser";

        // PRE-COMPILE CLASS LIST:
        if (Compiler.compileClasses(compileTargetClasses))
            crawlForwardingHook.infoHook("INFO", "Attempt to compile parser and handler classes was successful.(JIT VM installed)");
        else
            crawlForwardingHook.infoHook("INFO", "Attempt to compile parser and handler classes failed. (JIT VM either not installed or disabled.)");

        // A new parser and handler set is built for every crawl and bound to the current cullers,
        // qualifier and resolver. clear() replaces those objects, so handlers from an earlier
        // crawl cannot be reused.
        parser = new HTMLParser();
        documentEventMulticaster = new DocumentEventMulticaster(parser);
        parser.setDocumentHandler(documentEventMulticaster);


        // THE HANDLERS


        if(vxmlCrawling) {
            // VXML mode registers no directive handler, so obeyRobots affects only the robots.txt
            // exclusions loaded in setupGlobalExclusions.
            documentEventMulticaster.addHandler(new VxmlTraversalDocumentHandler(compositeCuller, urlInclusionQualifier, relativeResolver, constraintFilter, crawlForwardingHook));
            documentEventMulticaster.addHandler(new VxmlInlineDocumentHandler(atomicCuller, urlInclusionQualifier, relativeResolver, constraintFilter, crawlForwardingHook));
          //If we're doing Vxml then we're not really doing robots
        }
        else {
            // Traversal handlers fill compositeCuller with links to follow one level deeper.
            // Inline and directive handlers fill atomicCuller with embedded components kept at the
            // parent's depth.
            documentEventMulticaster.addHandler(new TraversalSelectiveDocumentHandler(compositeCuller, urlInclusionQualifier, relativeResolver, constraintFilter, crawlForwardingHook));
            documentEventMulticaster.addHandler(new InlineSelectiveDocumentHandler(atomicCuller, urlInclusionQualifier, relativeResolver, constraintFilter, crawlForwardingHook));
            documentEventMulticaster.addHandler(new DirectiveSelectiveDocumentHandler(atomicCuller, urlInclusionQualifier, relativeResolver, constraintFilter, crawlForwardingHook,obeyRobots));
        }
        crawlForwardingHook.traceHook("TRACE_EXIT", "void WebCrawler.setupParser()");
    }

    /**
     * Prepare the root domain and all aliases in operation and, if robots are obeyed, load
     * and parse the robots.txt exclusions.
     */
    private void setupGlobalExclusions() {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "void WebCrawler.setupGlobalExclusions()");

        RobotsParser localRobotsParser = new RobotsParser(parseForwardingHook, crawl_Id);
        // INITIALIZE ALL NEEDED PARAMETERS AND PRE QUALIFY DOMAIN NAMES
        String[] resolvedDomainsList = new String[domainAliases.length + 1]; // add one for root domain

        // Enter the root domain and all aliases into the list of domains
        resolvedDomainsList[0] = rootURL.getHost().toLowerCase();
        // The root host is lowercased but aliases are copied as given. domainAliases must not be
        // null, since its length is read. Two aliases give a list of three, with the root host at
        // index 0.
        if (domainAliases.length > 0) {
            System.arraycopy(domainAliases, 0, resolvedDomainsList, 1, domainAliases.length); // copy all from alias to list
        }

        //SET DOMAINS TO URL INCLUSION QUALIFIER
        urlInclusionQualifier.setDomainsList(resolvedDomainsList); // load domain list with first domain

        //involve any robots.txt excludes
        if (obeyRobots) {
            // robots.txt for the root URL is read through the connection processor, and only the
            // rules for the current agent name (crawl_Id) become global disqualifiers.
            localRobotsParser.cullExclusions(rootURL.toString(), connectionProcessor);
            String[] globalExclusions = localRobotsParser.getExclusionsForAgent(crawl_Id, "");
            urlInclusionQualifier.addGlobalDisqualifierList(globalExclusions);
        }
        crawlForwardingHook.traceHook("TRACE_EXIT", "void WebCrawler.setupGlobalExclusions()");
    }

    /**
     * This method queues up the constraints to the constraint filter.
     */
    private void setupConstraintFilter() {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "void WebCrawler.setupConstraintFilter()");

        // Unset constraint arrays are passed on as null. The default page-size bounds,
        // Integer.MIN_VALUE and Integer.MAX_VALUE, never trigger.
        constraintFilter.setResponseCodeTriggers(responseCodeConstraints);
        constraintFilter.setPageSizeFloorTrigger(minPageSize);
        constraintFilter.setPageSizeCeilingTrigger(maxPageSize);
        constraintFilter.setViolationContentTriggers(contentViolationConstraints);
        constraintFilter.setValidationContentTriggers(contentValidationConstraints);
        crawlForwardingHook.traceHook("TRACE_EXIT", "void WebCrawler.setupConstraintFilter()");
    }

    /**
     * Setup authentication information for all user-provided authentication realms
     * as well as the proxy realm.
     */
    private void setupConnectionProcessor() {
        // setup proxy authentication based on what was fed in
        AuthRealm crawlerProxyAuth = new AuthRealm();
        crawlerProxyAuth.setRealmName("PROXY");
        crawlerProxyAuth.setUsername(proxyUsername);
        crawlerProxyAuth.setPassword(proxyPassword);

        connectionProcessor.setProxyAuthInfo(crawlerProxyAuth);
        connectionProcessor.setAuthRealms(authRealms);
    }

    /**
     * Use to add property change listeners which will receive broadcast of object state/result
     * change. Property names are prefixed with CRAWLING_ or PARSING_, followed by names such as
     * TRACE_*, DEBUG_*, DATA_* and INFO*.
     *
     * @param listener the implementing class of the PropertyChangeListener interface that will get broadcast pcEvents
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removes the specified PropertyChangeListener class from the set of class receiving the WebCrawler pcEvents
     *
     * @param listener the PropertyChangeListener to remove from the broadcast list
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Fires a property change event to all registered property change listeners.
     *
     * @param propertyName the string name of the property being fired
     * @param oldValue the previous value represented for the event
     * @param newValue the new value being represented for the event
     */
    private void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Add any additional global exclusions to what is obeyed based on robots.txt data.
     * A later call to clear() discards them.
     *
     * @param globalExclusions an array of exclusions to be matched against
     */
    public void setAdditionalGlobalExclusions(String[] globalExclusions) {
        // Not locked by immutable; applied to the current qualifier at once.
        urlInclusionQualifier.addGlobalDisqualifierList(globalExclusions);
    }

    /**
     * This sets the protocol exclusions list. URLs beginning with one of these
     * prefixes are excluded from the crawl.
     *
     * @param protocolExclusionsPrefixes An array of the prefixes that identify the
     * beginning of URLs that should be excluded.
     */
    public void setProtocolExclusions(String[] protocolExclusionsPrefixes) {
        // Not locked by immutable; applied to the current qualifier at once and discarded by
        // clear().
        urlInclusionQualifier.setProtocolExclusionsList(protocolExclusionsPrefixes);
    }

    /**
     * This sets whether links to domains outside the crawled domains are to be checked.
     * It has no effect once the crawl has started.
     *
     * @param shouldTrackDomainAliases if true, outside domains are checked.
     */
    public void setCheckOutsideDomains(boolean shouldTrackDomainAliases) {
        if (!immutable)
            urlInclusionQualifier.setObeyOutsideDomains(shouldTrackDomainAliases);
    }


    /**
     * This allows for a set of additional domains to be treated as part of the site
     * along with the domain of the root URL.
     * 
     * @param additionalDomains a set of domains to add to the qualifying domains setup
     */
    public void setAdditionalDomainInclusions(String[] additionalDomains) {
        // Not locked by immutable, but aliases are read only when a crawl starts. null must not be
        // passed, since startCrawl reads the array's length.
        this.domainAliases = additionalDomains;
    }

    /**
     * Get the time lapsed in the current crawl.
     *
     * @return the time lapsed since the start of the operation, in seconds
     */
    public int getCurrentTime() {
        // Integer division, so 1999 ms reports 1 s. The value is updated by the crawl loop and can
        // be polled while it runs.
        return (int)(currentTime / 1000);
    }

    /**
     * This call assumes that the startCrawl operation does not run synchronously,
     * and allows polling the progress during the run.
     *
     * @return the number of nodes visited and parsed
     */
    public int getNodesVisited() {
        return nodesVisited;
    }

    /**
     * Set the root URL as the beginning of search point. The search continues as long as the stack
     * is not depleted.
     *
     * @param rootURL the URL object to use as the first entrance point for the search tree
     */
    public void setRootURL(URL rootURL) {
        if (!immutable) this.rootURL = rootURL;
    }

    /**
     * Get the root URL object used in this run.
     * 
     * @return the root URL object used in this run.
     */
    public URL getRootURL() {
        return this.rootURL;
    }

    /**
     * When connecting to a proxy server accepting authentication, the username parameter is
     * what is provided to the proxy server.
     *
     * @param proxyUsername the username to provide to the proxy server for authentication
     */
    public void setProxyUsername(String proxyUsername) {
        if (!immutable) this.proxyUsername = proxyUsername;
    }

    /**
     * This allows the module to be polled for the proxy username in use.
     *
     * @return the username to provide to the proxy server for authentication
     */
    public String getProxyUsername() {
        return proxyUsername;
    }

    /**
     * When connecting to a proxy server accepting authentication, the password parameter is
     * what is used to match what is entered in to the username parameter.
     *
     * @param proxyPassword the password to match against the username parameter for proxy server authentication
     */
    public void setProxyPassword(String proxyPassword) {
        if (!immutable) this.proxyPassword = proxyPassword;
    }

    /**
     * This allows the module to be polled for the proxy password in use.
     *
     * @return the password to use on the proxy server for authentication
     */
    public String getProxyPassword() {
        return proxyPassword;
    }

    /**
     * The flags set in this value are passed along with each result and control how the crawl
     * makes its requests. Flag 4 skips fetching documents of a non-matching content type,
     * flag 8 fetches documents that answered the HEAD request with a 2xx response code.
     *
     * @param newThroughputSetting the throttle flags for this web crawler session
     */
    public void setThrottle(short newThroughputSetting) {
        // Not locked by immutable. throttle is read for every node and stamped on every fired
        // result, so a change during a crawl applies from the next node on.
        this.throttle = newThroughputSetting;
    }

    /**
     * Get the throttle setting on this web crawler session.
     * 
     * @return the throttle setting on this web crawler session
     */
    public int getThrottle() {
        return this.throttle;
    }

    /**
     * The maximum depth limit expresses how many levels deep the crawler will go
     * before it will end. The root page has a depth of 0, and all nodes will have
     * a depth incrementor of 1.
     *
     * @param maxDepthLimit the maximum depth of search to be performed by the search
     */
    public void setMaxDepthLimit(int maxDepthLimit) {
        if (!immutable) this.maxDepthLimit = maxDepthLimit;
    }

    /**
     * The max depth limit shown by the user's selection of limits.
     * 
     * @return the max depth limit shown by the user's selection of limits.
     */
    public int getMaxDepthLimit() {
        return this.maxDepthLimit;
    }

    /**
     * This sets the maximum number of nodes to be processed.
     *
     * @param maxNodes the maximum number of nodes to be parsed by the algorithm
     */
    public void setMaxNodeLimit(int maxNodes) {
        if (!immutable) this.maxNodeLimit = maxNodes;
    }

    /**
     * This returns the maximum number of nodes to be processed that
     * the user previously set.
     *
     * @return the maximum number of nodes to be processed that the user previously set
     */
    public int getMaxNodeLimit() {
        return this.maxNodeLimit;
    }

    /**
     * The depth of the current node being crawled.
     * 
     * @return the depth of the current node being crawled.
     */
    public int getCurrentDepth() {
        return currentDepth;
    }

    /**
     * Set the maximum time (in seconds) that the crawl is allowed to run.
     *
     * @param maxTimeLimit the maximum number of seconds that the algorithm will spend processing
     */
    public void setMaxTimeLimit(int maxTimeLimit) {
        // 1000L keeps the product in long arithmetic; int arithmetic would overflow for limits
        // above 2,147,483 s.
        if (!immutable) this.maxTimeLimit = maxTimeLimit * 1000L;
    }

    /**
     * This returns the maximum seconds that the algorithm should spend processing.
     *
     * @return the maximum seconds that the algorithm should spend processing
     */
    public int getMaxTimeLimit() {
        return (int)Math.min(this.maxTimeLimit / 1000, Integer.MAX_VALUE);
    }

    /**
     * Assign the minimum size that a page must be to be a valid result.
     *
     * @param minPageSize the minimum size that pages can be and still be considered valid content
     */
    public void setMinPageSize(int minPageSize) {
        if (!immutable) this.minPageSize = minPageSize;
    }

    /**
     * Get the minimum size that a page must be to be a valid result (user setting).
     *
     * @return the minimum size that a page must be to be a valid result
     */
    public int getMinPageSize() {
        return minPageSize;
    }

    /**
     * Assign the maximum size that a page may be to be a valid result.
     *
     * @param maxPageSize the maximum size that pages can be and still be considered valid content
     */
    public void setMaxPageSize(int maxPageSize) {
        if (!immutable) this.maxPageSize = maxPageSize;
    }

    /**
     * Get the maximum size that a page may be to be a valid result (user setting)
     *
     * @return the maximum size that a page may be to be a valid result
     */
    public int getMaxPageSize() {
        return maxPageSize;
    }


    /**
     * This controls the number of seconds that a monitored connection
     * is allowed to take before it times out.
     * @param  connectionTimeout - Seconds to for a connection timeout.
     */
    public void setConnectionTimeout(int connectionTimeout) {
        // 1000L keeps the product in long arithmetic; 30 gives 30000 ms.
        if (!immutable) this.connectionTimeout = connectionTimeout * 1000L;
    }

    /**
     * This returns the number of seconds that a monitored connection
     * is allowed to take before it times out.
     * @return  the number of seconds to wait for a connection timeout
     */
    public int getConnectionTimeout() {
        return (int)(connectionTimeout / 1000);
    }


    /**
     * This is the list of strings that must be identified in order for a page to
     * be considered valid.
     *
     * @param contentValidationConstraints an array containing all strings that must appear in the page for the page to be valid
     */
    public void setContentValidationConstraints(String[] contentValidationConstraints) {
        if (!immutable) this.contentValidationConstraints = contentValidationConstraints;
    }

    /**
     * This is the list of strings that must be found in a page for it to be valid.
     *
     * @return an array containing all strings that must appear in the page for the page to be valid
     */
    public String[] getContentValidationConstraints() {
        return this.contentValidationConstraints;
    }

    /**
     * These are strings that must not appear in the returned page or is recorded as a constraint violation.
     *
     * @param contentViolationConstraints an array containing all strings that must not appear in the page for the page to be valid
     */
    public void setContentViolationConstraints(String[] contentViolationConstraints) {
        if (!immutable) this.contentViolationConstraints = contentViolationConstraints;
    }

    /**
     * These are strings that must not appear in the returned page or is recorded as a constraint violation.
     *
     * @return an array containing all strings that must not appear in the page for the page to be valid
     */
    public String[] getContentViolationConstraints() {
        return this.contentViolationConstraints;
    }

    /**
     * When this is set into play, A AuthRealm list can be used to permit cascaded authentication for the search
     *
     * @param authRealms an array of AuthRealm objects, which can be used in order for cascaded authentication
     */
    public void setAuthRealms(AuthRealm[] authRealms) {
        if (!immutable) this.authRealms = authRealms;
    }

    /**
     * If this is set into play, A AuthRealm list can be used to permit cascaded authentication for the search.
     *
     * @return an array of AuthRealm objects, which can be used in order for cascaded authentication
     */
    public AuthRealm[] getAuthRealms() {
        return authRealms;
    }

    /**
     * Sets whether the robots.txt exclusions and robots directives are obeyed.
     *
     * @param shouldObeyRobots - if true, exclusions will be enforced. If false, they will not be enforced.
     */
    public void setObeyRobots(boolean shouldObeyRobots) {
        if (!immutable) this.obeyRobots = shouldObeyRobots;
    }

    /**
     * Tells whether the robots.txt exclusions and robots directives are obeyed.
     *
     * @return whether or not the algorithm obeys the robots.txt exclusions (if any)
     */
    public boolean getObeyRobots() {
        return obeyRobots;
    }

    /**
     * This is the designated name that the crawler should give to the web server
     * as the user agent browsing the site. It is also used when reading the
     * robots.txt exclusions.
     *
     * @param set the string to return as the user agent name in the header
     */
    public void setAgentName(String set) {
        if (!immutable) {
            this.crawl_Id = set;
        }
    }

    /**
     * In order to allow all configuration to allow repeat of a crawl run, the agent
     * name can be retrieved as a string.
     *
     * @return The string to return for the user agent in the outgoing header.
     */
    public String getAgentName() {
        return this.crawl_Id;
    }



    /**
     * Should we keep track of and process already visited nodes?
     * @param v true to process visited nodes, default is false
     */
    public void setObeyVistedNodes(boolean v) {
        if (!immutable) {
            this.obeyVistedNodes = v;
        }
    }

    /**
     * Should we keep track of and process already visited nodes?
     * @return boolean, obey visited nodes value
     */
    public boolean getObeyVistedNodes() {
        return(this.obeyVistedNodes);
    }



    /**
     * This is a list of response codes that is passed on to the constraint filter
     * as response code triggers.
     *
     * @param value the integer array of response codes for the constraint filter
     */
    public void setResponseCodeConstraints(int[] value) {
        if (!immutable)
            responseCodeConstraints = value;
    }

    /**
     * This is a list of response codes that is passed on to the constraint filter
     * as response code triggers.
     *
     * @return the integer array of response codes for the constraint filter
     */
    public int[] getResponseCodeConstraints() {
        return responseCodeConstraints;
    }


    /**
     * This is the returned hashtable of extra request properties being set. Note that this
     * should only be modified using the setters in this class.
     *
     * @return the local reference to the additional HTTP request properties that will be sent on every request
     */
    public Hashtable getExtraHttpRequestProperties() {
        // Returns the table itself, not a copy, so changes made through it bypass the immutable
        // lock.
        return extraHttpRequestProps;
    }

    /**
     * This adds an extra property that is to be sent in the request header.
     * A null value removes the property.
     *
     * @param propName - the property name in a header name=value pair prior to the given value
     * @param propValue - the property value following the equals symbol in the header
     */
    public void addExtraHttpRequestProperty(String propName, String propValue) {
        // The else pairs with the inner if. A null value removes the name, a null name is ignored,
        // and nothing changes once settings are locked.
        if ((!immutable) && (propName != null))
            if (propValue != null)
                extraHttpRequestProps.put(propName, propValue);
            else
                extraHttpRequestProps.remove(propName);
    }


    /**
     * Sets whether the crawl is a VXML crawl or an HTML crawl.
     * 
     * @param vxmlCrawl boolean, if true then we are running
     * a VXML crawl, if false then it's HTML.
     */
    public void setVxmlCrawl(boolean vxmlCrawl) {
        if (!immutable) {
            this.vxmlCrawling = vxmlCrawl;
        }
    }

    /**
     * Asks if this is a Vxml Crawling job.
     *
     * @return boolean. Will return true if this crawl is a VXML job.
     */
    public boolean getVxmlCrawl() {
        return(this.vxmlCrawling);
    }

    /**
     * Cleans up the URL stack, asks the JVM to run finalization and garbage
     * collection, and then sleeps to give the cleanup some time.
     */
    private void requestMemCleanup() {
        crawlForwardingHook.traceHook("TRACE_ENTRY", "Entered: void WebCrawler.requestMemCleanup()");

        // Integer division: the default 1250 ms is shown as 1 second.
        crawlForwardingHook.traceHook("TRACE_STEP", "Trying to clean up objects, sleeping for " + (timeToSleep / 1000) + " second(s)...");
        urlStackQueue.cleanup();
        System.runFinalization();
        System.gc();

        try {
            // An interrupt only ends the sleep early.
            Thread.sleep(timeToSleep);
        } catch (InterruptedException IntEx) {
            // do nothing
        }
        crawlForwardingHook.traceHook("TRACE_EXIT", "void WebCrawler.requestMemCleanup()");
    }


    /**
     * Checks, ignoring case, whether the content type contains the given MIME type.
     *
     * @param contentType - a string representing the content-type that was returned
     * @param mimeType - A string representing that what constitutes a parseable result
     * @return true if the content type matches, false otherwise or on error
     */
    private boolean evalTypeMatch(String contentType, String mimeType) {

        boolean result = false;
        crawlForwardingHook.traceHook("TRACE_ENTRY", "boolean WebCrawler.evalTypeMatch(String, String) with " + result);
        crawlForwardingHook.traceHook("TRACE_VALUE", "Content-type=" + contentType + ", MIME-Type=" + mimeType);

        try {
		    // Substring match ignoring case, so "text/html; charset=UTF-8" matches "text/html" and
		    // any "image/..." type matches "image/". A null content type throws
		    // NullPointerException, which is caught below and yields false.
		    if (contentType.toLowerCase().indexOf(mimeType.toLowerCase()) > -1) {
		        result = true;
		    }
        }
        catch(RuntimeException rtE) {
            crawlForwardingHook.debugHook("DEBUG_MESSAGE", "Unanticipated exception in dealing with evalTypeMatch!");
			crawlForwardingHook.debugHook("DEBUG_THROWABLE", rtE);
		}
		crawlForwardingHook.traceHook("TRACE_EXIT", "boolean WebCrawler.evalTypeMatch(String, String) with " + result);
        return result;

    }

    /**
     * Take non-null, non-empty redirection locations unchecked and queue them - prompted
     * by a response code demanding re-request
     *
     * @param redirectURL the URL to set up as a parseable URL, which prompts an immediate redirection
     */
    private void cullRedirects(String redirectURL, CullingProcessor cullingProcessor) {
        if ((redirectURL != null) && !(redirectURL.equals("")))
        {
            cullingProcessor.queue(redirectURL);
        }
    }

    /**
     * This method assists in not requiring someone to decipher excruciatingly what
     * came back as a number on that exit status code.
     *
     */
    public static String makeSenseOfExitCode(int codeFromCrawl) {
        String statusMessage = new String();
        // 0 is the only code reported as SESSION_COMPLETE.
        if (codeFromCrawl == 0) {
            statusMessage = "SESSION_COMPLETE";
        }
        else {
            // Only the first matching reason is reported, tested in the order depth, node, time,
            // user, error, NO_ERROR. 5 gives "SESSION_INCOMPLETE | NODE_LIMIT_EXCEEDED" and 257
            // gives "SESSION_INCOMPLETE | NO_ERROR". Any non-zero code without bit 1, such as 256,
            // gives "UNKNOWN".
            if ((codeFromCrawl & 0x0001) == 1) {
                statusMessage = "SESSION_INCOMPLETE | ";
                if ((codeFromCrawl & 0x0002) == 2) {
                    statusMessage = statusMessage + "DEPTH_LIMIT_EXCEEDED";
                }
                else if ((codeFromCrawl & 0x0004) == 4) {
                    statusMessage = statusMessage + "NODE_LIMIT_EXCEEDED";
                }
                else if ((codeFromCrawl & 0x0008) == 8) {
                    statusMessage = statusMessage + "TIME_LIMIT_EXCEEDED";
                } else if ((codeFromCrawl & 0x0010) == 16) {
                    statusMessage = statusMessage + "USER_INTERRUPTED";
                } else if ((codeFromCrawl & 0x0020) == 32) {
                    statusMessage = statusMessage + "UNANTICIPATED_ERROR";
                } else if ((codeFromCrawl & 0x0100) == 256) {
                    statusMessage = statusMessage + "NO_ERROR";
                } else // now just assume an unspecified error
                    statusMessage = statusMessage + "UNKNOWN";
            } else
                statusMessage = "UNKNOWN";
        }
        return statusMessage;
    }
    /**
     * Clear object so it can be reused
     */
    public void clear()
    {
        // clear() builds a new qualifier, so protocol exclusions, extra global exclusions and the
        // outside-domain setting must be applied again. Limits, page sizes, throttle, proxy
        // credentials, realms, constraints, agent name and shouldTrace are kept as set.
        immutable = false;
        shouldRun = true; // this can be asynchronously flipped to permit user to halt processing
        obeyVistedNodes = false;
        obeyRobots = true;
        exitStatus = SESSION_INCOMPLETE | NO_ERROR;
        domainAliases = new String[0];

        // The cullers, qualifier and constraint filter all hold this history, so each of them is
        // rebuilt here against the new instance.
        traversalHistory = new TraversalHistory(crawlForwardingHook);
        urlStackQueue = new URLStackQueue();
        compositeCuller = new CullingProcessor(crawlForwardingHook, traversalHistory);
        atomicCuller = new CullingProcessor(crawlForwardingHook, traversalHistory);
        relativeResolver = new RelativeResolver(crawlForwardingHook);
        urlInclusionQualifier = new URLInclusionQualifier(traversalHistory, crawlForwardingHook);
        crawlResult = new CrawlResult();
        constraintFilter = new ConstraintFilter(crawlForwardingHook, traversalHistory);

        // reset variables to zero
        extraHttpRequestProps = new Hashtable();
        nodesVisited = 0;
        nodesQueued = 0;
        currentDepth = 0;
        currentTime = 0; // the tally of total elapsed time in milliseconds

        vxmlCrawling = false;
        mimeTypeToCheck = HTML_MIME_TYPE;
        // immutable is reset at the top of clear(), which lets this setter take effect.
        setConnectionTimeout(30); // default 30 seconds if not changed

        return;
    }

    /**
     * This is the implementation class that fires off broadcasts from the operational
     * executables of the crawler back out to the running WebCrawler class acting as an
     * event manager for the running operations of the WebCrawler.
     */
    private class CrawlerForwardingHookImpl implements ForwardingHook {
        private String dataType;
        private String lastDebugMessage;
        private Throwable lastDebugThrowable;
        private String lastTraceMessage;
        private String lastInfoMessage;
        private RBMsg lastInfoRBMsg;

        CrawlerForwardingHookImpl(String src) {
            // Every fired property name is this prefix plus the kind, e.g. "CRAWLING_" +
            // "INFO_IMPORTANT" gives "CRAWLING_INFO_IMPORTANT".
            this.dataType = src + "_";
        }

        public void infoHook(String infoValue, String src) {
            // PropertyChangeSupport drops an event whose old and new values are equal and
            // non-null. An info message identical to the previous one on this hook is therefore
            // not delivered. Each kind of message keeps its own last value to serve as the old
            // value.
            firePropertyChange(dataType + infoValue, lastInfoMessage, src);
            lastInfoMessage = src;
        }

        public void infoHook(String infoValue, RBMsg internationalizedMsg) {
            firePropertyChange(dataType + infoValue, lastInfoRBMsg, internationalizedMsg);
            lastInfoRBMsg = internationalizedMsg;
        }

        public void debugHook(String debugValue, String debugMessage) {
            firePropertyChange(dataType + debugValue, lastDebugMessage, debugMessage);
            lastDebugMessage = debugMessage;
        }

        public void debugHook(String debugValue, Throwable debugThrowable) {
            firePropertyChange(dataType + debugValue, lastDebugThrowable, debugThrowable);
            lastDebugThrowable = debugThrowable;
        }

        public void dataHook(CrawlResult result) {
            // The throttle value at the moment the result is fired is stamped on it.
            result.setThrottle(throttle);
            // The old value is the crawlResult field, not the per-node local in startCrawl. After
            // firing, the new result is copied into the field so it becomes the old value of the
            // next DATA_RESULT event.
            firePropertyChange(dataType + "DATA_RESULT", crawlResult, result);
            crawlResult.copy(result);
        }

        public void dataHook(ConstraintViolation violation) {
            violation.setThrottle(throttle);
            firePropertyChange(dataType + "DATA_CONSTRAINT", constraintViolation, violation);
            constraintViolation.copy(violation);
        }

        public void traceHook(String tracePoint, String traceValue) {
            // Trace events are fired only while shouldTrace is true, which is false by default.
            if (shouldTrace) {
                firePropertyChange(dataType + tracePoint, lastTraceMessage, traceValue);
                lastTraceMessage = traceValue;
            }
        }
    }
}
