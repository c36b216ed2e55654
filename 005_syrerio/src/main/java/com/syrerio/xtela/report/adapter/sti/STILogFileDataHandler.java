package com.syrerio.xtela.report.adapter.sti;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.parser.ParserBean;
import com.syrerio.xtela.core.appsupport.parser.STMParserService;
import com.syrerio.xtela.core.util.StringtoStringArray;
import com.syrerio.xtela.report.adapter.common.DataExport;
import com.syrerio.xtela.report.adapter.common.DataFilter;
import com.syrerio.xtela.report.adapter.common.DataFilterMBean;
import com.syrerio.xtela.report.adapter.common.DataHandler;
import com.syrerio.xtela.report.adapter.common.DataSource;
import com.syrerio.xtela.report.adapter.common.FileDataSource;
import com.syrerio.xtela.report.common.ReportURLEncoder;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads STI data from a <code>String</code> containing
 * a representation of the log data 
 * or a <code>Vector</code> containing <code>StmStatistics</code>. 
 * Based on specified selection and restriction
 * criteria, the data is formatted into an XML stream.
 * The returned document represents the
 * results of a report query.
 */
public class STILogFileDataHandler implements DataHandler, PropertyChangeListener, DataExport {

    /**
     * ResultSet variable.
     */
    private Vector resultSet = null;

    /**
     * DataSource variable.
     */
    private DataSource ds;

    /**
     * Filters Vector.
     */
    private Vector filters;

    /**
     * Export flag.
     */
    private boolean exportTask = false;

    /**
     * ExportFileName.
     */
    private String exportFileName;

    /**
     * FileWriter object.
     */
    private FileWriter fw;

    /**
     * This separator joins string-array fields into one string for the stored copies, the export
     * file and the XML cells.
     */
    private static String stringDelim = ",  ";

    /**
     * This holds the last SELECT filter met while filtering. It stays null if no record was
     * filtered.
     */
    private DataFilterMBean dfSelect = null;

    /**
     * This separator sits between fields of an export line, and each line ends with "\n".
     */
    private static final String delim = "\t";

    private String ssString;

    private Vector ssString2;

    private StringReader sr = null;

    private boolean foundTop = false;

    private boolean endOfFile = false;

    /** Handle to the TraceLogger for this class. */
    private TraceLogger trace = TracerFactory.getTracer("wsmreport");

    /** Static handle to the TraceLogger for this class. */
    private static TraceLogger traceStatic = TracerFactory
            .getTracer("wsmreport");

    /**
     * Constructor.
     */
    public STILogFileDataHandler() {
        resultSet = new Vector();
    }

    /**
     * Constructor.
     * 
     * @param ds
     *            DataSource
     */
    public STILogFileDataHandler(DataSource ds) {
        this.ds = ds;
        resultSet = new Vector();
    }

    /**
     * Method to perform export operation.
     */
    public void doExportOperation(Vector dataSources, String fileName)
            throws IOException {

        this.exportFileName = fileName;

        // While this flag is set, getResultSet opens the export file and propertyChange writes
        // records to it instead of the result set.
        exportTask = true;

        try {
            // Clear the existing content of the export file
            FileOutputStream cleanFileStream = new FileOutputStream(
                    this.exportFileName);
            cleanFileStream.close();

            // Populate export file by processing the data source
            for (int i = 0; i < dataSources.size(); i++) {
                // Each data source replaces ds in turn, so after the loop ds is the last one in the
                // list.
                ds = (DataSource) dataSources.elementAt(i);

                getResultSet();
            }
        } finally {
            // switch export operation mode to false
            exportTask = false;
        }
    }

    /**
     * Set the data source for this handler.
     * 
     * @param ds
     *            DataSource - the DataSource associated with this handler
     */
    public void setDataSource(DataSource ds) {
        this.ds = ds;
    }

    /**
     * Returns the data source used by this handler.
     * 
     * @return DataSource - the DataSource associated with this handler
     */
    public DataSource getDataSource() {
        return this.ds;
    }

