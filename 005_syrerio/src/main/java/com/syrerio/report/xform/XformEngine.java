/*
 * Runs a configured transformation over every QueryResults in a map and keeps the outcome in two
 * accumulators, one for VARCHAR columns and one for all other columns. executeXform drives the
 * flow: each map value may have its IDs translated, then its columns are split by the type given
 * in the properties bundle and JOINed into the accumulators. Afterwards the numeric accumulator
 * feeds each requested analysis, the analysis output may be stripped of stats prefixes and joined
 * back, and both accumulators get timestamps on cells that lack one. Ops and the map must be set
 * before executeXform, and the getters read its results.
 */
package com.syrerio.report.xform;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.xform.aggregation.Aggregate;
import com.syrerio.report.xform.analysis.Analyze;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

//The XformEngine takes a map of QueryResults, optionally translates
//their IDs, splits them into varchar and numerical results, runs the
//requested statistical operations and stamps the results with a time.

public class XformEngine  {

    /**
     * Component name passed to TracerFactory; AddTimeStamp, RemoveStatOpFromID and TranslateIDs
     * use it too, so their tracing shares this component.
     */
    public final static String XFORM_COMPONENT = "xform";//Trace component for Xform

    XformOps ops;
    /**
     * Accumulator of non-VARCHAR columns; after executeXform it holds the analysis output,
     * optionally joined with this data, with timestamps filled in.
     */
    QueryResults CurrentNumberQR;
    /**
     * Accumulator of columns whose bundle type is exactly VARCHAR; these skip analysis and only
     * receive timestamps.
     */
    QueryResults CurrentVarcharQR;
    /**
     * Long.MIN_VALUE means unset; executeXform replaces it with the current time, and AddTimeStamp
     * treats the same value on a cell as having no timestamp.
     */
    long timeStamp;
    /**
     * Raw Map whose keys are only used to iterate; each value is cast to QueryResults.
     */
    Map QueryResultsMap;

    private TraceLogger traceLogger = TracerFactory.getTracer(XFORM_COMPONENT);
	
		
    /**
     * Leaves ops and the map null, so setXformOps and setMultiQueryResults must be called before
     * executeXform, or checkArgs throws.
     */
    public XformEngine(){
        CurrentNumberQR = new QueryResults();
        CurrentVarcharQR = new QueryResults(); 
        timeStamp = Long.MIN_VALUE;
    }
    public XformEngine(XformOps o, Map qr){
        ops = o;
        QueryResultsMap = qr;	    
        initQRs();
        timeStamp = Long.MIN_VALUE;
    }
    public void setMultiQueryResults(Map qr){
        QueryResultsMap = qr;
    }

    public void setXformOps(XformOps o){
        ops = o;
    }

    /**
     * Creates fresh empty accumulators; executeXform calls this first so data from an earlier run
     * is not joined into the next one.
     */
    void initQRs(){
        CurrentVarcharQR = new QueryResults();
        CurrentNumberQR = new QueryResults();
    }

    /**
     * Checks only for null; an empty map or an empty operations list passes.
     */
    void checkArgs() throws XformException{
        if(QueryResultsMap == null)
            throw new XformException("No QueryResults to operate on");
	
        if(ops == null)
            throw new XformException("No Operations specified");
    }

    
    /**
     * Runs TranslateIDs over qr: accept is called first, then visit(qr), and only then is the
     * visitor's output read. An ID missing from props makes the visitor throw, and that is
     * rethrown as XformException carrying the original's toString.
     */
    QueryResults translateIDs(QueryResults qr, PropertyResourceBundle props) throws XformException{
        QueryResults temp = null;
        TranslateIDs obj_translate = new TranslateIDs(props);
        try{//accept
            qr.accept(obj_translate);
            //visit
            obj_translate.visit(qr);
			        //get results
            temp = obj_translate.getQueryResults();
        }
        catch(ReportException e){
            throw new XformException(e.toString());
        }

        return temp;
    }

