package com.syrerio.xtela.stm.ui.bean;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Enumeration;
import java.util.Hashtable;

public class DeleteSTMTransactionBean extends UIParameters {

	public static final String STM_PARAMETER_UUID = "stmParameterUUID";
	
	private Hashtable allParameters = new Hashtable();
	
	private static final String XML_FILE_NAME = "trans.xml";
	
	/**
	 *
	 * @return hashtable of all transaction task UUIDs and names
	 */
	public Hashtable getHashtable() 
	{
		// The same Hashtable is cleared and refilled on every call, so a table returned earlier
		// changes along with it.
		allParameters.clear();

		// Get the path to the trans directory
		StringBuffer path = new StringBuffer(LocalDomain.instance().getAppDirString("STI"));
		// Adds a separator only when the app directory lacks one, so the path has exactly one
		// before "trans".
		if (!path.toString().endsWith(File.separator))
			path.append(File.separator);
		path.append("trans" + File.separator);
		
		// Get a list of all the directories with 'trans.xml' files in the trans directory
		String[] filenames = (new File(path.toString())).list(new FilenameFilter() {
			// Only subdirectories that hold a readable trans.xml count; each such directory name
			// is then used as a task UUID.
			public boolean accept(File dir, String name) {	
				
				// Find whether we have access to the directory
				File f = new File(dir, name);
				if (f.exists() && f.isDirectory()) {
			
					f = new File(f, XML_FILE_NAME);
					
					// Make sure there is a XML_FILE_NAME here and that it is readable. If 
					//  it is not then we should not consider it as a transaction
					if (f.exists() && f.canRead()) {
						return true;
					}
				}
				return false;
			}
		});
		
		// Add each of the found tasks to the hashtable
		if (filenames!=null) {
			for (int i = 0; i < filenames.length; i++) {
			
				// Get back the STM task so we can get its name
	            try {
					// A task that fails to load is logged and left out, so the table can list
					// fewer transactions than there are directories.
					Task transTask = new Task(filenames[i]);
					transTask.sync();
					allParameters.put(filenames[i], transTask.getName());
					
	            } catch (XtelaDBException e) {
					// the task could not be loaded; log it and skip it
	            	if (LogService.isLogging) LogService.exceptionMessage(this, "getHashtable()", e, "BWAUG0001E");
				}
			}
		}
		return allParameters;
	}
	
    // Checks whether any scheduled STM task refers to the given transaction definition
    public static boolean isTransactionScheduled (String transDefUrl)
    {
    	boolean inUse = false;
    	
    	try {
	    	Enumeration iterator = Task.getAbstractTasks(Task.STMTASK);
	    	
			/* for each of the STI abstract tasks...*/
			while (iterator.hasMoreElements()) {
			
				try {							
					StmAbstractTask stiAbsTask = (StmAbstractTask)iterator.nextElement();						
					StmTaskParameters taskParams = (StmTaskParameters)stiAbsTask.getParameters();
	       
				    // Substring match: any scheduled task whose stored URL contains transDefUrl
				    // counts as using it, not only an exact match.
				    if (taskParams.getXmlTransDefUrl().indexOf(transDefUrl) != -1) {
				    	return true;
				    }
	    
				} catch(ClassCastException ce) {
					/* 
					 * not an STM abstract task with STM parameters; skip it
					 */
				}
			}
		} catch (XtelaDBException de) {
			if (LogService.isLogging) LogService.exceptionMessage("DeleteSTMTransactionBean","isTransactionScheduled()",de,"BWAUG0001E");
			inUse = true;
		}
		return inUse;
    }

}
