/*
 * Writes each incoming EAA statistics record as a row of TSEAASTATISTICS and then, when told the
 * run is finished, writes one set of parameter, constraint, schedule, task and endpoint rows for
 * every task seen. The constructor prepares the reusable statements, empties the three EAA tables
 * and turns off auto-commit. propertyChange passes each record to insertTsEAAStatistics, which
 * stores the row, remembers the task id in taskIDs and saves the record's GMT offset. done() then
 * walks those task ids, using the superclass's insert methods alongside this class's own. close()
 * releases both this class's statements and the superclass's statements.
 */
package com.syrerio.cswa.listeners;

import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.CSWASQLException;
import com.syrerio.cswa.util.SQLEx;
import com.syrerio.cswa.util.date.DateUtility;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.log.URL;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.report.adapter.qos.EAAStatistics;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.task.TaskMgr;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.util.StringtoStringArray;
import com.syrerio.xtela.core.util.TraceService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;
import java.util.Vector;

/**
*
* This class persists EAA or QoSM statistics to the TSEAASTATISTICS table.
**/

public class EAADWPersist extends CommonDWPersist
        implements PropertyChangeListener, NotifyDone {

    /**
     * Used only to log UUIDs that are already present in the constraints or parameters tables.
     */
    private static TraceService traceService = CSWATraceService.getTraceService("EAADWPersist");

    /**
     * Holds the record from the most recent "EAAStats" event.
     */
    private EAAStatistics eaa;
    private PreparedStatement tsEAAStatistics;
    private PreparedStatement tsEAATaskConstraints;
    private PreparedStatement tsEAATaskParameters;

    private PreparedStatement selectEAAConstraints;
    private PreparedStatement selectEAAParameters;

    /**
     * Distinct task ids in the order they first arrived; filled by insertIntoVector and read by
     * done().
     */
    private Vector taskIDs;
    /**
     * Task id of the last record processed.
     */
    private String taskId;
    /**
     * Overwritten by every statistics record, so done() applies the offset of the last record
     * received to every task, schedule and endpoint row it writes.
     */
    private String gmtOffset = null;
    /**
     * Passed as the separator to stringArraytoString when each filter array is turned into a
     * single column value.
     */
    private String delim = ",  ";

    /**
     * There are 23 columns and 23 placeholders, and the parameter indexes used in
     * insertTsEAAStatistics follow this column order (for example, index 8 is WEBSRVRGMTOFFSET).
     * Adding a column means adding a placeholder and checking every index after it.
     */
    private String statistics = "INSERT INTO TSEAASTATISTICS( " +
            "\tTASKINFOID,  " +
            "\tRECORDID,  " +
            "\tREQUESTIP,  " +
            "\tUSERNAME,  " +
            "\tUSERAUTH,  " +
            "\tWEBSRVRGMTDATE,  " +
            "\tMETHOD,  " +
            "\tWEBSRVRGMTOFFSET,  " +
            "\tURI,  " +
            "\tENDPOINTDATE,  " +
            "\tPROTOCOLVERSION,  " +
            "\tSTATUSCODE,   " +
            "\tCONTENTLENGTH,  " +
            "\tSERVERIP,  " +
            "\tROUNDTRIPTIME,  " +
            "\tSERVICETIME,  " +
            "\tPAGERENDERTIME,   " +
            "\tTIMEONPAGE,  " +
            "\tDWCREATEDATE,  " +
            "\tWEBSRVRGMTTIME,  " +
            "\tENDPOINTTIME,  " +
            "\tURLFILETYPE,    " +
            "\tURLORGTYPE)  " +
            "VALUES ( " +
            "\t?, ?, ?, ?, ?, ?, ?,  " + //7
            "\t?, ?, ?, ?, ?, ?, ?,  " + //7
            "\t?, ?, ?, ?, ?, ?, ?, ?, ?)"; //9

    /**
     * Five placeholders, filled in this order by insertTsEAATaskConstraints.
     */
    private String constraints = "INSERT INTO TSEAATASKCONSTRAINTS( " +
            "\tUUID,  " +
            "\tSERVICETIMECONSTRAINT, " +
            "\tRENDERTIMECONSTRAINT,  " +
            "\tROUNDTRIPTIMECONSTRAINT,  " +
            "\tDWCREATEDATE)  " +
            "VALUES ( " +
            "\t?, ?, ?, ?, ?)"; //5

    /**
     * Ten placeholders, filled in this order by insertTsEAATaskParameters.
     */
    private String parameters = "INSERT INTO TSEAATASKPARAMETERS( " +
            "\tUUID, " +
            "\tDIRECTORYFILTERS,  " +
            "\tMINPAGESIZEFILTER,  " +
            "\tMAXPAGESIZEFILTER,  " +
            "\tINETADDRFILTERS, " +
            "\tMIMETYPEFILTERS,  " +
            "\tURIFILTERS,  " +
            "\tREQUESTTHROTTLE, " +
            "\tANDRELATIONSHIP, " +
            "\tDWCREATEDATE)  " +
            "VALUES ( " +
            "\t?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; //10

    /**
     * Looks up a UUID before inserting, so a constraints row that is already stored is skipped
     * rather than inserted again.
     */
    private String selConstraints = "SELECT UUID FROM TSEAATASKCONSTRAINTS " +
            "WHERE UUID = ?";

    /**
     * The same existence check, applied to the parameters table.
     */
    private String selParameters = "SELECT UUID FROM TSEAATASKPARAMETERS " +
            "WHERE UUID = ?";

    /**
     * These deletes have no WHERE clause, so constructing this object removes every row from the
     * three EAA tables.
     */
    private String delStats = "DELETE FROM TSEAASTATISTICS";
    private String delConstraints = "DELETE FROM TSEAATASKCONSTRAINTS";
    private String delParameters = "DELETE FROM TSEAATASKPARAMETERS";

    /**
     * The constructor accepts a DBConnectionProxy reference which is
     * passed up to the superclass, prepares the EAA statements and
     * clears the EAA tables.
    **/

    public EAADWPersist(DBConnectionProxy conn, ResourceBundle srb) {
        super(conn, srb);

        this.conn = conn;
        taskIDs = new Vector();

        try {
            // Each statement is prepared once here and reused for every row; the insert methods
            // call clearParameters before filling it again.
            this.tsEAAStatistics = conn.prepareStatement(statistics);
            this.tsEAATaskConstraints = conn.prepareStatement(constraints);
            this.tsEAATaskParameters = conn.prepareStatement(parameters);
            this.selectEAAConstraints = conn.prepareStatement(selConstraints);
            this.selectEAAParameters = conn.prepareStatement(selParameters);

            // The deletes run before auto-commit is switched off below.
            Statement del = conn.createStatement();
            try {
                del.executeUpdate(delStats);
                del.executeUpdate(delConstraints);
                del.executeUpdate(delParameters);
            } finally {
                // Closing in finally releases the delete statement even if one of the deletes
                // throws.
                del.close();
            }

            // From here on, rows written by this object wait for the tryCommit and commit calls
            // made later.
            conn.setAutoCommit(false);
        }
        catch (Exception sqle) {
            System.out.println(sqle.getMessage());
            sqle.printStackTrace();
        }
    } // end constructor

    /**
     *
     * This gets the EAAStatistics object that sends it, and passes
     * it to insertTsEAAStatistics
    **/

    public void propertyChange(PropertyChangeEvent evt) {

        // Only the "EAAStats" property is handled; any other name prints a message and returns
        // without throwing.
        if (evt.getPropertyName().equals("EAAStats")) {
            eaa = (EAAStatistics) evt.getNewValue();
            try {
                insertTsEAAStatistics(eaa);
            }
            catch (LocalizedExecutionFailedException le) {
                throw new CSWASQLException(
                        "Caught a LocalizedExecutionFailedException");
            }
        } else {
            try {
                // The exception is thrown and caught straight away, only so that its message gets
                // printed.
                throw new Exception("[EAADWPersist] Did not match a property Name.");
            }
            catch (Exception ex) {
                System.out.println(ex.getMessage());
            }
        }
    } //end propertyChange

    /**
     *
     * This method sets all the fields of the TsEAAStatistics table with
     * values from the EAAStatistics object that is passed to it.
    **/

    public void insertTsEAAStatistics(EAAStatistics stats)
            throws LocalizedExecutionFailedException {

        // The parsed URI supplies the URI, file type and org type columns, and also the values
        // passed to insertTdURL.
        URL purl = new URL(stats.getURI(), "QoSM");
        taskId = stats.getTaskInfoID();
        String tsEndpointDate = stats.getDateStamp();
        // The task id is recorded before the insert, so done() still processes the task even if
        // this row fails.
        insertIntoVector(taskId);

        try {
            // Clears the previous record's values before this record's values are bound.
            this.tsEAAStatistics.clearParameters();

            tsEAAStatistics.setString(1, taskId);
            tsEAAStatistics.setString(2, stats.getRecordID());
            // 12 is the value of Types.VARCHAR, so every field passed this way is bound as a
            // string column.
            InsertStatement.setStringField(tsEAAStatistics, 3, 12,
                    stats.getRequestIP());
            InsertStatement.setStringField(tsEAAStatistics, 4, 12,
                    stats.getUserName());
            InsertStatement.setStringField(tsEAAStatistics, 5, 12,
                    stats.getUserAuth());
            // Both timestamps come from the same getDateStamp value. Columns 6 and 20 take its
            // date and time parts directly, while columns 10 and 21 take them after convertDate.
            InsertStatement.setStringField(tsEAAStatistics, 6, Types.DATE,
                    DateUtility.getDatePart(stats.getDateStamp()));
            InsertStatement.setStringField(tsEAAStatistics, 7, 12,
                    stats.getMethod());

            // Saved in the field so done() can reuse it.
            gmtOffset = stats.getGMTOffset();
            // gmtValue turns the offset string into the integer stored in WEBSRVRGMTOFFSET.
            tsEAAStatistics.setInt(8,
                    DateUtility.gmtValue(gmtOffset));
            InsertStatement.setStringField(tsEAAStatistics, 9, 12,
                    purl.getUrlPart());
            InsertStatement.setStringField(tsEAAStatistics, 10, Types.DATE,
                    DateUtility.getDatePart(DateUtility.convertDate(tsEndpointDate)));
            InsertStatement.setStringField(tsEAAStatistics, 11, 12,
                    stats.getProtocolVersion());
            tsEAAStatistics.setInt(12, stats.getStatusCode());
            tsEAAStatistics.setInt(13, stats.getContentLength());

            InsertStatement.setStringField(tsEAAStatistics, 14, 12,
                    stats.getServerIp());
            tsEAAStatistics.setLong(15, stats.getRoundTripTime());
            tsEAAStatistics.setLong(16, stats.getServiceTime());
            tsEAAStatistics.setLong(17, stats.getPageRenderTime());
            tsEAAStatistics.setLong(18, stats.getTimeOnPage());

            // DWCREATEDATE is the time of insertion, bound as the string form of a Timestamp
            // (yyyy-mm-dd hh:mm:ss.fffffffff).
            InsertStatement.setStringField(tsEAAStatistics, 19, Types.TIMESTAMP,
                    (new Timestamp(DateUtility.getCurrentTimeMillis())).toString());
            InsertStatement.setStringField(tsEAAStatistics, 20, Types.TIME,
                    DateUtility.getTimePart(stats.getDateStamp()));
            InsertStatement.setStringField(tsEAAStatistics, 21, Types.TIME,
                    DateUtility.getTimePart(DateUtility.convertDate(tsEndpointDate)));
            InsertStatement.setStringField(tsEAAStatistics, 22, 12,
                    purl.getFileType());
            InsertStatement.setStringField(tsEAAStatistics, 23, 12,
                    purl.getOrgType());
            tsEAAStatistics.executeUpdate();

            // Runs after the statistics row and before tryCommit, so the URL row is covered by the
            // same commit call.
            insertTdURL(purl.getUrlPart(), purl.getFileType());

            tryCommit();

        } catch (SQLException s) {
            // SQL failures are passed to SQLEx.processSQLException instead of propagating from
            // here.
            SQLEx.processSQLException(s);
        }
    }

    /**
     *
     * This method sets all the fields of the TsEAATaskConstraints table with
     * values from the EAATaskConstraints object that is passed to it.
    **/

    public void insertTsEAATaskConstraints(EAATaskConstraints constraints)
            throws LocalizedExecutionFailedException {

        // The cast to TaskConstraints is what gives access to getUUID.
        String uuid = ((TaskConstraints) constraints).getUUID();

        try {
            selectEAAConstraints.clearParameters();
            selectEAAConstraints.setString(1, uuid);
            ResultSet rsuuid = selectEAAConstraints.executeQuery();

            // If the UUID already exists, the method only logs it at trace level and writes
            // nothing.
            if (rsuuid.next()) {
                traceService.log(3, 1,
                        "UUID " + uuid + " already exists in the data warehouse.");
            } else {
                tsEAATaskConstraints.clearParameters();

                tsEAATaskConstraints.setString(1, uuid);
                tsEAATaskConstraints.setLong(2,
                        constraints.getServiceTimeConstraint());
                tsEAATaskConstraints.setLong(3,
                        constraints.getRenderTimeConstraint());
                tsEAATaskConstraints.setLong(4,
                        constraints.getRoundTripTimeConstraint());
                //DWCREATEDATE:
                InsertStatement.setStringField(tsEAATaskConstraints, 5,
                        Types.TIMESTAMP,
                        (new Timestamp(DateUtility.getCurrentTimeMillis())).toString());
                // This method issues no commit of its own.
                tsEAATaskConstraints.executeUpdate();
            }
            // The result set is closed on both the found and the not-found paths.
            rsuuid.close();
        } catch (SQLException s) {
            SQLEx.processSQLException(s);
        }
    }

    /**
     *
     * This method sets all the fields of the TsEAATaskParameters table with
     * values from the EAATaskParameters object that is passed to it.
    **/

    public void insertTsEAATaskParameters(EAATaskParameters parameters)
            throws LocalizedExecutionFailedException {

        // The cast to TaskParameters is what gives access to getUUID.
        String uuid = ((TaskParameters) parameters).getUUID();

        try {
            selectEAAParameters.clearParameters();
            selectEAAParameters.setString(1, uuid);
            ResultSet rsuuid = selectEAAParameters.executeQuery();

            // If the UUID already exists, the method only logs it and writes nothing.
            if (rsuuid.next()) {
                traceService.log(3, 1,
                        "UUID " + uuid + " already exists in the data warehouse.");
            } else {
                tsEAATaskParameters.clearParameters();
                // Binds the same UUID that the lookup above used.
                tsEAATaskParameters.setString(1,
                        ((TaskParameters) parameters).getUUID());

                // Each filter array (directory, internet address, MIME type, URI) is joined with
                // delim into one string column.
                InsertStatement.setStringField(tsEAATaskParameters, 2, 12,
                        StringtoStringArray.stringArraytoString(parameters.getDirectoryFilters(), delim));
                tsEAATaskParameters.setLong(3, parameters.getMinPageSizeFilter());
                tsEAATaskParameters.setLong(4, parameters.getMaxPageSizeFilter());

                InsertStatement.setStringField(tsEAATaskParameters, 5, 12,
                        StringtoStringArray.stringArraytoString(parameters.getInetAddrFilters(), delim));
                InsertStatement.setStringField(tsEAATaskParameters, 6, 12,
                        StringtoStringArray.stringArraytoString(parameters.getMIMETypeFilters(), delim));
                InsertStatement.setStringField(tsEAATaskParameters, 7, 12,
                        StringtoStringArray.stringArraytoString(parameters.getURIFilters(), delim));
                tsEAATaskParameters.setInt(8, parameters.getRequestThrottle());
                tsEAATaskParameters.setInt(9, parameters.getANDRelationship());
                //DWCREATEDATE:
                InsertStatement.setStringField(tsEAATaskParameters, 10,
                        Types.TIMESTAMP,
                        (new Timestamp(DateUtility.getCurrentTimeMillis())).toString());

                tsEAATaskParameters.executeUpdate();
            }
            // The result set is closed on both the found and the not-found paths.
            rsuuid.close();
        } catch (SQLException s) {
            // SQL failures are passed to SQLEx.processSQLException.
            SQLEx.processSQLException(s);
        }
    }

    /**
     *
     * This method inserts a string(taskid) into a vector.
     * It checks for duplicates.
    **/

    public void insertIntoVector(String tskId) {
        // unique Task_ID's, so no duplicates
        if (taskIDs.indexOf(tskId) < 0) {
            // indexOf compares with equals, so a repeated id is ignored; for example, ids A, B, A
            // give the stored list [A, B].
            taskIDs.addElement(tskId);
        }
    } //insertIntoVector

    /**
     *
     * Close our resources.
    **/

    public void close() throws LocalizedExecutionFailedException {
        // The superclass's statements are closed here too. The first close that throws stops the
        // remaining closes.
        try {
            tsTaskSchedule.close();
            tsEndPoint.close();
            tsTask.close();
            tdoraURL.close();
            tddb2URL.close();
            selectTaskSchedule.close();
            selectEndPoint.close();
            selectTask.close();
            selectURLName.close();
            selectURLHash.close();
            tsEAAStatistics.close();
            tsEAATaskConstraints.close();
            tsEAATaskParameters.close();
            selectEAAConstraints.close();
            selectEAAParameters.close();
        } catch (SQLException s) {
            SQLEx.processSQLException(s);
        }
    } //end close

    /**
     *
     * The last Statistics object has been processed. Commit that transaction
     * and then persist the parameters, constraints, schedule, task and
     * endpoints of every collected task id.
    **/

    public void done() {
        // Commits the pending statistics rows before any task rows are written.
        commit();
        /**
         *  done() uses tsTaskSchedule, tsEndPoint and tsTask from
         *  the superclass.
        **/

        if (!taskIDs.isEmpty()) {
            int count = 0;
            // Walks the ids from last to first, so the most recently first-seen task is written
            // first.
            for (int i = taskIDs.size(); i > 0; i--) {
                // Each task is handled in its own try, so a failure on one task is printed and the
                // loop moves on to the next id.
                try {
                    String taskID = (String) taskIDs.elementAt(i - 1);
                    // The live Task object is fetched by id from the TaskMgr of the
                    // ServerAccessMgr instance.
                    TaskMgr tm = ServerAccessMgr.getInstance().getTaskMgr();
                    Task tskObject = tm.getTask(taskID);
                    EAATaskParameters taskParameters =
                            (EAATaskParameters) tskObject.getParameters();
                    EAATaskConstraints taskConstraints = null;
                    // Only a ConstrainedTask has a constraints row; for any other task,
                    // taskConstraints stays null and the constraints insert is skipped.
                    if (tskObject instanceof ConstrainedTask) {
                        taskConstraints = (EAATaskConstraints)
                                ((ConstrainedTask) tskObject).getTaskConstraints();
                    }
                    TaskSchedule taskSched = tskObject.getTaskSchedule();

                    insertTsEAATaskParameters(taskParameters);
                    if (taskConstraints != null) {
                        insertTsEAATaskConstraints(taskConstraints);
                    }
                    // The schedule, the task and every endpoint all receive the GMT offset of the
                    // last statistics record.
                    insertTsTaskSchedule(taskSched, gmtOffset);
                    insertTsTask(tskObject, gmtOffset);

                    // One endpoint row is written for each endpoint returned for this task id.
                    EndPoint epArray[] = tm.getAllEndpointsByTaskID(taskID);
                    for (int j = 0; j < epArray.length; j++) {
                        insertTsEndPoint(epArray[j], gmtOffset);
                    }
                }
                catch (Exception ex) {
                    System.out.println(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }
    } //end done
} //end class
