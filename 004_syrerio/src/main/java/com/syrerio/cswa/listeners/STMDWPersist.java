/*
 * Writes web-transaction monitoring (STM) results into data-warehouse tables, in two phases:
 * per-record statistics as events arrive, then task definitions when the run is finished. The
 * constructor prepares every insert and lookup statement once, empties the four STM tables and
 * turns off auto-commit. Each "STMStats" event passed to propertyChange inserts one
 * TSSTMSTATISTICS row, remembers its task ID in taskIDs and keeps its GMT offset in gmtOffset.
 * done() commits, then for each remembered task ID fetches the task from the task manager and
 * writes its parameters, constraints, schedule, task row and endpoints. close() releases both the
 * inherited statements and this class's own statements.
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
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.report.adapter.sti.StmStatistics;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Insert the statistics and task information into the data warehouse.
 * 
 */

public class STMDWPersist extends CommonDWPersist implements PropertyChangeListener, NotifyDone {

    /**
     * The trace service.
     */
    private static TraceService traceService = CSWATraceService.getTraceService("STMDWPersist");

    /**
     * Storage for the fired event.
     */
    private StmStatistics stm;

    /**
     * Prepared once in the constructor and reused for every row; the two select statements are
     * existence checks that keep one parameters row and one constraints row per UUID.
     */
    private PreparedStatement tsSTMStatistics;
    private PreparedStatement tsSTMTaskConstraints;
    private PreparedStatement tsSTMTaskParameters;
    private PreparedStatement tsSTMTransConstraints;
    private PreparedStatement selectSTMConstraints;
    private PreparedStatement selectSTMParameters;

    /**
     * Distinct task IDs seen in statistics events, in first-seen order; done() reads them to
     * decide which tasks to write.
     */
    private Vector taskIDs;

    /**
     * Task ID of the most recent statistics record, overwritten on every insertTsSTMStatistics
     * call.
     */
    private String taskId;

    /**
     * Offset of the latest statistics record; stays null until the first event, and done() passes
     * this single value to every task, schedule and endpoint row.
     */
    private String gmtOffset = null;
    /**
     * Separator used to join string arrays (found strings, response codes) into one column value.
     */
    private String delim = ",  ";

    /**
     * The 24 placeholders follow the column list in order, so the parameter index used in
     * insertTsSTMStatistics must match the column position here (for example 12 is
     * WEBSRVRGMTOFFSET, 20 is TRANSINDEX).
     */
    private String statistics =
        "INSERT INTO TSSTMSTATISTICS (RECORDID, TASKINFOID, REQUESTIP, USERNAME, USERAUTH, "
            + "WEBSRVRGMTDATE, METHOD, WEBSRVRGMTTIME, ENDPOINTDATE, URI, ENDPOINTTIME, "
            + "WEBSRVRGMTOFFSET, PROTOCOLVERSION, STATUSCODE, CONTENTLENGTH, ROUNDTRIPTIME, "
            + "SERVICETIME, SID, STRINGFOUND, TRANSINDEX, STRINGNOTFOUND, DWCREATEDATE, URLFILETYPE, URLORGTYPE ) VALUES "
            + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private String parameters =
        "INSERT INTO TSSTMTASKPARAMETERS (UUID, URL, DWCREATEDATE ) VALUES (?, ?, ?)";
    private String constraints =
        "INSERT INTO TSSTMTASKCONSTRAINTS (UUID, SERVICETIMECONSTRAINT, ROUNDTRIPTIMECONSTRAINT, "
            + "DWCREATEDATE ) VALUES (?, ?, ?, ?)";
    /**
     * Nine placeholders, filled in column order by insertTsSTMTransConstraints, one execution per
     * transaction constraint.
     */
    private String transConstraints =
        "INSERT INTO TSSTMTRANSCONSTRAINTS (UUID, STMTASKCONSTRID, "
            + "SEARCHSTRINGAFFIRMLIST, SEARCHSTRINGVIOLATELIST, RESPONSECODELIST, SERVICETIMECONSTRAINT,"
            + "ROUNDTRIPTIMECONSTRAINT, TRANSINDEX, DWCREATEDATE ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private String selParameters = "SELECT UUID FROM TSSTMTASKPARAMETERS WHERE UUID = ?";
    private String selConstraints = "SELECT UUID FROM TSSTMTASKCONSTRAINTS WHERE UUID = ?";

