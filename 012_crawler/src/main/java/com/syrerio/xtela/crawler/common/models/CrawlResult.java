package com.syrerio.xtela.crawler.common.models;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The CrawlResult class contains the details of a crawl.
 */
public class CrawlResult implements Serializable {

    /**
     * Type for an atomic URL in the model result (ie. corresponds to only one
     * crawl result).
     */
    public static final boolean ATOMIC = false;

    /**
     * Type for an composite URL in the model result (ie. corresponds to more
     * than one crawl result).
     */
    public static final boolean COMPOSITE = true;

    private int transactionID;

    private int referringTransactionID;

    private int port;

    private int contentLength;

    private int aggregateSize;

    private int status;

    private int unaggregatedResults;

    private int throttle;

    private String host;

    private String protocol;

    private String protocolVersion;

    private String URI;

    private String logName;

    private String authUser;

    private String referringURL;

    private String requestType;

    private String linkType;

    /**
     * ATOMIC (false) or COMPOSITE (true). Because it is a plain boolean, every value is a valid
     * type.
     */
    private boolean type;

    /**
     * Set only by addConstraintViolation and reset by clear() or copy(). setConstraintViolations
     * leaves it unchanged.
     */
    private boolean wasViolated;

    private boolean partOfDomain;

    private boolean embedded;

    private long dateModified;

    private Vector constraintViolations;

    /**
     * Default constructor.
     */
    public CrawlResult() {
        // -1 means not set for the transaction IDs, port, sizes, status and dateModified.
        // partOfDomain starts true and type starts ATOMIC. clear() repeats these values and has to
        // be kept in step with this constructor.
        transactionID = -1;
        referringTransactionID = -1;
        port = -1;
        contentLength = -1;
        aggregateSize = -1;
        status = -1;
        host = "";
        protocol = "";
        protocolVersion = "";
        type = CrawlResult.ATOMIC;
        unaggregatedResults = 0;

        URI = "";
        logName = "";
        authUser = "";
        referringURL = "";
        requestType = "";
        linkType = "";
        throttle = 0;
        wasViolated = false;
        partOfDomain = true;
        embedded = false;
        dateModified = -1L;

        constraintViolations = new Vector();
    }

    /**
     * Sets the transaction ID of the URL that referred to this transaction.
     * 
     * @param referringTransactionID
     *            The transaction ID of the URL that referred to this
     *            transaction.
     */
    public void setReferringTransactionID(int referringTransactionID) {
        this.referringTransactionID = referringTransactionID;
    }

    /**
     * Returns the transaction ID of the URL that referred to this transaction.
     * 
     * @return The transaction ID of the URL that referred to this transaction.
     */
    public int getReferringTransactionID() {
        return referringTransactionID;
    }

