/*
 * Resolves a base directory once, at construction, and from it a work directory where report
 * directories live. The base comes from the server.BASEDIR system property, else the BASEDIR key
 * of the "server" resource bundle, else ".". msDir keeps that base for good, while workDir starts
 * equal to it and can be moved beneath it by setRelativeWorkDir. getWorkDir and deleteReports both
 * act on whatever workDir is at the moment of the call.
 */
package com.syrerio.xtela.crawler.reporting;

import java.io.File;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class ReportsConfiguration 
{
	/**
	 * Current target for getWorkDir and deleteReports; it is replaced rather than changed in
	 * place.
	 */
	private File workDir;
	/**
	 * Fixed base that setRelativeWorkDir resolves against, so repeated calls never nest inside
	 * each other.
	 */
	private File msDir;
	private String fileseparator;
	
	public ReportsConfiguration()
	{
		StringBuffer sb = new StringBuffer();
        ResourceBundle bundle = null;
        
        try {	   
            // A missing "server" bundle or BASEDIR key falls back to the current directory ".";
            // the system property server.BASEDIR overrides the key, as for WSIParserService.
            String baseDir = System.getProperty("server.BASEDIR");
            if (baseDir == null) {
                bundle = ResourceBundle.getBundle("server");            
                baseDir = bundle.getString("BASEDIR");
            }
            sb.append(baseDir);        
        } catch (MissingResourceException mre) {
			mre.printStackTrace(System.err);           
            sb.append(".");
        }	
		
		fileseparator = System.getProperty("file.separator");
		msDir = new File(sb.toString());
		// A separate File for the same path, so later changes to workDir leave msDir untouched.
		workDir = new File( sb.toString() );         
	}
	
	
	/**
	 * Creates the directory on first use; a path that exists but is a plain file throws
	 * ConfigurationException.
	 */
	public File getWorkDir() 
	{
		// check for existence, if not found create directory
		if( ! workDir.exists() ) 
		{
			workDir.mkdir();
		}
		else if( ! workDir.isDirectory() ) 
		{
			throw new ConfigurationException( 
				"The Site Investigator reports directory does not exist."
			);
		}
		return workDir;
	}
	
	/**
	 * Example: a base of "/srv" with "reports" gives "/srv/reports", and a second call with "x"
	 * gives "/srv/x".
	 */
	public void setRelativeWorkDir( String relativeDirName ) 
	{		
		workDir = new File( msDir, relativeDirName );			 
	}
	
	public void deleteReports( String reports ) 
	{		
		if( reports == null || reports == "" ) 
		{
			// do nothing
		}
		else 
		{
			// Task ids are separated by single spaces, and only tokens that parse as integers are
			// deleted. For "12 abc 7", directories 12 and 7 are removed and "abc" is skipped.
			StringTokenizer st = new StringTokenizer( reports, " " );
			while( st.hasMoreTokens() ) 
			{
				String taskId = st.nextToken().trim();
				try 
				{
					Integer tId = new Integer(taskId);					
					deleteDirectory( taskId );					
				}
				catch( NumberFormatException nfe) 
				{
					// skip this, only valid taskId's are being deleted
				}
			}
		}		
	}		

	/**
	 * Removes each entry directly inside workDir/fname and then the directory itself, ignoring the
	 * boolean results of delete; any exception is printed, not rethrown.
	 */
	private void deleteDirectory( String fname )
	{
		try 
		{	
			String entities[] = null;		
			File file = new File( workDir, fname );
			String buff = file.toString();
			StringBuffer sb = new StringBuffer();
			sb.append( buff );
			sb.append( fileseparator );
			String prefix = sb.toString();
			// list() gives null for a path that is not a directory; the resulting exception lands
			// in the catch below.
			entities = file.list();
			for( int len = 0; len < entities.length; len++ ) 
			{
				StringBuffer fname2 = new StringBuffer();
				fname2.append( prefix );
				fname2.append( entities[len] );
				File s = new File(fname2.toString() );
				s.delete();				
			}
			file.delete();		 
		}
		catch( Exception e ) 
		{
			e.printStackTrace( System.err );
		}		
	}
	
}
