package com.syrerio.xtela.crawler.common;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * This class processes URLS discovered on crawled web pages. If new URLs
 * are found that are not already in the list of URLs, then they must be
 * added to crawl. If a link corresponds to a URL within a web page that
 * has not already been visited, then additional processing must occur
 * before the request for the page can be initiated. The
 * CullingProcessor maintains a list of discovered URLs and ensures that
 * these URLs to process are not redundant with pages already visited.
 */
public class CullingProcessor {
    // Data Members
    private Vector inQueue;
    private Vector outQueue;
    private ForwardingHook forwardingHook;
    private TraversalHistory traversalHistory;
    
    // Culling Output Data Members
    private boolean checkDomain;
    private URL cullingURL;
    
    private CullingProcessor() {
    }
    
    /**
     * Constructor
     */
    public CullingProcessor(ForwardingHook myHook, TraversalHistory myHistory) {
        inQueue  = new Vector();
        outQueue = new Vector();
        
        forwardingHook = myHook;
        traversalHistory = myHistory;
    }
    
    /**
     * Queue the provided string for processing in the Culling Processor.
     * @param string string containing a URL that is to be processed using
     * the qualifier.
     */
    public void queue(String string) {
        inQueue.addElement(string);
    }
    
    /**
     * Dequeue the next URL if no URLs have been processed, then do nothing.
     */
    public void dequeue() {
        // Check to see if any data has been processed.
        URL dequeueURL = null;
        // When outQueue is empty this does nothing, so getCullingURL() and getDomainCheck() keep
        // returning the previous URL and flag. Check size() before each dequeue().
        if (outQueue.size() > 0) {
            // Retrieve the URL.
            CullingInternalQueue cullingQueue = (CullingInternalQueue) outQueue.elementAt(0);
            // The domain flag was captured when the URL was qualified in process(), not at dequeue
            // time.
            checkDomain = cullingQueue.getInsideDomain();
            cullingURL  = cullingQueue.getURL();
            outQueue.removeElementAt(0);
        }
    }
    
    /**
     * Return whether or not the provided URL is part of the current domain.
     * @return true if URL is part of domain, otherwise false.
     */
    public boolean getDomainCheck() {
        return checkDomain;
    }
    
    /**
     * Get the processed URL from the queue.
     * @return URL object or null if no URLs have been processed.
     */
    public URL getCullingURL() {
        return cullingURL;
    }
    
    /**
     * Process all data in the input queue.
     */
    public int process(RelativeResolver relResolver, URLInclusionQualifier cullFilter, boolean aggregationRequired, int referringID) {
        // Drains inQueue in FIFO order. Returns the summed sizes of links that were rejected but
        // already have a recorded size. Sizes are summed only when aggregationRequired is true.
        int size = 0;
        while (inQueue.size() > 0) {
            // Dequeue the first URL.
            String urlStr = (String) inQueue.elementAt(0);
            inQueue.removeElementAt(0);
            
            // Resolve the first URL.
            String absURL = relResolver.resolveToString(urlStr);
            // resolveToString() returns "" when resolution fails, so such links are dropped
            // without reaching the qualifier.
            if (absURL.equals("")) {
                continue;
            }
            
            // Determine if the URL is a collision.
            try {
                URL testURL = new URL(absURL);
                // qualifyURL() also records the URL in the traversal history. getPartOfDomain() is
                // read straight after because it holds the result of this call.
                if (cullFilter.qualifyURL(testURL, referringID)) {
                    // Add the URL to the output Queue.
                    outQueue.addElement(new CullingInternalQueue(testURL, cullFilter.getPartOfDomain()));
                }
                else if (aggregationRequired) {
                    // Check for size.
                    int urlSize = traversalHistory.getSizeOf(traversalHistory.reformatURL(absURL));
                    // getSizeOf() gives -1 for unknown URLs and 0 for entries with no size set, so
                    // only positive sizes count. Example: rejected links with sizes 1200, -1 and
                    // 300 return 1500.
                    if (urlSize > 0) {
                        // Add to size.
                        size += urlSize;
                    }
                }
            } catch (MalformedURLException mue) {
                forwardingHook.debugHook(ForwardingHook.DEBUG_MESSAGE, "An invalid URL was returned by the qualifier: \"" + absURL + "\"");
            }
        }
        
        // Return size.
        return size;
    }
    
    
    
    /**
     * Number of qualified URLs still waiting to be taken by dequeue().
     */
    public int size() {        
        return outQueue.size();
    }
    
    /**
     * Internal wrapper class that is used to hold the URL and domain qualifier.
     */
    class CullingInternalQueue {
        // Data Members
        private URL url;
        private boolean insideDomain;
        
        /**
         * Constructor
         */
        CullingInternalQueue(URL u, boolean inside) {
            url = u;
            insideDomain = inside;
        }
        
        /**
         * Get the URL from this object.
         * @return URL URL wrapped by this object.
         */
        public URL getURL() {
            return url;
        }
        
        /**
         * Get the domain qualifier from this object.
         * @return boolean Value indicating if the wrapped URL is part of the domain.
         */
        public boolean getInsideDomain() {
            return insideDomain;
        }
    }
}