    /**
     * No WHERE clause: each of these empties its whole table.
     */
    private String delStats = "DELETE FROM TSSTMSTATISTICS";
    private String delConstraints = "DELETE FROM TSSTMTASKCONSTRAINTS";
    private String delTransConstraints = "DELETE FROM TSSTMTRANSCONSTRAINTS";
    private String delParameters = "DELETE FROM TSSTMTASKPARAMETERS";

    /**
     * Constructs an instance of STMDWPersist.
     * 
     * @param connection A valid database connection.
     * @param bundle A resource bundle.
     */
    public STMDWPersist(DBConnectionProxy connection, ResourceBundle bundle) {

        super(connection, bundle);
        this.conn = connection;

        // Created before the try block so insertIntoVector and done() have a vector even if
        // preparing a statement fails.
        taskIDs = new Vector();

        try {

            // A failure here skips the remaining prepares and the deletes; the exception is only
            // printed, so the constructor still returns an object.
            tsSTMStatistics = connection.prepareStatement(statistics);
            tsSTMTaskConstraints = connection.prepareStatement(constraints);
            tsSTMTaskParameters = connection.prepareStatement(parameters);
            tsSTMTransConstraints = connection.prepareStatement(transConstraints);
            selectSTMConstraints = connection.prepareStatement(selConstraints);
            selectSTMParameters = connection.prepareStatement(selParameters);
            
            // Clear out the STM tables before new data is inserted.
            java.sql.Statement delete = connection.createStatement();
            // The four deletes run before auto-commit is switched off at the end; the finally
            // block closes the statement even when a delete throws.
            try {
                delete.executeUpdate(delStats);
                delete.executeUpdate(delConstraints);
                delete.executeUpdate(delParameters);
                delete.executeUpdate(delTransConstraints);
            } finally {
                delete.close();
            }

            // From here on, inserts stay in an open transaction until the inherited commit logic
            // ends it.
            connection.setAutoCommit(false);

        } catch (java.lang.Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }

    }

    /**
     * Method that receives the event and then inserts the data.
     * 
     * @param evt PropertyChangeEvent
     */
    public void propertyChange(PropertyChangeEvent evt) {

        // Any other property name is printed and ignored, with nothing inserted.
        if (evt.getPropertyName().equals("STMStats")) {

            stm = (StmStatistics) evt.getNewValue();

            try {

                insertTsSTMStatistics(stm);

            } catch (LocalizedExecutionFailedException e) {
                // The checked failure is turned into a CSWASQLException carrying only a fixed
                // message, since propertyChange cannot declare checked exceptions.
                throw new CSWASQLException("Caught an LocalizedExecutionFailedException");
            }

        } else {

            try {

                // Thrown and caught at once purely so its message is printed; it never leaves the
                // method.
                throw new Exception("[STMDWPersist] Did not match a property Name.");
            } catch (java.lang.Exception e) {

                System.out.println(e.getMessage());

            }

        }

    }

