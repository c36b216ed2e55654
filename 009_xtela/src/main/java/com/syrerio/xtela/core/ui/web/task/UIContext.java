package com.syrerio.xtela.core.ui.web.task;

import java.io.PrintWriter;
import java.util.Locale;

/** 
 * A UIContext provides access to the interface specific means to 
 * retrieve user input, set command output, and reach the user's
 * UserState.
 */
public interface UIContext 
{
  /**
   * Returns the context's server username.
   * 
   * @return The context's server username.
   */
  public String getUsername();
  
  /**
   * Returns the context's writer.
   * 
   * @return The context's writer.
   */
  public PrintWriter getWriter();
  
  /**
   * Sets the context's writer.
   * 
   * @param writer The context's writer.
   */
  public void setWriter(PrintWriter writer);

  /**
   * In HTTPUIContext attributes are session values, and getAttribute returns null without a
   * session.
   */
  public Object getAttribute( String key );

  public void setAttribute( String key, Object value );
  
  /**
   * isCreate says whether a missing session may be created.
   */
  public void setAttribute( boolean isCreate, String key, Object value );

  public void removeAttribute( String key );

  public UserState getUserState();
  
  public Locale getLocale();
  
  public void setLocale(Locale locale);
  
  
}
