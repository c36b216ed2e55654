package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.MgmtServer;
import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.security.Authorization;
import com.syrerio.xtela.core.ui.util.UITimeZone;
import com.syrerio.xtela.core.util.AssertionException;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.TimeZone;

/**
 * UserState holds the state of the user interaction. This allows generic pages
 * to access information they may need from the workflow without those pages
 * having to know the specific workflow is being executed.
 * 
 */
public class UserState
{
    private WorkflowUITask workflow;
    private Authorization auth;
    private String userID;
    private String password;
    private String helpPage;
    private Object dataBean;
    /**
     * Stays GMT unless the constructor finds a user ID.
     */
    private TimeZone timezone = UITimeZone.getTimeZone( "GMT" );
    
    public UserState( String userID )
    {
        // The password is empty.
        this( userID, "" );
    }
    
    public UserState( String userID, String paword )
    {
        this.userID = userID;
        password = paword;
        // Authorization is built here from the ID and password; if that fails, auth stays null and
        // every isAuth returns false.
        setAuthorization();

        // A null or empty ID keeps GMT and skips the datastore lookup.
        if( userID != null && !userID.equals( "" ) )
            timezone = UITimeZone.getTimeZone( this.getUser().getTimeZoneID() );
    }
    
    public void setWorkflow( WorkflowUITask task )
    {
        workflow = task;
    }
    
    public void setHelpPage( String page )
    {
        helpPage = page;
    }
    
    public void setDataBean( Object bean )
    {
        dataBean = bean;
    }
    
    public User getUser()
    {
        User user = null;
         try
         {
            // Every call builds and syncs a new User from the datastore; nothing is cached.
            user = new User( userID, MgmtServer.getLocalmgmtsrvID() );
            user.sync();
         }
         catch( XtelaDBException ex )
         {
            if ( LogService.isLogging )
            {
                LogService.exception( this, "getUser()", ex, "BWAUG0001E" );
            }
            
            // After a database error an unsynced User with an empty server ID is returned.
            user = new User( userID, "" );
         }
         return user;
    }

	public String getUserName()
	{
		return getUserID();
	} // end getUserName
    
    
    public String getUserID()
    {
        return userID;
    }
        
    public WorkflowUITask getWorkflow()
    {
        return workflow;
    }
        
    public String getHelpPage()
    {
        return helpPage;
    }
        
    public Object getDataBean()
    {
        return dataBean;
    }
    
    public void setAuthorization()
    {
        try
        {
			// If construction fails, auth keeps its earlier value, which is null on the first
			// call.
			auth = new Authorization( userID, password, null );
        }
		catch( AssertionException authEx )
		{
		}
		catch( IOException e )
		{
            if ( LogService.isLogging )
            {
                LogService.exception( this, "UserState( username, password )", e, "BWAUG5007E" );
            }
		}
    }

	/**
	 * Checks authorization for the given ACL and element name.
	 *
	 * @return true if authorized; false otherwise
	 */
	public boolean isAuth( final String acl,
							final String elementName,
								final boolean checkQuietly )
	{
		// Without an Authorization every check is denied.
		if ( auth != null )
		{
			if ( checkQuietly )
			{
				return auth.isAuthCheckQuietly( acl, elementName );
			}
			else
			{
				return auth.isAuth( acl, elementName );
			}
		}
        
        return false;
	} // end isAuth
    
    
    /**
	 * Checks authorization using the acl and element name of the given facade.
	 *
	 * @return true if authorized; false otherwise
	 */
	public boolean isAuth( final PermissionFacade pf,
							final boolean checkQuietly )
	{
		return isAuth( pf.getAcl(), pf.getElementName(), checkQuietly );
	} // end isAuth
    
    
    /**
	 * Alternative method call to isAuth, checking non-quietly.
	 *
	 * @return true if authorized; false otherwise
	 */
	public boolean isAuth( final PermissionFacade pf )
	{
		return isAuth( pf, false );
	} // end isAuth
    
    
    /**
     * Returns the timezone of this user.
     * @return a TimeZone object.
     */
    public TimeZone getTimezone()
    {
        return timezone;
    } // end getTimezone    
    
    
    /**
     * Sets the timezone for the user.
     * @param tz timezone to set.
     */
    public void setTimezone( TimeZone tz )
    {
        this.timezone = tz;
    } // end setTimezone
    
    
    /**
     * Persists the current timezone into the datastore.
     */
    public void persistTimezone()
    {
        // A fresh User is loaded and only its time zone ID is changed before it is persisted; on
        // failure the in-memory timezone stays as set.
        User m_User = getUser();
        m_User.setTimeZoneID( timezone.getID() );
        try
        {
            m_User.persist();
        }
        catch( XtelaDBException e )
        {
            if ( LogService.isLogging )
            {
                LogService.exception( this, "setTimezone()", e, "BWAUG0001E" );
            }
        } // end try catch
    } // end persistTimezone

} // end UserState