    /**
     * Sets a collection of filters
     */
    public void setDataFilters(Vector dfs) {
        this.filters = dfs;
    }

    /**
     * get the data filters from this handler.
     * 
     * @return Vector containing DataFilters
     */
    public Vector getDataFilters() {
        return filters;
    }

    /**
     * Returns the XML document represented this DataHandler object The
     * DataSource object provided to the DataHandler must have already been
     * initialized before calling getDocument
     * 
     * @return String XML doc with the results of calling this DataHandler
     */
    public String getDocument() throws IOException {
        // The DataSource must be set and initialised before this call.
        if (ds == null)
            throw new IOException("null data source");
        return formatXMLDocument(getResultSet());
    }

    private void print(String formatString) {
        System.out
                .println("[STILogFileDataHandler ]" + formatString);
    }

    /**
     * Extract, filter and store required ResultSet set.
     */
    private Vector getResultSet() throws IOException {

        // Append mode keeps lines written for earlier data sources in the same export.
        if (exportTask)
            fw = new FileWriter(exportFileName, true);

        try {
            Object o = ds.getDataSourceType();

            // A String source is parsed as log text, a file's records (each ended by NUL) one by one.
            // A Vector source must hold StmStatistics objects, which are filtered and added as they
            // are, or written to the export file in export mode. Any other type adds nothing.
            if (o instanceof String && ds instanceof FileDataSource) {
                for (String record : new String(Files.readAllBytes(Paths.get((String) o)), "UTF-8").split("\0"))
                    parseTheStmString(record);
            } else if (o instanceof String) {
                ssString = (String) ds.getDataSourceType();
                parseTheStmString(ssString);
            } else if (o instanceof Vector) {
                ssString2 = (Vector) ds.getDataSourceType();
                for (int i = 0; i < ssString2.size(); i++) {
                    if (exportTask) {
                        propertyChange(new PropertyChangeEvent(this, "STMStats", null, ssString2.get(i)));
                    } else if (prepareDataFilter((StmStatistics) ssString2.get(i))) {
                        // Add the STMStats object to ResultSet
                        resultSet.addElement(ssString2.get(i));
                    }

                }
            }
        } finally {
            if (exportTask)
                fw.close();
        }
        // resultSet is not cleared here, so repeated calls keep adding to what earlier calls
        // stored.
        return resultSet;

    }

    /**
     * Parses an STM log string and adds the resulting statistics to the
     * result set if they pass the data filters.
     * 
     * @param ssString
     *            the STM log data
     */
    private void parseTheStmString(String ssString) {

        // Get the parser template
        String[] template = STMParserService.getStmTemplate();

        StmStatistics bean = null;

        // Any exception in this block, from parsing, copying or filtering, is only logged.
        // resultSet is left unchanged for this string because the add is the last step.
        try {
            StreamTokenizer st = new StreamTokenizer(getStringReader(ssString));
            st.quoteChar('\0');
            // With 1 to 0xff reset and then made word characters, whitespace and line breaks no
            // longer split tokens, so the whole log string comes back as one word token in st.sval
            // and one nextToken call reads all of it.
            st.ordinaryChars(1, 0xff);
            st.wordChars(1, 0xff);

            // Instantiate the bean
            ParserBean pb = new ParserBean(template);

            // Register private bound prop change listener
            STMListener l = new STMListener();
            pb.addPropertyChangeListener(l);

            int nextToken = StreamTokenizer.TT_EOF;

            // An empty string gives TT_EOF, so the parser is never called for it.
            nextToken = st.nextToken();

            // At this point the parser bean notifies the registered listener,
            // which collects the parsed STM statistics.
            if (nextToken != StreamTokenizer.TT_EOF) {
                pb.parse(st.sval + "EOL\n");
            }

            pb.removePropertyChangeListener(l);

            bean = l.getStmStatistics();
            // The copy made here is what enters resultSet, not the listener's object. Its
            // string-array fields are joined into single strings with stringDelim.
            StmStatistics newSTMStatistics = getCloneOfStmStatistics(bean);
            // In export mode the record is written to the export file (propertyChange).
            if (exportTask) {
                propertyChange(new PropertyChangeEvent(this, "STMStats", null, bean));
            } else if (prepareDataFilter(bean)) {
                resultSet.addElement(newSTMStatistics);
            } else {
                if (((Gate) trace).isLogging())
                    ((Logger) trace).text(1, this, "getResultSet",
                            "Error preparing the data filter, so resultSet is empty");
            }

        } catch (Exception exc) {

            if (((Gate) trace).isLogging())
                ((Logger) trace).exception(4, this, "getResultSet", exc);
        }

    }

