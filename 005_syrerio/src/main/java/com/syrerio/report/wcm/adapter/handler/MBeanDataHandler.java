package com.syrerio.report.wcm.adapter.handler;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.adapter.handler.DataHandler;
import com.syrerio.report.adapter.source.DataSource;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.wcm.adapter.source.MBeanData;
import com.syrerio.report.wcm.listener.JmxEventHandler;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class Name:  MBeanDataHandler
 * <P>
 * The MBean data handler class is used to reduce the MBeans
 *  notification data into QueryResults objects
 * </P>
 *
 */
public class MBeanDataHandler implements DataHandler {

	private TraceLogger tracer = null;
	private DataSource dataSource; 
	private ArrayList Expressions;
	/**
	 * Null when the datatype bundle is missing. Every new column is then typed VARCHAR.
	 */
	private static ResourceBundle DataTypeResources = null;

     /** static block that loads in the datatype.properties bundle */
	static {
		try {
			DataTypeResources = ResourceBundle.getBundle("datatype"); 
		} catch( MissingResourceException e ) {
			DataTypeResources = null;
		}
	}
	
    /**
     * Default constructor
     */
	public MBeanDataHandler() {
		tracer = TracerFactory.getTracer("collector");
	}

    /**
     * Setter for the DataSource object
     */
	public void setDataSource(DataSource ds) {
		dataSource = ds;
	}

    /**
     * Setter for the expressions that are used to build the QueryResults
     */
	public void setExpressions(ArrayList expr) {
		Expressions = expr;
	}


	/**
	 * getQueryResults
	 * Method used to generate a QueryResults object from the source data
	 * @return QueryResults - query result object to fulfill query request
	 */
	public QueryResults getQueryResults() throws ReportException {

		MBeanData mbeanData;
		QueryResults qrs = null;
		String mbeanName = null;
		String key = null;

		// dataSource must be set and must hold an MBeanData, otherwise this line throws.
		mbeanData = (MBeanData)dataSource.getDataSourceType();

		try {
			JmxEventHandler eventHandler = mbeanData.getHandler();
			String taskId = eventHandler.getTaskID();
			// The thread keeps this name after the method returns.
			Thread.currentThread().setName(taskId);

		} catch (SecurityException se) {
			throw new ReportException("Error setting thread name.");
		}

		// The tracer is cast to both Gate and Logger, so it must implement both.
		if (((Gate) tracer).isLogging) {
			((Logger) tracer).text(128L, "MBeanDataHandler", "getQueryResults", "Enter into method: getQueryResults");
		}

		Hashtable data = mbeanData.getData();

		mbeanName = mbeanData.getName();

		// With null data, qrs stays null and the method returns null, not an empty QueryResults.
		if (data == null ) {
			if (((Gate) tracer).isLogging) {
				((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> No data available for mbean: {0}", new Object[] {mbeanName});
			}
		} else {
			if (((Gate) tracer).isLogging) {
				((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> data:\n {0}", new Object[] {data});
			}

			// The stored QueryResults is returned as is. Each call appends the "latest" cells to
			// that same stored object.
			if (data.containsKey("qrs")) {
				//this data is already in qrs form, only the latest values are added
				qrs = (QueryResults)data.get("qrs");
				if (data.containsKey("latest")) {
					Hashtable latest = (Hashtable)data.get("latest");
					Enumeration e = latest.keys();
					while(e.hasMoreElements()) {
						String latestKey = (String)e.nextElement();
						qrs.addCell(latestKey, new CellValue(latest.get(latestKey)));
					}
				}
			} else {
				qrs = new QueryResults();

				// The param hash is keyed by mbean name. An unknown mbean returns an empty
				// QueryResults, unlike the null-data case.
				Hashtable mbeanHash = (Hashtable)mbeanData.getHandler().getParamHash().get(mbeanName);
				if (mbeanHash == null) {
					if (((Gate) tracer).isLogging) {
						((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> Data from mbean {0} is ignored because it is not supported by reporting.", new Object[] {mbeanName});
					}
					return qrs;
				}

				if (((Gate) tracer).isLogging) {
					((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> mbeanHash:\n {0}", new Object[] {mbeanHash});
				}

				// "ids" and "attributes" must both be present, or the loops below throw.
				String[] subKeys_superset = (String[])mbeanHash.get("ids");

				if (((Gate) tracer).isLogging) {
					((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> subKeys_superset:\n {0}", new Object[] {subKeys_superset});
				}

				ArrayList keys_superset = (ArrayList)mbeanHash.get("attributes");

				if (((Gate) tracer).isLogging) {
					((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> keys_superset:\n {0}", new Object[] {keys_superset});
				}

				for(int i=0;i<subKeys_superset.length;i++) {
					String subKey = subKeys_superset[i];
					// Empty ids produce no cells.
					if (subKey.length() == 0)
						continue;

					if (((Gate) tracer).isLogging) {
						((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> subKey:\n {0}", new Object[] {subKey});
					}

					Hashtable subData = null;
					if (data.containsKey(subKey)) {
						subData = (Hashtable)data.get(subKey);

						if (((Gate) tracer).isLogging) {
							((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> subData:\n {0}", new Object[] {subData});
						}

					}

					int keysSize = keys_superset.size();

					// Each non-empty id adds exactly one cell per attribute, in the order of
					// keys_superset.
					for (int j=0; j<keysSize; j++) {
						key = (String)keys_superset.get(j);

						if (((Gate) tracer).isLogging) {
							((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> key:\n {0}", new Object[] {key});
						}

						// add the column to the QueryResults if it is not already present in
						// the resource
						if (!qrs.isColumn(key)) {
							// Bundle keys are mbean name and attribute joined with no separator,
							// e.g. "Ab" + "Cd" gives "AbCd".
							String keyMapping = mbeanName + key;
							String keyType = null;
							try {
								// without the datatype bundle every column defaults to VARCHAR
								keyType = DataTypeResources != null ? DataTypeResources.getString(keyMapping) : "VARCHAR";
								// Any type other than VARCHAR becomes NUMBER.
								if (keyType.equals("VARCHAR"))
									qrs.makeColumn(key, "VARCHAR");
								else
									// all other data types are treated as NUMBER
									qrs.makeColumn(key, "NUMBER");
									
							} catch( MissingResourceException e ) {
								// since we could not locate a data type in the datatype properties
								// file we will use the default of VARCHAR
								qrs.makeColumn(key, "VARCHAR");
							}

						}

						// If there is no data for an attribute,
						//replace it with a "-" (dash) so it will show up in queries

						if (subData != null) {
							if (subData.containsKey(key)) {
								qrs.addCell(key, new CellValue(subData.get(key)));
							} else {
								qrs.addCell(key, new CellValue("-"));
							}
						} else {
							// When an id has no data, these name-like columns hold the id itself
							// and all other columns get "-".
							if (key.equals("FileName") || key.equals("ProcessName") || key.equals("LogicalDisk") ||
								key.equals("FSName"))
								qrs.addCell(key, new CellValue(subKey));
							else
								qrs.addCell(key, new CellValue("-"));
						}

						if (((Gate) tracer).isLogging) {
							((Logger) tracer).text(1048576L, "MBeanDataHandler", "getQueryResults", "> Now qrs:\n {0}", new Object[] {qrs});
						}
					}
				}
			}
		}

		if (((Gate) tracer).isLogging) {
			((Logger) tracer).text(256L, "MBeanDataHandler", "getQueryResults", "Exit from method: getQueryResults");
		}

		return qrs;
	}
}
