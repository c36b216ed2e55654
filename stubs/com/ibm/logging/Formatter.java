/*
 * Stand-in for the logging toolkit's Formatter (com.ibm.logging, which no registry serves): date,
 * time and text helpers for formatters. The text of a record is its message key looked up in its
 * message file (a ResourceBundle) when it has one, else the key itself as a pattern, with the
 * inserts filled in, followed by the stack trace of its throwable.
 */
package com.ibm.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class Formatter implements IFormatter {
  protected String lineSep = System.getProperty("line.separator");
  private Locale locale = Locale.getDefault();

  public void setLocale(Locale locale) {
    if (locale != null) this.locale = locale;
  }

  public String getSeparator() {
    return " ";
  }

  public String getDate(long time) {
    return new SimpleDateFormat("yyyy.MM.dd", locale).format(new Date(time));
  }

  public String getTime(long time) {
    return new SimpleDateFormat("HH:mm:ss.SSS", locale).format(new Date(time));
  }

  public String getText(ILogRecord record) {
    String text = record.getMessageKey();
    if (text != null && record.getMessageFile() != null) {
      try {
        text = ResourceBundle.getBundle(record.getMessageFile(), locale).getString(text);
      } catch (MissingResourceException e) {
        // An unknown key or file leaves the key itself.
      }
    }
    Object[] args = record.getArgs();
    if (text != null && args != null && args.length > 0) {
      try {
        text = new MessageFormat(text, locale).format(args);
      } catch (IllegalArgumentException e) {
        // A pattern MessageFormat can't read is written as it stands.
      }
    }
    Throwable t = record.getThrowable();
    if (t == null) return text == null ? "" : text;
    StringWriter trace = new StringWriter();
    t.printStackTrace(new PrintWriter(trace));
    return (text == null ? "" : text + lineSep) + trace.toString().trim();
  }
}
