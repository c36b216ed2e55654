package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.IllegalParametersException;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.web.XtelaServlet;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.core.ui.web.view.UIViewCreationException;
import com.syrerio.xtela.core.ui.web.view.UIViewManager;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * UITaskService is a servlet which produces an HTML page based on the UITask
 * inferred from information in the POST  in the format:
 *
 *   <code> task=TaskName <br> Property1=Value1 <br> Property2=Value2 
 *   <br> ... <br> PropertyN=ValueN </code>
 *
 * For example:
 *
 *   <code> task=ManageMSOnetSet <br> Name=TestMS <br> Description=For testing purposes
 *   </code>
 *
 * Multi valued inputs should occur on seperate lines with the same name.
 * <br> e.g.
 * <code>
 * ...
 * <br>name=joe
 * <br>name=bob
 * <br>name=sam
 * <br>...
 * </code>
 *
 * @see UITaskFactory
 */
public class UITaskService extends XtelaServlet
{

    /**
     * The management server's start (the console's first servlet): its folders exist from then on,
     * for the screens and the purge that list them.
     */
    public void init()
    {
        for (String folder : new String[] {"QoSM", "WSI", "STI", "logs"})
            new File(LocalDomain.instance().getAppDirString(folder)).mkdirs();
    }


    /**
     * Handles GET requests the same way as POST requests.
     */
    public void handleGet( HttpServletRequest request, HttpServletResponse response )
        throws ServletException, IOException
    {
        // GET requests go through doPost, the same entry point as POST, so query-string tasks run
        // like posted forms.
        doPost( request, response );
    }


    /**
     * Executes the UITask and presents the resulting page.
     */
    public void handlePost( HttpServletRequest request, HttpServletResponse response )
        throws ServletException, IOException
    {
        // The content type is set before anything is written.
        response.setContentType( "text/html;charset=UTF-8" );

        // A missing task parameter makes UITaskFactory.create throw, which ends in the error view.
        String taskName = request.getParameter( "task" );

        try
        {
            // create and configure task
            UITask task = UITaskFactory.create( taskName );
            // The context is set before isAuth, which reads the user state from it.
            HTTPUIContext context = new HTTPUIContext( request, response );
            task.setContext( context );

            // setup parameters
            UIParameters params = task.getParametersInstance();
            // The task supplies its own UIParameters type, and the request values are loaded into
            // it.
            params.setMap( getMapFromRequest( request ) );

            try
            {
                task.setParameters( params );
            }
            catch( IllegalParametersException ex )
            {
                // Rejected parameters are handled like a failed execution and show the error view.
                throw new ExecutionFailedException( ex.getMessage() );
            }

            // execute the task
            Object bean = new GenericUIBean();
            IView view;

            // Authorization is checked here, and the no-argument execute() is then called
            // directly.
            if( task.isAuth())
            {
                task.execute();

                view = task.getView();
                bean = task.getViewBean();
            }                
            else
            {
                // Unauthorized requests are shown with the empty GenericUIBean.
                view = DefaultUIView.UNAUTHORIZED_VIEW;
            }
            
            // present() logs UIViewCreationException, so a view that cannot be built gives no
            // error page.
            present( view, bean, context );
        }
        catch( ExecutionFailedException ex )
        {
            // Each failure logs its own code and then shows the error view with a fresh context
            // and an empty bean.
            if ( LogService.isLogging )
            {
                LogService.exceptionMessage( this, "handlePost()", ex, "BWAUG0000E" );
            }

            Object bean = new GenericUIBean();
            HTTPUIContext context = new HTTPUIContext( request, response );
            present( DefaultUIView.ERROR_VIEW, bean, context );
        }
        catch( UITaskCreationException ex )
        {
            if ( LogService.isLogging )
            {
                // Creation failures use BWAUG5005E, the same code UITaskCreationException logs
                // when it is built.
                LogService.exceptionMessage( this, "handlePost()", ex, "BWAUG5005E" );
            }

            Object bean = new GenericUIBean();
            HTTPUIContext context = new HTTPUIContext( request, response );
            present( DefaultUIView.ERROR_VIEW, bean, context );
        }
        catch( Exception ex )
        {
            if ( LogService.isLogging )
            {
                LogService.exceptionMessage( this, "handlePost()", ex, "BWAUG0000E" );
            }

            Object bean = new GenericUIBean();
            HTTPUIContext context = new HTTPUIContext( request, response );
            present( DefaultUIView.ERROR_VIEW, bean, context );
        }
    }

    private void present( IView view, Object bean, UIContext context )
    {
        try
        {
            UIViewManager.present( view, bean, context );
        }
        catch( UIViewCreationException ex )
        {
            if ( LogService.isLogging )
            {
                LogService.exceptionMessage( this, "present()", ex, "BWAUG0000E" );
            }
        }
    }

    protected boolean useAuthentication( HttpServletRequest request, HttpServletResponse response )
    {
        String taskName = request.getParameter( "task" );
        // Only the Logon task skips authentication; a request with no task name still requires it.
        if( taskName == null || !taskName.equals( "Logon" ) )
            return true;
        return false;
    }

    /**
     * Collects the request parameters into a map from parameter name to
     * the list of its UTF-8 decoded values.
     */
    private Map getMapFromRequest( HttpServletRequest request )
    {
        // Each name maps to a fixed-size list of its values, each re-decoded from ISO-8859-1 bytes
        // as UTF-8, e.g. "Ã©" becomes "é"; names with null values are left out.
        Map map = new Hashtable();

        try
        {
            /*
             * For each of the request parameters
             */
            for( Enumeration e = request.getParameterNames(); e.hasMoreElements(); )
            {
                /*
                 * Get the parameter name.
                 */
                String key = (String) e.nextElement();

                /*
                 * Get the values associated with the parameter name.
                 */
                String[] values = request.getParameterValues( key );

                /*
                 * If the values are not null 
                 */
                if( values != null )
                {
                    /*
                     * For each of the values
                     */
                    for( int v = 0; v < values.length; v++ )
                    {
                        /*
                         * Cause the value to be UTF-8 if it isn't already
                         */
                        values[ v ] = new String(
                            values[ v ].getBytes( "ISO-8859-1" ), "UTF-8" );
                    }

                    /*
                     * Store the parameter name as the key and the values
                     * as a list so that multiple values can be tracked
                     */
                    map.put( key, Arrays.asList( values ) );
                }
            }
            return map;
        }
        catch( UnsupportedEncodingException uee )
        {
            if ( LogService.isLogging )
            {
                LogService.exception( this, "getMapFromRequest()", uee, "BWAUG0000E" );
            }
        }

        // Reached only after UnsupportedEncodingException; the map then holds the parameters read
        // before it.
        return map;
    }


} // end UITaskService
