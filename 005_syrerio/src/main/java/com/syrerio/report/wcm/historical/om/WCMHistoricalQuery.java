package com.syrerio.report.wcm.historical.om;

import com.syrerio.report.adapter.DataSourceAdapter;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.DataOperations;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.proxy.StringUncompressUtility;
import com.syrerio.report.wcm.om.ReportTasksTableInfo;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Queries over the real-time and historical report tables. Each public method opens the connection
 * with dbConnect, works through m_conn, and calls dbRelease before a normal return. Stored
 * documents are compressed and are uncompressed with StringUncompressUtility before use.
 */
public class WCMHistoricalQuery extends WCMQuery{

    /**
     * Inner join with the endpoint table, so historical rows whose endpoint id has no endpoint row
     * are left out.
     */
    private static final String ENDPOINTS_FORTASK = 
        "SELECT DISTINCT e.uuid, e.name FROM endpoint e, historicalreportdata hrd " +
        "WHERE e.uuid = hrd.endpointid AND hrd.taskid = ? ";
    
    //Gets the report types for the historical task.  There can be multiple report types
    //for a particular task
    public static String HISTORICALREPORTTYPES = 
        "SELECT DISTINCT REPORTTYPE FROM HISTORICALREPORTDATA WHERE TASKID=?";

    //Historical reports also know as past trend reports consist of not only
    //report types but also endpoint IDS, and thus need to be paired off     
    public static String HISTORICALTASKENDPOINTS =
        "SELECT DISTINCT ENDPOINTID FROM HISTORICALREPORTDATA WHERE TASKID=? AND REPORTTYPE=?";
    
    //Grab the latest archived historical document for the given task, report type and endpoint
    public static String HISTORICALXMLDOCUMENT =
        "SELECT " +
        "	XMLDOCUMENT " +
        "FROM " +
        "	HISTORICALREPORTDATA " +
        "WHERE " +
        "	TASKID=? AND " +
        "	REPORTTYPE=? AND " +
        "	ENDPOINTID =? AND " +
        "	REPORTDATE=(SELECT MAX(REPORTDATE) FROM " +
        "		    HISTORICALREPORTDATA WHERE " +
        "		    TASKID=? AND REPORTTYPE=? " +
        "		    AND ENDPOINTID=?) ";

    //Grab the archived historical document for the given task, report type, endpoint and date
    public static String HISTORICALXMLDOCUMENT_WDATE =
            "SELECT " +
            "	XMLDOCUMENT " +
            "FROM " +
            "	HISTORICALREPORTDATA " +
            "WHERE " +
            "	TASKID=? AND " +
            "	REPORTTYPE=? AND " +
            "	ENDPOINTID =? AND " +
            "   REPORTDATE=? ";

    //Grab all documents for a given reporting configuration for each endpoint.
    //Used for reports with no topo, so that we can get all reports on all endpoints.
    public static String ALLXMLDOCS =
	    "SELECT XMLDOCUMENT FROM HISTORICALREPORTDATA WHERE TASKID=? AND REPORTTYPE=?";
	    
    //Gets all the tasks that are historical reports
    public static String HISTORICALTASKS =
        "SELECT DISTINCT "+
        "	T.UUID, "+
        "	T.NAME, "+
        "	T.DESCRIPTION, "+
        "	T.TYPE "+
        "FROM "+
        "	TASK T, "+
        "	HISTORICALREPORTDATA H "+
        "WHERE  "+
        "	T.UUID=H.TASKID ";
        

    //Gets all the tasks for a given report type
    public static String REPORTTASKS =
	    "SELECT UUID FROM TASK WHERE REPORTTYPE=?";
	
    //Get endpointIDs for all endpoints with a particular reporting
    //configuration executed from the start date to the end date
    public static String REPORTENDPTS =
	    "SELECT DISTINCT ENDPOINTID FROM REALTIMEREPORTDATA WHERE TASKID=? AND REPORTDATE BETWEEN ? AND ?";

    //Same as REPORTENDPTS, but against the historical report data
    public static String HISTREPTENDPTS =
	    "SELECT DISTINCT ENDPOINTID FROM HISTORICALREPORTDATA WHERE TASKID=? AND REPORTDATE BETWEEN ? AND ?";