    /**
     * Persist the STMStatisitics data into TSSTMSTATISTICS.
     * 
     * @param stats StmStatistics
     */
    public void insertTsSTMStatistics(StmStatistics stats)
        throws LocalizedExecutionFailedException {

        // URL used in this record.
        URL url = new URL(stats.getURI());
        // TaskInfoID used in this record.
        taskId = stats.getTaskInfoID();

        // Add this to the vector for the task_id which may not have been inserted yet.
        insertIntoVector(taskId);

        // Grab the Date/Time for this record.
        String ds = stats.getDateStamp();

        // Grab the GMT Offset for this record; done() writes the last one to the task rows.
        String gmt = gmtOffset = stats.getGMTOffset();

        try {

            // Every one of the 24 parameters is set on each call, so no clearParameters is needed
            // before reuse.
            tsSTMStatistics.setString(1, stats.getRecordID());
            tsSTMStatistics.setString(2, taskId);

            InsertStatement.setStringField(tsSTMStatistics, 3, Types.VARCHAR, stats.getRequestIP());
            InsertStatement.setStringField(
                tsSTMStatistics,
                4,
                Types.VARCHAR,
                stats.getUserName());
            InsertStatement.setStringField(tsSTMStatistics, 5, Types.VARCHAR, stats.getUserAuth());

            // Columns 6 and 8 hold the date and time parts of the raw datestamp; columns 9 and 11
            // hold the same parts of the stamp after DateUtility.convertDate.
            InsertStatement.setStringField(
                tsSTMStatistics,
                6,
                Types.DATE,
                DateUtility.getDatePart(ds));
            InsertStatement.setStringField(tsSTMStatistics, 7, Types.VARCHAR, stats.getMethod());
            InsertStatement.setStringField(
                tsSTMStatistics,
                8,
                Types.TIME,
                DateUtility.getTimePart(ds));

            InsertStatement.setStringField(
                tsSTMStatistics,
                9,
                Types.DATE,
                DateUtility.getDatePart(DateUtility.convertDate(ds)));
            InsertStatement.setStringField(tsSTMStatistics, 10, Types.VARCHAR, url.getUrlPart());
            InsertStatement.setStringField(
                tsSTMStatistics,
                11,
                Types.TIME,
                DateUtility.getTimePart(DateUtility.convertDate(ds)));

            // The offset string is turned into an int by DateUtility.gmtValue before binding.
            tsSTMStatistics.setInt(12, DateUtility.gmtValue(gmt));
            InsertStatement.setStringField(
                tsSTMStatistics,
                13,
                Types.VARCHAR,
                stats.getProtocolVersion());
            tsSTMStatistics.setInt(14, stats.getStatusCode());
            tsSTMStatistics.setInt(15, stats.getContentLength());
            tsSTMStatistics.setLong(16, stats.getRoundTripTime());
            tsSTMStatistics.setLong(17, stats.getServiceTime());
            // The SID has the form "aaaa:n"; for "web01:3", column 18 gets "web01" from getSID and
            // column 20 gets 3 from getTransIndex.
            InsertStatement.setStringField(tsSTMStatistics, 18, Types.VARCHAR, getSID(stats.getSid()));
            InsertStatement.setStringField(
                tsSTMStatistics,
                19,
                Types.VARCHAR,
                StringtoStringArray.stringArraytoString(stats.getStringFound(), delim));
            tsSTMStatistics.setInt(20, getTransIndex(stats.getSid()));
            InsertStatement.setStringField(
                tsSTMStatistics,
                21,
                Types.VARCHAR,
                StringtoStringArray.stringArraytoString(stats.getStringNotFound(), delim));
            // The warehouse creation time is the current time in Timestamp.toString form, such as
            // "2000-01-01 10:15:30.0".
            InsertStatement.setStringField(
                tsSTMStatistics,
                22,
                Types.TIMESTAMP,
                new Timestamp(DateUtility.getCurrentTimeMillis()).toString());

            InsertStatement.setStringField(
                tsSTMStatistics,
                23,
                Types.VARCHAR,
                url.getFileType());

            InsertStatement.setStringField(
                tsSTMStatistics,
                24,
                Types.VARCHAR,
                url.getOrgType());

            // After the statistics row is written, the URL is recorded through the inherited
            // insertTdURL, and only then is a commit attempted.
            tsSTMStatistics.executeUpdate();

            insertTdURL(url.getUrlPart(), url.getFileType());
            
            super.tryCommit();

        } catch (SQLException e) {
            // SQL failures are passed to SQLEx.processSQLException, which is the only path to the
            // declared LocalizedExecutionFailedException here.
            SQLEx.processSQLException(e);
        }
    }

    /**
     * Persist the STMTaskConstraints data into TSSTMTASKCONSTRAINTS.
     * 
     * @param tc StmTaskConstraints
     */
    public void insertTsSTMTaskConstraints(StmTaskConstraints tc)
        throws LocalizedExecutionFailedException {

        String uuid = ((TaskConstraints) tc).getUUID();

        try {

            selectSTMConstraints.clearParameters();
            selectSTMConstraints.setString(1, uuid);

            ResultSet rs = selectSTMConstraints.executeQuery();

            // An existing row with this UUID means nothing is inserted and only a message is
            // printed, so repeated calls for the same constraints leave one row.
            if (rs.next()) {
                System.out.println("UUID " + uuid + " already exists in the data warehouse.");

            } else {

                tsSTMTaskConstraints.clearParameters();
                tsSTMTaskConstraints.setString(1, uuid);
                tsSTMTaskConstraints.setLong(2, tc.getServiceTimeConstraint());
                tsSTMTaskConstraints.setLong(3, tc.getRoundTripTimeConstraint());
                InsertStatement.setStringField(
                    tsSTMTaskConstraints,
                    4,
                    Types.TIMESTAMP,
                    new Timestamp(DateUtility.getCurrentTimeMillis()).toString());

                tsSTMTaskConstraints.executeUpdate();

            }

            rs.close();

        } catch (SQLException e) {
            SQLEx.processSQLException(e);
        }

    }

