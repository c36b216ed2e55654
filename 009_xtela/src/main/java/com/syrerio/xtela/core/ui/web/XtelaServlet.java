/*
 * Base servlet that checks the session before handing each GET or POST to a subclass. doGet and
 * doPost ask useAuthentication, which returns true unless overridden. If it does, authenticated
 * looks for a session holding a non-empty value under USERNAME; otherwise it forwards to the page
 * that jsps maps to LOGONVIEW and stops. Only after the check passes is the content type set to
 * text/html and handleGet or handlePost called.
 */
package com.syrerio.xtela.core.ui.web;

import com.syrerio.xtela.core.ui.web.view.JSPPagesResource;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class XtelaServlet extends HttpServlet {

    protected static JSPPagesResource jsps = new JSPPagesResource();
    public static final String USERNAME="username";
    protected final static String UNAUTHENTICATED = "unauthenticated" ;

    private static final String AUTHENTICATION_TARGET = "";
    private String userName = UNAUTHENTICATED;

     /**
      * Subclasses override this to skip the session check for some requests; returning false sends
      * the request straight to the handler.
      */
     protected boolean useAuthentication(HttpServletRequest req,
                                        HttpServletResponse res) {
       return true;
     }

     public abstract void handleGet(HttpServletRequest req,
                                        HttpServletResponse res)
                  throws ServletException, IOException;

    public abstract void handlePost(HttpServletRequest req,
                                       HttpServletResponse res)
        throws ServletException, IOException;

     public void doGet(HttpServletRequest req,
                       HttpServletResponse res)
        throws ServletException, IOException
     {
       if (useAuthentication(req, res)) {
         // When authenticated returns false the request has already been forwarded or the failure
         // logged, so the handler must not run.
         if (!authenticated(req, res)) {
           return;  // don't continue until authenticated
         }
       }
	   // Set before the handler runs so it applies to everything the handler writes.
	   res.setContentType( "text/html" );
       handleGet(req, res);
     }

     public void doPost(HttpServletRequest req,
                        HttpServletResponse res)
        throws ServletException, IOException
     {
        if (useAuthentication(req, res)) {
          if (!authenticated(req, res)) {
            return;  // don't continue until authenticated
          }
        }
        res.setContentType("text/html");
        handlePost(req, res);
     }

    /**
     * Authenticates an User
     * @param req a HttpServletRequest
     * @param res a HttpServletResponse
     * @return true if the user is authenticated else false
     */

     private boolean authenticated (HttpServletRequest req,
                                    HttpServletResponse res) throws IOException{
        String userName;

        try {
           // getSession(false) creates no session, so a request without one goes to the logon
           // view.
           HttpSession session = req.getSession(false);
           // Users without a session or user name are forwarded to the logon page.
		   String targetJsp = jsps.getString( "LOGONVIEW" );

		   if(session == null) {
               req.getRequestDispatcher(targetJsp).forward(req, res);
               return false;
           } else{
               // A null or empty value under USERNAME counts as not logged on.
               userName = (String) session.getValue(USERNAME);
               if (userName==null||userName.equals("")) {
       		   req.getRequestDispatcher(targetJsp).forward(req, res);
				return false;
               }
           }
       }catch (ServletException e ){
                // A ServletException from the forward is logged and treated as not authenticated;
                // an IOException propagates to doGet or doPost.
                if(LogService.isLogging)
                     LogService.exceptionMessage(this,
                                                 "", e,
                                                 "BWAUG5006E");
                return false;
        }

       return true;
     }

     /**
      * Returns the instance field, which starts as UNAUTHENTICATED and changes only through
      * setUserName, not the name read in authenticated.
      */
     protected String getUserName(){
	    return userName;
     }

     protected void setUserName(String name){
        userName = name;

     }

}
