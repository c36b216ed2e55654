package com.syrerio.cswa.util.logfiles;

import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.FileDesc;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Decides which remote log files still need processing by looking each one up in FILESPROCESSED.
 */
public class SyncLogFiles {

	private static TraceService traceService = null;
	
	/**
	 * A file counts as processed only when name, size and creation date all match one row. A file
	 * that grew or was recreated under the same name is treated as new.
	 */
	private static final String sqlCommand1 = "SELECT FILENAME FROM FILESPROCESSED WHERE FILENAME=? AND FILESIZE=? AND FILECREATEDATE=?";

	static {
		traceService = CSWATraceService.getTraceService("SyncLogFiles");
	}

	// sync log file errors
	private static final String e_className =  "SyncLogFiles: ";
	
	private static final String e_metaData =  "Error converting ResultSet to Vector of Hashtables";
	private static final String e_closingResultsSet = "Error closing results set";
	
	private static final String checkDBFilename = "checkDBFilename: ";
	private static final String DBQuery = "(filename, date, timestamp) = ";

	//----------------------------
	// methods
	//----------------------------
	public SyncLogFiles() {}

	/**
		@param remoteData Vector of FileDesc objects filled from index parsing
		@return Vector of FileDesc objects which are not in DB or (name, timestamp) changed
	*/	
	public Vector checkForNewFiles(Vector remoteData)
	    throws Exception 
	{
		// vector for unprocessed log files
		Vector newLogs = new Vector();
		
		// loop through all of the log files
		for (int i=0; i<remoteData.size(); i++){
		
			// get remote log information
			FileDesc fd = (FileDesc)remoteData.elementAt(i);
			
			// check filename and date in database
			boolean isInDB = checkDBFilename(fd.getFileName(),
							fd.getFileDate(), fd.getFileSize());
			// The result keeps the order of remoteData. Empty input gives an empty Vector.
			if ( !isInDB ) newLogs.addElement(fd);
        }

		return newLogs;
	}

	/*
	*	Check if passed log file (name, size, date) is already recorded in the database
	*/
	protected boolean checkDBFilename(String filename, java.sql.Timestamp TS, long size)
		throws Exception
	{

		boolean isFileInDB = false;
      	PreparedStatement pstmt = null;
      	ResultSet rs = null;

        // The pooled connection is handed back through ConnectionPool.release below.
        DBConnectionProxy dbConnection = ConnectionPool.seize();

		try {

          	pstmt = dbConnection.prepareStatement(sqlCommand1);
			pstmt.setString(1,filename);
			pstmt.setLong(2,size);
			pstmt.setTimestamp(3,TS);
			rs = pstmt.executeQuery();

            // TS must not be null, because this message calls TS.toString().
            traceService.log(CSWATraceService.CSWA, 1, e_className
            	+ checkDBFilename + DBQuery + filename + ", " + size + "," + TS.toString());

			// One matching row is enough; no further rows are read.
			if ( rs.next() ) isFileInDB = true;
		
        } catch (SQLException se) {
			// The exception is printed and not rethrown, so the file is reported as not in the
			// database and is treated as new.
			System.err.println(se.getMessage());
			se.printStackTrace();

        } finally {
			try { if( rs != null ) rs.close(); }
			catch (SQLException se) {
				se.printStackTrace();
				System.err.println(se.getMessage());
				System.out.println(e_className + e_closingResultsSet);
			}
			try { if( pstmt != null ) pstmt.close(); }
			catch (SQLException se) {
				se.printStackTrace();
				System.err.println(se.getMessage());
			}
			ConnectionPool.release(dbConnection);

        }

		if ( isFileInDB )
			return true;
	
		return false;
	}
//=====================================================================
}
