/*
 * Holds one parsed access-log record as plain fields with getters and setters; nothing is checked
 * or converted on set, so each getter returns exactly what the caller stored.
 */
package com.syrerio.xtela.core.objectmodel.cswi;

/**
 * One record of a web server's access log. A field the log does not hold is "-"; the date stamp
 * is "yyyy-MM-dd HH:mm:ss" in GMT and the GMT offset is the log's own (e.g. "-0700").
 */
public class CSWAStatistics
{
    /**
     * Text fields start at "-", the log's mark for an absent value, so a record built from a short
     * log line still yields "-" rather than null.
     */
    private String userAgent = "-";
    private String referringURI = "-";
    private String requestedURI = "-";
    private String requestIP = "-";
    private String userName = "-";
    private String userAuth = "-";
    /**
     * The date stamp has no default and stays null until setDateStamp is called.
     */
    private String dateStamp;
    private String method = "-";
    /**
     * The offset starts at "0", not "-", so an unset offset reads as no shift from GMT.
     */
    private String gmtOffset = "0";
    private String protocolVersion = "-";
    /**
     * contentLength and statusCode start at 0 until set, so a 0 cannot be told apart from a value
     * that was never set.
     */
    private int contentLength;
    private int statusCode;

    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getReferringURI() { return referringURI; }
    public void setReferringURI(String referringURI) { this.referringURI = referringURI; }
    public String getRequestedURI() { return requestedURI; }
    public void setRequestedURI(String requestedURI) { this.requestedURI = requestedURI; }
    public String getRequestIP() { return requestIP; }
    public void setRequestIP(String requestIP) { this.requestIP = requestIP; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAuth() { return userAuth; }
    public void setUserAuth(String userAuth) { this.userAuth = userAuth; }
    public String getDateStamp() { return dateStamp; }
    public void setDateStamp(String dateStamp) { this.dateStamp = dateStamp; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getGMTOffset() { return gmtOffset; }
    public void setGMTOffset(String gmtOffset) { this.gmtOffset = gmtOffset; }
    public String getProtocolVersion() { return protocolVersion; }
    public void setProtocolVersion(String protocolVersion) { this.protocolVersion = protocolVersion; }
    public int getContentLength() { return contentLength; }
    public void setContentLength(int contentLength) { this.contentLength = contentLength; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
}
