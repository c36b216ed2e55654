/*
 * Turns a log file into report data: the path comes from the data source's type string, a
 * StreamTokenizer splits the file into tokens, and a ParserBean matches each token against one
 * fixed entry format. Parsed entries come back as "EAAStats" property events through an
 * EAAListener into propertyChange, which follows one of two modes set by the exportTask flag. In
 * report mode, getDocument clears the shared result vector, keeps the entries that pass every
 * KEY_VALUE and RANGE filter, and renders them as XML columns picked by the SELECT filter. In
 * export mode, doExportOperation walks several data sources and appends each entry to one file as
 * a tab-separated line.
 */
package com.syrerio.xtela.report.adapter.qos;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.parser.ParserBean;
import com.syrerio.xtela.report.adapter.common.DataExport;
import com.syrerio.xtela.report.adapter.common.DataFilter;
import com.syrerio.xtela.report.adapter.common.DataFilterMBean;
import com.syrerio.xtela.report.adapter.common.DataHandler;
import com.syrerio.xtela.report.adapter.common.DataSource;
import com.syrerio.xtela.report.common.ReportURLEncoder;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as both the parser's event listener and the holder of per-run state, so a single instance
 * should not run two reads at once: fields such as fw, foundTop, endOfFile and resultSet are
 * shared by getResultSet and propertyChange.
 */
