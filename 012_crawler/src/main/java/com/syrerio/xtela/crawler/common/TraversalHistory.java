package com.syrerio.xtela.crawler.common;

import com.syrerio.xtela.crawler.ResultAggregator;
import com.syrerio.xtela.crawler.common.models.CrawlResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The collision table maintains a look up table for all URLs that have
 * been requested by the SubCrawler(s).  This table is used to rule out
 * any additional URLs that have already been scanned by the crawling
 * process.  Many times, the same URL is requested and there is no need
 * to issue multiple (possibly of not thousands) requests for a URL.
 */
public class TraversalHistory {
    private Hashtable traversalHistoryTable;
    private Hashtable transactionIDLookupTable;
    private ForwardingHook forwardingHook;
    
    private TraversalHistory() {
    }
    
    /**
     * Constructor.
     */
    public TraversalHistory(ForwardingHook hook) {
        traversalHistoryTable = new Hashtable();
        transactionIDLookupTable = new Hashtable();
        forwardingHook = hook;
    }
    
    /**
     * Check to see if the given string is a URL in the collision table.
     * If it is present, record the referring ID on its entry; if it is not
     * present, then initialize it with a new entry.
     * @param string String containing the URL to find in table.
     * @param refID int ID of the referring transaction.
     * @return boolean True if URL already in table, otherwise false.
     */
    public boolean urlCollision(String string, int refID) {
        // Check for collision.
        boolean isCollision = traversalHistoryTable.containsKey(string);
        // On a repeat the entry appends itself to its own visited list, once per repeat. The
        // referring ID is overwritten, so every listed copy reports the most recent referrer.
        if (isCollision) {
            TransactionEntry tempTransactionEntry = (TransactionEntry) traversalHistoryTable.get(string);
            tempTransactionEntry.setReferringID(refID);
            tempTransactionEntry.addVistedEntry(tempTransactionEntry);
        }
        else {
            // Initialize a new entry.
            TransactionEntry newTransactionEntry = new TransactionEntry();
            newTransactionEntry.setUrl(string);
            traversalHistoryTable.put(string, newTransactionEntry);
            newTransactionEntry = null;
        }
        
        // Return the collision.
        return isCollision;
    }
    
    /**
     * Returns the size of the document referenced by the provided URL.
     * @param string String containing the URL.
     * @return int The size of the document at the given URL or -1 if URL is
     * not already in the table.
     */
    public int getSizeOf(String string) {
        // -1 marks an unknown URL; a known URL whose size was never set returns 0.
        int size = -1;
        if (traversalHistoryTable.containsKey(string)) {
            size = ((TransactionEntry) traversalHistoryTable.get(string)).getSize();
        }
        return size;
    }
    
    /**
     * Set the size of a document in the table only if it is already present.
     * @param string String containing the URL.
     * @param size int Size to set in table for document.
     * @return boolean True if URL already present and thus size data
     * stored.  False if URL is not already present.
     */
    public boolean setSizeOf(String string, int size) {
        boolean returnVal = false;
        if (traversalHistoryTable.containsKey(string)) {
            ((TransactionEntry) traversalHistoryTable.get(string)).setSize(size);
            returnVal = true;
        }
        return returnVal;
    }
    
    /**
     * Returns the aggregate size of the document and all of its linked
     * objects if already included in the size passed in via the
     * setAggregateSizeOf() methods.
     * @param string String containing the URL.
     * @return int The size of the document at the given URL and its links
     * or -1 if URL is not already in the table.
     */
    public int getAggregateSizeOf(String string) {
        int size = -1;
        if (traversalHistoryTable.containsKey(string)) {
            size = ((TransactionEntry) traversalHistoryTable.get(string)).getAggregateSize();
        }
        return size;
    }
    
    /**
     * Set the aggregate size of a document and all of its children in the
     * table only if it is already present.
     * @param string String containing the URL.
     * @param agSize int Aggregate Size to set in table for document.
     * @return boolean True if URL already present and thus size data
     * stored.  False if URL is not already present.
     */
    public boolean setAggregateSizeOf(String string, int agSize) {
        boolean returnVal = false;
        if (traversalHistoryTable.containsKey(string)) {
            ((TransactionEntry) traversalHistoryTable.get(string)).setAggregateSize(agSize);
            returnVal = true;
        }
        return returnVal;
    }
    
