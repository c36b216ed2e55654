/*
 * Stand-in for the logging toolkit's Logger (com.ibm.logging, which no registry serves): builds a
 * record for each call and, while logging is on and its filters accept the record type, hands it
 * to each of its handlers.
 */
package com.ibm.logging;

import java.util.ArrayList;
import java.util.List;

public class Logger extends Gate implements ILogger, LoggerCfg {
  private final String name;
  private final List<Handler> handlers = new ArrayList<Handler>();
  private final List<String> suppressedKeys = new ArrayList<String>();
  private String messageFile;
  private String component;
  private String organization;
  private String product;
  private String client;
  private String server;

  public Logger(String name, String description) {
    this.name = name;
    this.component = name;
  }

  public String getName() {
    return name;
  }

  public synchronized void addHandler(Handler handler) {
    handlers.add(handler);
  }

  public void setMessageFile(String messageFile) {
    this.messageFile = messageFile;
  }

  public String getMessageFile() {
    return messageFile;
  }

  public void setComponent(String component) {
    this.component = component;
  }

  public String getComponent() {
    return component;
  }

  public String getOrganization() {
    return organization;
  }

  public String getProduct() {
    return product;
  }

  public String getClient() {
    return client;
  }

  public String getServer() {
    return server;
  }

  /** Message keys whose records are not written. */
  public List<String> getSuppressedKeys() {
    return suppressedKeys;
  }

  /** Closes the handlers' files; they reopen on the next record. */
  public void stop() {
    List<Handler> copy;
    synchronized (this) {
      copy = new ArrayList<Handler>(handlers);
    }
    for (Handler h : copy) h.stop();
  }

  public void log(LogRecord record) {
    if (!isLoggable(record.getType())) return;
    List<Handler> copy;
    synchronized (this) {
      copy = new ArrayList<Handler>(handlers);
    }
    for (Handler h : copy) h.publish(record);
  }

  private void log(long type, Object obj, String method, String text, String file, Object[] inserts) {
    if (isLoggable(type)) {
      log(new LogRecord(type, className(obj), method, organization, product, component, client,
          server, text, file, inserts));
    }
  }

  private static String className(Object obj) {
    if (obj == null || obj instanceof String) return (String) obj;
    return obj.getClass().getName();
  }

  public void text(long type, Object obj, String method, String text, Object... inserts) {
    log(type, obj, method, text, null, inserts);
  }

  public void message(long type, Object obj, String method, String key, Object... inserts) {
    if (!suppressedKeys.contains(key)) log(type, obj, method, key, messageFile, inserts);
  }

  public void exception(long type, Object obj, String method, Throwable t) {
    if (isLoggable(type)) {
      log(new LogRecord(type, className(obj), method, organization, product, component, client,
          server, t));
    }
  }

  public void entry(long type, Object obj, String method, Object... args) {
    StringBuilder text = new StringBuilder("Entry");
    for (int i = 0; args != null && i < args.length; i++) {
      text.append(", parm ").append(i + 1).append(" = {").append(i).append('}');
    }
    log(type, obj, method, text.toString(), null, args);
  }

  public void exit(long type, Object obj, String method) {
    log(type, obj, method, "Exit", null, null);
  }

  public void exit(long type, Object obj, String method, Object result) {
    log(type, obj, method, "Exit, return value = {0}", null, new Object[] {result});
  }
}
