package com.syrerio.report.adapter.handler;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.QueryResults;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * The interpreter for that is associated with the DbDataHandler, used to set all
 * of the values which are found in the returned ResultSet from the database.
 */
public class DBInterpreter
{        
	/**
	 * Reads the value of a column from the result set and adds it to the query
	 * results. The conversion is based on the column type which is determined
	 * inside of the DbDataHandler; unsupported types are skipped.
	 * 
	 * @param rs the result set
	 * @param qrs the query results to be created
	 * @param cn the column name
	 * @param type the column type
	 * @param i the column index
	 * @throws SQLException the SQL exception
	 */
	public static void setValue(ResultSet rs, QueryResults qrs, String cn, int type, int i) 
	    throws SQLException, ReportException 
	{        
	    // Each supported type adds one cell under the column name. Numeric types are stored as
	    // Double, dates and times as their java.sql objects, and text and LOB types as String.
	    // Types with an empty case add no cell and print nothing, so that column has no entry for
	    // the row.
	    switch (type) {
	        case java.sql.Types.ARRAY:
	            break;
	        case java.sql.Types.BIGINT:
	            qrs.addCell(cn, new CellValue(new Double(rs.getLong(i))));
	            break;
	        case java.sql.Types.BINARY:
	            break;
	        case java.sql.Types.BIT:
	            break;
	        case java.sql.Types.BLOB:
	            // The whole BLOB is read into memory. Both getBytes here and getSubString below
	            // take a 1-based start position and an int length, so the length is narrowed from
	            // long. The bytes are decoded with the platform default charset.
	            Blob b = rs.getBlob(i);
	            if (b == null) {
	                addText(qrs, cn, null);
	                break;
	            }
	            Long ln = new Long(b.length());
	            qrs.addCell(cn, new CellValue(new String(b.getBytes(1, ln.intValue()))));
	            break;
	        case java.sql.Types.CHAR:
	            addText(qrs, cn, rs.getString(i));
	            break;
	        case java.sql.Types.CLOB:
	            Clob cl = rs.getClob(i);            
	            if (cl == null) {
	                addText(qrs, cn, null);
	                break;
	            }
	            Long l = new Long(cl.length());	            
	            qrs.addCell(cn, new CellValue(new String(cl.getSubString(1, l.intValue()))));
	            break;
	        case java.sql.Types.DATE:
	            java.sql.Date d = rs.getDate(i);
	            qrs.addCell(cn, new CellValue(d));	            
	            break;
	        case java.sql.Types.DECIMAL:
	            qrs.addCell(cn, new CellValue(new Double(rs.getDouble(i))));
	            break;
	        case java.sql.Types.DISTINCT:
	            break;
	        case java.sql.Types.DOUBLE:
	            qrs.addCell(cn, new CellValue(new Double(rs.getDouble(i))));
	            break;
	        case java.sql.Types.FLOAT:
	            qrs.addCell(cn, new CellValue(new Double(rs.getDouble(i))));
	            break;
	        case java.sql.Types.INTEGER:
	            qrs.addCell(cn, new CellValue(new Double(rs.getInt(i))));
	            break;
	        case java.sql.Types.JAVA_OBJECT:
	            break;
	        case java.sql.Types.LONGVARBINARY:
	            break;
	        case java.sql.Types.LONGVARCHAR:
	            addText(qrs, cn, rs.getString(i));
	            break;
	        case java.sql.Types.NULL:
	            break;
	        case java.sql.Types.NUMERIC:
	            qrs.addCell(cn, new CellValue(new Double(rs.getDouble(i))));
	            break;
	        case java.sql.Types.OTHER:	            
	            break;
	        case java.sql.Types.REAL:
	            qrs.addCell(cn, new CellValue(new Double(rs.getDouble(i))));
	            break;
	        case java.sql.Types.SMALLINT:
	            qrs.addCell(cn, new CellValue(new Double(rs.getInt(i))));
	            break;
	        case java.sql.Types.TIME:
	        	Time t = rs.getTime(i);
	            qrs.addCell(cn, new CellValue(t));
	            break;
	        case java.sql.Types.TIMESTAMP:
	        	Timestamp ts = rs.getTimestamp(i);
	            qrs.addCell(cn, new CellValue(ts));
	            break;
	        case java.sql.Types.VARBINARY:
	            break;
	        case java.sql.Types.VARCHAR:
	            addText(qrs, cn, rs.getString(i));
	            break;
	        // Type codes not listed add no cell and only print the code to standard output.
	        default:
	            System.out.println("Test: UNKNOWN OBJECT");
	            System.out.println("Return Type: " + type);
	        }
	}

	/**
	 * Adds a text cell. A NULL becomes an empty (ERROR) cell in a VARCHAR column, made here if
	 * no earlier row made it.
	 */
	private static void addText(QueryResults qrs, String cn, String text) throws ReportException
	{
	    if (text == null) {
	        qrs.makeColumn(cn, CellValue.STRING_TYPE);
	        qrs.addCell(cn, new CellValue());
	    } else {
	        qrs.addCell(cn, new CellValue(text));
	    }
	}
}