    /**
     * Set the aggregate size of a document and all of its children in the
     * table only if it is already present.
     * @param transactionID int TransactionID of node.
     * @param agSize Agregate Size to set in table for document.
     * @return boolean True if URL already present and thus size data
     * stored.  False if URL is not already present.
     */
    public boolean setAggregateSizeOf(int transactionID, int agSize) {
        boolean returnVal = false;

        // getUrlOf() returns "" for an unknown ID. No entry is ever stored under "", so an unknown
        // ID gives false.
        String url = getUrlOf(transactionID);
        if (traversalHistoryTable.containsKey(url)) {
            ((TransactionEntry) traversalHistoryTable.get(url)).setAggregateSize(agSize);
            returnVal = true;
        }
        return returnVal;
    }
    
    
    /**
     * Return the identification number for a given URL.
     * @param string String containing the URL.
     * @return int The ID of the URL in the table, or -1 if URL is not
     * already present.
     */
    public int getTransactionIDOf(String string) {
        int id = -1;
        if (traversalHistoryTable.containsKey(string)) {
            id = ((TransactionEntry) traversalHistoryTable.get(string)).getTransactionID();
        }
        return id;
    }
    
    /**
     * Return the URL for the given identification number.
     * @param transactionID integer TranactionID of URL desired.
     * @return String The URL corresponding given TransactionID or the empty
     * string if the ID is not present.
     */
    public String getUrlOf(int transactionID) {
        String url = "";
        Integer integerTransactionID = new Integer(transactionID);
        if (transactionIDLookupTable.containsKey(integerTransactionID)) {
            TransactionEntry tempTransactionEntry = (TransactionEntry) transactionIDLookupTable.get(integerTransactionID);
            url = tempTransactionEntry.getUrl();
            tempTransactionEntry = null;
        }
        return url;
    }
    
    /**
     * Set the Transaction ID of a document in the table only if it is
     * already present.
     * @param string String containing the URL.
     * @param id Integer TransactionID to set in table for document.
     * @return boolean True if URL already present and thus ID data stored.
     * False if URL is not already present.
     */
    public boolean setIDOf(String string, int id) {
        boolean returnVal = false;
        Integer integerTransactionID = new Integer(id);
        String  reformatedURLString  = this.reformatURL(string);
        if (traversalHistoryTable.containsKey(reformatedURLString)) {
            TransactionEntry tempTransactionEntry = (TransactionEntry) traversalHistoryTable.get(reformatedURLString);
            tempTransactionEntry.setTransactionID(integerTransactionID);
            // The same entry object goes into both tables, so later changes through either are
            // seen by both. Setting a second ID leaves the mapping for the first ID in place.
            transactionIDLookupTable.put(integerTransactionID, tempTransactionEntry);
            tempTransactionEntry = null;
            returnVal = true;
        }
        return returnVal;
    }
    
    /**
     * Set the type of a document in the table only if it is already
     * present.
     * @param url String containing the URL.
     * @param type boolean Type of the document.
     * @param inDomain boolean Whether the document is part of the domain.
     * @param responseCode int Response code.
     * @param requestType String Request Type used in the HTTP Connection.
     * @return boolean Always false.
     */
    public boolean setVistedNodeInfo(String url, boolean type, boolean inDomain, int responseCode, String requestType) {
        // Always returns false, even when the entry was found and updated.
        boolean returnData = false;
        String reformattedURLString = this.reformatURL(url);
        
        if (traversalHistoryTable.containsKey(reformattedURLString)) {
            TransactionEntry tempTransactionEntry = (TransactionEntry) traversalHistoryTable.get(reformattedURLString);
            tempTransactionEntry.setNodeType(type);
            tempTransactionEntry.setNodePartOfDomain(inDomain);
            tempTransactionEntry.setResponseCode(responseCode);
            tempTransactionEntry.setRequestType(requestType);
        }
        return returnData;
    }
    
