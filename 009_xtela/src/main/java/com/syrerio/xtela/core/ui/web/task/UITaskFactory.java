package com.syrerio.xtela.core.ui.web.task;

import java.util.Enumeration;
import java.util.Vector;

/**
 * UITaskFactory is used to create UITasks.  Some standard
 * packages are provided so the user does not have to fully qualify UITasks
 * which are stored in those standard locations; further locations can be
 * added at runtime.
 * 
 */
public class UITaskFactory
{
    private static final String thisPackage = "com.syrerio.xtela.core.ui.web.task";
    /**
     * The list is searched in insertion order, so the built-in packages win over ones added later;
     * duplicates are kept.
     */
    private static Vector taskPackages = new Vector();

    static
    {
        taskPackages.addElement( thisPackage + ".global" );
        taskPackages.addElement( "com.syrerio.xtela.crawler.ui.web.task" );
        taskPackages.addElement( "com.syrerio.xtela.eaa.ui.web.task" );
        taskPackages.addElement( "com.syrerio.xtela.stm.ui.web.task" );
        taskPackages.addElement( "com.syrerio.xtela.cswa.ui.web.task" );
        taskPackages.addElement( "com.syrerio.xtela.wcm.ui.web.task" );
        taskPackages.addElement( "com.syrerio.xtela.report.ui.web.task" );
    }

    /*
     * Constructors
     */
    private UITaskFactory()
    {
    } // end UITaskFactory

    public static UITask create( String taskName )
        throws UITaskCreationException
    {
        // A missing name is reported as a creation failure, which the service shows as the error
        // view.
        if( taskName == null )
        {
            throw new UITaskCreationException( "unspecified UITask" );
        }

        Class c = null;

        // try full name
        c = loadTaskClass( taskName );

        // look in installation packages...
        if( c == null )
        {
            // This is tried only when taskName is not itself a UITask class name; the first
            // package holding a UITask of that name wins.
            for( Enumeration e = taskPackages.elements(); e.hasMoreElements(); )
            {
                StringBuffer taskPath = new StringBuffer( (String) e.nextElement() );
                taskPath.append( "." ).append( taskName );
                c = loadTaskClass( taskPath.toString() );
                if( c != null )
                {
                    break;
                }
            }
        }

        // complain if we still don't have the class
        if( c == null )
        {
            throw new UITaskCreationException( "cannot find UITask " + taskName );
        }

        // instantiate the task
        UITask task = null;
        try
        {
            // The class needs an accessible no-argument constructor; abstract classes raise
            // InstantiationException.
            task = (UITask) c.newInstance();
            if( task == null )
            {
                throw new UITaskCreationException( "unknown error creating task " + taskName );
            }
        }
        catch( IllegalAccessException ex )
        {
            throw new UITaskCreationException( "UITask not accessible: " + ex.getMessage() );
        }
        catch( InstantiationException ex )
        {
            throw new UITaskCreationException( "UITask instantiation error: " + ex.getMessage() );
        }

        return task;
    } // end create

    /**
     * Loads the named class without initializing it and returns it only
     * if it is a UITask.
     */
    private static Class loadTaskClass( String className )
    {
        try
        {
            // Passing false keeps static initializers from running for classes that turn out not
            // to be UITasks; the factory's own class loader is used.
            Class c = Class.forName( className, false, UITaskFactory.class.getClassLoader() );
            // A class that is not a UITask counts as not found, so the package search continues.
            if( UITask.class.isAssignableFrom( c ) )
            {
                return c;
            }
        }
        catch( ClassNotFoundException ignored )
        {
        }
        return null;
    } // end loadTaskClass

    public static String[] getKnownUITaskLocations()
    {
        // This is a copy, so callers cannot change the search list through it.
        String[] packages = new String[ taskPackages.size() ];
        taskPackages.copyInto( packages );

        return packages;
    } // end getKnownUITaskLocations

    public static void addKnownUITaskLocation( String packagePath )
    {
        taskPackages.addElement( packagePath );
    } // end addKnownUITaskLocation

} // end UITaskFactory