    //Gets all the xml docs for a particular endpoint between the specified 
    //start date and end date
    public static String XMLDOCSFOREPT =
	    "SELECT XMLDOCUMENT FROM REALTIMEREPORTDATA WHERE TASKID=? AND ENDPOINTID=? AND REPORTDATE BETWEEN ? AND ? ORDER BY REPORTDATE";
    
    /**
     * Newest first, with the history count in column 3; getXMLDocsByCounts reads columns by index
     * 1, 2, 3 and depends on this descending order.
     */
    public static String XMLDOCSFOREPT_WITHCOUNTS =
        "SELECT REPORTDATE, XMLDOCUMENT, HISTORYCOUNT FROM REALTIMEREPORTDATA WHERE TASKID=? AND ENDPOINTID=? AND REPORTDATE BETWEEN ? AND ? ORDER BY REPORTDATE DESC";
    
    //Gets the archived xml docs for a task, report type and endpoint between the
    //specified start date and end date
    public static String HISTORICALXMLDOCS =
        "SELECT XMLDOCUMENT FROM HISTORICALREPORTDATA WHERE TASKID=? AND REPORTTYPE=? AND ENDPOINTID= ? AND REPORTDATE BETWEEN ? AND ? ORDER BY REPORTDATE";
    
    //Delete real time report data older than the given cutoff
    public static String DELETEREALTIMEREPORTS =
        "DELETE FROM REALTIMEREPORTDATA WHERE REPORTDATE < ?";
    
    //Attempt to check the existence of a given historical report for a given task and endpoint at
    //a specific time
    public static String HISTORICALREPORTEXISTS =
        "SELECT " +
        "	REPORTDATE " +
        "FROM " +
        "	HISTORICALREPORTDATA " +
        "WHERE " +
        "	TASKID=? AND " +
        "	ENDPOINTID=? AND " +
        "	REPORTDATE=? AND " +
        "	REPORTTYPE=?";
    
    /**
     * No ORDER BY, so getDates returns dates in whatever order the database yields.
     */
    public static String GETDATES_FORTASK =
        "SELECT reportdate FROM historicalreportdata WHERE taskid=? AND endpointid=? AND reporttype=? ";
    /**
     * MAX over no matching rows still yields one row holding NULL, which getLong reads as 0.
     */
    public static String LATEST_TIME_FORTASK =
        "SELECT MAX(reportdate) FROM realtimereportdata WHERE taskid=? AND endpointid=? ";
    
    /**
     * Padding in milliseconds (10 seconds) added to each predicted report time. It is public and
     * not final, so changing it shifts every later getXMLDocsByCounts call.
     */
    public static int SMALL_OFFSET = 10000;
    
    public WCMHistoricalQuery() {
    }
    
    /**
     * Queries the database for the tasks of the given report type
     * 
     * @return - ArrayList of task UUIDs (strings)
     */
    public ArrayList getReportTasks(String reportType)
        throws SQLException 
    {
        ResultSet rs = null;
        ArrayList list = new ArrayList();
        
        dbConnect();
        
        // Matches REPORTTYPE exactly; returns an empty list when no task has that type.
        PreparedStatement stmt = m_conn.prepareStatement(REPORTTASKS);
        
        stmt.setString(1, reportType);
        rs = stmt.executeQuery();
        
        while(rs.next())
            list.add(rs.getString(1));
        
        rs.close();
        stmt.close();
        dbRelease();
        
        return list;
    }

    /**
     * Gets all endpoints that have generated data for the specified task between
     * the specified start date and end date
     * @param taskID - id of task to search
     * @param startDate - beginning of time frame to search
     * @param endDate - end of time frame to search
     * @return - ArrayList of endpointIDs (strings)
     */
    public ArrayList getEndpointsForTask(
        String taskID,
        long startDate,
        long endDate)
        throws SQLException
    {
        ResultSet rs = null;
        ArrayList list = new ArrayList();

        dbConnect();

        // BETWEEN includes both startDate and endDate. This reads real-time data;
        // getHistEndpointsForTask runs the same shape against the archived table.
        PreparedStatement stmt = m_conn.prepareStatement(REPORTENDPTS);
        
        stmt.setString(1, taskID);
        stmt.setLong(2, startDate);
        stmt.setLong(3, endDate);

        rs = stmt.executeQuery();

        while(rs.next())
            list.add(rs.getString(1));
            
        rs.close();
        stmt.close();
        dbRelease();

        return list;
    }