    /**
     * Persist the STMTaskParameter data into TSSTMTASKPARAMETERS.
     * 
     * @param tp StmTaskParameters
     */
    public void insertTsSTMTaskParameters(StmTaskParameters tp)
        throws LocalizedExecutionFailedException {

        String uuid = ((TaskParameters) tp).getUUID();

        try {

            selectSTMParameters.clearParameters();
            selectSTMParameters.setString(1, uuid);

            ResultSet rs = selectSTMParameters.executeQuery();

            // Same rule as for constraints: one parameters row per UUID, duplicates only logged.
            if (rs.next()) {
                System.out.println("UUID " + uuid + " already exists in the data warehouse.");
            } else {

                tsSTMTaskParameters.clearParameters();
                tsSTMTaskParameters.setString(1, uuid);
                InsertStatement.setStringField(
                    tsSTMTaskParameters,
                    2,
                    Types.VARCHAR,
                    tp.getXmlTransDefUrl());
                InsertStatement.setStringField(
                    tsSTMTaskParameters,
                    3,
                    Types.TIMESTAMP,
                    new Timestamp(DateUtility.getCurrentTimeMillis()).toString());

                tsSTMTaskParameters.executeUpdate();
            }

            rs.close();

        } catch (SQLException e) {
            SQLEx.processSQLException(e);
        }

    }

    /**
     * Persist the transaction constraints into TSSTMTRANSCONSTRAINTS, one row per element.
     * 
     * @param tp A vector of StmTransConstraints, each holding the data for a single row.
     */
    public void insertTsSTMTransConstraints(Vector tp)
        throws LocalizedExecutionFailedException {

        StmTransConstraints data = null;
        int transNum = 0;

        try {

            // Unlike the parameters and constraints inserts, there is no existence check here;
            // every element becomes a new row, and an empty vector inserts nothing.
            for (int index = 0; index < tp.size(); index++) {

                // Each element must be an StmTransConstraints, or the cast throws
                // ClassCastException, which this method does not catch.
                data = (StmTransConstraints) tp.get(index);

                tsSTMTransConstraints.clearParameters();
                tsSTMTransConstraints.setString(1, data.getUUID());
                tsSTMTransConstraints.setString(2, data.getStmTaskConstrId());
                InsertStatement.setStringField(
                    tsSTMTransConstraints,
                    3,
                    Types.VARCHAR,
                    StringtoStringArray.stringArraytoString(
                        data.getSearchStringAffirmList(),
                        delim));
                InsertStatement.setStringField(
                    tsSTMTransConstraints,
                    4,
                    Types.VARCHAR,
                    StringtoStringArray.stringArraytoString(
                        data.getSearchStringViolateList(),
                        delim));
                InsertStatement.setStringField(
                    tsSTMTransConstraints,
                    5,
                    Types.VARCHAR,
                    StringtoStringArray.stringArraytoString(data.getResponseCodeList(), delim));
                tsSTMTransConstraints.setLong(6, data.getServiceTimeConstraint());
                tsSTMTransConstraints.setLong(7, data.getRoundTripTimeConstraint());
                tsSTMTransConstraints.setInt(8, data.getTransIndex());
                InsertStatement.setStringField(
                    tsSTMTransConstraints,
                    9,
                    Types.TIMESTAMP,
                    new Timestamp(DateUtility.getCurrentTimeMillis()).toString());

                tsSTMTransConstraints.executeUpdate();
                transNum++;
            }
        } catch (SQLException e) {
            SQLEx.processSQLException(e);
        }
    }

    /**
     * Insert the TaskInfoID into the vector.
     */
    public void insertIntoVector(String id) {
        // indexOf compares with equals, so a task ID repeated across many statistics records is
        // stored once and processed once by done().
        if (taskIDs.indexOf(id) < 0) {
            taskIDs.addElement(id);
        }
    }

    /**
     * Close all prepared statements.
     */
    public void close() throws LocalizedExecutionFailedException {

        try {

            // Inherited statements are closed first; the first SQLException stops the remaining
            // closes and goes to SQLEx.
            super.tsTaskSchedule.close();
            super.tsEndPoint.close();
            super.tsTask.close();
            super.tdoraURL.close();
            super.tddb2URL.close();

            super.selectTaskSchedule.close();
            super.selectEndPoint.close();
            super.selectTask.close();
            super.selectURLName.close();
            super.selectURLHash.close();

            tsSTMStatistics.close();
            tsSTMTaskConstraints.close();
            tsSTMTaskParameters.close();
            tsSTMTransConstraints.close();
            selectSTMConstraints.close();
            selectSTMParameters.close();

        } catch (SQLException e) {
            SQLEx.processSQLException(e);
        }

    }

