/*
 * Stand-in for the logging toolkit's LogRecord (com.ibm.logging, which no registry serves): one
 * record with its type, time, origin attributes, text or message key with inserts, or throwable.
 */
package com.ibm.logging;

import java.util.HashMap;
import java.util.Map;

public class LogRecord implements ILogRecord {
  private long type;
  private final long timeStamp = System.currentTimeMillis();
  private final Map<String, Object> attributes = new HashMap<String, Object>();
  private String messageKey;
  private String messageFile;
  private Object[] args;
  private Throwable throwable;

  public LogRecord() {
  }

  public LogRecord(long type, String cName, String mName, String organization, String product,
      String component, String client, String server) {
    this.type = type;
    put("loggingClass", cName);
    put("loggingMethod", mName);
    put("organization", organization);
    put("product", product);
    put("component", component);
    put("client", client);
    put("server", server);
  }

  public LogRecord(long type, String cName, String mName, String organization, String product,
      String component, String client, String server, Throwable throwable) {
    this(type, cName, mName, organization, product, component, client, server);
    this.throwable = throwable;
  }

  public LogRecord(long type, String cName, String mName, String organization, String product,
      String component, String client, String server, String messageKey, String messageFile,
      Object[] args) {
    this(type, cName, mName, organization, product, component, client, server);
    this.messageKey = messageKey;
    this.messageFile = messageFile;
    this.args = args;
  }

  private void put(String name, Object value) {
    if (value != null) attributes.put(name, value);
  }

  public long getType() {
    return type;
  }

  public long getTimeStamp() {
    return timeStamp;
  }

  public Object getAttribute(String name) {
    return attributes.get(name);
  }

  public String getMessageKey() {
    return messageKey;
  }

  public String getMessageFile() {
    return messageFile;
  }

  public Object[] getArgs() {
    return args;
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