    /**
     * Gets all endpoints that have archived historical data for the specified task
     * between the specified start date and end date
     * @return - ArrayList of endpointIDs (strings)
     */
    public ArrayList getHistEndpointsForTask(
        String taskID,
        long startDate,
        long endDate)
        throws SQLException
    {
        ResultSet rs = null;
        ArrayList list = new ArrayList();

        dbConnect();

        PreparedStatement stmt = m_conn.prepareStatement(HISTREPTENDPTS);
        
        stmt.setString(1, taskID);
        stmt.setLong(2, startDate);
        stmt.setLong(3, endDate);

        rs = stmt.executeQuery();

        while(rs.next())
            list.add(rs.getString(1));
            
        rs.close();
        stmt.close();
        dbRelease();

        return list;
    }
    
    /**
     * Queries the database for XML documents for the specified 
     * endpointID, between the specified startDate and endDate.  Only one
     * document per block of rows (sized by the task's upload frequency) is kept.
     * 
     * @param taskID - the id of the task which created the specified endpoint's raw data
     * @param endpointID - the id of the endpoint to search
     * @param startDate - search will start at this time
     * @param endDate - end of timeframe to search
     * @return ArrayList of QueryResults objects
     */
    public ArrayList getXMLDocs(
	String taskID,
	String endpointID,
	long startDate,
	long endDate)
	throws SQLException, ReportException 
    {
        ResultSet rs = null;
        ResultSet rs2 = null;
        ArrayList list = new ArrayList();
	int totalRows = 0;
	int counter = 0;

	//Number of rows covered by each kept document, based on the task's upload frequency
	int numRowsToPull = getResultSetCntr(taskID); 

        dbConnect();

	PreparedStatement stmt = m_conn.prepareStatement(XMLDOCSFOREPT);
	    
	stmt.setString(1, taskID);
	stmt.setString(2, endpointID);
	stmt.setLong(3, startDate);
	stmt.setLong(4, endDate);
	    
	rs = stmt.executeQuery();

	// The first pass only counts rows so the loop below can recognise the last one. counter ==
	// totalRows picks out the last row only if both executions return the same rows.
	while (rs.next()){
	    totalRows++;
	}

	// Running the same statement again gives a fresh cursor from the first row; under JDBC this
	// also closes rs.
	rs2 = stmt.executeQuery();
	StringUncompressUtility uncompressUtil = new StringUncompressUtility();

	// Keeps every numRowsToPull-th row plus the last row. numRowsToPull must be positive, since
	// zero makes the modulo throw ArithmeticException. No rows gives an empty list.
	while (rs2.next()){
	    counter++;
	    
	    if  (counter == totalRows){
		// Example with numRowsToPull 4 and 10 rows: rows 4, 8 and 10 are kept, and for row 10
		// leftOverRows is 4 - 2 = 2. When the row count is a multiple of numRowsToPull,
		// leftOverRows is 0.
		int leftOverRows = (numRowsToPull - (counter % numRowsToPull)) % numRowsToPull;
		try{

		    // The ASCII stream has to be read before the cursor moves; the uncompress call
		    // consumes it here.
		    InputStream compressedInputStream  = rs2.getAsciiStream(1);
		    ByteArrayInputStream uncompressedInputStream = uncompressUtil.uncompressInputStream(compressedInputStream);
		    compressedInputStream.close();
		    
		    DataSourceAdapter dsa = new DataSourceAdapter(uncompressedInputStream);
		    dsa.setDataType( "application/x-XML" );
		    QueryResults qrs = dsa.getQueryResults();

		    try {
			DataOperations dataOperations = new DataOperations();
			dataOperations.setQueryResults(qrs);
			dataOperations.removeNonVarcharFirstRows(leftOverRows);
			list.add(dataOperations.getQueryResults());
		    }catch(ReportException re){
			System.out.println("Error removing " + leftOverRows + " from QRS");
			re.printStackTrace();
			list.add(qrs);		    
		    }
		}catch(IOException ioe){
		    System.out.println("Error retrieving and uncompressing input stream.");
		    ioe.printStackTrace();
		}
		
	    } else if (counter % numRowsToPull == 0){
		try{
		    InputStream compressedInputStream  = rs2.getAsciiStream(1);
		    ByteArrayInputStream uncompressedInputStream = uncompressUtil.uncompressInputStream(compressedInputStream);
		    compressedInputStream.close();

		    DataSourceAdapter dsa = new DataSourceAdapter(uncompressedInputStream);
		    dsa.setDataType( "application/x-XML" );
		    QueryResults qrs = dsa.getQueryResults();
		    list.add(qrs);
		}catch(IOException ioe){
		    System.out.println("Error retrieving and uncompressing input stream.");
		    ioe.printStackTrace();
		}
	    }
	}
	
	rs.close();
	rs2.close();
	stmt.close();
	dbRelease();

	return list;
    }