    private StmStatistics getCloneOfStmStatistics(StmStatistics obj) {

        StmStatistics bean = new StmStatistics(obj.getRecordID(), obj
                .getTaskInfoID(), obj.getRequestIP(), obj.getUserName(), obj
                .getUserAuth(), obj.getDateStamp(), obj.getMethod(), obj
                .getURI(), obj.getProtocolVersion(), obj.getStatusCode(), obj
                .getContentLength(), obj.getSid(), obj.getRoundTripTime(), obj
                .getServiceTime(), StringtoStringArray.stringArraytoString(obj
                .getStringNotFound(), stringDelim),
                StringtoStringArray.stringArraytoString(obj.getStringFound(),
                        stringDelim));

        bean.setGMTOffset(obj.getGMTOffset());

        return bean;

    }

    /**
     * Return true if Object 'bean' is to be included in the resultSet.
     * 
     * @param bean
     *            the statistics to check against the filters
     * 
     * @return true if the statistics pass all filters
     */
    private boolean prepareDataFilter(StmStatistics bean) {
        // Iterate through the set of filters.
        // Check if the Bean is a Member of ResultSet
        Enumeration enum1 = filters.elements();
        DataFilterMBean df;
        StringTokenizer st;
        int i = 0;
        // A filter that rejects the record ends the loop, so a SELECT filter listed after it is
        // not stored for that record.
        while (enum1.hasMoreElements()) {

            df = (DataFilterMBean) enum1.nextElement();

            // If the filter type is "SELECT" store the handle and continue
            if (df.getType().equals("SELECT")) {
                // When there are several SELECT filters, the last one seen wins. getColumns reads
                // dfSelect later to pick the output columns.
                dfSelect = df;
            } else if (df.getType().equals("KEY_VALUE")
                    || df.getType().equals("RANGE")) {

                String cond = df.getFilterExpression();
                st = new StringTokenizer(cond);
                // A KEY_VALUE or RANGE expression is split on whitespace and needs at least four
                // tokens. A shorter one rejects every record.
                if (st.countTokens() < 4)
                    return false;

                st.nextToken();
                st.nextToken();
                // The third token names the field to test. For "a b sid c" it is "sid". Only
                // gmtDateStamp and sid are checked, and any other field name lets the record
                // through.
                String nextToken = st.nextToken();

                if (nextToken.equals("gmtDateStamp")) {

                    if (!df.isResultSetMember(bean.getGMTDateStamp())) {
                        if (((Gate) trace).isLogging())
                            ((Logger) trace).text(1, this, "filter",
                                    "returning false");
                        return false;
                    }

                } else if (nextToken.equals("sid")) {

                    if (((Gate) trace).isLogging())
                        ((Logger) trace).text(1, this, "filter",
                                "SID: {0}", bean.getSid());

                    // The sid is turned into a String before the membership test.
                    if (!df.isResultSetMember("" + bean.getSid())) {
                        if (((Gate) trace).isLogging())
                            ((Logger) trace).text(1, this, "filter",
                                    "returning false");
                        return false;
                    } else {
                        if (((Gate) trace).isLogging())
                            ((Logger) trace).text(1, this, "filter",
                                    "CONTINUING");
                    }
                }
            }
        }
        return true;
    }

