package com.syrerio.xtela.report.ui.bean;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.report.wcm.status.StatusTypes;
import com.syrerio.report.wcm.util.DateUtility;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;
import com.syrerio.xtela.report.ui.util.Metric;
import com.syrerio.xtela.report.ui.util.MetricList;
import com.syrerio.xtela.report.ui.util.ViewFilter;
import com.syrerio.xtela.report.ui.util.XMLDocumentParser;

import java.io.InputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The GenericReportBean contains accessor, mutator and utility 
 * methods for all JSP reports
 * 
 */
public class GenericReportBean implements Serializable, ReportUIConstants, IRecordType, StatusTypes
{
    private XMLDocumentParser xmlDocument;
    private MetricList mList;
    private ReportMenuBarBean rmbBean;
    /**
     * Maps metric ID to Metric and is refilled by each call to update.
     */
    private Hashtable metricHash;
    private String taskName = "";
    
    private boolean isHistoricalReport = false;
    private boolean dailyRTReport;
    private ArrayList listOfEndpoints = new ArrayList();	// endpoint associated with task
   
    // Internationalization variables
    private Locale locale;
    private TimeZone timeZone;
    private boolean isData;
    private boolean isAlive;
    
    private int uploadFrequency = 0;
    private String endpointName = "";
    private String websiteName = "";
    private String applicationServerName = "";
    private String ejbName = "";
    private String servletName = "";
    private String containerName = "";
    
    private List errorCodes = new ArrayList();
    
    public static final String WIDTH = "450";
    public static final String HEIGHT = "350";
    public static final String BACKGROUND = "213-213-238";
    public static final String FOREGROUND = "0-0-0";
    public static final String LEGEND_ANCHOR = "NORTHWEST";
    public static final String LEGEND_BACKGROUND = "219-219-233";
    public static final String CHARTAREA_BACKGROUND = "213-213-238";
    public static final String PLOTAREA_BACKGROUND = "250-247-227";
    public static final String GRID_COLOR = "lightGray";
    public static final String ELEVATION = "20";
    public static final String ROTATION = "30";
    public static final String DEPTH = "10";
    public static final String SERIES_1_COLOR = "252-211-3";
    public static final String SERIES_2_COLOR = "198-221-222";
    public static final String SERIES_3_COLOR = "184-115-51";
    public static final String SERIES_4_COLOR = "230-232-250";
    public static final String SERIES_5_COLOR = "163-99-69";
    /**
     * getYAxisMin uses this text as its start value and as the value ERROR points are mapped to.
     */
    public static final String MAX_VALUE = Integer.toString(Integer.MAX_VALUE);
    public static final String REPORT_ERROR = "ERROR";
    
    /**
     * Axis bounds are widened by 1/DEVIATION, one eighth, of the extreme value.
     */
    public static final double DEVIATION = 8;
    private TraceLogger tracer;

    /**
     * GenericReportBean 
     * create a new GenericReportBean
     * 
     */
    public GenericReportBean() 
    {
        // The locale starts as Locale.US rather than the server default, while the time zone
        // starts as the server's default. setLocale and setTimeZone replace them.
        xmlDocument = new XMLDocumentParser();
        rmbBean = new ReportMenuBarBean();

        tracer = TracerFactory.getTracer("gui");

        /* By Default, SET the Locale context:
         * Locale and TimeZone can be changed afterwards by calling
         * the setter methods of the Report bean.
         */
        this.locale = Locale.US;

        /*
         * Determine the default timezone of the Server host system 
         */
        timeZone = TimeZone.getDefault();
        
        isData = false;
        isAlive = false;
    }

    /**
     * Simple echo method that relays String message to console
     * @param msg
     */
    public void echo (String msg){
        System.out.println(msg);
    }

    /**
     * Check to see if Metric object identified by its String identifier exists
     * @param metricId String identifier for Metric object
     * @return boolean true if Metric object exists, else false
     */
    public boolean exists (String metricId){
        boolean result = false;
        Metric metric = null;
        
        if (tracer.isLogging ()) {
            tracer.text (128L, this, "exists", "entered");
        }

        // retrieve Metric associated with metric Id from hashtable
        metric = (Metric)metricHash.get(metricId);

        if (tracer.isLogging ()) {
            tracer.text (1L, this, "exists", "Metric Value: {0}", new Object[] { metric });
        }

        if (tracer.isLogging()) {
            tracer.text(256L, this, "exists", "exited");
        }

        if (metric != null)
        {
            result = true;
        }
        return result;
    }
    