    /**
     * getSID() - Get only the relevant portion of the SID without the ":n"
     * 
     * @param sid The String for the sid plus the ":n"
     * @return String The sid
     */

    public String getSID(String sid) {
        // Stays null when the SID has no ':'.
        String sidOnly = null;
        try {
            // With no ':' indexOf returns -1 and substring(0, -1) throws
            // StringIndexOutOfBoundsException, so null is returned; "abc:2" gives "abc".
            sidOnly = sid.substring(0, sid.indexOf(":"));
        } catch (StringIndexOutOfBoundsException sioobe) {
            // No ":" in the SID; null is returned.
        }
        return sidOnly;
    }

    /**
     * getTransIndex() - Get only the relevant portion of the SID which is the Transaction Index. It
     * is the value for 'n' from the format 'aaaa:n'.
     * 
     * @param sid The String for the sid plus the ":n"
     * @return int The transaction index.
     */

    public int getTransIndex(String sid) {
        String sIndex = null;
        // -2 is the result whenever the part after ':' is not a valid integer.
        int index = -2;
        try {
            // With no ':' indexOf is -1, so the start becomes 0 and the whole SID is taken; "abc"
            // then fails to parse and gives -2, as does "abc:" with its empty remainder.
            sIndex = sid.substring(sid.indexOf(":") + 1, sid.length());
        } catch (StringIndexOutOfBoundsException sioobe) {
            // Leave the index string unset.
        }
        try {
            // A null sIndex also raises NumberFormatException here, so it too yields -2; "web01:3"
            // yields 3.
            index = (new Integer(sIndex)).intValue();
        } catch (NumberFormatException nfe) {
            // If for some reason the transaction number is missing, set the index to -2.
        }
        return index;
    }

    /**************************************************************************
     * Implement the done method from the NotifyDone interface:
     * 
     * This Method is used to all the procedure calls needed to populate the database. Goes through
     * the vector and performs actions on the taskIDs that were inserted.
     **************************************************************************/

    public void done() {

        // Pending statistics rows are committed before any task lookups, so a failure while
        // writing task data does not undo them.
        commit();

        if (taskIDs.isEmpty()) {
            return;
        }
        int numberTaskIDs = 0;
        numberTaskIDs = taskIDs.size();

        // Walks the vector from the last index down to 0, so tasks are written in reverse order of
        // first appearance; the vector is not cleared, so a later done() call visits the same IDs
        // again.
        while (numberTaskIDs > 0) {

            try {
                String id = (String) taskIDs.elementAt(numberTaskIDs - 1);
                // Each ID is looked up through ServerAccessMgr's task manager to get the full task
                // object behind the statistics.
                TaskMgr mgr = ServerAccessMgr.getInstance().getTaskMgr();
                Task TaskObject = mgr.getTask(id);
                // Assumes the task carries STM parameters; any other type throws
                // ClassCastException, which the catch below reports before moving to the next ID.
                StmTaskParameters taskparams =
                    (StmTaskParameters) ((TaskParameters) TaskObject.getParameters());

                StmTaskConstraints taskcontraints = null;
                // Constraints are read only from a ConstrainedTask. Otherwise the variable stays
                // null and the constraint inserts below are skipped.
                if ((TaskObject instanceof ConstrainedTask)) {
                    taskcontraints =
                        (StmTaskConstraints) ((ConstrainedTask) TaskObject).getTaskConstraints();
                }

                TaskSchedule ts = TaskObject.getTaskSchedule();

                // Parameters are written for every task, while constraints and transaction
                // constraints follow only when the task supplied them.
                insertTsSTMTaskParameters(taskparams);

                if (taskcontraints != null) {
                    insertTsSTMTaskConstraints(taskcontraints);

                    insertTsSTMTransConstraints(taskcontraints.getTransConstraints());
                }

                // The same gmtOffset, from the last statistics record received, is used for the
                // schedule, task and endpoint rows of every task.
                insertTsTaskSchedule(ts, gmtOffset);

                insertTsTask(TaskObject, gmtOffset);

                // Each endpoint attached to the task ID gets its own endpoint row.
                EndPoint[] endpoint = mgr.getAllEndpointsByTaskID(id);

                for (int index = 0; index < endpoint.length; index++) {
                    insertTsEndPoint(endpoint[index], gmtOffset);
                }

            } catch (Exception ex) {
                // A failure for one task is printed and the loop carries on with the next ID.
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }

            // Decremented outside the try block, so a failing ID is still passed and the loop
            // always ends.
            numberTaskIDs--;
        }
    }

    public static void main(String[] args) {
    }

}