    /**
     * Number of rows each kept document stands for, derived from the task's upload frequency in
     * minutes.
     */
    private int getResultSetCntr(String taskID)throws SQLException, ReportException {
	int freq = getUploadFrequency(taskID);
	return DateUtility.getQRSsize(TaskSchedule.MINUTES, freq);
    }

    /**
     * Queries the database for XML documents for the specified 
     * endpointID, between the specified startDate and endDate, skipping
     * documents whose data is already covered by a later document's history count.
     * 
     * @param taskID - the id of the task which created the specified endpoint's raw data
     * @param endpointID - the id of the endpoint to search
     * @param startDate - search will start at this time
     * @param endDate - end of timeframe to search
     * @return ArrayList of QueryResults objects
     */
    public ArrayList getXMLDocsByCounts(
      String taskID,
      String endpointID,
      long startDate,
      long endDate)
      throws SQLException, ReportException {
        ResultSet rs = null;
        ArrayList list = new ArrayList();

	int taskFreq = getUploadFrequency(taskID); 
        dbConnect();
	
        PreparedStatement stmt = null;
        try {
        StringUncompressUtility uncompressUtil = new StringUncompressUtility();
        stmt = m_conn.prepareStatement(XMLDOCSFOREPT_WITHCOUNTS);
                
        stmt.setString(1, taskID);
        stmt.setString(2, endpointID);
        stmt.setLong(3, startDate);
        stmt.setLong(4, endDate);
            
        rs = stmt.executeQuery();

        // Starting at Long.MAX_VALUE makes sure the newest row is always kept.
        long expectedDate = Long.MAX_VALUE;

        while (rs.next()){
            long date = rs.getLong(1);
            // A kept document already carries history reaching back count upload periods, so older
            // rows dated at or after the expected time are skipped as covered.
            if (date < expectedDate){
                // createNewQRS throws ReportException on an IOException, so one unreadable
                // document fails the whole call, unlike the methods that skip it.
                QueryResults qrs =
                    createNewQRS(rs.getAsciiStream(2), uncompressUtil);
                list.add(qrs);
                // Column 3 is HISTORYCOUNT. A count of 0 sets the expected time 10 seconds after
                // this row's date, so the next older row is always kept.
                expectedDate = calculateExpectedNewTime(date, rs.getInt(3), taskFreq);
            }
        }
        // Rows were gathered newest first; reversing gives oldest-first order, as getXMLDocs
        // returns.
        list = reverseList(list);
        } finally {
            if (rs != null)
                rs.close();
            if (stmt != null)
                stmt.close();
            dbRelease();
        }

        return list;
    }

    
    /**
     * Returns an arraylist of the documents for a taskID + endpointID within the
     * last n hours before the latest report
     * @param taskId
     * @param endpointId
     * @param hours
     * @return ArrayList of QueryResults objects
     */
    public ArrayList getXMLDocsInLastNHours(
      String taskId,
      String endpointId,
      int hours)
      throws SQLException, ReportException
    {
	ResultSet rs2 = null;

	long startDate = 0;
	long endDate = 0;

	dbConnect();
	
	PreparedStatement stmt = m_conn.prepareStatement(LATEST_TIME_FORTASK);
	stmt.setString(1, taskId);
	stmt.setString(2, endpointId);
	rs2 = stmt.executeQuery();

	// Because of MAX, a row comes back even when the endpoint has no data; endDate is then 0 and
	// the range lies before time 0.
	if (rs2.next()){
	    endDate = rs2.getLong(1);
	    // Hours to milliseconds: 24 hours gives 86,400,000, so the window is the day up to the
	    // latest report, both ends included.
	    startDate = endDate - ((hours * 60L) * 60 * 1000);

	    // getXMLDocsByCounts opens and releases its own connection, so this one is released first.
	    rs2.close();
	    stmt.close();
	    dbRelease();

	    return getXMLDocsByCounts(taskId, endpointId, startDate, endDate);
	}
	// Reached only when the driver returns no row at all.
	return new ArrayList(0);
      }