    /**
     * Sets the transaction ID of the URL associated with this crawl result.
     * 
     * @param transactionID
     *            The transaction ID of the URL associated with this crawl
     *            result.
     */
    public void setTransactionID(int transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Returns the transaction ID of the URL associated with this crawl result.
     * 
     * @return The transaction ID of the URL associated with this crawl result.
     */
    public int getTransactionID() {
        return transactionID;
    }

    /**
     * Sets the file name containing the HTTP transaction.
     * 
     * @param name
     *            The file name containing the HTTP transaction.
     */
    public void setLogName(String name) {
        logName = name;
    }

    /**
     * Returns the file name containing the HTTP transaction.
     * 
     * @return The file name containing the HTTP transaction.
     */
    public String getLogName() {
        return logName;
    }

    /**
     * Sets the username used for authentication (if any) for the URL.
     * 
     * @param authUser
     *            The username used for authentication (if any).
     */
    public void setAuthUser(String authUser) {
        this.authUser = authUser;
    }

    /**
     * Returns the username used for authentication (if any) for the URL.
     * 
     * @return The username used for authentication (if any).
     */
    public String getAuthUser() {
        return authUser;
    }

    /**
     * Returns the Vector of Constraint Violations this crawl result generated.
     * 
     * @return The Vector of Constraint Violations this crawl result generated.
     */
    public Vector getConstraintViolations() {
        // Returns the live Vector, so changes made by the caller change this result. Adding
        // through it does not set wasViolated.
        return constraintViolations;
    }

    /**
     * Sets the Vector of Constraint Violations this crawl result generated.
     * 
     * @param constraintViolations
     *            The Vector of Constraint Violations this crawl result
     *            generated.
     */
    public void setConstraintViolations(Vector constraintViolations) {
        // Keeps the caller's Vector, not a copy. A null argument makes a later
        // addConstraintViolation throw NullPointerException.
        this.constraintViolations = constraintViolations;
    }

    /**
     * Adds a Constraint Violation this crawl result generated.
     * 
     * @param violation
     *            A Constraint Violation this crawl result generated.
     */
    public void addConstraintViolation(ConstraintViolation violation) {
        // From here on getWasViolated returns true until clear() or copy() resets it.
        constraintViolations.addElement(violation);
        wasViolated = true;
    }

    /**
     * Does nothing; constraint violations are not removed.
     * 
     * @param constraintViolation
     *            The Constraint Violation to remove.
     */
    public void removeConstraintViolation(ConstraintViolation constraintViolation) {
    
    }

    /**
     * Sets the status of the crawl result.
     * 
     * @param status
     *            The status of the crawl result.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the status of the crawl result.
     * 
     * @return The status of the crawl result.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Sets the sum of all siz related to this crawl result.
     * 
     * @param aggregateSize
     *            The sum of all size related to this result.
     */
    public void setAggregateSize(int aggregateSize) {
        this.aggregateSize = aggregateSize;
    }

    /**
     * Returns the sum of all size related to this result.
     * 
     * @return The sum of all size related to this result.
     */
    public int getAggregateSize() {
        return aggregateSize;
    }

    /**
     * Sets the content length of this crawl result.
     * 
     * @param length
     *            The length of the crawl result.
     */
    public void setContentLength(int length) {
        contentLength = length;
    }

    /**
     * Returns the length of the crawl result.
     * 
     * @return The length of the crawl result.
     */
    public int getContentLength() {
        return contentLength;
    }

    /**
     * Adds the passed in size to the total size attributed to this crawl
     * result.
     * 
     * @param amount
     *            The size to add to the total value.
     */
    public void addAggregateSize(int amount) {
        aggregateSize += amount;
    }

    /**
     * Sets the port of the crawl result. If the port is set to -1 then it will
     * be set to 80 or 443, depending on the protocol of the crawl result.
     * 
     * @param port
     *            The port of the crawl result.
     */
    public void setPort(int port) {
        // The default depends on the protocol at the time of the call, so setProtocol must come
        // first. With protocol "https", setPort(-1) gives 443. With protocol still "" (the
        // default) it gives 80. setPort(8080) keeps 8080. A null protocol throws
        // NullPointerException, but only when port is -1.
        if (port == -1) {
            // If the protocol is https and the port was not specified
            // set the port to 443. Otherwise just set it to 80
            if (getProtocol().equalsIgnoreCase("https")) {
                this.port = 443;
            } else {
                this.port = 80;
            }
        } else {
            this.port = port;
        }
    }

    /**
     * Returns the port of the crawl result.
     * 
     * @return The port of the crawl result.
     */
    public int getPort() {
        return port;
    }

    /**
     * Sets the URI related to the crawl result.
     * 
     * @param URI
     *            The URI related to the crawl result.
     */
    public void setURI(String URI) {
        // A null URI throws NullPointerException. Only line feed, carriage return and form feed
        // are removed; tabs and spaces stay.
        String tempURI = URI;

        // Strip any \n, \r or \f characters from the temporary URI, and
        // assign it to this URI
        if ((tempURI.indexOf("\n") == -1) && (tempURI.indexOf("\r") == -1) && (tempURI.indexOf("\f") == -1)) {
            // When none of the characters occur, the string is stored as given.
            this.URI = tempURI;
        } else {
            // The three characters act as delimiters and the pieces are joined without them.
            // Example: "/a\nb\r\n/c" gives "/ab/c". A URI made only of these characters becomes
            // "".
            StringTokenizer tokenizedTempURI = new StringTokenizer(tempURI, "\n\r\f");
            tempURI = new String();
            while (tokenizedTempURI.hasMoreTokens()) {
                String token = tokenizedTempURI.nextToken();
                tempURI = tempURI + token;
            }
            this.URI = tempURI;
        }
    }

    /**
     * Returns the URI related to the crawl result.
     * 
     * @return The URI related to the crawl result.
     */
    public String getURI() {
        return URI;
    }

    /**
     * Sets the crawl result type (atomic or composite).
     * 
     * @param type
     *            The type of the crawl result.
     */
    public void setType(boolean type) {
        this.type = type;
    }

    /**
     * Returns the crawl result type.
     * 
     * @return The crawl result type.
     */
    public boolean getType() {
        return type;
    }

    /**
     * Sets the protocol related to the crawl result.
     * 
     * @param protocol
     *            The protocol related to the crawl result.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns the protocol related to the crawl result.
     * 
     * @return The protocol related to the crawl result.
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * Sets the protocol version related to the crawl result.
     * 
     * @param protocolVersion
     *            The protocol version related to the crawl result.
     */
    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    /**
     * Returns the protocol version related to the crawl result.
     * 
     * @return The protocol version related to the crawl result.
     */
    public String getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Sets the number of unaggregated crawl results that this crawl result
     * corresponds to.
     * 
     * @param unaggregatedResults
     *            The number of unaggregated crawl results that this crawl
     *            result corresponds to.
     */
    public void setUnaggregatedResults(int unaggregatedResults) {
        this.unaggregatedResults = unaggregatedResults;
    }

    /**
     * Returns the number of unaggregated crawl results that this crawl result
     * corresponds to.
     * 
     * @return The number of unaggregated crawl results that this crawl result
     *         corresponds to.
     */
    public int getUnaggregatedResults() {
        return unaggregatedResults;
    }

    /**
     * Sets the URL that points to this URL.
     * 
     * @param referringURL
     *            The URL that points to this URL.
     */
    public void setReferringURL(String referringURL) {
        this.referringURL = referringURL;
    }

    /**
     * Returns the URL that points to this URL.
     * 
     * @return The URL that points to this URL.
     */
    public String getReferringURL() {
        return referringURL;
    }

    /**
     * Sets the host name of the URL.
     * 
     * @param host
     *            The host of the URL.
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns the host name of the URL.
     * 
     * @return The host name of the URL.
     */
    public String getHost() {
        return host;
    }

    /**
     * Sets the request type (GET, POST, etc) of the crawl result.
     * 
     * @param type
     *            The request type (GET, POST, etc) of the crawl result.
     */
    public void setRequestType(String type) {
        requestType = type;
    }

    /**
     * Returns the request type (GET, POST, etc) of the crawl result.
     * 
     * @return The request type (GET, POST, etc) of the crawl result.
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Returns the throttle setting of this crawl result.
     * 
     * @return The throttle setting of this crawl result.
     */
    public int getThrottle() {
        return throttle;
    }

    /**
     * Sets the throttle setting of this crawl result.
     * 
     * @param throttle
     *            The value to set the throttle to.
     */
    public void setThrottle(int throttle) {
        this.throttle = throttle;
    }

    /**
     * Checks to see if any constraint violations were added to this result.
     * 
     * @return True if any constraint violations were added to this result.
     */
    public boolean getWasViolated() {
        return wasViolated;
    }

    /**
     * Sets if this URL was part of the domain being crawled.
     * 
     * @param partOfDomain
     *            True if this URL was part of the domain being crawled.
     */
    public void setPartOfDomain(boolean partOfDomain) {
        this.partOfDomain = partOfDomain;
    }

    /**
     * Returns if this URL was part of the domain being crawled.
     * 
     * @return True if this URL was part of the domain being crawled.
     */
    public boolean getPartOfDomain() {
        return partOfDomain;
    }

    /**
     * Sets if this URL was encountered in an embedded resource.
     * 
     * @param embedded
     *            True if this URL was encountered in an embedded resource.
     */
    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    /**
     * Returns if this URL was encountered in an embedded resource.
     * 
     * @return True if this URL was encountered in an embedded resource.
     */
    public boolean getEmbedded() {
        return embedded;
    }

    /**
     * Sets the type of links to look for.
     * 
     * @param linkType
     *            The type of links to look for.
     */
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * Returns the type of links to look for.
     * 
     * @return The type of links to look for.
     */
    public String getLinkType() {
        return linkType;
    }

    /**
     * Sets the time the file was last modified.
     * 
     * @param millis
     *            The time the file was last modified (in milliseconds).
     */
    public void setDateModified(long millis) {
        dateModified = millis;
    }

    /**
     * Returns the time the file was last modified.
     * 
     * @return The time the file was last modified (in milliseconds).
     */
    public long getDateModified() {
        return dateModified;
    }

    /**
     * Returns the URL string containing the protocol, host, etc.
     * 
     * @return The URL string containing the protocol, host etc.
     */
    public String getURLString() {
        StringBuffer sbURL = new StringBuffer(protocol);
        sbURL.append("://").append(host);

        if ((port != -1) && (port != 80) && (port != 443)) {
            sbURL.append(":").append(port);
        }

        sbURL.append(URI);
        return sbURL.toString();
    }

    /**
     * Clears information the CrawlResult object. Resets all data to default
     * values.
     */
    public void clear() {
        transactionID = -1;
        referringTransactionID = -1;
        port = -1;
        contentLength = -1;
        aggregateSize = -1;
        status = -1;
        host = "";
        protocol = "";
        protocolVersion = "";
        type = CrawlResult.ATOMIC;
        unaggregatedResults = 0;

        URI = "";
        logName = "";
        authUser = "";
        referringURL = "";
        requestType = "";
        throttle = 0;
        linkType = "";
        wasViolated = false;
        partOfDomain = true;
        embedded = false;
        dateModified = -1L;
        // A new Vector replaces the old one, so a Vector obtained earlier from
        // getConstraintViolations keeps its entries.
        constraintViolations = new Vector();
    }

    /**
     * Copies data from the passed in CrawlResult to this CrawlResult.
     */
    public void copy(CrawlResult original) {
        // Fields are assigned directly rather than through the setters, so setPort's defaulting
        // and setURI's stripping are not applied again. wasViolated is copied as is.
        transactionID = original.getTransactionID();
        referringTransactionID = original.getReferringTransactionID();
        port = original.getPort();
        contentLength = original.getContentLength();
        aggregateSize = original.getAggregateSize();
        status = original.getStatus();
        host = original.getHost();
        protocol = original.getProtocol();
        protocolVersion = original.getProtocolVersion();
        unaggregatedResults = original.getUnaggregatedResults();
        type = original.getType();

        URI = original.getURI();
        logName = original.getLogName();
        authUser = original.getAuthUser();
        referringURL = original.getReferringURL();
        requestType = original.getRequestType();
        throttle = original.getThrottle();
        wasViolated = original.getWasViolated();
        partOfDomain = original.getPartOfDomain();
        embedded = original.getEmbedded();
        linkType = original.getLinkType();
        dateModified = original.getDateModified();
        // Vector.clone is shallow. Elements can be added to or removed from the new Vector on its
        // own, but the ConstraintViolation objects in it are shared with the original.
        constraintViolations = (Vector) original.getConstraintViolations().clone();
    }

    /**
     * Returns a clone of the CrawlResult.
     * 
     * @return The clone of the CrawlResult.
     */
    public CrawlResult getClone() {
        // clear() repeats the constructor defaults and copy() then sets every field. The clone
        // gets its own violation Vector holding the same ConstraintViolation objects.
        CrawlResult cloned = new CrawlResult();
        cloned.clear();
        cloned.copy(this);
        return cloned;
    }
}