    /**
     * Checks to see if Metric exists and its current value is not an error value
     * @param viewName
     * @return boolean true if Metric exists and its value is not an error value
     */
    public boolean existsAndNotError (String viewName){
        Metric metric = null; 
        boolean result = false;
        // retrieve view name associated with view Id from hashtable
        metric = (Metric)metricHash.get(viewName);

        // An ERROR value counts as existing but not usable. An unknown view gives false here,
        // while isError throws NullPointerException for it.
        if (metric != null && !metric.getValueAt().equals(REPORT_ERROR)){
            result = true;
        }
        return result;
    }

    /**
     * Checks to see if Metric exists and objects have data
     * @param viewName
     * @return boolean true if Metric exists and has data
     */
    public boolean existsAndHasData (String viewName){
        Metric metric = null; 
        boolean result = false;
        // retrieve view name associated with view Id from hashtable
        metric = (Metric)metricHash.get(viewName);

        // Population is compared as text, so only the exact string "0" counts as having no data.
        if (metric != null && !metric.getPopulation().equals("0")){
            result = true;
        }
        return result;
    }

  /**
   * @return returns the ApplicationServerName.
   */
  public String getApplicationServerName() {
    return applicationServerName;
  }

  /**
   * @return returns the Container.
   */
  public String getContainerName() {
    return containerName;
  }

  /**
   * @return returns the EJBName.
   */
  public String getEJBName() {
    return ejbName;
  }

  /**
   * @return returns the Endpoint name.
   */
  public String getEndpointName() {
    return endpointName;
  }
    
    /**
     * @return returns the taskName.
     */
    public String getTaskName() {
      return taskName;
    }    
    
    /**
     * @return returns the listOfEndpoints.
     */
    public ArrayList getListOfEndpoints() {
      // Returns the stored list itself; setListOfEndpoints stores the list it is given.
      return listOfEndpoints;
    }    
    

  /**
   * This function returns a String of error points for the given metric
   * @return returns a string containing values for all 'Error' points
   */
    public String getErrors(String viewName){
        String result = "";
        ArrayList values = new ArrayList();
        StringBuffer errors = new StringBuffer();
        String maxValue = "0";
        
        // Error markers are drawn at the top of the y axis, but never below 100. With a maximum
        // value of 80 the axis top is 90.0, which is raised to "100".
        maxValue = getYAxisMax(viewName);
        if (Double.parseDouble(maxValue) < Double.parseDouble("100"))
            maxValue = "100";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();
        // Writes one token per value, so the error series lines up with the series from
        // getValueBuffer. An ERROR value becomes the axis top and any other value becomes "HOLE".
        for (int i = 0; i < values.size(); i++)
        {
            if (((String)values.get(i)).equals("ERROR") ){
                errors.append(maxValue + " ");               
            }
            else{
                errors.append("HOLE ");
            }
        }
            
        return errors.toString();
    }
    
  /**
   * This function returns a String of error points for the given metric,
   * taking only every modulo-th value
   * @return returns a string containing values for all 'Error' points
   */
    public String getErrorsMod(String viewName, int modulo){
        String result = "";
        ArrayList values = new ArrayList();
        StringBuffer errors = new StringBuffer();
        String maxValue = "0";
        
        maxValue = getYAxisMax(viewName);
        if (Double.parseDouble(maxValue) < Double.parseDouble("100"))
            maxValue = "100";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();        
        for (int i = 0; i < values.size(); i++)
        {
            // Keeps indices 0, modulo, 2*modulo and so on, the same indices as the other Mod
            // methods, so their series stay aligned. modulo must be at least 1; zero makes % throw
            // ArithmeticException.
            if (i % modulo == 0){
                if (((String)values.get(i)).equals("ERROR") ){
                    errors.append(maxValue + " ");              
                }
                else{
                    errors.append("HOLE ");
                }
            }
        }            
        return errors.toString();
    }    
    
    /**
     * Returns the currently configured Locale context
     * @return the currently configured Locale context
     */
    public Locale getLocale ()
    {
        return this.locale;
    }

    /**
     * Function takes sequence of timestamps for a metric, retrieves the last one and converts into human readable format
     * @param viewName
     * @return String of human readable timestamp from last timestamp in Metric
     */    
    public String getLocalDate(String viewName){
        String result = "";
        ArrayList timestamps = new ArrayList();
        String tempTimestamp = "";
       
        // retrieve ArrayList of timestamps associated with viewId from its Metric
        timestamps = ((Metric)metricHash.get(viewName)).getTimestamps ();
        
        if (timestamps.size() > 0) {
            // Timestamps are epoch milliseconds held as strings, and the last one is the newest
            // point shown. An empty list gives "".
            tempTimestamp = (String)timestamps.get((timestamps.size() - 1));
            Long timestampLong = new Long(tempTimestamp);
            Date date = new Date(timestampLong.longValue());
            DateFormat dateFormat = DateFormat.getDateTimeInstance(
                                        DateFormat.FULL, DateFormat.FULL, locale);
            
            /* set the timeZone context for the formatter */
            dateFormat.setTimeZone(timeZone);
            result = dateFormat.format(date);
        }    
        return result;
    }    