    /**
     * Builds a new list in reverse order; the passed list is left unchanged.
     */
    private ArrayList reverseList(ArrayList list){
        ArrayList newList = new ArrayList(list.size());
        for (int index = list.size() - 1; index >= 0; index--)
            newList.add(list.get(index));
        return newList;
    }

    
    /** Due to clock imprecision and running thread times not being exact, we are allowing some "padding"
     * between real report times and the ones we predict.
     **/
    private long calculateExpectedNewTime(long date, int count, int freq){
        // Example: date T, count 3, freq 5 gives T - 3 * 300,000 + 10,000 = T - 890,000. The cast
        // makes count times the period a long product.
        return (date - ((long) count * (60000 * freq))) + SMALL_OFFSET;
    }
    
    private QueryResults createNewQRS(InputStream is, StringUncompressUtility uncompressUtil)
        throws ReportException {
        try {
            //The input stream is a passed in connection stream; it is read
            //completely here before the result set moves on.
            ByteArrayInputStream uncompressedInputStream = uncompressUtil.uncompressInputStream(is);
            is.close();

            DataSourceAdapter dsa = new DataSourceAdapter(uncompressedInputStream);
            dsa.setDataType( "application/x-XML" );
            return dsa.getQueryResults();
        }catch(IOException ioe){
            throw new ReportException("WCMHistoricalQuery: IOException: " + ioe.getMessage());
	}
    }
    
    /**
     * Queries the database for historical XML documents for the specified 
     * task, reportType and endpointID between the start and end dates.
     * Only every other row is kept, to improve performance for retrieving
     * documents for trend analysis and historical reports 
     * 
     * @param taskID - the id of the task
     * @param reportType - the type of the report
     * @param endpointID - the id of the endpoint to search
     * @param startDate - search will start at this time
     * @param endDate - end of timeframe to search
     * @return ArrayList of QueryResults objects
     */
    public ArrayList getHistoricalXMLDocs(
      String taskID,
      String reportType,
      String endpointID,
      long startDate,
      long endDate)
      throws SQLException, ReportException {
        ResultSet rs = null;
        ResultSet rs2 = null;
        ArrayList list = new ArrayList();
       	int totalRows = 0;
       	int counter = 0;

        dbConnect();
	
        PreparedStatement stmt =
            m_conn.prepareStatement(HISTORICALXMLDOCS);
        stmt.setString(1, taskID);
        stmt.setString(2, reportType);
        stmt.setString(3, endpointID);
	stmt.setLong(4, startDate);
	stmt.setLong(5, endDate);
            
           
        rs = stmt.executeQuery();

        StringUncompressUtility uncompressUtil = new StringUncompressUtility();

        //Reports will only pull data in every other row
        //to improve performance

        while (rs.next()){
            totalRows++;
        }
        // rs is closed before the statement runs again for the second pass.
        rs.close();
        boolean oddQuery = ((totalRows%2)==0); 
 
        rs2 = stmt.executeQuery();

        while (rs2.next()){

            // oddQuery is true when totalRows is even, and either way the last row is kept.
            // Example: 5 rows keep indexes 0, 2, 4; 4 rows keep 1, 3.
            if (counter%2 == (oddQuery ? 1 : 0)){
	                 
           	try{
               	    InputStream compressedInputStream  = rs2.getAsciiStream(1);
               	    ByteArrayInputStream uncompressedInputStream = uncompressUtil.uncompressInputStream(compressedInputStream);
                    compressedInputStream.close();
                    
               	    DataSourceAdapter dsa = new DataSourceAdapter(uncompressedInputStream);
               	    dsa.setDataType( "application/x-XML" );
               	    QueryResults qrs = dsa.getQueryResults();
               	    list.add(qrs);
               	}catch(IOException ioe){
               	    System.out.println("Error retrieving and uncompressing input stream.");
               	    ioe.printStackTrace();
           	}
            }
            counter++;
        }
        rs2.close();
        stmt.close();
        dbRelease();

        return list;
    }

