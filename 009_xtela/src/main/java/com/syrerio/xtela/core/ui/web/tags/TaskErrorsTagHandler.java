/*
 * Writes the validation errors of the workflow's current tab through the inherited error writer
 * when the tag starts. The tab's bean is validated, and on the last tab the other beans are
 * validated too. Errors are logged rather than thrown.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

public class TaskErrorsTagHandler extends ErrorsTagHandler
{
  /** 
   * Called when the JSP tag is started.
   * 
   * @return The default value required to continue processing.
   */
   public int doStartTag()
      throws JspException
    {
      try {
        WorkflowUITask workflow = WorkflowUITask.getWorkflow(
									(HttpServletRequest) pageContext.getRequest(),
									(HttpServletResponse) pageContext.getResponse()
										 );
		
        UISubtask tabTask = workflow.getCurrentUITask( );
		
				// A tab that the workflow does not contain produces no output.
				if( workflow.contains( tabTask ) )
				{
					UIParameters data = workflow.getBean( tabTask );
					List errorKeys = data.validate();		
								
					// On the last tab, also validate all the other beans
					if( tabTask.equals((UISubtask) workflow.getUISubtasks().lastElement()) )
					{
						// The other beans' error keys are added only when this tab's own bean
						// validates cleanly, so an error on this tab hides the rest.
						if( data.validate().isEmpty() )
							errorKeys.addAll( workflow.validateAllBeans() );
					}
					
					// The TreeSet sorts the keys and drops duplicates, so a key reported by both
					// checks appears once.
					if( errorKeys != null )
						super.writeErrorMessages( new TreeSet( errorKeys ) );
				}
      } catch( IOException ioe ) {
        if( LogService.isLogging ) LogService.exceptionMessage( this, "doStartTag()", 
                                                                ioe, "BWAUG1002E" );
      } catch( Exception e ) {
        if( LogService.isLogging ) LogService.exceptionMessage( this, "doStartTag()", 
                                                                e, "BWAUG0000E" );
      } finally {
				// The return in finally gives 0 on every path, after any caught exception is
				// logged.
				return 0;
      }
    }
}
