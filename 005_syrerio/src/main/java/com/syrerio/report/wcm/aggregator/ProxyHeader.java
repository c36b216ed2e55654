package com.syrerio.report.wcm.aggregator;

import com.syrerio.report.common.ReportException;

import java.util.StringTokenizer;

/**
 * header information to be sent to the proxy.
 */


public class ProxyHeader {

  /** endpoint from which the request came */
  private String endpointID =null;
  /** taskID parsed from the request */
  private String taskID = null;
  /** status for this request */
  private String status = null;
  /** timestamp for this client request */
  private long timestamp = Long.MIN_VALUE;
  /** the historical data set's current size */
  private int historyCount = -1;
  /**constants that tell how manytokens to look for when pasrsing a string into a header */
  private static final int NUM_FIELDS = 5;

  /** the delimiter we use in the header to separate all the fields */
  private static final String DELIM="~";

  /** The character we place before and after each field in the header */
  private static final String MARKER="\"";

  // constructors

  /**
   * Default constructor. get/set pairs must be called
   * before calling <code>createHeaderString</code>.
   * @see #createHeaderString()
   */
  public ProxyHeader() {
    // empty constructor
  }

  /**
   * Creates a ProxyHeader by parsing the given header string.
   * @param headerName the header string.
   */
  public ProxyHeader(String headerName) throws ReportException {
    // This throws ReportException for a null string or a wrong field count. A non-numeric
    // timestamp or count throws NumberFormatException.
    parseHeaderString(headerName);
  }

  /**
   * Creates the header String corresponding to this ProxyHeader
   * so we can send it back to the client as a single String
   * via the proxy.
   * @return the header String, to be transferred to the client via the proxy.
   * @see SingleXMLProxy
   */
  public String createHeaderString() throws ReportException {
    StringBuffer buffer;

    // Long.MIN_VALUE and -1 mark an unset timestamp and history count, so those exact values can
    // never be sent.
    if (endpointID != null && taskID != null && status != null && timestamp != Long.MIN_VALUE && historyCount != -1) {
      buffer = new StringBuffer();
      // Fields go in a fixed order. Endpoint ep1, task t1, status OK, time 1000 and count 5 give
      // "ep1"~"t1"~"OK"~"1000"~"5".
      addString(buffer, endpointID);
      buffer.append(DELIM);
      addString(buffer, taskID);
      buffer.append(DELIM);
      addString(buffer, status);
      buffer.append(DELIM);
      addString(buffer, String.valueOf(timestamp));
      buffer.append(DELIM);
      addString(buffer, String.valueOf(historyCount));
      return buffer.toString();
    } else {
      throw new ReportException("ProxyHeader: must set all values in ProxyHeader before creating header String.");
    }
  }

  /**
   * Appends a String, enclosed in markers, to the buffer.
   */
  private static void addString(StringBuffer buffer, String string) {
    // Nothing is escaped. A value containing ~ would split into extra tokens when the header is
    // parsed.
    buffer.append(MARKER+string+MARKER);
  }

  /**
   * Strips the enclosing markers from a header piece.
   */
  private static String readString(String string) throws ReportException {
    // A piece made of just two markers yields an empty string.
    if (string.length() >=2 && string.startsWith(MARKER) && string.endsWith(MARKER)) {
      return string.substring(1, string.length()-1);
    } else {
      throw new ReportException("ProxyHeader: invalid piece: '"+string+"'");
    }
  }


  /**
   * Reads in a header string stored in a <code>String</code> and populates
   * all the ProxyHeader's fields with the corresponding info from the streal.
   * @param headerString the String holding the header information.
   */
  private void parseHeaderString(String headerString) throws ReportException {

  	int tokensLeft = 0;
  	StringTokenizer tok;
  	if (headerString == null) {
  		throw new ReportException("ProxyHeader: Can't pass null to parseHeaderString");
  	}
  	// StringTokenizer never returns empty tokens. Since each field keeps its markers, no
  	// well-formed field is empty.
  	tok= new StringTokenizer(headerString, DELIM);
  	tokensLeft = tok.countTokens();
  	// The count is checked up front, so the five nextToken calls below cannot run out.
  	if (tokensLeft != NUM_FIELDS) {
      throw new ReportException("ProxyHeader: Invalid header '"+headerString+"' got "+tok.countTokens()+" tokens "+
                          "while expecting "+NUM_FIELDS+" tokens.");
   	}

  	endpointID=readString(tok.nextToken());
  	taskID=readString(tok.nextToken());
  	status=readString(tok.nextToken());
  	// NumberFormatException is unchecked and passes through without being wrapped in
  	// ReportException.
  	timestamp=Long.parseLong(readString(tok.nextToken()));
    historyCount=Integer.parseInt(readString(tok.nextToken()));

  }

  // Set and getter functions below this point.



  /**
   * Get method for <code>endpointID</code>, the endpoint ID rom which this request came.
   *
   * @return the String representation of the endpoint ID the request came from.
   *
   */


  public String getEndpointID() {
    return endpointID;
  }

  /**
   * Set method for <code>endpointID</code>, the endpoint ID rom which this request came.
   *
   * @param the String representation of the endpoint ID the request came from.
   *
   */

  public void setEndpointID(String endpointID) throws ReportException {
    this.endpointID = endpointID;
  }

  /**
   * Get method for <code>taskID</code>, the task ID rom which this request came.
   *
   * @return the String representation of the task ID the request came from.
   *
   */

  public String getTaskID() {
    return taskID;
  }


  /**
   * Set method for <code>taskID</code>, the task ID rom which this request came.
   *
   * @param the String representation of the tast ID the request came from.
   *
   */

  public void setTaskID(String taskID) throws ReportException{
    this.taskID = taskID;
  }

  /**
   * Get method for <code>status</code>, the status rom which this request came.
   *
   * @return the String representation of the status ID the request came from.
   *
   */

  public String getStatus() {
    return status;
  }

  /**
   * Set method for <code>status</code>, the status rom which this request came.
   *
   * @param the String representation of the status the request came from.
   *
   */

  public void setStatus(String status) throws ReportException {
    this.status = status;
  }

  /**
   * Get method for <code>timestamp</code>, the timestamp rom which this request came.
   *
   * @return the timestamp the request came from.
   *
   */

  public long getTimestamp() {
    return timestamp;
  }


  /**
   * Set method for <code>timestamp</code>, the timestamp rom which this request came.
   *
   * @param the timestamp the request came from.
   *
   */

  public void setTimestamp( long timestamp) {
    this.timestamp = timestamp;
  }

  /**
   * Get method for <code>historyCount</code>, the history count of the aggregator
   *
   */

  public int getHistoryCount() {
    return historyCount;
  }


  /**
   * Set method for <code>historyCount</code>, the history count of the aggregator
   * @param count the history count.
   *
   */

  public void setHistoryCount(int count) {
    historyCount = count;
  }
}