    /**
     * Function takes sequence of timestamps for a metric, retrieves the first one and converts into human readable format
     * @param viewName
     * @return String of human readable timestamp from first timestamp in Metric
     */    
    public String getStartDate(String viewName){
        String result = "";
        ArrayList timestamps = new ArrayList();
        String tempTimestamp = "";
       
        // retrieve ArrayList of timestamps associated with viewId from its Metric
        timestamps = ((Metric)metricHash.get(viewName)).getTimestamps ();
        
        if (timestamps.size() > 0) {
            // The first timestamp is the start of the shown range. An empty list gives "".
            tempTimestamp = (String)timestamps.get(0);
            Long timestampLong = new Long(tempTimestamp);
            Date date = new Date(timestampLong.longValue());
            DateFormat dateFormat = DateFormat.getDateTimeInstance(
                                        DateFormat.FULL, DateFormat.FULL, locale);
            
            /* set the timeZone context for the formatter */
            dateFormat.setTimeZone(timeZone);
            result = dateFormat.format(date);
        }    
        return result;
    }    
    
    
   /**
   * This function enumerates the times of the inputTimestamps displayed
   * @param viewName 
   * @return String of local times
   */
    public String getLocalTimes(String viewName){
        String label = "Local Time";
        ArrayList timestamps = new ArrayList();
        StringBuffer labels = new StringBuffer();
        StringBuffer buffer = new StringBuffer();
        FieldPosition fp;
        fp = new FieldPosition(DateFormat.AM_PM_FIELD);
            
        timestamps = ((Metric)metricHash.get(viewName)).getTimestamps ();
        for (int i = 0; i < timestamps.size(); i++) {
            String date = (String)timestamps.get(i);
            Long timestampLong = new Long(date);
            Date result = new Date(timestampLong.longValue());
            // Unlike getValueLabels, this formatter gets the bean's locale and time zone, so the
            // raw timestamp is not shifted.
            DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale);

            /* set the timeZone context for the formatter */
            dateFormat.setTimeZone(timeZone);
            
            // format Date instance into string, strip the AM/PM marker and append
            buffer.setLength(0);
            // The buffer was cleared just above so each label does not carry the text of the
            // previous one, and the field positions point into this label alone.
            buffer = dateFormat.format(result, buffer, fp);
            buffer.delete(fp.getBeginIndex(), fp.getEndIndex());
            labels.append("'" + buffer.toString() + "'" + " ");
        }        