public class QoSLogFileDataHandler
    implements DataHandler, PropertyChangeListener, DataExport
{

    
    /**
     * Entries accumulate across calls to getResultSet; getDocument empties it before each read, so
     * every document holds only the entries of its own run.
     */
    private Vector resultSet = null;
    /**
     * Source whose type string is used as the log file path; doExportOperation overwrites it with
     * each source in turn and leaves it on the last one.
     */
    private DataSource ds;
    /**
     * Vector of DataFilterMBean read only in report mode; propertyChange enumerates it without a
     * null check, so it must be set before getDocument.
     */
    private Vector filters;
    /**
     * Chooses what propertyChange does with each parsed entry: true writes it to fw, false filters
     * it into resultSet.
     */
    private boolean exportTask = false;
    private String exportFileName;
    /**
     * Opened in append mode at the start of each export run and closed at its end; it is not used
     * outside an export.
     */
    private FileWriter fw;
    /**
     * Last SELECT filter seen by propertyChange, which decides which columns getColumns emits; it
     * is not reset between runs, so it can carry over from an earlier document.
     */
    private DataFilterMBean dfSelect = null;
    private final static String delim = "\t";
    private String dataSourceType;
    /**
     * Stream opened by getInputStream, held in a field so the finally block of getResultSet can
     * close it.
     */
    private InputStream is = null;
    private TraceLogger trace = TracerFactory.getTracer( "wsmreport" );
    /**
     * Becomes true once an entry has passed a "top" filter, so a later failure can end the read;
     * reset after each file.
     */
    private boolean foundTop = false;
    /**
     * Set by propertyChange to stop the read loop before the end of the file; reset after each
     * file.
     */
    private boolean endOfFile = false;

    /**
     * Creates an instance of QoSLogFileDataHandler.
     * 
     */
    public QoSLogFileDataHandler()
    {
        
        // With no data source set, getDocument throws until setDataSource is called.
        resultSet = new Vector();
    
    }

    
    /**
     * Creates an instance of QoSLogFileDataHandler.
     * 
     * @param ds
     */
    public QoSLogFileDataHandler( DataSource ds )
    {

        this.ds = ds;
        resultSet = new Vector();

    
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.xtela.report.adapter.common.DataExport#doExportOperation(java.util.Vector, java.lang.String)
     */
    public void doExportOperation( Vector v, String fileName ) throws IOException
    {

        // Kept in a field because getResultSet reopens this file once per data source.
        this.exportFileName = fileName;
        // Switches propertyChange to writing rows, so entries are not added to resultSet while
        // exporting.
        exportTask = true;
        // create (or truncate) the export file; each data source then appends to it
        FileOutputStream f = new FileOutputStream( exportFileName );
        // Opening and closing at once empties any earlier content, so the file holds only this
        // export; with an empty vector the result is an empty file.
        f.close();
        for ( int i = 0; i < v.size(); i++ )
        {
            // Each element must be a DataSource; the cast fails otherwise.
            this.ds = ( DataSource ) v.elementAt( i );
            // The returned vector is ignored here, since in export mode the rows go straight to
            // the file through propertyChange.
            getResultSet();
        }

        // Back to report mode for later getDocument calls.
        exportTask = false;

    }

    public void setDataSource( DataSource ds )
    {

        this.ds = ds;

    }

    public DataSource getDataSource()
    {

        return ds;

    }

    public void setDataFilters( Vector filters )
    {

        this.filters = filters;

    }

    public Vector getDataFilters()
    {

        return filters;

    }

    /**
     * The method delegates the "getResultSet" call.
     * 
     * @return result set
     * @exception IOException
     *                if no data source has been set
     * @see #getResultSet
     */
    public String getDocument() throws IOException
    {

        // data source has not been set yet, so we can't get a result set
        if ( ds == null )
        {

            // Checked here because getResultSet would otherwise fail on ds.getDataSourceType().
            throw new IOException( "null data source" );

        }
        else
        {

            resultSet.removeAllElements();
            // getResultSet swallows read errors, so a missing or unreadable file yields a document
            // with population 0 rather than an exception.
            return formatXMLDocument( getResultSet() );

        }

    }

    /**
     * Retrieve a log file which has ext. log format and iterate through its entries to generate the
     * result set
     * 
     * @return result set
     * @exception IOException
     */
    private Vector getResultSet() throws IOException
    {

        if ( trace.isLogging() )
        {

            // Trace levels 128 and 256 mark entry and exit, 4 marks exceptions and 1 detail text;
            // the text is built only when trace.isLogging() is true.
            trace.text( 128L,
                        this,
                        "getResultSet",
                        "entering getResultSet..." );

        }

        // log entry format the parser matches each line against
        String[] logFormats = {"%R %t %H %n %u [%D] \"%E %r %v\" %c %b %S RTT=%o&ST=%e&PRT=%p&TOP=%iEOL\n"};
        
        try
        {

            // open the export file for appending if we are doing
            // an export task - instead of regular producing of report document
            if ( exportTask )
            {

                // Append mode lets every data source in one export add its rows after those of the
                // sources before it.
                fw = new FileWriter( exportFileName, true );

            }

            // the data source type holds the path name of the log file
            dataSourceType = ( String ) ds.getDataSourceType();

            // getInputStream throws IOException for a missing file, which the catch below traces
            // and swallows. The tokenizer settings that follow clear the default whitespace,
            // number, comment and quote handling for chars 1 to 255 and make them all word chars,
            // so spaces, tabs and the double quotes of an entry stay inside one token.
            StreamTokenizer st = new StreamTokenizer( getInputStream() );
            // we want to parse everything but quotes
            st.quoteChar( 0 );
            // we turn off the parsing of numbers
            st.ordinaryChars( 1, 255 );
            // all characters are words and thus parseable
            st.wordChars( 1, 255 );

            // get a parser for the log entry format
            ParserBean parser = new ParserBean( logFormats );

            // the listener turns parser events into "EAAStats" events
            EAAListener beanListener = new EAAListener();
            // Entries reach propertyChange through this chain: the parser notifies beanListener,
            // which notifies this handler.
            parser.addPropertyChangeListener( beanListener );

            // register list with bean to recieve "EAAStats" event
            beanListener.addPropertyChangeListener( this );
            
            // Loop through entire set of lines in the log file being parsed 
            while ( st.nextToken() != StreamTokenizer.TT_EOF &&
                    !endOfFile )
            {

                // The format string ends with "TOP=%iEOL\n", so each token gets the same suffix to
                // match the last field of the format.
                String str =  st.sval + "EOL\n";
                parser.parse( str );

            }
            // Resetting here lets the next file, whether the next export source or the next
            // document, start reading again and tracking "top" matches from scratch.
            endOfFile = false;
            foundTop = false;
            // Removed in reverse order of registration, so this parser sends no more events to
            // this handler.
            beanListener.removePropertyChangeListener(this);
            parser.removePropertyChangeListener( beanListener );
            
            if ( exportTask )
            {

                fw.close();

            }

        }
        catch ( Exception e )
        {

            // Any failure, including a missing file or a bad cast in propertyChange that reaches
            // here, is only traced; the method still returns whatever entries were collected.
            if ( trace.isLogging() )
            {

                trace.exception( 4L,
                                 this,
                                 "getResultSet",
                                 e );

            }

        }
        finally
        {

            try
            {

                // Runs even when the try block failed before its own close, so the export file is
                // not left open.
                if ( exportTask && fw != null )
                {

                    fw.close();

                }

            }
            catch ( IOException ioe )
            {

                if ( trace.isLogging() )
                {

                    trace.exception( 4L,
                                     this,
                                     "getResultSet",
                                     ioe );

                }

            }

            try
            {

                // Closes the log file whether or not parsing finished.
                if ( is != null )
                {

                    is.close();

                }

            }
            catch ( IOException ioe )
            {

                if ( trace.isLogging() )
                {

                    trace.exception( 4L,
                                     this,
                                     "getResultSet",
                                     ioe );

                }

            }

        }

        if ( trace.isLogging() )
        {

            trace.text( 256L,
                        this,
                        "getResultSet",
                        "exiting getResultSet..." );

        }

        // Returns the shared field itself, not a copy, so the caller sees the same vector that
        // propertyChange fills.
        return resultSet;

    }

    /**
     * Used for formatting some result set into XML document
     * 
     * @param resultSet
     *            A vector of EAAStatistics entries
     * @return XML document with a result-set element holding one column per selected field
     */
    private String formatXMLDocument( Vector resultSet )
    {

        // Lets the method work on a null argument, which then renders as an empty set with
        // population 0.
        if ( resultSet == null )
        {

            resultSet = new Vector();

        }

        // The population attribute is the entry count; for example, three kept entries give
        // population="3".
        StringBuffer stringSet = new StringBuffer( "<?xml version=" + "'1.0' standalone='yes' ?>"
            + "<result-set name=\"application/x-qos\" population=\""
            + resultSet.size() + "\">" );
        
        //construct columns and cells for an XML doc
        if ( resultSet.size() > 0 )

        {
            
            // Columns are added only when there are entries, so an empty result is just the
            // opening and closing result-set tags.
            stringSet.append( getColumns( dfSelect, resultSet ) );
        
        }
        
        stringSet.append( "</result-set>" );

        return stringSet.toString();

    }

    /**
     * Each time a property is changed in the model, it will notify all its listeners. This
     * PropertyChangeListener object is listening for "EAAStats" property changes.
     * 
     */
    public void propertyChange( PropertyChangeEvent e )
    {

        // Other property names are ignored, so only the events produced by the listener chain are
        // handled.
        if ( e.getPropertyName().equals( "EAAStats" ) )
        {

            EAAStatistics es = ( EAAStatistics ) e.getNewValue();

            // check to see if we are doing an export to file task
            if ( exportTask )
            {

                try
                {

                    // Writes 16 tab-separated fields in a fixed order, from record ID to page
                    // render time, with the newline in place of the last tab; time on page is not
                    // written.
                    fw.write( es.getRecordID() + delim ); 
                    fw.write( es.getTaskInfoID() + delim );
                    fw.write( es.getRequestIP() + delim );
                    fw.write( es.getUserName() + delim );
                    fw.write( es.getUserAuth() + delim );
                    fw.write( es.getDateStamp() + delim );
                    fw.write( es.getGMTOffset() + delim );                      
                    fw.write( es.getMethod() + delim );
                    fw.write( es.getURI() + delim );
                    fw.write( es.getProtocolVersion() + delim );
                    fw.write( es.getStatusCode() + delim );
                    fw.write( es.getContentLength() + delim );
                    fw.write( es.getServerIp() + delim );
                    fw.write( es.getRoundTripTime() + delim );
                    fw.write( es.getServiceTime() + delim );
                    fw.write( es.getPageRenderTime() + "\n" );
                    // Flushing after every row means rows already written stay in the file even if
                    // a later write fails.
                    fw.flush();

                }
                catch ( IOException ioe )
                {

                    // A failed write is traced and the next entry still gets its turn, so the file
                    // can hold a partial row.
                    if ( trace.isLogging() )
                    {

                        trace.exception( 4L,
                                         this,
                                         "propertyChange",
                                         ioe );

                    }

                }

            }

            else
            {

                // get the filter set from the data filter model
                // iterate through the set and check each entry against this parsed entry
                // if parsed entry matches set provided criteria then add this entry
                // to the result set
                Enumeration en = filters.elements();
               
                // Filters are applied in vector order and every one must pass; the first failure
                // returns before the entry is stored.
                while ( en.hasMoreElements() )
                {
                    DataFilterMBean dfm = ( DataFilterMBean ) en.nextElement();
                    
                    if ( trace.isLogging() )
                    {
            
                        trace.text( 1L,
                                    this,
                                    "propertyChange",
                                    "Property Change - type: {0}",
                                    dfm.getType());
            
                    }
                    
                    // A SELECT filter only picks the output columns and never rejects an entry;
                    // because of the early returns below, it is only recorded when every filter
                    // before it has passed.
                    if ( dfm.getType().equals( "SELECT" ) )
                    {
                        dfSelect = dfm;
                    }
                    /*
                     * key/value and range filters are handled the same way, so
                     * both are handled in one block.
                     */
                    else if ( dfm.getType().equals( "KEY_VALUE" )
                        || dfm.getType().equals( "RANGE" ) )
                    {
                        // Filters of any other type fall through both branches and do not affect
                        // the entry.
                        String currentExpr = dfm.getFilterExpression();
                        StringTokenizer st = new StringTokenizer( currentExpr );
                        // An expression with fewer than four whitespace-separated tokens returns
                        // early, so the entry is dropped even though no column was tested.
                        if ( st.countTokens() < 4 )
                        {

                            return;

                        }
                        st.nextToken();
                        st.nextToken();
                        // The third token picks the field to test; for an expression with tokens A
                        // B rtt C, the entry's round trip time is tested. A column name not listed
                        // below lets the entry pass this filter.
                        String firstColumn = st.nextToken(); //column we are processing.
                        //gmtDateStamp,rtt,st,prt,top,uri
                        if ( firstColumn.equals( "gmtDateStamp" ) ) //Start Time
                        {
                            if ( trace.isLogging() )
                            {

                                trace.text( 1L,
                                            this,
                                            "propertyChange",
                                            "date stampe: {0} GMT date stamp: {1}",
                                                es.getDateStamp(), es.getGMTDateStamp() );

                            }
                            // Tests the GMT date stamp, while getCells prints getDateStamp under
                            // the gmtDateStamp column.
                            if ( dfm.isResultSetMember( es.getGMTDateStamp() ) == false )
                            {

                                return;

                            }

                        }
                        else if ( firstColumn.equals( "rtt" ) )
                        {

                            // Numeric fields are turned into strings by appending "" because
                            // isResultSetMember takes the value as a string.
                            if ( dfm.isResultSetMember( ( es.getRoundTripTime() 
                                                          + "" ) ) == false )
                            {

                                return;

                            }

                        }
                        else if ( firstColumn.equals( "st" ) )
                        {

                            if ( dfm.isResultSetMember( ( es.getServiceTime() 
                                                          + "" ) ) == false )
                            {

                                return;

                            }

                        }
                        else if ( firstColumn.equals( "prt" ) )
                        {

                            if ( dfm.isResultSetMember( ( es.getPageRenderTime() 
                                                          + "" ) ) == false )
                            {

                                return;

                            }

                        }
                        else if ( firstColumn.equals( "top" ) )
                        {

                            // Example: if this filter accepts 12 and 14 but not 5, 3 or 20,
                            // entries with time on page 5, 12, 14, 3, 20 give 5 dropped, 12 and 14
                            // kept with foundTop set, 3 dropped and endOfFile set, and 20 never
                            // read. Matching entries are therefore expected to be next to each
                            // other in the file.
                            if ( dfm.isResultSetMember( ( es.getTimeOnPage() 
                                                          + "" ) ) == false )
                            {

                                // once matching entries have been found, the first
                                // non-matching one ends the parsing of the file
                                if ( foundTop )
                                {
                                    
                                    // The read loop checks this flag after it has fetched the next
                                    // token, so reading stops without that token being parsed.
                                    endOfFile = true;
                                    
                                }
                                return;

                            }
                            else
                            {
                                
                               foundTop = true; 
                                
                            }

                        }
                        else if ( firstColumn.equals( "uri" ) )
                        {

                            // The URI is tested as parsed; URL encoding happens only later when
                            // the cell is written.
                            if ( dfm.isResultSetMember( es.getURI() ) == false )
                            {

                                return;

                            }

                        }

                    }

                }

                // A new EAAStatistics is built from the getters of the event's value; the
                // constructor takes sixteen values but not the GMT offset.
                EAAStatistics cPE = new EAAStatistics(
                                                       es.getRecordID(),
                                                       es.getTaskInfoID(),
                                                       es.getRequestIP(),
                                                       es.getUserName(),
                                                       es.getUserAuth(),
                                                       es.getDateStamp(),
                                                       es.getMethod(),
                                                       es.getURI(),
                                                       es.getProtocolVersion(),
                                                       es.getStatusCode(),
                                                       es.getContentLength(),
                                                       es.getServerIp(),
                                                       es.getRoundTripTime(),
                                                       es.getServiceTime(),
                                                       es.getPageRenderTime(),
                                                       es.getTimeOnPage() );

                // Set separately because the constructor above has no parameter for it.
                cPE.setGMTOffset( es.getGMTOffset() );
                /*
                 * the cloned object has now been added to the resultSet.
                 */
                resultSet.addElement( cPE );
                return;

            }

        }

    }

    /**
     * Emits columns in one fixed order, whatever order the SELECT filter gives. Column labels come
     * from the resource bundle; a missing key makes bundle.getString throw
     * MissingResourceException.
     */
    private String getColumns( DataFilterMBean df, Vector resultSet )
    {

        // get resource bundle
        ResourceBundle bundle =
            ResourceBundle.getBundle( "com.syrerio.xtela.report.ui.resources.ReportResourceBundle" );

        // With no SELECT filter recorded, a new DataFilter decides which columns appear.
        if ( df == null )
        {

          df = new DataFilter();

        }

        StringBuffer columns = new StringBuffer();

        // Each selected column makes its own pass over every entry through getCells, so with k
        // columns and n entries the body holds k times n cells.
        if ( df.isResultSetMember( "recordID" ) )
        {

            columns.append( "<column name=\"recordID\" value=\""
                + bundle.getString( "UUID" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "recordID" ) );
            columns.append( "</column>" );

        }
        
        if ( df.isResultSetMember( "taskInfoID" ) )
        {

            columns.append( "<column name=\"taskInfoID\" value=\""
                + bundle.getString( "TASKID" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "taskInfoID" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "requestIP" ) )
        {

            columns.append( "<column name=\"requestIP\" value=\""
                + bundle.getString( "REQUEST_IP" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "requestIP" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "userName" ) )
        {

            columns.append( "<column name=\"userName\" value=\""
                + bundle.getString( "USER_NAME" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "userName" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "userAuth" ) )
        {

            columns.append( "<column name=\"userAuth\" value=\""
                + bundle.getString( "USER_AUTH" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "userAuth" ) );
            columns.append( "</column>" );

        }


        if ( df.isResultSetMember( "gmtDateStamp" ) )
        {

            columns.append( "<column name=\"gmtDateStamp\" value=\""
                + bundle.getString( "DATE_STAMP" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "gmtDateStamp" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "gmtOffset" ) )
        {

            columns.append( "<column name=\"gmtOffset\" value=\""
                + bundle.getString( "GMT_OFFSET" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "gmtOffset" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "method" ) )
        {

            columns.append( "<column name=\"method\" value=\""
                + bundle.getString( "METHOD" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "method" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "uri" ) )
        {

            columns.append( "<column name=\"uri\" value=\""
                + bundle.getString( "URI" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "uri" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "protocolVersion" ) )
        {

            // This column's name attribute is "protocol/Version" and its label joins two bundle
            // entries with a slash, while its cells use the name protocolVersion.
            columns.append( "<column name=\"protocol/Version\" value=\""
                + bundle.getString( "PROTOCOL" )
                + "/" + bundle.getString( "VERSION" ) + "\">" );
            columns.append( getCells( resultSet,
                                      "protocolVersion" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "statusCode" ) )
        {

            columns.append( "<column name=\"statusCode\" value=\""
                + bundle.getString( "STATUS_CODE" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "statusCode" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "contentLength" ) )
        {

            columns.append( "<column name=\"contentLength\" value=\""
                + bundle.getString( "CONTENT_LENGTH" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "contentLength" ) );
            columns.append( "</column>" );

        }
        
        if ( df.isResultSetMember( "serverIP" ) )
        {

            columns.append( "<column name=\"serverIP\" value=\""
                + bundle.getString( "SERVER_IP" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "serverIP" ) );
            columns.append( "</column>" );

        }

        
        // The rtt column takes its label from the USER_EXP_TIME key.
        if ( df.isResultSetMember( "rtt" ) )
        {

            columns.append( "<column name=\"rtt\" value=\""
                + bundle.getString( "USER_EXP_TIME" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "rtt" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "st" ) )
        {

            columns.append( "<column name=\"st\" value=\""
                + bundle.getString( "SERVICE_TIME" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "st" ) );
            columns.append( "</column>" );

        }

        if ( df.isResultSetMember( "prt" ) )
        {

            columns.append( "<column name=\"prt\" value=\""
                + bundle.getString( "PAGE_DISPLAY_TIME" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "prt" ) );
            columns.append( "</column>" );
        }

        if ( df.isResultSetMember( "top" ) )
        {

            columns.append( "<column name=\"top\" value=\""
                + bundle.getString( "TIME_ON_PAGE" )
                + "\">" );
            columns.append( getCells( resultSet,
                                      "top" ) );
            columns.append( "</column>" );

        }

        return columns.toString();

    }

    /**
     * Builds the cells of one column: for every entry, only the branch whose name equals element
     * appends, giving one cell per entry in resultSet order. An element name with no branch
     * returns an empty string.
     */
    private String getCells( Vector resultSet, String element )
    {

        StringBuffer colRecord = new StringBuffer();
        Enumeration en = resultSet.elements();

        while ( en.hasMoreElements() )
        {

            EAAStatistics es = ( EAAStatistics ) en.nextElement();

            // Text fields go through String.valueOf and then escapeXml, so a null field prints as
            // "null" and markup characters cannot break the document.
            if ( element.equals( "recordID" ) )
            {
                colRecord.append( "<cell name=\"recordID\">"
                    + escapeXml( String.valueOf( es.getRecordID() ) ) + "</cell>" );

            }
            if ( element.equals( "taskInfoID" ) )
            {
                colRecord.append( "<cell name=\"taskInfoID\">"
                    + escapeXml( String.valueOf( es.getTaskInfoID() ) ) + "</cell>" );

            }
            if ( element.equals( "requestIP" ) )
            {
                colRecord.append( "<cell name=\"requestIP\">"
                    + escapeXml( String.valueOf( es.getRequestIP() ) ) + "</cell>" );

            }

            if ( element.equals( "userName" ) )
            {
                colRecord.append( "<cell name=\"userName\">"
                    + escapeXml( String.valueOf( es.getUserName() ) ) + "</cell>" );

            }

            if ( element.equals( "userAuth" ) )
            {
                colRecord.append( "<cell name=\"userAuth\">"
                    + escapeXml( String.valueOf( es.getUserAuth() ) ) + "</cell>" );

            }

            if ( element.equals( "gmtDateStamp" ) )
            {
                // The gmtDateStamp cell shows getDateStamp, not getGMTDateStamp.
                colRecord.append( "<cell name=\"gmtDateStamp\">"
                    + escapeXml( String.valueOf( es.getDateStamp() ) ) + "</cell>" );

            }

            if ( element.equals( "gmtOffset" ) )
            {
                colRecord.append( "<cell name=\"gmtOffset\">"
                    + escapeXml( String.valueOf( es.getGMTOffset() ) ) + "</cell>" );

            }
            
            if ( element.equals( "method" ) )
            {
                colRecord.append( "<cell name=\"method\">"
                    + escapeXml( String.valueOf( es.getMethod() ) ) + "</cell>" );

            }

            if ( element.equals( "uri" ) )
            {
                // The URI is encoded with ReportURLEncoder instead of escapeXml, and the encoded
                // form is what is traced and written.
                String encodeUri = ReportURLEncoder.encode( es.getURI() );
                if ( trace.isLogging() )
                {
                
                    trace.text( 1L,
                                this,
                                "getCells",
                                "URI: {0} ",
                                encodeUri);
                
                }
                
                colRecord.append( "<cell name=\"uri\">" + encodeUri + "</cell>" );

            }

            if ( element.equals( "protocolVersion" ) )
            {
                colRecord.append( "<cell name=\"protocolVersion\">"
                    + escapeXml( String.valueOf( es.getProtocolVersion() ) ) + "</cell>" );

            }

            if ( element.equals( "statusCode" ) )
            {
                colRecord.append( "<cell name=\"statusCode\">"
                    + escapeXml( String.valueOf( es.getStatusCode() ) ) + "</cell>" );

            }

           
            if ( element.equals( "contentLength" ) )
            {
                colRecord.append( "<cell name=\"contentLength\">"
                    + escapeXml( String.valueOf( es.getContentLength() ) ) + "</cell>" );

            }
            
            if ( element.equals( "serverIP" ) )
            {
                colRecord.append( "<cell name=\"serverIP\">"
                    + escapeXml( String.valueOf( es.getServerIp() ) ) + "</cell>" );

            }
            
            // The four timing fields are appended directly, without escaping.
            if ( element.equals( "rtt" ) )
            {
                colRecord.append( "<cell name=\"rtt\">"
                    + es.getRoundTripTime() + "</cell>" );

            }

            if ( element.equals( "st" ) )
            {
                colRecord.append( "<cell name=\"st\">" + es.getServiceTime() + "</cell>" );

            }

            if ( element.equals( "prt" ) )
            {
                colRecord.append( "<cell name=\"prt\">" + es.getPageRenderTime() + "</cell>" );

            }

            if ( element.equals( "top" ) )
            {
                colRecord.append( "<cell name=\"top\">" + es.getTimeOnPage() + "</cell>" );

            }

        }

        return colRecord.toString();

    }

    /**
     * Replaces the five predefined XML entities. For example, a<b & 'c' becomes a&lt;b &amp;
     * &apos;c&apos;. Callers pass String.valueOf, so a null field arrives as "null", not as a null
     * reference.
     */
    private static String escapeXml( String s )
    {

        // The initial capacity is the input length; the buffer grows as entities replace single
        // characters.
        StringBuffer out = new StringBuffer( s.length() );
        for ( int i = 0; i < s.length(); i++ )
        {
            char c = s.charAt( i );
            switch ( c )
            {
                case '&': out.append( "&amp;" ); break;
                case '<': out.append( "&lt;" ); break;
                case '>': out.append( "&gt;" ); break;
                case '"': out.append( "&quot;" ); break;
                case '\'': out.append( "&apos;" ); break;
                // Any other character, including control characters, is copied as it is.
                default: out.append( c );
            }
        }
        return out.toString();

    }

    /**
     * Get a stream on the log file named by the data source type
     * 
     * @return input stream to log file
     * @exception NullPointerException -
     *                if dataSourceType is set to null
     * @exception IOException -
     *                if the file is not found
     */
    private InputStream getInputStream() throws IOException  
    {

        // throws NullPointerException if dataSourceType is null
            try
            {

                is = new FileInputStream( dataSourceType );

            }
            catch ( FileNotFoundException fnfe )
            {

                // The original exception is traced before being replaced, because the new
                // IOException keeps only the path in its message.
                if ( trace.isLogging() )
                {

                    trace.exception( 4L,
                                     this,
                                     "getInputStream",
                                     fnfe );

                }

                throw new IOException( "the file " + dataSourceType + " was not found" );

            }

        // The same stream is also held in the field is, which getResultSet closes in its finally
        // block.
        return is;

    }

}