    /**
     * Queries the database for all historical reporting configurations that have
     * generated data.
     * 
     * @return ArrayList of ReportTasksTableInfo objects
     */
    public ArrayList getHistoricalTasks()
        throws SQLException 
    {
        ArrayList list = new ArrayList();
        ResultSet rs = null;
	ResultSet rs2 = null;
	ResultSet rs3 = null;
        
        dbConnect();
        
	// Three statements stay open on m_conn at once, and rs3 is still being read while stmt and
	// stmt2 run, so the driver must allow several open result sets per connection.
	Statement stmt0 = m_conn.createStatement();
        PreparedStatement stmt = m_conn.prepareStatement(HISTORICALREPORTTYPES);
	PreparedStatement stmt2 = m_conn.prepareStatement(ENDPOINTS_FORTASK);
    
        // DISTINCT collapses the repeat produced by each matching HISTORICALREPORTDATA row.
        rs3 = stmt0.executeQuery(HISTORICALTASKS);
            
        while(rs3.next()) {

	    ArrayList rTypeList = new ArrayList();
	    ArrayList endptList = new ArrayList();

            String taskUuid = rs3.getString(1);
	    String taskName = rs3.getString(2);
            String taskDescription = rs3.getString(3);
            String taskType = rs3.getString(4);

            stmt.setString(1,taskUuid);
            // Re-executing stmt and stmt2 on each pass closes the previous rs and rs2 under JDBC,
            // so only the last ones are closed below.
            rs = stmt.executeQuery();
            while (rs.next())
                rTypeList.add(rs.getString(1));

	    stmt2.setString(1, taskUuid);
	    rs2 = stmt2.executeQuery();
	    while(rs2.next()){
		String eid = rs2.getString(1);
		String ename = rs2.getString(2);
		endptList.add(
                              new HistoricalEndpointInfo(eid, ename));
	    }

	    // Every task gets fresh lists, empty when a query returns no rows.
	    HistoricalTaskInfo hti = new HistoricalTaskInfo(rTypeList, endptList);

	    ReportTasksTableInfo rttinfo = 
		new ReportTasksTableInfo(taskUuid, taskName, taskDescription, taskType, hti);
	    list.add(rttinfo);
        }
        
        if(rs != null)
            rs.close();
	if(rs2 != null)
	    rs2.close();
        rs3.close();
        
        stmt.close();
	stmt2.close();
	stmt0.close();
        dbRelease();
        
        return list;
    }
    
