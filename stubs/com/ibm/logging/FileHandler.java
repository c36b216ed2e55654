/*
 * Stand-in for the logging toolkit's FileHandler (com.ibm.logging, which no registry serves):
 * appends each formatted record as lines to one file, creating its folder when needed.
 */
package com.ibm.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class FileHandler extends Handler {
  private String fileName = "trace.log";
  private Writer out;

  public FileHandler() {
  }

  public FileHandler(String name, String description) {
  }

  public synchronized void setFileName(String fileName) {
    close();
    this.fileName = fileName;
  }

  public String getFileName() {
    return fileName;
  }

  protected synchronized void write(String text) {
    try {
      if (out == null) {
        File f = new File(fileName);
        if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
        out = new OutputStreamWriter(new FileOutputStream(f, true), StandardCharsets.UTF_8);
      }
      out.write(text);
      out.write(System.lineSeparator());
      out.flush();
    } catch (IOException e) {
      System.err.println(fileName + ": " + e);
    }
  }

  protected synchronized void close() {
    if (out == null) return;
    try {
      out.close();
    } catch (IOException e) {
      System.err.println(fileName + ": " + e);
    }
    out = null;
  }

  public void stop() {
    close();
  }
}
