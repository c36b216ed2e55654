/*
 * Deletes stored reporting and statistics data older than a chosen date, for each data store the
 * request selects. execute reads the request as DBPurgeData, which also serves as the view bean.
 * It parses the date, calls the delete method of every selected store, and then picks the success
 * view or the purge form. validParameter decides whether a date was supplied at all, and
 * getParametersInstance returns a DBPurgeData, the type execute casts its parameters to.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.report.HistoricalReportingData;
import com.syrerio.xtela.core.objectmodel.report.RealTimeReportingData;
import com.syrerio.xtela.core.ui.bean.global.DBPurgeData;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.report.adapter.qos.EAAStatistics;
import com.syrerio.xtela.report.adapter.si.CrawlerStatistics;
import com.syrerio.xtela.report.adapter.sti.StmStatistics;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DBPurgeTask extends UITask
{
    /**
     * Both views are shared constants; the purge form is the default and is shown again after any
     * failure.
     */
    public static final IView DBPURGEVIEW = new DefaultUIView("DBPURGEVIEW");
    public static final IView DBPURGESUCCESSVIEW = new DefaultUIView("DBPURGESUCCESSVIEW");

    Integer completionValue = null;
    DBPurgeData data = null;

    public DBPurgeTask()
    {
        super();
    }

    public void execute()
    {
        // Starts as FAILED and becomes SUCCESS as soon as one selected store is purged.
        completionValue = UIParameters.FAILED;
        // The cast relies on the parameters being a DBPurgeData. The same object is the view bean,
        // so error keys added below reach the view.
        data = (DBPurgeData)parameters;
        
        setView( DBPURGEVIEW );
        setViewBean( data );
        
        data.getString("FUNCTION");
        String deleteDate = data.getString("DELETEDATE");
        
        // Without a usable date, including the literal text null, nothing is deleted and the purge
        // form set above stays.
        if ( validParameter( deleteDate ) )
        {
            //Perform a Purge operation
            try
            {
                // The date is parsed in the JVM default time zone, so the cut-off is midnight at
                // the start of that day in that zone; text not matching yyyy-MM-dd throws
                // ParseException.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date d = sdf.parse( deleteDate );
                // Each store flag is checked on its own, so one request can purge several stores;
                // if a later delete throws, the earlier deletes have already run.
                if ( data.getBoolean("QOS") )
                {
                    EAAStatistics.deleteBeforeDate( d );
                    completionValue = UIParameters.SUCCESS;
                }
                if ( data.getBoolean( "SI" ) )
                {
                    CrawlerStatistics.deleteBeforeDate( d );
                    com.syrerio.xtela.report.adapter.si.CrawlerStatistics.deleteSIReportsBeforeDate( d );
                    completionValue = UIParameters.SUCCESS;
                }
                if ( data.getBoolean( "STI" ) )
                {
                    StmStatistics.deleteBeforeDate( d );
                    completionValue = UIParameters.SUCCESS;
                }
                if ( data.getBoolean( "WCM_REALTIME" ) )
                {
                    RealTimeReportingData.deleteBeforeDate( d );
                    completionValue = UIParameters.SUCCESS;
                }
                if ( data.getBoolean( "WCM_HISTORICAL" ) )
                {
                    HistoricalReportingData.deleteBeforeDate( d );
                    completionValue = UIParameters.SUCCESS;
                }
                // SUCCESS means at least one store was purged. With no flag set nothing ran, so
                // the submitted values are cleared and the form is shown again.
                if ( completionValue == UIParameters.SUCCESS )
                {
                    setView( DBPURGESUCCESSVIEW );
                }
                else
                {
                    data.getMap().clear();
                    setView( DBPURGEVIEW );
                }
            }
            catch ( DBDeleteException e )
            {
            	// Every failure path clears the submitted values and shows the form again with an
            	// error key; only this catch and the catch-all log the exception itself, while the
            	// other two log a text line.
            	data.getMap().clear();
                //set the view to the error page
                setView( DBPURGEVIEW );
                data.addErrorKey( "BWAUG0004E" );
                if ( LogService.isLogging )
                {
                    LogService.exceptionMessage( this, "execute()", e, "BWAUG0004E" );
                }
            }
            catch ( ParseException e )
            {
            	data.getMap().clear();
                //set the view to the error page
                setView( DBPURGEVIEW );
                data.addErrorKey( "BWAUG0004E" );
                if ( LogService.isLogging )
                {
                    LogService.text( this, "execute()", new StringBuffer("Could not parse date: ")
                        .append( deleteDate )
                        .toString() );
                }
            }
            catch ( IOException e )
            {
            	data.getMap().clear();
                //set the view to the error page
                setView( DBPURGEVIEW );
                // IOException gets its own code, and the log text ties it to the SI report
                // deletion.
                data.addErrorKey( "BWAUG5007E" );
                if ( LogService.isLogging )
                {
                    LogService.text( this, "execute()", "deleteSIReportsBeforeDate() threw an IOException ");
                }
            }
            catch ( Exception e )
            {
            	data.getMap().clear();
                //set the view to the error page
                setView( DBPURGEVIEW );
                data.addErrorKey( "BWAUG0000E" );
                if ( LogService.isLogging )
                {
                    LogService.exceptionMessage( this, "execute()", e, "BWAUG0000E" );
                }
            }
        }
    }

    public UIParameters getParametersInstance()
    {
        return new DBPurgeData();
    }

    public PermissionFacade getPermission()
    {
        // Purging needs the manageApplicationData permission in the System group.
        return new PermissionFacade("System", "manageApplicationData");
    }
    
    /**
     * Returns false for null, the empty string and the text null in any case, for example NULL;
     * anything else passes, even a badly formed date, which then fails at parsing.
     */
    private boolean validParameter( String parameter )
    {
        boolean isValid = false;
        
        if ( ( parameter == null ) ||
             ( parameter.equals("") ) ||
             ( parameter.equalsIgnoreCase("null") ) )
        {
            // paramater is invalid
        }
        else
        {
            isValid = true;
        }
        
        return isValid;
    }
}
