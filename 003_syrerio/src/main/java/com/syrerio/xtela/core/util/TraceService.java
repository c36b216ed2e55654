package com.syrerio.xtela.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Switched trace output of one class. A message is written when its switch is on and its level is
 * at most the switch's level. Switches are set as comma-separated items "from[-to].level", for
 * example "1-12.0" or "3.2,7-9.1".
 */
public abstract class TraceService {
  private final Map<Integer, Integer> levels = new HashMap<Integer, Integer>();
  private String className = "";
  private boolean timestamp;

  public void setSwitches(String switches) {
    levels.clear();
    StringTokenizer items = new StringTokenizer(switches, ", ");
    while (items.hasMoreTokens()) {
      String item = items.nextToken();
      int dot = item.indexOf('.');
      int dash = item.indexOf('-');
      int level = dot < 0 ? 0 : Integer.parseInt(item.substring(dot + 1));
      String range = dot < 0 ? item : item.substring(0, dot);
      int from = Integer.parseInt(dash < 0 ? range : range.substring(0, dash));
      int to = dash < 0 ? from : Integer.parseInt(range.substring(dash + 1));
      for (int s = from; s <= to; s++) levels.put(s, level);
    }
  }

  public void setClass(String className) {
    this.className = className;
  }

  public void setTimestamp(boolean timestamp) {
    this.timestamp = timestamp;
  }

  public boolean checkSwitchLevel(int traceSwitch, int level) {
    Integer on = levels.get(traceSwitch);
    return on != null && level <= on.intValue();
  }

  public void log(int traceSwitch, int level, String message) {
    if (!checkSwitchLevel(traceSwitch, level)) return;
    String stamp = timestamp ? new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS ").format(new Date()) : "";
    write(stamp + className + " [" + traceSwitch + "." + level + "] " + message);
  }

  /** Writes one trace line. */
  protected abstract void write(String line);
}
