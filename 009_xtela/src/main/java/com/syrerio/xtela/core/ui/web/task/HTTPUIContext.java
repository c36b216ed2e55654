package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.ui.constants.ISessionConstants;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/** 
 * A UIContext backed by an HTTP request and response.
 */
public class HTTPUIContext
implements UIContext, ISessionConstants
{
  /**
   * Request associated with the HTTPUIcontext.
   */
  protected HttpServletRequest req;

  /**
   * Response associated with the HTTPUIcontext.
   */
  protected HttpServletResponse res;
  
  /**
   * Locale associated with the HTTPUIcontext.
   */
  protected Locale locale;

  /**
   * Construct a context
   * 
   * @param req Request associated with the context.
   * @param res Response associated with the context.
   */
  public HTTPUIContext(HttpServletRequest req, HttpServletResponse res)
  {
    // The locale is resolved and applied to the response here, before any getWriter call, so the
    // writer uses its charset.
    this.req = req;
    this.res = res;
    
	// --------------------------------------------------------------- 
	// Try to extract user's locale from HTTP request.
	// --------------------------------------------------------------- 
	this.locale = getLocaleFromRequest( req );
	
	// --------------------------------------------------------------- 
	// Store the user's locale in the request for the JSPs and the
	// tag handlers.
	// --------------------------------------------------------------- 
	req.setAttribute( "USERS_BROWSER_LOCALE", locale );
	
	// --------------------------------------------------------------- 
	// Also use it as the locale of the user's response.
	// --------------------------------------------------------------- 
	res.setLocale( this.locale );
  }

  /**
   * Returns the context's server username.
   * 
   * @return The context's server username.
   */
  public String getUsername()
  {
    // Needs an existing session, because getSession(false) returns null otherwise. A missing or
    // non-String username gives an empty string.
    if( req.getSession(false).getValue("username") instanceof String)
      return (String)req.getSession(false).getValue("username");
    else
      return "";
  }
  
  /**
   * Returns a PrintWriter. During the context creation, we'll setup the
   * response using res.setLocale. After this the getWriter method will 
   * then create a PrintWriter for the correct locale and codeset.
   * 
   * @return The context's writer.
   */
  public PrintWriter getWriter()
  {
    // Null when the response cannot supply a writer; the IOException is only logged.
    PrintWriter writer = null;
    try {
      writer = res.getWriter();
    } catch (IOException ioe) {
      if( LogService.isLogging ) LogService.exception( this, "getWriter()", ioe, "BWAUG5007E");
    }

    return writer;
  }
  
  /**
   * Ignored
   * 
   * @param writer
   */
  public void setWriter(PrintWriter writer)
  {
    // The writer always comes from the response, so the argument is dropped.
    return;
  }
  
  public Object getAttribute( String key )
  {
    // Without a session this returns null, whereas the setters and removeAttribute below need an
    // existing session.
    HttpSession session = req.getSession(false);
    return (session == null) ? null : session.getValue( key );
  }
  
  public void setAttribute( String key, Object value )
  {
    req.getSession(false).putValue(key, value);
  }
  
  public void setAttribute( boolean isCreate, String key, Object value )
  {
    // An isCreate of true makes a session when none exists.
    req.getSession(isCreate).putValue(key, value);
  }

  public void removeAttribute( String key )
  {
    req.getSession(false).removeValue( key );
  }
  
  /**
   * Returns the request associated with the context.
   * 
   * @return The request associated with the context.
   */
  public HttpServletRequest getRequest()
  {
    return req;
  }
  
  /**
   * Returns the response associated with the context.
   * 
   * @return The response associated with the context.
   */
  public HttpServletResponse getResponse()
  {
    return res;
  }
  
  /**
   * Returns the User State associated with the Session 
   * associated with the request. 
   * 
   * @return The User State associated with the context.
   */
  public UserState getUserState()
  {
    // Needs an existing session; returns null when no userstate is stored.
    return (UserState)req.getSession(false).getValue("userstate");
  }

  
  /**
   * Gets the User State associated with the Session associated with the request.
   * It will create one if one does not already exist.
   * 
   * @param req The HTTP request.
   * @return The User State associated with the context, or null without a session.
   */
  public static UserState getUserState( HttpServletRequest req )
  {
    // Never creates a session and returns null without one. Within a session, a missing entry is
    // replaced by a new UserState("") that is stored there.
    HttpSession session = req.getSession(false);
    
    if( session != null )
    {
      UserState userState = (UserState) session.getValue( "userstate" );
      
      if( userState == null || !(userState instanceof UserState) )
      {
        userState = new UserState("");
        session.putValue( "userstate", userState );
      }

      return userState;
    } else
      return null;
  }

    
    public Locale getLocale()
    {
        return locale;
    }
    
    public void setLocale(Locale locale)
     {
        this.locale = locale;
		// Under the servlet API, the response charset follows the locale only when this runs
		// before the writer is obtained.
		res.setLocale( this.locale );
     }
    
	/**
	 * Lookup order is a Locale already cached in the request, then the Accept-Language locales in
	 * preference order, then ENGLISH. The result is always cached in the request.
	 */
	public static Locale getLocaleFromRequest( HttpServletRequest request ){
		Locale returnedLocale = null;
		boolean found = false;
		
	// ------------------------------------------------------------------
	// First check to see if the user's locale has already been determined
	// and stored in the request.
	// ------------------------------------------------------------------
		Object localeObject = request.getAttribute( "USERS_BROWSER_LOCALE" );
		if( localeObject != null ){
			try {
				// A non-Locale attribute is logged, and resolution falls through to the header
				// locales.
				returnedLocale = (Locale)localeObject;
				found = true;
			}
			catch( ClassCastException cce ){
				if( LogService.isLogging ) 
					LogService.exceptionBenign( "com.syrerio.xtela.core.ui.web.task.HTTPUIContext", 
						"getLocaleFromRequest(HttpServletRequest)", 
						cce );
			}
		}

	// ------------------------------------------------------------------
	// Locale was apparently not found in the request so we must try 
	// using one of the accepted locale's listed in the HTTP request.
	// ------------------------------------------------------------------
		if( !found ){
			Locale tmpLocale = null;
			ResourceBundle bundle = null;
			// Without an Accept-Language header, the servlet container supplies its default locale
			// here.
			Enumeration locales = request.getLocales();
			while( !(found) && locales.hasMoreElements() ) {
				tmpLocale = (Locale) locales.nextElement();
				try {
					bundle = ResourceBundle.getBundle( "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle",
						tmpLocale );
					// A locale counts only when the bundle resolves to exactly that locale. If
					// only a French bundle existed, fr_CA would resolve to fr and be skipped.
					if( bundle.getLocale().equals(tmpLocale) ){
						returnedLocale = tmpLocale;
						found = true;
					}
					else if( tmpLocale.equals(Locale.ENGLISH) 
							  || tmpLocale.equals(Locale.US) ){
						// English or en_US is accepted even without an exact bundle match, and
						// always maps to ENGLISH.
						returnedLocale = Locale.ENGLISH;
						found = true;
					}
				}
				catch( Exception exc ) {
					// A failed lookup, such as a missing bundle, is logged and the next locale is
					// tried.
					if( LogService.isLogging ) 
						LogService.exceptionBenign( "com.syrerio.xtela.core.ui.web.task.HTTPUIContext", 
							"getLocaleFromRequest(HttpServletRequest)", 
							exc );
				}
			}
		}

	// ------------------------------------------------------------------
	// If we've still not found a Locale, then we'll assume English.
	// ------------------------------------------------------------------
		if( !found ){
			returnedLocale = Locale.ENGLISH;
		}
		
	// ------------------------------------------------------------------
	// Set the user's Locale in the request so that later lookups during
	// this request find it directly.
	// ------------------------------------------------------------------
		request.setAttribute( "USERS_BROWSER_LOCALE", returnedLocale );
		
		return returnedLocale;
	}
}
