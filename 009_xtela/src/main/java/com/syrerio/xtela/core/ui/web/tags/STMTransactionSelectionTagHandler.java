/*
 * Builds a choice list of transactions found on disk. getTransDocFiles collects each trans.xml
 * that sits directly inside a subdirectory of the "trans" folder under the STI application
 * directory. getMap takes each file's folder name as an id, loads a Task for it with sync, and
 * maps the task's UUID to its name.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class STMTransactionSelectionTagHandler extends AbstractListSelectionTagHandler 
{
	/**
	 * Read once when the class loads and shared by every instance.
	 */
	static final String STIAPPDIR = LocalDomain.instance().getAppDirString("STI");
	
    public Map getMap() 
    {
        Map map = new HashMap();

        Iterator iter = this.getTransDocFiles().iterator();
        while ( iter.hasNext() ) {
	        try {
				// For example, .../trans/abc/trans.xml yields the id "abc". A database failure
				// skips only that entry, while any other exception leaves getMap.
				String id = getID((File) iter.next());
				Task task = new Task(id);
				task.sync();
				map.put(task.getUUID(), task.getName());
	        }
	        catch (XtelaDBException ex) {
	            if ( LogService.isLogging ) {
	                LogService.exception(this, "getMap()", ex, "BWAUG0001E"); 
	            }
	        }
        }

        return map;
    }

	/**
	 * Builds STIAPPDIR/trans/id/trans.xml, adding a separator after the directory only when it
	 * lacks one.
	 */
	private File getFile(String id) {
		String separator = File.separator;
		String blueworks = STIAPPDIR;
		
		if (! blueworks.endsWith(separator)) { blueworks += separator; }

		return new File(blueworks+ "trans" + separator + id + separator + "trans.xml");
     }

	/**
	 * Returns the last path segment of the file's parent directory, after dropping one trailing
	 * separator.
	 */
	private String getID(File file) {
		String name = file.getParent();
		
		if ( name.endsWith(File.separator) ) { 
		   name = name.substring( 0, (name.length()-1) );
		}
		
		return name.substring(name.lastIndexOf(File.separator)+1,name.length());
	}
	
	private List getTransDocFiles() {

		List files = new Vector();
		StringBuffer dirName = new StringBuffer( STIAPPDIR );
		if ( ! STIAPPDIR.endsWith(File.separator) ) { dirName.append( File.separator ); }
		dirName.append( "trans" );

		// If the trans folder is missing or is not a directory, an empty list is returned, and
		// getMap then yields an empty map.
		File dir = new File(dirName.toString());
		
		// make sure it is a directory and it exist
		if ( dir.exists() && dir.isDirectory() == true ) {
			File [] dirs = dir.listFiles();
			for ( int i = 0;i < dirs.length; i++ ) {
				// check to make sure we have a directory
				if ( dirs[i].isDirectory() ) {
					File file = new File(dirs[i], "trans.xml");
					// if the file exist then add it
					if ( file.exists() ) {
						files.add(file);      
					}
				}
			}
			return files;
		} 
		else { return files; } // return an empty list
	}
	
}