    /**
     * Report the transaction ID, URL and size of every entry in the
     * collision table.
     */
    public void dumpFrequency() {
        Enumeration keys = traversalHistoryTable.keys();
        TransactionEntry rObj;
        int size;
        int transactionID;
        String url;
        while (keys.hasMoreElements()) {
            url = (String) keys.nextElement();
            rObj = (TransactionEntry) traversalHistoryTable.get(url);
            // Entries never given an ID through setIDOf() print -1.
            transactionID = rObj.getTransactionID().intValue();
            size = rObj.getSize();
            url  = rObj.getUrl();
            forwardingHook.infoHook(forwardingHook.INFO, "[" + transactionID + "]: " + url + ", size=" + size + ")");
        }
    }
    
    /**
     * Process the already vistied nodes in the traversal history table and
     * forward the data avaliable to the Data Result Server.
     * @param result Result data to insert into the crawl result.
     * @param aggregator Result aggregator that may need to be notified.
     */
    public void processAlreadyVistedNodes(CrawlResult result, ResultAggregator aggregator) {
        Enumeration keys = traversalHistoryTable.keys();
        TransactionEntry rootEntry;
        TransactionEntry visitedEntry;
        Enumeration visitedNodes;
        String url;
        int size;
        int aggregatedSize;
        while (keys.hasMoreElements()) {
            url = (String) keys.nextElement();
            rootEntry = (TransactionEntry) traversalHistoryTable.get(url);
            
            // Sum Sizes
            size = rootEntry.getSize();
            aggregatedSize = rootEntry.getAggregateSize();
            
            // Only entries that received an ID through setIDOf() report their repeats; the rest
            // keep the default -1.
            if(rootEntry.getTransactionID().intValue() >= 0) {
                // A non-negative transactionID means the file has already been
                // processed, get its children/ vistied nodes.
                visitedNodes = ((Vector) rootEntry.retrieveEntry().clone()).elements();
                while (visitedNodes.hasMoreElements()) {
                    // Get all visted nodes and supply data to the Data Result Server.
                    visitedEntry = (TransactionEntry) visitedNodes.nextElement();
                    
                    // One CrawlResult is reused for every repeat, and its fields are overwritten
                    // before each dataHook() call. Every visited entry is the root entry itself,
                    // because urlCollision() adds nothing else. Size, aggregate size, type and
                    // domain therefore all describe the same page.
                    result.setReferringURL(this.getUrlOf(visitedEntry.getReferringID()));
                    setCompleteURL(result, visitedEntry.getUrl());
                    result.setRequestType(visitedEntry.getRequestType());
                    result.setStatus(visitedEntry.getResponseCode());
                    result.setContentLength(size);
                    result.setAggregateSize(aggregatedSize);
                    result.setType(visitedEntry.getNodeType());
                    result.setPartOfDomain(visitedEntry.getNodePartOfDomain());
                    // A node whose type flag is true is reported only once the aggregator has
                    // finished with the root's ID; until then it stays in the list for a later
                    // call. A node whose flag is false is reported at once as embedded.
                    if(visitedEntry.getNodeType()) {
                        if(aggregator.finishedAggregation(rootEntry.getTransactionID())) {
                            result.setEmbedded(false);
                            forwardingHook.dataHook(result);
                            // Removes one occurrence, so each reported repeat shrinks the visited
                            // list by one.
                            visitedEntry.removeVistedEntry(visitedEntry);
                        }
                    }
                    else {
                        result.setEmbedded(true);
                        forwardingHook.dataHook(result);
                        visitedEntry.removeVistedEntry(visitedEntry);
                    }
                    // Logged for every repeat, whether or not it was forwarded.
                    forwardingHook.infoHook(forwardingHook.INFO, "[ ALREADY VISTED NODES ]URL: " + visitedEntry.getUrl() + "Response Code: " + visitedEntry.getResponseCode() + "Size: " + visitedEntry.getSize() + "Mehtod: " + visitedEntry.getRequestType() + "Referring URL: " + this.getUrlOf(visitedEntry.getReferringID()));
                }
            }
        }
    }
    
    private void setCompleteURL(CrawlResult result, String Url) {
        try {
            // Unlike reformatURL(), no default port is inserted: getPort() is -1 when the URL
            // names no port. getFile() includes any query string.
            URL tmpUrl = new URL(Url);
            result.setProtocol(tmpUrl.getProtocol());
            result.setHost(tmpUrl.getHost());
            result.setPort(tmpUrl.getPort());
            result.setURI(tmpUrl.getFile());
            tmpUrl = null;
        }
        catch (MalformedURLException mue) {
            // Keep the raw string as the URI and report the problem.
            result.setURI(Url);
            forwardingHook.debugHook(forwardingHook.DEBUG_MESSAGE, "URL Problem with:" + Url);
            forwardingHook.debugHook(forwardingHook.DEBUG_THROWABLE, mue);
        }
    }
    