    /**
     * Queries the database for the latest historical XML documents for the specified 
     * taskID and reportType for each endpointID
     * 
     * @param taskID - the id of the task
     * @param reportType - the type of the report
     * @return Hashtable of uncompressed document streams keyed by endpointID
     */
    public Hashtable getHistoricalXMLDocument(
        String taskID,
        String reportType)
        throws SQLException {
        ResultSet rs = null;
        ResultSet rs2 = null;
        Hashtable table = new Hashtable();

        dbConnect();
	
        PreparedStatement stmt2 =
            m_conn.prepareStatement(HISTORICALTASKENDPOINTS);
        PreparedStatement stmt =
            m_conn.prepareStatement(HISTORICALXMLDOCUMENT);

        //Get DISTINCT endpoints for specified task
        stmt2.setString(1, taskID);
        stmt2.setString(2, reportType);
        rs2 = stmt2.executeQuery();

        StringUncompressUtility uncompressUtil = new StringUncompressUtility();

        String endpointID;
            
        while (rs2.next()){
            //For each endpoint, execute the query to return its latest report
            endpointID = rs2.getString(1);
            // Parameters 4 to 6 feed the MAX subquery and must repeat 1 to 3, or the date would be
            // taken from other rows.
            stmt.setString(1,taskID);
            stmt.setString(2,reportType);
            stmt.setString(3,endpointID);
            stmt.setString(4,taskID);
            stmt.setString(5,reportType);
            stmt.setString(6,endpointID);

            rs = stmt.executeQuery();
            // If several documents share the latest date, only the first row is used.
            if(rs.next()){
                try{
                    InputStream compressedInputStream  = rs.getAsciiStream(1);
                    ByteArrayInputStream uncompressedInputStream = uncompressUtil.uncompressInputStream(compressedInputStream);
                    compressedInputStream.close();
                    // Hashtable rejects null keys, so a null ENDPOINTID would throw
                    // NullPointerException. An endpoint whose document fails to uncompress gets no
                    // entry.
                    table.put(endpointID, uncompressedInputStream);
                }catch(IOException ioe){
                    System.out.println("Error retrieving and uncompressing input stream.");
                    ioe.printStackTrace();
                }
            }
        }
        if (rs != null)
            rs.close();
        rs2.close();
        stmt2.close();
        stmt.close();
        dbRelease();
	
        return table;
    }

    /**
     * Queries the database for the latest historical XML document for the specified 
     * Endpoint, taskID and reportType
     * 
     * @param endpointID - the id of the endpoint
     * @param taskID - the id of the task
     * @param reportType - the type of the report
     * @return InputStream of XMLDocument
     */
    public InputStream getHistoricalXMLDocument(
	String endpointID,
        String taskID,
        String reportType)
        throws SQLException {
        // The argument order is endpoint, task, report type, unlike the two-argument form. Returns
        // null when no row exists or uncompressing fails.
        ResultSet rs = null;
        InputStream iStream = null;
        dbConnect();

        PreparedStatement stmt =
            m_conn.prepareStatement(HISTORICALXMLDOCUMENT);

	StringUncompressUtility uncompressUtil = new StringUncompressUtility();
	// Parameters 4 to 6 repeat 1 to 3 for the MAX subquery.
	stmt.setString(1,taskID);
        stmt.setString(2,reportType);
        stmt.setString(3,endpointID);
        stmt.setString(4,taskID);
        stmt.setString(5,reportType);
        stmt.setString(6,endpointID);

        rs = stmt.executeQuery();
        if(rs.next()){
            try{
                InputStream compressedInputStream  = rs.getAsciiStream(1);
                iStream = uncompressUtil.uncompressInputStream(compressedInputStream);
                compressedInputStream.close();
                    
            }catch(IOException ioe){
               System.out.println("Error retrieving and uncompressing input stream.");
               ioe.printStackTrace();
           	}         
        }
        if (rs != null)
            rs.close();
        stmt.close();
        dbRelease();
	
        return iStream;
    }    
    