    /**
     * Formats the contents ResultSet Vector into a heirarchical XML document.
     * 
     * @param xmlDoc
     *            the result set represented as a collection of objects.
     * 
     * @return String the result set formatted into an XML doc
     */
    private String formatXMLDocument(Vector xmlDoc) {
        if (xmlDoc == null) {
            xmlDoc = new Vector();
        }
        // population is the number of records, so an empty or null result set gives
        // population="0".
        StringBuffer buffer = new StringBuffer("<?xml version='1.0' standalone='yes' ?>"
                + "<result-set name=\"application/x-sti\" population=\""
                + xmlDoc.size() + "\"" + ">");

        // With no records no column elements are written, and the SELECT filter is not consulted.
        if (xmlDoc.size() > 0) {

            buffer.append(getColumns(dfSelect, xmlDoc));
        }

        buffer.append("</result-set>");

        return buffer.toString();
    }

    /**
     * Handles "STMStats" events: writes the statistics to the export file in
     * export mode, otherwise adds them to the result set if they pass the
     * filters.
     * 
     * @param evt
     *            the property change event
     */
    public void propertyChange(PropertyChangeEvent evt) {

        // Events with any other property name are ignored.
        if (evt.getPropertyName().equals("STMStats")) {

            StmStatistics bean = (StmStatistics) evt.getNewValue();

            // In export mode each record becomes one tab-separated line in the export file, and
            // nothing is added to resultSet. fw must already be open, which getResultSet does when
            // exportTask is set.
            if (exportTask) {
                try {
                    fw.write(bean.getRecordID() + delim);
                    fw.write(bean.getTaskInfoID() + delim);
                    fw.write(bean.getRequestIP() + delim);
                    fw.write(bean.getUserName() + delim);
                    fw.write(bean.getUserAuth() + delim);
                    fw.write(bean.getDateStamp() + delim);
                    fw.write(bean.getMethod() + delim);
                    fw.write(bean.getURI() + delim);
                    fw.write(bean.getProtocolVersion() + delim);
                    fw.write(bean.getStatusCode() + delim);
                    fw.write(bean.getContentLength() + delim);
                    fw.write(bean.getSid() + delim);
                    fw.write(bean.getRoundTripTime() + delim);
                    fw.write(bean.getServiceTime() + delim);
                    // The string arrays are joined with stringDelim, so each of them stays in a
                    // single tab-separated field.
                    fw
                            .write(StringtoStringArray.stringArraytoString(bean
                                    .getStringNotFound(), stringDelim)
                                    + delim);
                    fw.write(StringtoStringArray.stringArraytoString(bean
                            .getStringFound(), stringDelim)
                            + "\n");
                } catch (IOException exc) {
                    // A failed write is only logged. The rest of that line may be missing, and the
                    // next record is still written.
                    if (((Gate) trace).isLogging())
                        ((Logger) trace).exception(4, this, "propertyChange",
                                exc);
                }
                // Filters are not applied in export mode, so every STMStats event is exported.
                return;
            }

            // This is the same filter logic as prepareDataFilter, but a rejected record is dropped
            // silently, and a rejected gmtDateStamp is not traced.
            Enumeration enum1 = filters.elements();
            DataFilterMBean df;
            StringTokenizer st;

            while (enum1.hasMoreElements()) {

                df = (DataFilterMBean) enum1.nextElement();

                // If the filter type is "SELECT" store the handle and continue
                if (df.getType().equals("SELECT")) {
                    dfSelect = df;
                } else if (df.getType().equals("KEY_VALUE")
                        || df.getType().equals("RANGE")) {

                    String cond = df.getFilterExpression();
                    st = new StringTokenizer(cond);
                    if (st.countTokens() < 4)
                        return;

                    st.nextToken();
                    st.nextToken();
                    String nextToken = st.nextToken();

                    if (nextToken.equals("gmtDateStamp")) {

                        if (!df.isResultSetMember(bean.getGMTDateStamp())) {
                            return;
                        }

                    } else if (nextToken.equals("sid")) {

                        if (((Gate) trace).isLogging())
                            ((Logger) trace).text(1, this, "propertyChange",
                                    "SID: {0}", bean.getSid());

                        if (!df.isResultSetMember("" + bean.getSid())) {
                            if (((Gate) trace).isLogging())
                                ((Logger) trace).text(1, this, "propertyChange",
                                        "returning false");
                            return;
                        } else {
                            if (((Gate) trace).isLogging())
                                ((Logger) trace).text(1, this, "propertyChange",
                                        "CONTINUING");
                        }
                    }
                }
            }

            // A new object is built with the joined string fields. The event's own object is not
            // stored.
            StmStatistics newBean = new StmStatistics(bean.getRecordID(), bean
                    .getTaskInfoID(), bean.getRequestIP(), bean.getUserName(),
                    bean.getUserAuth(), bean.getDateStamp(), bean.getMethod(),
                    bean.getURI(), bean.getProtocolVersion(), bean
                            .getStatusCode(), bean.getContentLength(), bean
                            .getSid(), bean.getRoundTripTime(), bean
                            .getServiceTime(),
                    StringtoStringArray.stringArraytoString(bean
                            .getStringNotFound(), stringDelim),
                    StringtoStringArray.stringArraytoString(bean
                            .getStringFound(), stringDelim));
            newBean.setGMTOffset(bean.getGMTOffset());

            // Add the STMStats object to ResultSet
            resultSet.addElement(newBean);

        }
    }