    /**
     * Reformat URL to use PROTOCOL://HOST:PORT/FILE format. Malformed URLs
     * are returned unchanged.
     */
    public String reformatURL(String url) {
        String reformattedURL;
        try {
            URL tmpUrl = new URL(url);
            int tmpPort = getPortNumber(tmpUrl.getPort(), tmpUrl.getProtocol());
            reformattedURL = new StringBuffer().append(tmpUrl.getProtocol()).append("://").append(tmpUrl.getHost()).append(":").append(tmpPort).append(tmpUrl.getFile()).toString();
        }
        catch (MalformedURLException mue) {
            reformattedURL = url;
        }
        return reformattedURL;
    }
    
    /**
     * If the port is -1 then insert the default port number
     * 443 for HTTPS, 80 otherwise.
     * @param port Port Number to be checked.
     * @param protocol Protocol that supports the port number.
     * @return Int Port Number with default ports set depending on the protocol.
     */
    public int getPortNumber(int port, String protocol) {
        int returnPortNumber = -1;
        // java.net.URL reports -1 when no port is given. Every protocol other than https, ftp
        // included, gets 80.
        if(port == -1) {
            if(protocol.equalsIgnoreCase("https")) {
                returnPortNumber = 443;
            }
            else {
                returnPortNumber = 80;
            }
        }
        else {
            returnPortNumber = port;
        }
        return returnPortNumber;
    }
    
    /**
     * TransactionEntry Class: Represents all the data members that are associated with a
     * page/url
     */
    class TransactionEntry {
        /**
         * transactionID stays -1 until setIDOf(). vistedVector holds one reference to this entry
         * per repeated request for its URL.
         */
        Integer transactionID;
        int size;
        int responseCode;
        int referringID;
        int aggregateSize;
        
        String url;
        String requestType;
        
        boolean type;
        boolean partOfDomain;
        
        Vector vistedVector;
        
        TransactionEntry() {
            size = 0;
            url = "";
            responseCode = 0;
            requestType = "";
            referringID = 0;
            aggregateSize = 0;
            transactionID = new Integer(-1);
            vistedVector = new Vector();
        }
        
        int getSize() {
            return size;
        }
        
        void setSize(int sizeIn) {
            size = sizeIn;
        }
        
        Integer getTransactionID() {
            return transactionID;
        }
        
        void setTransactionID(Integer transactionIDIn) {
            transactionID = transactionIDIn;
        }
        
        void setUrl(String urlIn) {
            url = urlIn;
        }
        
        String getUrl() {
            return url;
        }
        
        void addVistedEntry(Object vistedEntry) {
            vistedVector.addElement(vistedEntry);
        }
        
        void removeVistedEntry(Object vistedEntry) {
            vistedVector.removeElement(vistedEntry);
        }
        
        // Returns the Vector of visited entries.
        Vector retrieveEntry() {
            return vistedVector;
        }
        
        boolean getNodeType() {
            return type;
        }
        
        void setNodeType(boolean typeValue) {
            type = typeValue;
        }
        
        int getResponseCode() {
            return responseCode;
        }
        
        void setResponseCode(int responseCodeIn) {
            responseCode = responseCodeIn;
        }
        
        String getRequestType() {
            return requestType;
        }
        
        void setRequestType(String requestTypeStr) {
            requestType = requestTypeStr;
        }
        
        int getReferringID() {
            return referringID;
        }
        
        void setReferringID(int referringIDIn) {
            referringID = referringIDIn;
        }
        
        int getAggregateSize() {
            return aggregateSize;
        }
        
        void setAggregateSize(int aggregateSizeIn) {
            aggregateSize = aggregateSizeIn;
        }
        
        boolean getNodePartOfDomain() {
            return partOfDomain;
        }
        
        void setNodePartOfDomain(boolean partOfDomainIn) {
            partOfDomain = partOfDomainIn;
        }
    }
}
