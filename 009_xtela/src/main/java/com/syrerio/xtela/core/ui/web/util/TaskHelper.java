/*
 * Turns a task-type constant from Task into the matching concrete parameters, constraints or task
 * object for a given UUID. Each factory method compares the type string with the Task constants in
 * an if/else chain, builds the matching class, calls sync on it, and catches XtelaDBException by
 * logging it and returning null. A null type, a type with no matching branch, or a database
 * failure all give null, so callers must check the result. The four type-name conversion methods
 * ignore their argument.
 */
package com.syrerio.xtela.core.ui.web.util;

import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.cswi.CSWIAbstractTask;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.STMRTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.logging.ui.LogService;

public class TaskHelper
{
	/**
	 * Returns the empty string for every argument, as do the three methods that follow.
	 */
	public static String taskToConstraintType( String taskType )
	{
		return "";
	}
	
	public static String taskToParameterType( String taskType )
	{
		return "";
	}
	
	public static String parameterToTaskType( String parameterType )
	{
		return "";
	}
	
	public static String constraintToTaskType( String constraintType )
	{
		return "";
	}
	
	/**
	 * Only the STM, STMR, crawler, CSWI and EAA types have a parameters class here; any other
	 * type, or a null type, returns null without constructing anything.
	 */
	public static TaskParameters getTaskParameterOfType( String UUID, String taskType )
	{
        TaskParameters taskParameters = null;
        if( taskType != null )
        {    
    	    try
    	    {
    	        if ( taskType.equals( Task.STMTASK ) )
				{
    	            taskParameters = new StmTaskParameters( UUID );
				}
                else if( taskType.equals( Task.STMRTASK ) )
                {
                    taskParameters = new STMRTaskParameters( UUID );
                }
                else if( taskType.equals( Task.CRAWLERTASK ) )
                {
                    taskParameters = new CrawlerTaskParameters( UUID );
                }
                else if( taskType.equals( Task.CSWITASK ) )
                {
                    taskParameters = new CSWITaskParameters( UUID );
                }
                else if( taskType.equals( Task.EAATASK ) )
                {
                    taskParameters = new EAATaskParameters( UUID );
                }
                
                // sync runs only when a branch matched, so an unknown type skips it and falls
                // through to return null.
                if( taskParameters != null )
                {
                    taskParameters.sync();
                } 
    	    }
    	    catch( XtelaDBException e )
            {
                if ( LogService.isLogging )
                    LogService.exception( "com.syrerio.xtela.core.ui.web.util.TaskHelper", "getTaskParameterOfType(String, String)", e, "BWAUG0001E");            	
                // Discards the object built before the failure, so a caller never receives
                // parameters whose sync did not complete.
                taskParameters = null;
            }
        }
        
        return taskParameters;
		
	}

	/**
	 * Same pattern as getTaskParameterOfType, but only the STM, crawler and EAA types have
	 * constraints; STMR and CSWI types return null here even though they have parameters above.
	 */
	public static TaskConstraints getTaskConstraintOfType( String UUID, String taskType )
	{
        TaskConstraints taskConstraints = null;
        if( taskType != null )
        {
		    try
		    {
		        if ( taskType.equals( Task.STMTASK ) )
				{
					taskConstraints = new StmTaskConstraints( UUID );    	            
				}
		        else if ( taskType.equals( Task.CRAWLERTASK ) )
				{
		            taskConstraints = new CrawlerTaskConstraints( UUID );
				}
		        else if ( taskType.equals( Task.EAATASK ) )
				{
		            taskConstraints = new EAATaskConstraints( UUID );
				}
		        if (taskConstraints != null)
				{
		        taskConstraints.sync();
				}
		    }
		    catch( XtelaDBException e )
		    {
                if ( LogService.isLogging )
                    LogService.exception( "com.syrerio.xtela.core.ui.web.util.TaskHelper", "getTaskConstraintOfType(String, String)", e, "BWAUG0001E");		        		        		        
                taskConstraints = null;
		    }
        }				
        
        return taskConstraints;
	}
	
	/**
	 * A null UUID selects each class's no-argument constructor and skips sync, giving an object
	 * not loaded by sync; a non-null UUID builds the task for that UUID and then syncs it.
	 */
	public static Task getTaskOfType( String UUID, String taskType )
	{
	    Task task = null;
        if( taskType != null )
        {        
		    try
		    {
		        if ( taskType.equals( Task.STMTASK ) )
		        {
		            if ( UUID != null )
		            {
						task = new StmAbstractTask( UUID );
		            }
		            else
		            {
						task = new StmAbstractTask();
		            }
		        }
		        else if ( taskType.equals( Task.STMRTASK ) )
		        {
		            if ( UUID != null )
		            {
						task = new STMRAbstractTask( UUID );
		            }
		            else
		            {
						task = new STMRAbstractTask();
		            }
		        }
		        else if ( taskType.equals( Task.CRAWLERTASK ) )
		        {
		            if ( UUID != null )
		            {
						task = new CrawlerAbstractTask( UUID );
		            }
		            else
		            {
						task = new CrawlerAbstractTask();
		            }
		        }
		        else if ( taskType.equals( Task.CSWITASK ) )
		        {
		            if ( UUID != null )
		            {
						task = new CSWIAbstractTask( UUID );
		            }
		            else
		            {
						task = new CSWIAbstractTask();
		            }
		        }
		        else if ( taskType.equals( Task.EAATASK ) )
		        {
		            if ( UUID != null )
		            {
						task = new EAAAbstractTask( UUID );
		            }
		            else
		            {
						task = new EAAAbstractTask();
		            }                
		        }
		        
		        // Both checks are needed: a null UUID means there is nothing to load, and a null
		        // task means the type matched no branch.
		        if( UUID != null && task != null )
		        {
		        	task.sync();
		        }         
		        
		    }		    
		    catch( XtelaDBException e )
		    {
                if ( LogService.isLogging )
                    LogService.exception( "com.syrerio.xtela.core.ui.web.util.TaskHelper", "getTaskOfType(String, String)", e, "BWAUG0001E");		             		        
                // As in the other factories, a failed construction or sync yields null rather than
                // a partly loaded task.
                task = null;
		    }
        }
        
        return task;
		
	}
	
	/**
	 * Passing a null UUID sends getTaskOfType down its no-argument constructor path, so the result
	 * is never synced; it is null for a null or unrecognised type.
	 */
	public static Task getNewTaskOfType( String taskType )
	{
		return getTaskOfType( null, taskType );
	}
	
}
