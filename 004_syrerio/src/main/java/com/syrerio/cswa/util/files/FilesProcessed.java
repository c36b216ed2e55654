package com.syrerio.cswa.util.files;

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
 * The FilesProcessed class checks whether a file to be processed has been processed before.
 * If so, it is not processed again.
 */

public class FilesProcessed {
    private static TraceService traceService = null;

    static {
        traceService = CSWATraceService.getTraceService("FilesProcessed");
    }

    private PreparedStatement selectFiles;
    private PreparedStatement insertFiles;
    private PreparedStatement deleteFiles;
    
    // sql statements
    private String select = "SELECT FILENAME FROM FILESPROCESSED "
	+ "WHERE FILENAME = ? AND FILESIZE = ? AND FILECREATEDATE = ?";

    private String delete = "DELETE FROM FILESPROCESSED "
	+ "WHERE FILENAME = ? AND FILESIZE = ? AND FILECREATEDATE = ?";

    // insert a file 
    private String insert = "INSERT INTO FILESPROCESSED("
	+ " \tFILESEQ, "
	+ " \tFILENAME, "
	+ " \tFILESIZE, "
	+ " \tFILECREATEDATE, "
	+ " \tDWCREATEDATE) VALUES"
	+ " \t(1, ?, ?, ?, ?)";

/**
 * Statements are prepared once here and reused by every call. If preparing one throws, the error
 * is only printed, and that field and the fields after it stay null.
 */
public FilesProcessed(DBConnectionProxy conn){
	try{
		this.selectFiles = conn.prepareStatement(select);
		this.insertFiles = conn.prepareStatement(insert);
		this.deleteFiles = conn.prepareStatement(delete);
	} catch (SQLException ex){
		System.out.println(ex.getMessage());
		ex.printStackTrace();
	}
}
    
/**
 * Returns true only when no row matches the same name, size and creation date. In that case the
 * file is recorded as processed before the caller handles it. Any SQLException here gives false,
 * so the file is skipped on this call.
 */
public boolean processFile(FileDesc file)
{

    try {
	// set parameters and check if exists. 
	this.selectFiles.clearParameters();
	this.selectFiles.setString(1, file.getFileName());
	this.selectFiles.setLong(2, file.getFileSize());
	this.selectFiles.setTimestamp(3, file.getFileDate());

    ResultSet rs = this.selectFiles.executeQuery();

    if (rs.next()) {
	  traceService.log(8, 1,file.getFileName()+" has already been processed.");
		rs.close();
        return(false);
    }
	
	// file needs to be processed, put it into processed log
	this.insertFile(file);
	rs.close();
    
    } catch (SQLException ex){
	System.out.println(ex.getMessage());
	ex.printStackTrace();
	return(false);
    }

    return(true);
}

/**
 * Keeps the input order. Each new file is recorded as soon as it is checked, so a second entry
 * with the same name, size and date later in the same vector is dropped.
 */
public Vector process(Vector files){

    Vector newFiles = new Vector();
    FileDesc file;
    for (int x = 0; x < files.size(); x++)
    {
	   file = (FileDesc) files.elementAt(x);

	   if (this.processFile(file)){
          newFiles.addElement(file);
	   }
    }

    return(newFiles);

}

private void insertFile(FileDesc file){

    try {
    this.insertFiles.clearParameters();
	this.insertFiles.setString(1, file.getFileName());
	this.insertFiles.setLong(2, file.getFileSize());
	this.insertFiles.setTimestamp(3, file.getFileDate());
	// DWCREATEDATE is the time the row is recorded, not the file's own date.
	this.insertFiles.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
   this.insertFiles.executeUpdate();
    } catch (SQLException ex){
	System.out.println(ex.getMessage());
	ex.printStackTrace();
    }
}

public void close(){
    try{
	selectFiles.close();
	insertFiles.close();
    } catch (SQLException ex){
	System.out.println(ex.getMessage());
	ex.printStackTrace();
    }
}
    
/**
 * After this, a file with the same name, size and date is accepted again by processFile.
 */
public void deleteFile(FileDesc file){
    try{
    	this.deleteFiles.clearParameters();
	this.deleteFiles.setString(1, file.getFileName());
	this.deleteFiles.setLong(2, file.getFileSize());
	this.deleteFiles.setTimestamp(3, file.getFileDate());
	this.deleteFiles.executeUpdate();
    }catch (SQLException ex){
	System.out.println(ex.getMessage());
	ex.printStackTrace();
    }
}



}