    /**
     * Builds the column elements for every column selected by the filter.
     * 
     * @param df
     *            the SELECT filter, or null to use a default filter
     * @param xmlDoc
     *            the result set
     * 
     * @return String the column elements
     */
    private String getColumns(DataFilterMBean df, Vector xmlDoc) {

        // With no SELECT filter stored, a new DataFilter decides which columns appear.
        if (df == null) {
            df = new DataFilter();
        }

        // Every key used below must exist in this bundle, otherwise getString throws
        // MissingResourceException.
        ResourceBundle nlsMessages = ResourceBundle
                .getBundle("com.syrerio.xtela.report.ui.resources.ReportResourceBundle");
        StringBuffer b = new StringBuffer();
        if (df.isResultSetMember("recordID")) {
            b.append("<column name=\"recordID\" value=\""
                    + nlsMessages.getString("UUID") + "\">");
            b.append(getCells(xmlDoc, "recordID"));
            b.append("</column>");
        }

        if (df.isResultSetMember("taskInfoID")) {
            b.append("<column name=\"taskInfoID\" value=\""
                    + nlsMessages.getString("TASKID") + "\">");
            b.append(getCells(xmlDoc, "taskInfoID"));
            b.append("</column>");
        }

        if (df.isResultSetMember("requestIP")) {
            b.append("<column name=\"requestIP\" value=\""
                    + nlsMessages.getString("REQUEST_IP") + "\">");
            b.append(getCells(xmlDoc, "requestIP"));
            b.append("</column>");
        }

        if (df.isResultSetMember("userName")) {
            b.append("<column name=\"userName\" value=\""
                    + nlsMessages.getString("USER_NAME") + "\">");
            b.append(getCells(xmlDoc, "userName"));
            b.append("</column>");
        }

        if (df.isResultSetMember("userAuth")) {
            b.append("<column name=\"userAuth\" value=\""
                    + nlsMessages.getString("USER_AUTH") + "\">");
            b.append(getCells(xmlDoc, "userAuth"));
            b.append("</column>");
        }

        if (df.isResultSetMember("gmtDateStamp")) {
            b.append("<column name=\"gmtDateStamp\" value=\""
                    + nlsMessages.getString("DATE_STAMP") + "\">");
            b.append(getCells(xmlDoc, "gmtDateStamp"));
            b.append("</column>");
        }

        if (df.isResultSetMember("gmtOffset")) {
            b.append("<column name=\"gmtOffset\" value=\""
                    + nlsMessages.getString("GMT_OFFSET") + "\">");
            b.append(getCells(xmlDoc, "gmtOffset"));
            b.append("</column>");
        }

        if (df.isResultSetMember("method")) {
            b.append("<column name=\"method\" value=\""
                    + nlsMessages.getString("METHOD") + "\">");
            b.append(getCells(xmlDoc, "method"));
            b.append("</column>");
        }

        if (df.isResultSetMember("uri")) {
            b.append("<column name=\"uri\" value=\""
                    + nlsMessages.getString("URI") + "\">");
            b.append(getCells(xmlDoc, "uri"));
            b.append("</column>");
        }

        if (df.isResultSetMember("protocolVersion")) {
            // The column name here contains a slash, while its cells use the name
            // "protocolVersion".
            b.append("<column name=\"protocol/Version\" value=\""
                    + nlsMessages.getString("PROTOCOL") + "/"
                    + nlsMessages.getString("VERSION") + "\">");
            b.append(getCells(xmlDoc, "protocolVersion"));
            b.append("</column>");
        }

        if (df.isResultSetMember("statusCode")) {
            b.append("<column name=\"statusCode\" value=\""
                    + nlsMessages.getString("STATUS_CODE") + "\">");
            b.append(getCells(xmlDoc, "statusCode"));
            b.append("</column>");
        }

        if (df.isResultSetMember("contentLength")) {
            b.append("<column name=\"contentLength\" value=\""
                    + nlsMessages.getString("CONTENT_LENGTH") + "\">");
            b.append(getCells(xmlDoc, "contentLength"));
            b.append("</column>");
        }

        if (df.isResultSetMember("sid")) {
            b.append("<column name=\"sid\" value=\""
                    + nlsMessages.getString("SESSION_ID") + "\">");
            b.append(getCells(xmlDoc, "sid"));
            b.append("</column>");
        }

        if (df.isResultSetMember("rtt")) {
            b.append("<column name=\"rtt\" value=\""
                    + nlsMessages.getString("USER_EXP_TIME") + "\">");
            b.append(getCells(xmlDoc, "rtt"));
            b.append("</column>");
        }

        if (df.isResultSetMember("st")) {
            b.append("<column name=\"st\" value=\""
                    + nlsMessages.getString("SERVICE_TIME") + "\">");
            b.append(getCells(xmlDoc, "st"));
            b.append("</column>");
        }

        if (df.isResultSetMember("SSV")) {
            b.append("<column name=\"SSV\" value=\""
                    + nlsMessages.getString("UNDESIRED_CONTENT") + "\">");
            b.append(getCells(xmlDoc, "SSV"));
            b.append("</column>");
        }

        if (df.isResultSetMember("SSA")) {
            b.append("<column name=\"SSA\" value=\""
                    + nlsMessages.getString("DESIRED_CONTENT") + "\">");
            b.append(getCells(xmlDoc, "SSA"));
            b.append("</column>");
        }

        return b.toString();
    }