    /**
     * Copies qr through AddTimeStamp, giving cells whose timestamp is Long.MIN_VALUE the engine's
     * timeStamp; a new visitor is built per call so each accumulator gets its own output.
     */
    QueryResults insertTimestamps(QueryResults qr) throws XformException{
        QueryResults temp;
        try{//accept
            AddTimeStamp obj_timestamps = new AddTimeStamp(timeStamp);
            qr.accept(obj_timestamps);
            //visit
            obj_timestamps.visit(qr);
            //get results
            temp = obj_timestamps.getQueryResults();
        }
        catch(ReportException e){
            throw new XformException(e.toString());
        }
        return temp;
    }
 
    void splitColumnTypes(QueryResults qr, PropertyResourceBundle props) throws XformException{
        String name;
        ArrayList varcharQR_IDs = new ArrayList();
        ArrayList numberQR_IDs = new ArrayList();

        // Keys in props that are also columns of qr are sorted by their property value: exactly
        // "VARCHAR" goes to the text list, any other value to the number list; keys absent from qr
        // are skipped.
        for(Enumeration e = props.getKeys(); e.hasMoreElements();){
            name = (String)e.nextElement();
            if(qr.isColumn(name)){
                String type = (String)props.handleGetObject(name);
                if(type.equals("VARCHAR")) 
                    varcharQR_IDs.add(new String(name));
                else
                    numberQR_IDs.add(new String(name));
            }
        }
        try{

            // Each half of qr is JOINed onto what earlier map values left in the matching
            // accumulator; the one list is reused, so it is cleared between the two joins.
            ArrayList _qrs = new ArrayList();
            _qrs.add(CurrentVarcharQR);
            _qrs.add(qr.getColumnsFromID(varcharQR_IDs));
            CurrentVarcharQR = Aggregate.aggregate("JOIN", _qrs);
            _qrs.clear();
            _qrs.add(CurrentNumberQR);
            _qrs.add(qr.getColumnsFromID(numberQR_IDs));
            CurrentNumberQR = Aggregate.aggregate("JOIN", _qrs);
        }
        catch(ReportException e){
            throw new XformException(e.toString());
        }
       
      
    }

    
    /**
     * Keeps only columns and cells whose ID contains "stats-" and cuts the ID after the first '-'
     * found from index 7 onward; for "stats-sum-web_QRRES" that '-' is at index 9, giving
     * "web_QRRES".
     */
    QueryResults stripStatsID(QueryResults qr) throws ReportException{

        RemoveStatOpFromID stripper = new RemoveStatOpFromID();

	qr.accept(stripper);
	
        stripper.visit(qr);
	
        return stripper.getQueryResults();  
    }

    
    /**
     * Puts the current numeric data first and the analysis output second in the JOIN, and stores
     * the join back in CurrentNumberQR.
     */
    void joinWithOrigData(QueryResults qr) throws ReportException{

        ArrayList _qrs = new ArrayList();
	_qrs.add(CurrentNumberQR);
	_qrs.add(qr);
	
        CurrentNumberQR = Aggregate.aggregate("JOIN", _qrs);
    }

    
    public void setTimestamp(long t){
        timeStamp = t;
    }

    public long getTimestamp(){
        return timeStamp;
    }

