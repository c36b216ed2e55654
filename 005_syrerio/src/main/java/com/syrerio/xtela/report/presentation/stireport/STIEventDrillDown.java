/*
 * Builds the drill-down document for one STI statistics event. The raw event record is parsed
 * against the STM template, and the parsed sid, service time and task info id drive a WCM query
 * whose rows are rendered as the result. During the parse, events pass through a chain of
 * property-change listeners: from the ParserBean to an STMListener, and from there to this object.
 * Both listeners are detached again once the single parse call returns. The selected columns come
 * from the ReportConfig bundle when it defines them, and otherwise from a default that depends on
 * the service time.
 */
package com.syrerio.xtela.report.presentation.stireport;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.xtela.core.appsupport.parser.LogTemplateException;
import com.syrerio.xtela.core.appsupport.parser.ParseException;
import com.syrerio.xtela.core.appsupport.parser.ParserBean;
import com.syrerio.xtela.core.appsupport.parser.STMParserService;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.report.adapter.sti.STMListener;
import com.syrerio.xtela.report.adapter.sti.StmStatistics;
import com.syrerio.xtela.report.presentation.common.EventDrillDown;
import com.syrerio.xtela.report.presentation.common.ResultSet;
import com.syrerio.xtela.report.presentation.common.ResultSetException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public  class STIEventDrillDown implements EventDrillDown, PropertyChangeListener
{
 private GenericEventlog event = null;

  private static TraceLogger tracer = TracerFactory.getTracer("wcmreport");

 /**
  * Set by propertyChange while a parse is running.
  */
 private StmStatistics m_stm;

 public void propertyChange(PropertyChangeEvent evt){
    
     
    StmStatistics stmStat = null;

    // An event with any other property name leaves stmStat null, so it clears m_stm rather than
    // keeping the previous value.
    if (evt.getPropertyName().equals("STMStats")) {
      stmStat = (StmStatistics) evt.getNewValue();
    }
    
    m_stm = stmStat;

 }
  private void print(String string)
  {
   String s = "[STIEventDrillDown ]";
   System.out.println(s+string);
  }
 public STIEventDrillDown(GenericEventlog event)
 {
  this.event = event;
 }
 
 public String getXMLDocument(Locale locale, TimeZone timeZone) throws ResultSetException {

     
  // Stays -1 unless the parsed statistics supply a service time; the column default below tests
  // for that.
  long serviceTime=-1;
     final String METHODNAME = "getXMLDocument";
     if (tracer.isLogging)
         tracer.text(128L,"STIEventDrillDown",METHODNAME,"entering getXMLDocument()...");
     
  String sid = null;
  String taskinfoid = null;
  ParserBean estimatorParserBean = null;
  String stmData = null;
  
  try {

   stmData = event.getEventRecord();
     if (tracer.isLogging)
      tracer.text(128L,"STIEventDrillDown",METHODNAME,"[STMStatistic Record ] "+stmData);
   
   String stmTemplate[] = STMParserService.getStmTemplate();
   
   StringReader sr = new StringReader(stmData);
   StreamTokenizer st = new StreamTokenizer(sr);

   
   {
    STMListener stmListener = null;

     // Quoting is disabled and every character from 1 to 255 becomes a word character, so
     // whitespace and punctuation no longer split tokens and the first nextToken returns the whole
     // record as one word in sval.
     st.quoteChar(0);
     st.ordinaryChars('\001', '\u00ff');
     st.wordChars('\001', '\u00ff');
     estimatorParserBean = new ParserBean(stmTemplate);
     stmListener = new STMListener();
     estimatorParserBean.addPropertyChangeListener(stmListener);
     // The chain must be in place before parse fires its events; the two registrations are removed
     // in reverse order right after.
     stmListener.addPropertyChangeListener(this);
     // An empty record yields end-of-stream and skips parsing; otherwise the parser input is the
     // record followed by the literal EOL marker and a newline.
     if(st.nextToken() != -1){
     estimatorParserBean.parse(st.sval + "EOL" + "\n");
     }
      stmListener.removePropertyChangeListener(this);
      estimatorParserBean.removePropertyChangeListener(stmListener);

    // Values are taken from the statistics the STMListener gathered during the parse.
    StmStatistics stat = stmListener.getStmStatistics();
    sid = stat.getSid();
    serviceTime = stat.getServiceTime();

    taskinfoid = stat.getTaskInfoID();
    
   }

  }catch(ParseException parseException) {
   throw new ResultSetException("ParserException "+parseException.getMessage());
  }catch(IOException ioe) {
   throw new ResultSetException("IOException "+ioe.getMessage());
  }catch(LogTemplateException lte) {
   throw new ResultSetException("LogTemplateException "+lte.getMessage());
  }
     
  /**
   *  the following block of code generates the query
   *  the resulting query will look like this
   *  WHERE KEY_VALUE STARTS_WITH sid 0003193555:
   */
  String head;

  // Only the part before the first colon is used, so a sid without any colon is rejected; for
  // example sid "0003193555:17" gives head "0003193555" and the filter prefix "0003193555:".
  if ((sid.indexOf(":")) == -1)
   throw new ResultSetException("bad sid: " + sid);

  StringTokenizer sidTokenizer = new StringTokenizer(sid, ":");
  // StringTokenizer skips empty tokens, so a sid that begins with a colon, such as ":17", yields
  // head "17".
  head = sidTokenizer.nextToken();
  String sidString = head + ":";
   if (tracer.isLogging)
     tracer.text(1048576L,"STIEventDrillDown",METHODNAME,"sid: {0}", new Object[] {sidString});
  Vector whereVector = new Vector();
  whereVector.addElement("KEY_VALUE STARTS_WITH sid " + sidString);


  /* For the use of the Veb Component Manager the property "sticolumns" has been added to the properties file.
   * This enables the manager to specify which columns the report should return as output.
   */
  String detailPageViewColumns = "uri,gmtDateStamp,rtt";
  // The bundle lookup itself is outside the try, so only a missing "sticolumns" key falls back to
  // the defaults below.
  ResourceBundle bundle = ResourceBundle.getBundle("ReportConfig", Locale.US);
  try {
      detailPageViewColumns = bundle.getString("sticolumns");
  } catch (MissingResourceException mre){
	  //it is ok not to have the property, non-VCM setups will not
	  if (serviceTime > -1)
	  {
		  // A service time above -1 means the parse found one, so the "st" column is added; for
		  // example 250 selects uri,gmtDateStamp,rtt,st.
		  detailPageViewColumns = "uri,gmtDateStamp,rtt,st";
	  }
	  else
	  {
		  detailPageViewColumns = "uri,gmtDateStamp,rtt";
	  }
  }
  detailPageViewColumns = detailPageViewColumns.trim();

   if (tracer.isLogging)
     tracer.text(1048576L,"STIEventDrillDown",METHODNAME,"columns: {0}", new Object[] {detailPageViewColumns});
  // The column list travels in the same vector as the filter clause, as a second entry.
  whereVector.addElement("SELECT "+ detailPageViewColumns);

  ResultSet oResultSet = new ResultSet();
  WCMQuery wcmQuery = new WCMQuery();

  Vector stmDetailResults = null;
  try {
        // Rows are looked up by task info id and the sid head, without its trailing colon.
        stmDetailResults = wcmQuery.getStmStatisticsVector(taskinfoid,head, locale, timeZone);
  }catch (SQLException sqle) {
      		throw new ResultSetException("SQLException "+sqle.getMessage());
  }
  String result;
  // When the query returns rows they are rendered with the extra true flag; otherwise the raw
  // event record becomes the only row, so rendering never receives an empty vector.
  if (stmDetailResults.size() > 0)
    result = oResultSet.getResultSet(stmDetailResults, whereVector, true);
  else {
    stmDetailResults.addElement(stmData);
    result = oResultSet.getResultSet(stmDetailResults, whereVector);
  }
     
  return result;
 }

 /**
  * Every STI event offers a drill-down, and this never throws.
  */
 public boolean isDrillDownable()
 throws ResultSetException {
  return true;
 }

}
