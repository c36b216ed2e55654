package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.task.Executable;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.IllegalParametersException;
import com.syrerio.xtela.core.task.Parameters;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.constants.IPermissionConstants;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * UITask represents a discrete task in the UI.  Implementing classes should contain the 
 * presentation and behavior that is appropriate to executing the task.  
 */
public abstract class UITask implements Executable, IPermissionConstants
{
    private IView view;
    private Object viewbean = null;

    /**
     * parameters starts as an empty UIParameters so getCompletionValue works before setParameters;
     * context stays null until setContext, and isAuth then grants access.
     */
    protected UIParameters parameters;
    protected UIContext context;

    public UITask()
    {
        parameters = new UIParameters();
        context = null;
    }

    /**
     * Performs the work of the task using the current parameters and context.
     */
    public abstract void execute() throws ExecutionFailedException;

    /**
     * Retrieves UITaskInfo, an object which describes essential features of this UITask.
     */
    public UITaskInfo getUITaskInfo()
    {
        // One empty array serves as both arguments.
        String[] s = new String[0];
        return new UITaskInfo( s, s );
    }

    /**
     * This provides the task with a chance to set up custom UIParameters.
     * Default implementation returns new UIParameters
     *
     * @return a UIParameters instance suitable for execution of this task
     */
    public UIParameters getParametersInstance()
    {
        return new UIParameters();
    }

    /**
     * Retrieves UITaskInfo as specified
     */
    public UITaskInfo getUITaskInfo( boolean hasOutputs )
    {
        // hasOutputs is ignored; the result is the same as getUITaskInfo().
        return getUITaskInfo();
    }

    /**
     * Executes the task with the specified parameters and context
     */
    public void execute( UIParameters parameters, UIContext context )
        throws ExecutionFailedException
    {
        try
        {
            // Parameters and context are set before isAuth, because isAuth reads the user state
            // from the context.
            setParameters( parameters );
            setContext( context );
        }
        catch( IllegalParametersException ex )
        {
            // Only the message of the IllegalParametersException is carried over.
            Exception myex = new ExecutionFailedException( ex.getMessage() );
            throw (ExecutionFailedException) myex;
        }
        
        // Unauthorized callers get the unauthorized view and an empty bean, and execute() is not
        // run.
        if(isAuth())
            execute();
        else
        {            
            setView(DefaultUIView.UNAUTHORIZED_VIEW);
            setViewBean(new GenericUIBean());
        }     
    }

    /**
     * A typesafe version of setParameters
     */
    public void setParameters( UIParameters in ) 
        throws IllegalParametersException
    {
        parameters = in;
    }

    /**
     * Sets the context.
     */
    public void setContext( UIContext in ) 
    {
        context = in;
    }

    /**
     * Implementation of Executable.execute().  
     * This just casts the parameter, generating an exception if it is not a UIParameters 
     * then executes the task.
     */
    public void execute( Parameters parameters ) throws ExecutionFailedException
    {
        // Input of any other type fails with ExecutionFailedException, whereas
        // setParameters(Parameters) just ignores it.
        if( parameters instanceof UIParameters )
        {            
            if(isAuth())
                execute( (UIParameters) parameters, context );
            else
            {            
                setView(DefaultUIView.UNAUTHORIZED_VIEW);
                setViewBean(new GenericUIBean());
            }
        }
        else
            throw new ExecutionFailedException( "parameters not of type UIParameters" );
    }

    /**
     * Implementation of Executable.setParameters.  
     * Parameters that are not UIParameters are ignored.
     */
    public void setParameters( Parameters parameters ) 
        throws IllegalParametersException
    {
        // Other Parameters types are dropped and the current parameters are kept.
        if( parameters instanceof UIParameters )
            setParameters( (UIParameters) parameters );
    }

    /**
     * Returns the parameters.
     */
    public Parameters getParameters()
    {
        return (Parameters) parameters;
    }

    /**
     * Start the task.  Override this if your task needs pre-execution processing.
     *
     * @return returns true if initialization succeeded.  Returns false otherwise
     */
    public boolean start()
    {
        return true;
    }

    /**
     * Stop the task.  Override this if you want your task to do clean up on stop.
     */
    public void stop( int reason )
    {
    }

    /**
     * @param value - value to validate
     * @return true if and only if the string is non-null and non-empty
     */
    protected boolean isValidParameter( final String value )
    {
        // Only null and the empty string fail; whitespace passes.
        return ( value != null && !value.equals( "" ) );
    }

    /**
     * Validates the string as a long integer value.
     *
     * @param value - String value to validate.
     * @return True if the String can be converted to an long, false otherwise.
     */
    protected boolean isValidLongParameter( final String value )
    {
        boolean isLong = false;
        try
        {
            // parseLong rejects null, surrounding whitespace, decimals and out-of-range values
            // such as "9223372036854775808".
            Long.parseLong( value );
            isLong = true;
        }
        catch( NumberFormatException e )
        {
            isLong = false;
        }
        return isLong;
    }