    /**
     * Each call starts from empty accumulators, so the getters see only this run's data.
     */
    public void executeXform() throws XformException{
        if(traceLogger.isLogging())
            traceLogger.text(1L, this,
                             "executeXform()", "Entering executeXform()");
        initQRs();
        try{
            checkArgs();
        }
        catch(XformException e){
            throw e;
        }
        for(java.util.Iterator j = QueryResultsMap.keySet().iterator(); j.hasNext();){
            Object example = j.next();
            // The bundle named by ops is loaded for every map value, and the same bundle serves
            // both ID translation and column types.
            PropertyResourceBundle props = (PropertyResourceBundle)ResourceBundle.getBundle(ops.getProperties());
            QueryResults qr = (QueryResults)QueryResultsMap.get(example);
            if(traceLogger.isLogging())
                traceLogger.text(1048576L, this,
                                 "executeXform()", "Current QR in Map: {0}", qr);

            if(ops.getConvertIDs()){
                try{
                    // With translation on, each ID is replaced by its bundle value, so
                    // splitColumnTypes then matches bundle keys against the translated IDs.
                    qr = translateIDs(qr, props);
                    if(traceLogger.isLogging())
                        traceLogger.text(1048576L, this,
                                         "executeXform()", "Current QR in Map with Translated IDs: {0}", qr);
                }
                catch(XformException e){
                    throw e;
                }
            }

            try{
                splitColumnTypes(qr, props);
                if(traceLogger.isLogging())
                    traceLogger.text(1048576L, this,
                                     "executeXform()", "Current Numerical QueryResults: {0}", CurrentNumberQR);

                if(traceLogger.isLogging())
                    traceLogger.text(1048576L, this,
                                     "executeXform()", "Current Varchar QueryResults: {0}", CurrentVarcharQR);

            }
            catch(XformException e){
                throw e;
            }
        }
        // Analysis runs once over the numeric accumulator after all map values are merged; each
        // operation name yields one QueryResults, and all are JOINed in list order.
        List ops_list = ops.getOperations();
        ArrayList _qrs = new ArrayList();
        QueryResults results = new QueryResults();

        try{
            for(int i = 0; i < ops_list.size(); i++){
                _qrs.add(Analyze.analyze((String)ops_list.get(i), CurrentNumberQR));
            }
            results = Aggregate.aggregate("JOIN", _qrs);

            if(traceLogger.isLogging())
                traceLogger.text(1048576L, this,
                                 "executeXform()", "Current Statistical QueryResults: {0}", results);
            // Stripping also drops every column of results whose ID lacks "stats-".
            if(ops.getStripStatsID()){
                results = stripStatsID(results);
        
		if(traceLogger.isLogging())
                    traceLogger.text(1048576L, this,
                                     "executeXform()", "Current Statistical QueryResults with Stat ID stripped off: {0}", results);
            }

            // Either merges the analysis with the original numeric columns or replaces them with
            // the analysis alone; VARCHAR data is untouched either way.
            if(ops.getJoinWithOrigData()){
                joinWithOrigData(results);
                if(traceLogger.isLogging())
                    traceLogger.text(1048576L, this,
                                     "executeXform()", "Current Statistical Results (combined with original data): {0}", CurrentNumberQR);
            }else{
                CurrentNumberQR = results;
            }
            try{
	                
		// Once set here, timeStamp stays on the engine, so later runs reuse it unless setTimestamp
		// is called; both accumulators get the same time.
		if(timeStamp == Long.MIN_VALUE)
		    timeStamp = new Date().getTime();
		CurrentNumberQR = insertTimestamps(CurrentNumberQR);
		CurrentVarcharQR = insertTimestamps(CurrentVarcharQR);
             	
                if(traceLogger.isLogging())
                    traceLogger.text(1048576L, this,
                                     "executeXform()", "Current Numerical QueryResults with valid Timestamps: {0}", CurrentNumberQR);
                if(traceLogger.isLogging())
                    traceLogger.text(1048576L, this,
                                     "executeXform()", "Current Varchar QueryResults with valid Timestamps: {0}", CurrentVarcharQR);
            }
            catch(XformException e){
                throw e;
            }
        }
        catch(ReportException e){
            // XformException extends ReportException, so one thrown inside this try is also caught
            // here and wrapped again, with the old exception's toString as its message.
            throw new XformException(e.toString());
        }
        if(traceLogger.isLogging())
            traceLogger.text(1048576L, this,
                             "executeXform()", "Final Numerical QueryResults: {0}", CurrentNumberQR);
        if(traceLogger.isLogging())
            traceLogger.text(1048576L, this,
                             "executeXform()", "Final  Varchar QueryResults: {0}", CurrentVarcharQR);
    }

    //Allow users to capture both of the results separately, even though we may
    //wish to return them together. (Joined QueryResults)
    public QueryResults getNumericalQueryResults(){
        return CurrentNumberQR;
    }

    public QueryResults getVarcharQueryResults(){
        return CurrentVarcharQR;
    }

    /**
     * JOINs VARCHAR columns first and numeric second; if the join fails, the error is printed to
     * standard output and an empty QueryResults is returned instead of throwing.
     */
    public QueryResults getCombinedQueryResults(){
	
        try{
            ArrayList _qrs = new ArrayList();
            _qrs.add(CurrentVarcharQR);
            _qrs.add(CurrentNumberQR);
            return Aggregate.aggregate("JOIN", _qrs);
        }
        catch(ReportException e){
            System.out.println(e);
        }

        return new QueryResults();
    }
}
