package com.syrerio.xtela.crawler.common.models;

/**
 * The QualifiedURL object stores a URL and the crawl depth at which the URL was
 * found.
 */
public class QualifiedURL {

    private String url;

    private int depth;

    private int referringTransactionID;

    private boolean parseQualifier;

    private boolean embedded;

    /**
     * Default constructor for qualifiedURL.
     */
    public QualifiedURL() {
        // A URL made this way is parsed for sublinks by default, sits at depth 0, and has -1 as
        // its referring transaction ID, the same unset value CrawlResult uses.
        parseQualifier = true;
        embedded = false;
        url = "";
        depth = 0;
        referringTransactionID = -1;
    }

    /**
     * Constructor that sets the parse qualifier (if the task should parse the
     * link to find sublinks), the URL (the URL this QualifiedURL represents),
     * the depth, the referring transaction ID and whether the link is
     * embedded.
     * 
     * @param parseQualifier
     *            True if the the task should attempt to parse the link to find
     *            sublinks, false otherwise.
     * @param url
     *            The URL that this QualifiedURL represents.
     * @param depth
     *            The crawl depth (0, 1, 2, ...).
     * @param referringTransactionID
     *            The transaction ID of the QualifiedURL that points to this
     *            QualifiedURL.
     * @param embedded
     *            If this QualifiedURL object is an embedded link or not.
     */
    public QualifiedURL(boolean parseQualifier, String url, int depth, int referringTransactionID, boolean embedded) {
        // Values are stored as given: url is not checked for null and depth is not checked for
        // negative values.
        this.parseQualifier = parseQualifier;
        this.url = url;
        this.depth = depth;
        this.referringTransactionID = referringTransactionID;
        this.embedded = embedded;
    }

    /**
     * Returns whether this URL should be parsed which will return more links.
     * 
     * @return True if this URL should be parsed, false otherwise.
     */
    public final boolean getParseQualifier() {
        // All accessors are final, so subclasses cannot change how these fields are read or
        // written.
        return parseQualifier;
    }

    /**
     * Returns the URL this QualifiedURL represents.
     * 
     * @return The URL this QualifiedURL represents.
     */
    public final String getUrl() {
        return url;
    }

    /**
     * Returns the crawl depth of this qualified URL.
     * 
     * @return The crawl depth of this qualified URL
     */
    public final int getDepth() {
        return depth;
    }

    /**
     * Returns the transaction ID of the QualifiedURL that led to this
     * QualifiedURL.
     * 
     * @return THe transaction ID of the QualifiedURL that led to this
     *         QualifiedURL.
     */
    public final int getReferringTransactionID() {
        return referringTransactionID;
    }

    /**
     * Sets the value of the parseQualifier.
     * 
     * @param parseQualifier
     *            If this URL should be parsed.
     */
    public final void setParseQualifier(boolean parseQualifier) {
        this.parseQualifier = parseQualifier;
    }

    /**
     * Sets the URL this QualifiedURL represents.
     * 
     * @param url
     *            The URL this QualifiedURL represents.
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sets the crawl depth of this QualifiedURL.
     * 
     * @param depth
     *            The crawl depth for this QualifiedURL
     */
    public final void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Sets the transaction ID of the QualifiedURL that led to this
     * QualifiedURL.
     * 
     * @param referringTransactionID
     *            The transaction ID of the QualifiedURL that led to this
     *            QualifiedURL.
     */
    public final void setReferringTransactionID(int referringTransactionID) {
        this.referringTransactionID = referringTransactionID;
    }

    /**
     * Returns if this QualifiedURL is embedded somewhere.
     * 
     * @return True if this QualifiedURL is embedded within a page or frame,
     *         false otherwise.
     */
    public final boolean getEmedded() {
        return embedded;
    }

    /**
     * Sets this QualifiedURL's embedded status.
     * 
     * @param embedded
     *            If this URL is embedded within a page of frame.
     */
    public final void setEmedded(boolean embedded) {
        this.embedded = embedded;
    }
}