    /**
     * Queries the database for the historical XML document for the specified
     * Endpoint, taskID, reportType and report date
     * 
     * @param endpointID
     * @param taskID
     * @param reportType
     * @param date
     * @return InputStream of XMLDocument
     * @throws SQLException
     */
    public InputStream getHistoricalXMLDocument(
        String endpointID,
        String taskID,
        String reportType,
        String date)
        throws SQLException {
        // The date is bound as a String, while other queries bind REPORTDATE with setLong, so it
        // must be text the database compares equal to the stored date. Returns null when nothing
        // matches.
        ResultSet rs = null;
        InputStream iStream = null;
        dbConnect();

        PreparedStatement stmt =
            m_conn.prepareStatement(HISTORICALXMLDOCUMENT_WDATE);

        StringUncompressUtility uncompressUtil = new StringUncompressUtility();
        stmt.setString(1,taskID);
        stmt.setString(2,reportType);
        stmt.setString(3,endpointID);
        stmt.setString(4,date);

        rs = stmt.executeQuery();
        if(rs.next()){
            try{
                InputStream compressedInputStream  = rs.getAsciiStream(1);
                iStream = uncompressUtil.uncompressInputStream(compressedInputStream);
                compressedInputStream.close();
                
            }catch(IOException ioe){
                System.out.println("Error retrieving and uncompressing input stream.");
                ioe.printStackTrace();
            }         
        }
        if (rs != null)
            rs.close();
        stmt.close();
        dbRelease();
        
        return iStream;
    }    
    /**
     * Queries the database for all the historical XML documents for the specified 
     * task and report type for each endpointID
     * 
     * @param taskUUID - the id of the task
     * @param repName - the type of the report
     * @return ArrayList of uncompressed document streams
     */
   public ArrayList getAllXMLDocuments(String taskUUID, String repName)
	throws SQLException{
	
	ResultSet rs = null;
	ArrayList list = new ArrayList();
	
	dbConnect();
	
	// No ORDER BY and no endpoint filter: documents for every endpoint and date come back in
	// database order. Unreadable ones are skipped.
	PreparedStatement stmt = m_conn.prepareStatement(ALLXMLDOCS);
	StringUncompressUtility uncompressUtil = new StringUncompressUtility();

	stmt.setString(1,taskUUID);
	stmt.setString(2, repName);
	
	rs = stmt.executeQuery();

	while(rs.next()){

	    try{
		InputStream compressedInputStream  = rs.getAsciiStream(1);
		ByteArrayInputStream uncompressedInputStream = uncompressUtil.uncompressInputStream(compressedInputStream);
		compressedInputStream.close();
		list.add(uncompressedInputStream);
	    }catch(IOException ioe){
		System.out.println("Error retrieving and uncompressing input stream.");
		ioe.printStackTrace();
	    }
	}
				
	if (rs != null)
	    rs.close();
	stmt.close();
	dbRelease();
	return list;
    }
    /**
     * Clean out the real time report data table for reports of time
     * less than the specified cutoff
     * 
     * @param cutoffTime
     */
    public void deleteRealTimeReportData(long cutoffTime)
        throws SQLException {

        dbConnect();

        // Strict less-than, so rows dated exactly at cutoffTime are kept.
        PreparedStatement stmt = m_conn.prepareStatement(DELETEREALTIMEREPORTS);
        stmt.setLong(1, cutoffTime);
        stmt.execute();

        stmt.close();

        dbRelease();
    }
    
    /**
     * Checks to see whether the database contains a historical report with
     * the specified taskID, endpointID, reportDate, reportType
     * 
     * @param taskID - the id of the task
     * @param endpointID - the id of the endpoint
     * @param reportDate - the time the report was executed
     * @param reportType - the report's name
     * @return boolean indicating whether or not a report of the given specs exists
     * in the database
     */
    public boolean historicalReportExists(
        String taskID,
        String endpointID,
        long reportDate,
        String reportType) throws SQLException{
        
        boolean exists = false;

        ResultSet rs = null;

        dbConnect();

        PreparedStatement stmt = m_conn.prepareStatement(HISTORICALREPORTEXISTS);
        stmt.setString(1,taskID);
        stmt.setString(2,endpointID);
        stmt.setLong(3,reportDate);
        stmt.setString(4, reportType);
        rs = stmt.executeQuery();
        // True as soon as one row matches; duplicates are not counted.
        if (rs.next())
            exists = true;
        rs.close();   
        stmt.close();     
        
        dbRelease();

        return exists;
    }
    /**
     * Get the archive report dates for a historical task, reportType, endpoint
     * @param taskID
     * @param endpointID
     * @param reportType
     * @return ArrayList of report dates (Long)
     */
    public ArrayList getDates(String taskID, String endpointID, String reportType)
        throws SQLException{

        ResultSet rs = null;
        dbConnect();
        PreparedStatement stmt = m_conn.prepareStatement(GETDATES_FORTASK);
        stmt.setString(1, taskID);
        stmt.setString(2, endpointID);
        stmt.setString(3, reportType);
        rs = stmt.executeQuery();
        long time;
        ArrayList list = new ArrayList();
        while(rs.next()){
            time = rs.getLong(1);
            // Boxed as Long because an ArrayList holds only objects.
            list.add(new Long(time));
        }

        rs.close();
        stmt.close();
        dbRelease();

        return list;
    }
}
