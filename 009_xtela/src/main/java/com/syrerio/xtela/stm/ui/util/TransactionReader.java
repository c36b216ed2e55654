/*
 * Filters a character stream so that spaces, carriage returns and line feeds directly after each
 * '>' are dropped, which compacts the whitespace between XML tags. The single-character read does
 * the filtering and remembers whether the last character it returned was '>'. The array reads call
 * it once per character.
 */
package com.syrerio.xtela.stm.ui.util;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

public class TransactionReader extends FilterReader {

  private boolean inbetweenElements = false;
  private boolean eof = false;

  public static final char START = '>';
  public static final char END = '<';

  public TransactionReader(Reader inputReader) {
    super(inputReader);
  }

  // Skips spaces and line breaks that follow the end of a tag.
  public int read() throws IOException {
    int ch;
    ch = in.read();
    if (inbetweenElements) {
      if (ch != -1) {
        // Tabs are not skipped, and whitespace elsewhere in the text is kept, because only the run
        // right after a '>' is removed.
        while ( ((ch == ' ') || (ch == '\n') || (ch == '\r')) && (ch != -1) )
          ch = in.read();
        inbetweenElements = false;
      }
    }
    if ( ((char)ch) == START)
      inbetweenElements = true;
    return ch;
  }

  public int read(char[] cbuf, int off, int len) throws IOException {
    int charsread = 0;
    int i = off;
    while (i < off + len) {
      int c = read();
      if (c != -1) {
        cbuf[i] = (char)c;
        charsread++;
      } else {
        // Returns -1 only when the stream ends before any character is copied; otherwise it
        // returns the partial count.
        if (charsread == 0)
          return -1;
        else
          return charsread;
      }
      i++;
    }
    return charsread;
  }

  public int read(char[] cbuf) throws IOException {
    return read(cbuf, 0, cbuf.length);
  }
}