    /**
     * Builds the cell elements of one column for every entry in the result
     * set.
     * 
     * @param xmlDoc
     *            the result set
     * @param column
     *            the column name
     * 
     * @return String the cell elements
     */
    private String getCells(Vector xmlDoc, String column) {

        StringBuffer b = new StringBuffer();
        Enumeration enum1 = xmlDoc.elements();

        String URIEncoded;

        // Each column makes a full pass over the result set, so the cost grows with columns times
        // records.
        while (enum1.hasMoreElements()) {

            StmStatistics bean = (StmStatistics) enum1.nextElement();

            if (column.equals("recordID"))
                b.append("<cell name=\"recordID\">" + escapeXml(bean.getRecordID())
                        + "</cell>");

            if (column.equals("taskInfoID"))
                b.append("<cell name=\"taskInfoID\">" + escapeXml(bean.getTaskInfoID())
                        + "</cell>");

            if (column.equals("requestIP"))
                b.append("<cell name=\"requestIP\">" + escapeXml(bean.getRequestIP())
                        + "</cell>");

            // A null userName or userAuth is written as an empty cell. Other null strings go
            // through escapeXml and come out as the text "null".
            String temp5 = bean.getUserName();
            if (temp5 == null) {
                temp5 = "";
            }
            if (column.equals("userName"))
                b.append("<cell name=\"userName\">" + escapeXml(temp5) + "</cell>");

            String temp6 = bean.getUserAuth();
            if (temp6 == null) {
                temp6 = "";
            }
            if (column.equals("userAuth"))
                b.append("<cell name=\"userAuth\">" + escapeXml(temp6) + "</cell>");

            if (column.equals("gmtDateStamp"))
                b.append("<cell name=\"gmtDateStamp\">" + escapeXml(bean.getDateStamp())
                        + "</cell>");

            if (column.equals("gmtOffset"))
                b.append("<cell name=\"gmtOffset\">" + bean.getGMTOffset()
                        + "</cell>");

            if (column.equals("method"))
                b.append("<cell name=\"method\">" + escapeXml(bean.getMethod()) + "</cell>");

            if (column.equals("uri")) {
                // The URI is URL-encoded instead of XML-escaped.
                URIEncoded = ReportURLEncoder.encode(bean.getURI());
                if (((Gate) trace).isLogging())
                    ((Logger) trace).text(1, this, "getCells", "URI: {0}",
                            URIEncoded);
                b.append("<cell name=\"uri\">" + URIEncoded + "</cell>");
            }

            if (column.equals("protocolVersion"))
                b.append("<cell name=\"protocolVersion\">"
                        + escapeXml(bean.getProtocolVersion()) + "</cell>");

            // Numeric fields are appended as they are, with no escaping.
            if (column.equals("statusCode"))
                b.append("<cell name=\"statusCode\">" + bean.getStatusCode()
                        + "</cell>");

            if (column.equals("contentLength"))
                b.append("<cell name=\"contentLength\">"
                        + bean.getContentLength() + "</cell>");

            if (column.equals("sid"))
                b.append("<cell name=\"sid\">" + bean.getSid() + "</cell>");

            if (column.equals("rtt"))
                b.append("<cell name=\"rtt\">" + bean.getRoundTripTime()
                        + "</cell>");

            if (column.equals("st"))
                b.append("<cell name=\"st\">" + bean.getServiceTime()
                        + "</cell>");

            if (column.equals("SSV"))
                b.append("<cell name=\"SSV\">"
                        + escapeXml(StringtoStringArray.stringArraytoString(bean
                                .getStringNotFound(), stringDelim)) + "</cell>");

            if (column.equals("SSA"))
                b.append("<cell name=\"SSA\">"
                        + escapeXml(StringtoStringArray.stringArraytoString(bean
                                .getStringFound(), stringDelim)) + "</cell>");
        }

        return b.toString();
    }

    private static String escapeXml(Object value) {
        // String.valueOf turns null into "null", so this never throws on a null value.
        String s = String.valueOf(value);
        StringBuffer out = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // All five XML special characters are escaped, so the value is safe both as text and
            // inside attribute quotes.
            switch (c) {
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '&': out.append("&amp;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&apos;"); break;
            default: out.append(c);
            }
        }
        return out.toString();
    }

    private Reader getStringReader(String str) {

        // The reader is also kept in sr, and each call replaces the previous one.
        sr = new StringReader(str);
        return sr;
    }

    private static void TRACE(String s1) {
        if (((Gate) traceStatic).isLogging())
            ((Logger) traceStatic).text(1,
                    "com.syrerio.xtela.report.adapter.sti.STILogFileDataHandler",
                    "TRACE", "TRACE: {0}", s1);
    }
}