    /**
     * Validates the string as a float value.
     *
     * @param value - String value to validate.
     * @return True if the String can be converted to an float, false otherwise.
     */
    protected boolean isValidFloatParameter( final String value )
    {
        boolean isFloat = false;
        try
        {
            // Float.valueOf accepts surrounding whitespace and forms such as "1e3" or "NaN"; a
            // null value raises NullPointerException, which is treated as invalid.
            Float.valueOf( value );
            isFloat = true;
        }
        catch( NumberFormatException e )
        {
            isFloat = false;
        }
        catch( NullPointerException e )
        {
            isFloat = false;
        }
        return isFloat;
    }

    /**
     * @param seconds String
     * @return time in number of milliseconds
     */
    protected long longTimeToFloat( final String seconds )
    {
        Float totalSeconds = Float.valueOf( seconds );
        // Seconds become milliseconds, e.g. "1.5" gives 1500; the cast truncates toward zero, so
        // "0.0005" gives 0.
        long totalMilliseconds = (long) ( totalSeconds.floatValue() * 1000.0f );
        return totalMilliseconds;
    }

    /**
     * @param seconds String
     * @return time in number of milliseconds
     */
    protected int intTimeToFloat( final String seconds )
    {
        Float totalSeconds = Float.valueOf( seconds );
        // Same conversion narrowed to int; above about 2147483 seconds the cast clamps to
        // Integer.MAX_VALUE.
        int totalMilliseconds = (int) ( totalSeconds.floatValue() * 1000.0f );
        return totalMilliseconds;
    }

    /**
     * Validates the string as a integer value.
     *
     * @param value - String value to validate.
     * @return True if the String can be converted to an integer, false otherwise.
     */
    protected boolean isValidIntegerParameter( final String value )
    {
        boolean isInteger = false;
        try
        {
            // Only an optional sign and digits are accepted; "2147483648" fails because it exceeds
            // the int range.
            Integer.parseInt( value );
            isInteger = true;
        }
        catch( NumberFormatException e )
        {
            isInteger = false;
        }
        return isInteger;
    }

    /**
     * @param value - an array of values to validate
     * @return true if and only if the array is non-null
     */
    protected boolean isValidArrayParameter( final Object[] value )
    {
        // An empty array passes; only null fails.
        return ( value != null );
    }

    /**
     * @return the view that this UITask has set to be displayed after execution.
     */
    public IView getView()
    {
        return view;
    }

    /**
     * Sets the view to be displayed after execution
     */
    public void setView( IView view )
    {
        this.view = view;
    }

    /**
     * @return the view bean that this UITask will provide after execution
     */
    public Object getViewBean()
    {
        return viewbean;
    }

    /**
     * Sets the view bean to be used after execution
     */
    public void setViewBean( Object viewBean )
    {
        this.viewbean = viewBean;
    }

    /**
     * @return an Integer indicating the completion status of the task
     */
    public Integer getCompletionValue()
    {
        return parameters.getCompletionValue();
    }

    /**
     * @return the name of the task without the fully qualified package name
     */
    public String getTaskName()
    {
        String taskName = this.getClass().getName();
        // For a class in no package lastIndexOf gives -1 and the whole name is returned; nested
        // classes keep the $ form, e.g. Outer$Inner.
        return taskName.substring( taskName.lastIndexOf(".") + 1 );
    }

    /**
     * @return true if and only if the task has been completed successfully
     */
    public boolean isComplete()
    {
        return ( parameters.getCompletionValue() == UIParameters.SUCCESS );
    }
    
    /**
     * Returns a single permission facade to determine if the user is allowed 
     * to operate the task. Returning null means no quantity of accumulated 
     * permissions will allow this task operation for the current user. Override
     * this method to enable UITask-specific permission checks.
     * @return a permission facade which the current user needs to operate the task
     */
    public PermissionFacade getPermission()
    {
        // The default null leaves getPermissions empty, so isAuth denies this task unless a
        // subclass overrides this.
        return null;
    }
    
    /**
     * Returns a list of permission facades which the user needs to complete this
     * task operation. isAuth() returns true if the user has permission to operate
     * this task according to the current context; otherwise false is returned - this
     * task operation should not be allowed.
     * @return a List of PermissionFacades, or an empty list if no task-specific permissions
     * are defined.
     */    
    public List getPermissions()
    {
        PermissionFacade pf = getPermission();
        
        // A new list is built on every call, so changing it does not affect later calls.
        List permissions = new Vector();
        if( pf != null )
        {
            permissions.add( pf );
        }
        
        return permissions;
    }
    
    /**
     * Determines if the requestor is authorized to perform the action.
     * Without permissions the task is never authorized; without a context
     * it always is.
     * @return true if the user is authorized; false otherwise.
     */
    public boolean isAuth()
    {
        boolean auth = true;
        UserState us = null;
        List permissions = getPermissions();
        
        // An empty permission list denies access even when there is no context.
        if( permissions == null || permissions.isEmpty() )
        {
            return false;
        }

        if( context != null)
        {
            us = context.getUserState();
        }
        else
        {
            // With no context there is no user to check, so access is granted once any permission
            // is defined.
            return auth;
        }
                
        Iterator iterator = permissions.iterator();
        PermissionFacade pf = null;
        
        // Every permission must pass; the first failure ends the loop.
        while( iterator.hasNext() )
        {
            pf = (PermissionFacade) iterator.next();
            // This uses the non-quiet check.
            if( !us.isAuth( pf ) )
            {
                auth = false;
                break;
            }
        }  

        return auth;
    }
}