        return labels.toString();
    }   
    
    /**
     * Converts the current value of the Metric associated with viewName
     * into a Percent representation in the appropriate format for the Locale context.
     * @param viewName identifier of the Metric whose value is converted
     * @return the localized Percent String
     */
    public String getLocalPercent(String viewName){
        String result = "";
        NumberFormat percentFormat;
        String value = "0";
        
        /* use flexible NumberFormat.getPercentInstance() method to get
         * percent instance formatter for the current locale context
         */
        percentFormat = NumberFormat.getPercentInstance(locale);
        percentFormat.setMinimumFractionDigits(1);
        percentFormat.setMaximumFractionDigits(3);

        value = ((Metric)metricHash.get(viewName)).getValueAt();
        if (value.equals("-"))
            result = value;
        else{
            // The value is a percent number, so it is divided by 100 before the percent formatter
            // multiplies it back. For the US locale, "12.5" gives "12.5%" and "50" gives "50.0%".
            // Only "-" passes through unchanged; other non-numeric text such as ERROR makes new
            // Double throw NumberFormatException.
            result = percentFormat.format(new Double(value).doubleValue() / 100);
        }

        return result;
    }    
    
    /**
     * Converts passed String representing a percent number
     * into a Percent representation in the appropriate format for the Locale context.
     * @param value the String to be converted
     * @return the localized Percent String
     */
    public String getLocalPercentString(String value){
        String result = "";
        NumberFormat percentFormat;

        if (value.equals("-"))
            result = value;
        else{
            /* use flexible NumberFormat.getPercentInstance() method to get
             * percent instance formatter for the current locale context
             */
            percentFormat = NumberFormat.getPercentInstance(locale);
            percentFormat.setMinimumFractionDigits(1);
            percentFormat.setMaximumFractionDigits(3);

            // Same conversion as getLocalPercent, so "7.25" gives "7.25%" for the US locale.
            result = percentFormat.format(new Double(value).doubleValue() / 100);
        }

          return result;
    }    
    
    
    /**
     * Converts the current value of the Metric associated with viewName
     * into a localized Number representation in the appropriate format for the Locale context.
     * @param viewName identifier of the Metric whose value is converted
     * @return the localized String
     */
    public String getLocalValue(String viewName){
        String result = "";
        String value = "0";
        NumberFormat numberFormat;
        
        /* use flexible NumberFormat.getInstance() method to get
         * localized Number format
         */
        numberFormat= NumberFormat.getInstance(locale);
        // Allows between 0 and 3 fraction digits. For the US locale, "1234.56789" gives
        // "1,234.568" and "12" gives "12".
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(3);

        value = ((Metric)metricHash.get(viewName)).getValueAt();
         if (value.equals("-"))
            result = value;
        else{
            result = numberFormat.format(new Double(value).doubleValue());
        }
       return result;
    }
    
    
    /**
     * Converts passed String representing a number
     * into a localized Number representation in the appropriate format for the Locale context.
     * @param value the String to be converted
     * @return the localized String
     */
    public String getLocalValueString(String value){
        String result = "";
        NumberFormat numberFormat;

        if (value.equals("-"))
            result = value;
        else{          
            /* use flexible NumberFormat.getInstance() method to get
             * localized Number format
             */
            numberFormat= NumberFormat.getInstance(locale);
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setMaximumFractionDigits(3);

            result = numberFormat.format(new Double(value).doubleValue());
        }

        return result;
    }
    
    
  /**
   * This function returns population for given metric
   * @param viewName
   * @return population
   */
    public String getPopulation(String viewName){
        String result = "0";
        result =  ((Metric)metricHash.get(viewName)).getPopulation();
        return result;
    }

  /**
   * This function returns the number of timestamps of the given metric
   * taking only every modulo-th one
   * @param viewName
   * @return population
   */
    public String getPopulationMod(String viewName, int modulo){
        int population = 0;
        ArrayList timestamps = new ArrayList();
         
        timestamps = ((Metric)metricHash.get(viewName)).getTimestamps ();
        // Counts the same indices the other Mod methods keep. For example, 10 timestamps with
        // modulo 3 keep 0, 3, 6 and 9, giving "4". modulo must be at least 1.
        for (int i = 0; i < timestamps.size(); i = i + modulo){
            population++;
        }
        return String.valueOf(population);
    }
    
    /**
     * @return returns the ReportMenuBarBean.
     */
    public ReportMenuBarBean getReportMenuBarBean() {
      return rmbBean;
    }

  /**
   * @return returns the servletName.
   */
  public String getServletName() {
    return servletName;
  }

  /**
   * This function enumerates the inputTimestamps displayed
   * @param viewName
   * @return labels
   */
    public String getTimestamps(String viewName){
        String result = "";
        ArrayList values = new ArrayList();
        StringBuffer labels = new StringBuffer();
        String timestamp = "";
        
        // retrieve ArrayList of timestamps associated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getTimestamps ();
        for (int i = 0; i < values.size(); i++)
        {
            timestamp = (String)values.get(i);
            labels.append(timestamp + " ");
        }        
        return labels.toString();
    }   


  /**
   * This function enumerates the inputTimestamps displayed
   * @param viewName
   * @return labels
   */
    public String getTimestampsMod(String viewName, int modulo){
        String result = "";
        ArrayList values = new ArrayList();
        StringBuffer labels = new StringBuffer();
        String timestamp = "";
        
        // retrieve ArrayList of timestamps associated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getTimestamps ();
        for (int i = 0; i < values.size(); i++)
        {
            if (i % modulo == 0){
                timestamp = (String)values.get(i);
                labels.append(timestamp + " ");
            }
        }        
        return labels.toString();
    }   
    
  /**
   * @return returns the uploadFrequency.
   */
  public String getUploadFrequency() {
    int val = 0;
    // Values of 1 or less give "60"; larger values are multiplied by 30, so 4 gives "120".
    if (uploadFrequency <= 1){
        val = 60;
    }
    else{
        val = uploadFrequency * 30;
    }
    return String.valueOf(val);
  }
    
    /**
     * Returns the String data value of the Metric object associated with passed viewName
     * @param viewName String identifier to reference the Metric
     * @return String value of Metric object associated with viewName 
     */
    public String getValue(String viewName){
        return ((Metric)metricHash.get(viewName)).getValueAt();
    }
    
    /**
     * Returns the values of the given metric, with error values replaced by "-"
     * @return list of values
     */
    public ArrayList getValueArray(String viewName){
        String result = "";
        ArrayList values = new ArrayList();
        ArrayList buffer = new ArrayList();
        String value = "";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();
        for (int i = 0; i < values.size(); i++)
        {
            value = (String)values.get(i);
            // "-" is the value the getLocal... methods pass through unchanged, so these entries
            // can be formatted directly.
            if (value.equals("ERROR") ){
                buffer.add("-");              
            }
            else{
                buffer.add(value);
            }
        }
        return buffer;
    }
    
    
    /**
     * Returns the values of the given metric as a String, with error values as "HOLE"
     * @return values separated by spaces
     */
    public String getValueBuffer(String viewName){
        String result = "";
        ArrayList values = new ArrayList();
        StringBuffer T = new StringBuffer();
        String value = "";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();
        for (int i = 0; i < values.size(); i++)
        {
            value = (String)values.get(i);
            // "HOLE" marks a gap in the series. Every token, including the last, is followed by a
            // space.
            if (value.equals("ERROR") ){
                T.append("HOLE ");              
            }
            else{
                T.append(value + " ");
            }
        }
        return T.toString();
    }

    /**
     * Returns every modulo-th value of the given metric as a String, with error values as "HOLE"
     * @return values separated by spaces
     */
    public String getValueBufferMod(String viewName, int modulo){
        String result = "";
        ArrayList values = new ArrayList();
        StringBuffer T = new StringBuffer();
        String value = "";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();
        for (int i = 0; i < values.size(); i++)
        {
            if (i % modulo == 0){
                value = (String)values.get(i);
                if (value.equals("ERROR") ){
                    T.append("HOLE ");              
                }
                else{
                    T.append(value + " ");
                }
            }
        }
        return T.toString();
    }    
    
    /**
     * This function returns a string containing
     * x labels 
     * @return labels
     */
    public String getValueLabels(String viewName)   {
        String result = "";
        ArrayList timestamps = new ArrayList();
        StringBuffer labels = new StringBuffer();
        FieldPosition fp;
        String timestamp = "";
       
        // retrieve ArrayList of timestamps associated with viewId from its Metric
        timestamps = ((Metric)metricHash.get(viewName)).getTimestamps ();
        
        fp = new FieldPosition(DateFormat.AM_PM_FIELD);        
        for (int i = 0; i < timestamps.size(); i++){
            timestamp = (String)timestamps.get(i);
            
            Long timestampLong = new Long (timestamp);
            Date date = new Date (timestampLong.longValue ());
            StringBuffer temp = new StringBuffer();
            
            Calendar calendar = null;

            if (tracer.isLogging ()) {
                tracer.text (1L, this, "getValueLabels", "TimeZone: {0}", new Object[] { timeZone }); 
            }
            
            calendar = Calendar.getInstance (timeZone, locale);
            // Shifts the epoch milliseconds by the zone and daylight saving offsets of a calendar
            // created for the current moment. Every label therefore uses the offsets in effect
            // when the method runs, not those at its own timestamp.
            Date localDate = new Date (timestampLong.longValue () +
                                       calendar.get (Calendar.ZONE_OFFSET) +
                                       calendar.get (Calendar.DST_OFFSET));
            // This formatter uses the JVM default locale, not the bean's locale, and formats in
            // UTC.
            DateFormat dateformat = DateFormat.getTimeInstance (DateFormat.SHORT);
            
            /* NOTE: the time zone offset is added to the timestamp above,
             * so the formatter uses UTC rather than the timeZone context here.
             */
            dateformat.setTimeZone (TimeZone.getTimeZone ("UTC"));
            temp = dateformat.format (localDate, temp, fp);
            // Removes the AM/PM marker located by the FieldPosition, so a US label "3:45 PM"
            // becomes "3:45 ". If the pattern has no AM/PM field, both positions stay 0 and
            // nothing is deleted.
            temp.delete (fp.getBeginIndex(), fp.getEndIndex());
                        
            // Labels are pairs "timestamp; time" joined by "; ", with no separator after the pair
            // of the last timestamp.
            if (i == timestamps.size() - 1){          	
                labels.append(timestamp + "; " + temp.toString());
            }
            else{
                labels.append(timestamp + "; " + temp.toString() + "; ");
            }
        }        
        
        return labels.toString();
    }
    
    /**
     * Returns x labels for every modulo-th timestamp; the first label
     * shows the date, the others the time
     * @return labels
     */
    public String getValueLabelsMod(String viewName, int modulo)   {
        String result = "";
        Calendar calendar1 = null;
        Calendar calendar2 = null;
        
        calendar1 = Calendar.getInstance (locale);
        ArrayList timestamps = new ArrayList();
        StringBuffer labels = new StringBuffer();
        FieldPosition fp1;
        FieldPosition fp2;
        String timestamp = "";
       
        // retrieve ArrayList of timestamps associated with viewId from its Metric
        timestamps = ((Metric)metricHash.get(viewName)).getTimestamps ();
        
        fp1 = new FieldPosition(DateFormat.YEAR_FIELD);       
        fp2 = new FieldPosition(DateFormat.AM_PM_FIELD);
        
        for (int i = 0; i < timestamps.size();  i++){           
            if (i % modulo == 0){
                timestamp = (String)timestamps.get(i);

                Long timestampLong = new Long (timestamp);
                Date date = new Date (timestampLong.longValue ());
                StringBuffer temp = new StringBuffer();

        
                if (tracer.isLogging ()) {
                    tracer.text (1L, this, "getValueLabelsMod", "TimeZone: {0}", new Object[] { timeZone }); 
                }
            
                calendar2 = Calendar.getInstance (timeZone, locale);
                Date localDate = new Date (timestampLong.longValue () +
                                       calendar2.get (Calendar.ZONE_OFFSET) +
                                       calendar2.get (Calendar.DST_OFFSET));
                
                // Only the first kept label shows the date; later ones show the time without
                // AM/PM.
                if (i == 0){
                    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    temp = new StringBuffer(dateFormat.format(localDate));
                }
                else{
                    DateFormat dateformat = DateFormat.getTimeInstance (DateFormat.SHORT);
                    dateformat.setTimeZone (TimeZone.getTimeZone ("UTC"));
                    temp = dateformat.format (localDate, temp, fp2);
                    temp.delete (fp2.getBeginIndex(), fp2.getEndIndex());
                }
                calendar1 = calendar2;
            
                /* NOTE: the time zone offset is added to the timestamp above,
                 * so the formatters use UTC rather than the timeZone context here.
                 */
            
                if (i == timestamps.size() - 1){          	
                    labels.append(timestamp + "; " + temp.toString());
                }
                else{
                    labels.append(timestamp + "; " + temp.toString() + "; ");
                }
            }
        }        
        return labels.toString();
    }   
        
    /**
     * Returns the website name
     * @return the website name
     */
    public String getWebSiteName()
    {
        return websiteName;
    }
    
  public String getXAxisMin(String viewName)  {
    ArrayList values = new ArrayList();
    String result = "";
    String timestamp = "0";
    
    // retrieve ArrayList of timestamps associated with viewId from its Metric
    values = ((Metric)metricHash.get(viewName)).getTimestamps ();
    // With no timestamps both x axis bounds fall back to "0".
    if (values.size() > 0)
        result = (String)values.get(0);
    else {
        result = timestamp;
    }
    return result;
}

