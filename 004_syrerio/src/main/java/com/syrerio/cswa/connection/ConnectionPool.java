package com.syrerio.cswa.connection;

import com.syrerio.cswa.controller.CSWAController;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.SQLException;
import java.util.Vector;

public class ConnectionPool {

    static {
        /** trace */
		traceService = CSWATraceService.getTraceService("ConnectionPool");
    }

    private final static String className  = "ConnectionPool: ";
    private final static String seize = "seize(): ";
    private final static String newConnection = "a new connection to the database is being opened.";
    private final static String closing = "Closing the database connection.";
    private final static String e_closing = "Could not close connection.";

    /** trace service for this class */
	private static TraceService traceService;

    private static Vector availableConnections = new Vector(1);

    /**
     * return a DBConnectionProxy if no exception occured
     * otherwise, an exception was thrown inside calling this method
     */
    public static synchronized DBConnectionProxy seize() throws Exception {
        traceService.log(10, 1,
                    "Entering method DBConnectionProxy.seize()");
        if (availableConnections.isEmpty()) {
            DBConnection c = new DBConnection();
            if (c.conn == null) {
                traceService.log(10, 1,
                                 "Got null DBConnection.conn from constructor");
                throw new Exception();
            }
            traceService.log(10, 1, newConnection);
            DBConnectionProxy dbcp = new DBConnectionProxy(c);
            traceService.log(10, 1,
                                    "Exiting DBConnectionProxy.seize()");
            return dbcp;
        } else {
            traceService.log(10, 1, "Getting connection from pool");
            DBConnectionProxy dbcp =
                new DBConnectionProxy((DBConnection)availableConnections.elementAt(0));
            availableConnections.removeElementAt(0);
            traceService.log(10, 1,
                                    "Exiting DBConnectionProxy.seize()");
            return dbcp;
        }
    }

    /**
     * returns the given DBConnectionProxy to the pool to the end of the queue.
     * This method should not be invoked on the DBConnectionProxy after this method has been called
     */
    public static synchronized void release(DBConnectionProxy dbcp) {
        DBConnection c = dbcp.delete();
        if (c != null) availableConnections.addElement(c);
    }

    /**
     * closes the DBConnectionProxy's connection and invalidates both objects
     */
    public static synchronized void releaseAndClose(DBConnectionProxy dbcp) {
        DBConnection c = dbcp.delete();
        if (c != null) {
            try {
                traceService.log(10, 1, closing);
                c.close();
            } catch (SQLException e) {
                traceService.log(10, 1, e_closing);
                traceService.log(10, 1,
                    "Exception closing DBConnection:\n" + e.getMessage() + "\n" +
                    CSWAController.getStackTrace(e));
            }
        }
    }


}
