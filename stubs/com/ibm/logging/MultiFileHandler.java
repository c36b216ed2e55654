/*
 * Stand-in for the logging toolkit's MultiFileHandler (com.ibm.logging, which no registry serves):
 * a file handler that, once its file reaches the maximum size (in kilobytes), moves it aside as
 * <name>1<ext>, shifting older ones to 2, 3 ... and keeping at most the maximum number of files.
 */
package com.ibm.logging;

import java.io.File;

public class MultiFileHandler extends FileHandler {
  private int maxFiles = 2;
  private int maxFileSize = 1024;

  public MultiFileHandler() {
  }

  public MultiFileHandler(String name, String description) {
    super(name, description);
  }

  public void setMaxFiles(int maxFiles) {
    if (maxFiles > 0) this.maxFiles = maxFiles;
  }

  public void setMaxFileSize(int maxFileSize) {
    if (maxFileSize > 0) this.maxFileSize = maxFileSize;
  }

  protected synchronized void write(String text) {
    File current = new File(getFileName());
    if (current.length() >= maxFileSize * 1024L) {
      close();
      new File(numbered(maxFiles - 1)).delete();
      for (int i = maxFiles - 2; i >= 1; i--) new File(numbered(i)).renameTo(new File(numbered(i + 1)));
      if (maxFiles > 1) current.renameTo(new File(numbered(1)));
      else current.delete();
    }
    super.write(text);
  }

  /** The name of the i-th older file: the number goes before the extension. */
  private String numbered(int i) {
    String name = getFileName();
    int dot = name.lastIndexOf('.');
    if (dot <= name.lastIndexOf(File.separatorChar)) return name + i;
    return name.substring(0, dot) + i + name.substring(dot);
  }
}