public String getXAxisMax(String viewName) {
  ArrayList values = new ArrayList();
  String result = "";
  String timestamp = "0";
  
  // retrieve ArrayList of timestamps associated with viewId from its Metric
  values = ((Metric)metricHash.get(viewName)).getTimestamps ();
  if (values.size() > 0)
      result = (String)values.get(values.size() - 1);
  else {
      result = timestamp;
  }
  return result;
}


    /**
     * This function retrieves values associated with metricId and returns
     * their minimum reduced by an eighth
     * @param viewName
     * @return String containing min value
     */
    public String getYAxisMin(String viewName){
    
        double minVal = 0;
        // The minimum starts at the Integer.MAX_VALUE text so that any real value replaces it.
        // ERROR points are mapped to the same text below, so they can never become the minimum.
        // With no values, or only ERROR values, the result is MAX_VALUE less an eighth of itself.
        String minValTemp = MAX_VALUE;
        ArrayList values = new ArrayList();
        String result = "";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();
        for (int i = 0; i < values.size(); i++)
        {
            minVal = Double.parseDouble(minValTemp);
            String value = (String)values.get(i);
            
            // Error points represented as ERROR String are not included in Min value calculations
            if (value.equals("ERROR"))
                value = MAX_VALUE;
            if (Double.parseDouble(value) < minVal)
            {
                minVal = Double.parseDouble(value);
                minValTemp = value;
            }
        }
        minVal = Double.parseDouble(minValTemp);
        // Lowers the minimum by one eighth (1/DEVIATION) to leave room below the lowest point. For
        // values 40, 80 and ERROR the minimum is 40 and the result is "35.0".
        result = String.valueOf(minVal-minVal/DEVIATION);
        
        return result;
    }
    
    /**
     * This function retrieves values associated with metricId and returns
     * their maximum increased by an eighth
     * @param viewName
     * @return String containing max value
     */
    public String getYAxisMax(String viewName){
    
        double maxVal = 0;
        // The maximum starts at "0" and ERROR points are mapped to "0", so errors never raise it.
        // An empty, all-ERROR or all-negative series gives "0.0".
        String maxValTemp = "0";
        ArrayList values = new ArrayList();
        String result = "";
        
        // retrieve ArrayList of valuesassociated with viewId from its Metric
        values = ((Metric)metricHash.get(viewName)).getValues ();
        
        for (int i = 0; i < values.size(); i++)
        {
            maxVal = Double.parseDouble(maxValTemp);
            String value = (String)values.get(i);
            
            // Error points represented as ERROR String are not included in Max value calculations
            if (value.equals("ERROR"))
                value = "0";
            if (Double.parseDouble(value) > maxVal)
            {
                maxVal = Double.parseDouble(value);
                maxValTemp = value;
            }
        }
        maxVal = Double.parseDouble(maxValTemp);
        // Raises the maximum by one eighth, so values 40 and 80 give "90.0".
        result = String.valueOf(maxVal+maxVal/DEVIATION);
        
        return result;
    }    
    
    /**
     * This flag determines if view has data
     * @return true if data was found
     */
    public boolean isDataPresent(){
        return isData;
    }
    
    /**
     * Checks to see if value of Metric associated with metricId is an error value
     * @return boolean true if value of Metric associated with metricId has error value
     */
    public boolean isError(String viewName){
        boolean result = false;
        Metric metric = null;
        
        // retrieve Metric associated with this metricId
        metric = (Metric)metricHash.get(viewName);
        // There is no null check here, so the view must be present in the table.
        if (metric.getValueAt().equals(REPORT_ERROR)){
            result = true;
        }
        return result;
    }
    
  public boolean isTaskAlive() {
    return isAlive;
  }

  /**
   * @param endpointName The endpointName to set.
   */
  public void setEndpointName(String endpointName) {
    this.endpointName = endpointName;
  }
  
  
    /**
     * @param taskName The taskName to set.
     */
    public void setTaskName(String taskName) {
      this.taskName = taskName;
    }

    /**
     * @param listOfEndpoints The list of Endpoint Ids associated with task.
     */
    public void setListOfEndpoints(ArrayList listOfEndpoints) {
      this.listOfEndpoints = listOfEndpoints;
    }
  
    /**
     * Sets the locale context for all internationalized logic in the bean
     * and in the JSPs of the Web application
     * @param locale the locale context with which to set the API
     */
    public void setLocale(Locale locale)
    {
        if (tracer.isLogging ()) {
            tracer.text (1L, this, "setLocale", "Locale: {0}", new Object[] { locale });
        }

        this.locale = locale;
    }

    /**
     * Sets the timeZone context for all internationalized logic in the bean
     * @param timeZone the timeZone context with which to set the API
     */
    public void setTimeZone(TimeZone timeZone)
    {
        if (tracer.isLogging ()) {
            tracer.text (1L, this, "setTimeZone", "TimeZone: {0}", new Object[] { timeZone });
        }
       
        this.timeZone = timeZone;
    }    
    
    /**
     * Updates bean with most recent data retrieved from Report Server
     * @param siteName
     * @param resourceName
     * @param viewType
     * @param report
     * @param divisor
     * @param is
     */
    public void update (String siteName, String resourceName, String viewType, String report, String divisor, InputStream is){
        String key = "ID";
        Metric metric = null;
        WCMQuery wcmQuery = null;
        
        if (tracer.isLogging()) {
            tracer.text(128L, this, "update(3)", "entered");
        }

        mList = xmlDocument.parse(is);
        
        if (tracer.isLogging ()) {
            tracer.text (1L, this, "update(3)", "\n {0} \n", new Object[] { mList });
        
        }
        // The table is rebuilt on every call, dropping metrics from earlier calls, and a later
        // metric with the same ID replaces an earlier one. The exists, get and is methods read
        // this table, so update must have run first; before that the table is null.
        metricHash = new Hashtable ();
 
        if (!mList.isEmpty())
        {
          isData = true; // XML data has been found for XML file
          for(int i=0; i<mList.size();i++)
          {

            metric = mList.get(i);

              String metricId = metric.getID();
              metricHash.put(metricId, metric);
            }
        }
        else{
          isData = false;          
        }

        // check whether the metrics of the report have data
        ArrayList datapointList = ViewFilter.resolveViewToMetrics(report.trim());
        // Adds BWCRC0102E only when none of the report's metrics has data. A report that resolves
        // to a single metric checks just that entry. Error codes accumulate over calls until
        // clearErrorCodes is called.
        if (datapointList.size() > 1){
            boolean hasData = false; 
            for (int i = 0; i < datapointList.size(); i++){
                if (existsAndHasData((String)datapointList.get(i)))
                    hasData = true;
            }
            if (hasData == false){
              addErrorCode ("BWCRC0102E");
            }
        }
        else{
            if (!existsAndHasData((String)datapointList.get(0))){
              addErrorCode ("BWCRC0102E");
            }
        }
        
        if (tracer.isLogging ()) {
            tracer.text (1L, this, "update(3)", "EP Name: {0} ", new Object[] { getEndpointName() });
        }
        
        wcmQuery = new WCMQuery();
        // Each query result is stored as soon as it returns. If a query throws, the exception is
        // printed and the fields after it keep their earlier values.
        try {
          this.uploadFrequency = wcmQuery.getUploadFrequency(resourceName);
          this.isAlive = (wcmQuery.isTaskAlive(resourceName));
            // This check reads the historical flag, so setHistoricalReport must be called before
            // update. For a historical report, a task that is not alive adds no error code.
            if ( (!isAlive) && (!isHistoricalReport()) ){
                addErrorCode ("BWCRC0103E");
            }
          this.endpointName = (wcmQuery.getEndpointName(siteName));
          this.websiteName = (wcmQuery.getWebSite(resourceName));
          this.applicationServerName = wcmQuery.getApplicationServerName(resourceName);
          this.ejbName = wcmQuery.getEJBName(resourceName);
          this.servletName = wcmQuery.getServletName(resourceName);
          this.containerName = wcmQuery.getContainerName(resourceName);
          this.setTaskName(wcmQuery.getTaskName(resourceName));
          this.setListOfEndpoints(wcmQuery.getEPIPAddressForTaskID(resourceName));
       } catch (SQLException e3) {
         e3.printStackTrace();
        } catch (ReportException e2) {
          e2.printStackTrace();
        } catch (Exception e){
          e.printStackTrace();
        }

        // Runs in its own try block so the menu bar is still updated when a query above has
        // failed.
        try {
          getReportMenuBarBean().update(siteName, resourceName, viewType, report, divisor);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        
        if (tracer.isLogging()) {
            tracer.text(256L, this, "update(3)", "exited");
        }
    }
    
    /**
     * This method, set/unsets flag to indicate whether report 
     * is Historical or Real Time.
     * @param report
     */
    public void setHistoricalReport(boolean report) { 
      isHistoricalReport = report; 
    }
    
  /**
   * Returns flag indicating if report is historical or real time
   * @return true if report is historical, false if real time
   */
    public boolean isHistoricalReport() { 
      return isHistoricalReport; 
    }
    
    /**
     * This method, set/unsets flag to indicate whether report 
     * is a "Daily" or "Real Time" report.
     * @param report
     */
    public void setDailyRealTimeReport(boolean report) { 
      dailyRTReport = report; 
    }
    
  /**
   * Returns flag indicating if report is daily or real time
   * @return true if report is daily, false if real time
   */
    public boolean isDailyRealTimeReport() { 
      return dailyRTReport; 
    }
    
  //
  // Method: getDivisor(String divisor)
  //
  public static int getDivisor(String divisor)
  {
      int divide = 0;
      try{
          divide = new Integer(divisor).intValue();
      } catch (NumberFormatException e){
          System.out.println("Caught exception trying to convert " + divisor + " to int.");
          System.out.println(e.getMessage());
          e.printStackTrace();
      }
      // A value that does not parse leaves divide at 0, and any value below the window gives 1, so
      // small or unparsable input never yields 0 for use as a modulo. Larger values are divided
      // with truncation, so 2.5 windows give 2.
      if (divide < DateUtility.REALTIMEREPORTWINDOW){
          return 1;
      }
      return (divide/DateUtility.REALTIMEREPORTWINDOW);
  }
  
  /**
   * Returns true if any error code messages have been 
   * assigned to this request scoped report bean instance.
   * @return true if any error codes have been assigned to this bean
   */
  public boolean hasErrorMessages() {
    return !errorCodes.isEmpty();
  }
  
  /**
   * Returns a list of error codes associated with this request 
   * scoped report bean instance in the form of o.e.List object
   * @return List containing error code messages
   */
   public List getErrorCodes() { 
     // Returns the live list, so callers see later additions and the effect of clearErrorCodes.
     return errorCodes; 
   }
    
  /**
   * This method clears the list of error codes associated with 
   * this request scope bean instance.
   */
   public void clearErrorCodes() { 
     errorCodes.clear();  
   }

  /**
   * This method adds an error code message into the list of error 
   * code messages of this bean
   * @param errorCode
   */
   public void addErrorCode(String errorCode) { 
     errorCodes.add(errorCode); 
   }
   
}
