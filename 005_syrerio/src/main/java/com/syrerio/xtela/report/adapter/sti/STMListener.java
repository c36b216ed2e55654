/*
 * Builds one request record from a stream of named property-change events and passes each finished
 * record on. Every event's property name selects one setter on a single shared StmStatistics,
 * converting "-" users to empty strings, splitting the clfDate into offset and timestamp, and
 * splitting SSV and SSA lists. A "recordTerminated" event makes that StmStatistics fire an
 * "STMStats" event to the listeners registered through this class. Unknown property names are
 * logged and otherwise ignored.
 */
package com.syrerio.xtela.report.adapter.sti;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.core.objectmodel.kernel.PDDateTime;
import com.syrerio.xtela.core.util.StringtoStringArray;

import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class STMListener implements java.beans.PropertyChangeListener
{
	 /**
	  * The one record being filled, reused for every record; fields are not cleared between
	  * records, so a property missing from a record keeps the previous record's value.
	  */
	 private StmStatistics stm;
 	 /**
 	  * Locale.ENGLISH lets the month abbreviations in clfDate parse whatever the default locale
 	  * is.
 	  */
 	 private DateFormat 	 dateFormat;
	 private PDDateTime      pdt;

	 private static String delim 	     			= ",  ";
	 private TraceLogger trace 				= TracerFactory.getTracer("wsmreport");
	 private static TraceLogger traceStatic = TracerFactory.getTracer("wsmreport");
         /**
          * Separate from stm's support: addPropertyChangeListener registers with stm, so no
          * listener added through this class is reached by firePropertyChange below.
          */
         private java.beans.PropertyChangeSupport propertyChangeSupport;

	 public STMListener()
	 {
		 super();

		 this.stm = new StmStatistics();

		 //--------------------------------------------------------------------
		 // Simple Date Format = Spec: dd/MMM/yyyy:HH:mm:ss zzzz
		 //--------------------------------------------------------------------
		 this.dateFormat = new SimpleDateFormat("dd/MMM/yyy:HH:mm:ss zzzz", java.util.Locale.ENGLISH);
		 this.propertyChangeSupport = new java.beans.PropertyChangeSupport(this);

   }


    //--------------------------------------------------------------------
    //  Methods to deal with PropertyChangeListeners
    //--------------------------------------------------------------------
    public void addPropertyChangeListener( java.beans.PropertyChangeListener listener )
    {
        // Listeners go to stm because stm is the object that fires each completed record.
        this.stm.addPropertyChangeListener( listener );
    }

    public void removePropertyChangeListener( java.beans.PropertyChangeListener listener )
    {
	    // NotifyDone listeners get done() while they are still registered, before being removed.
	    if (listener instanceof NotifyDone)
	    {
		((NotifyDone)listener).done();
	    }

        this.stm.removePropertyChangeListener( listener );
    }

 	 public void propertyChange(PropertyChangeEvent e)
	 {
 		//--------------------------------------------------------------------
		// set value in the STM
		//--------------------------------------------------------------------		
		if (e.getPropertyName().equals("recordID"))
			this.stm.setRecordID( (String) e.getNewValue());
		
		else if (e.getPropertyName().equals("taskInfoID"))
			this.stm.setTaskInfoID( (String) e.getNewValue());		
			
		else if (e.getPropertyName().equals("remoteHost"))
			this.stm.setRequestIP( (String) e.getNewValue());
			
   	else if (e.getPropertyName().equals("userName"))
		{
			String value = (String) e.getNewValue();
			// "-" is stored as an empty string, for example "-" becomes "" and "x" stays "x"; a
			// null value throws here.
			if ( value.equals("-") )
				this.stm.setUserName("");
			else
				this.stm.setUserName(value);
		}
	
	   else if (e.getPropertyName().equals("remoteUser"))
		{
			String value = (String) e.getNewValue();
			if ( value.equals("-") )
				this.stm.setUserAuth("");
			else
				this.stm.setUserAuth(value);
		}
	
		else if (e.getPropertyName().equals("clfDate"))
		{
			try 
			{
				String clfDate = (String) e.getNewValue();
				
				// The offset is everything after the first space, for example "<time> -0700" gives
				// "-0700"; with no space, indexOf returns -1 and the whole string is stored.
				this.stm.setGMTOffset(clfDate.substring(clfDate.indexOf(" ") + 1, clfDate.length()));
				// The offset is already set, so if parsing fails only the date stamp keeps its
				// previous value; the exception is logged at level 4 when tracing is on.
				this.pdt = PDDateTime.toValue( dateFormat.parse( clfDate) );
								
				this.stm.setDateStamp( this.pdt.toString() );
			}
			catch(java.text.ParseException e2)
			{
				if (this.trace.isLogging())
					this.trace.exception( 4L, this, "propertyChange", e2);
			}
		}
		
		else if (e.getPropertyName().equals("method"))
			this.stm.setMethod( (String) e.getNewValue());
		else if (e.getPropertyName().equals("requestedURL"))
			this.stm.setURI( (String) e.getNewValue());
		else if (e.getPropertyName().equals("bytes"))
			this.stm.setContentLength( ((Integer) e.getNewValue()).intValue() );
		else if (e.getPropertyName().equals("status"))
			this.stm.setStatusCode( ((Integer) e.getNewValue()).intValue() );
		else if (e.getPropertyName().equals("httpVersion"))
			this.stm.setProtocolVersion( (String) e.getNewValue());
			
		else if (e.getPropertyName().equals("SID"))
			this.stm.setSid((String) e.getNewValue());
			
		else if (e.getPropertyName().equals("RTT"))
			this.stm.setRoundTripTime( ((Long) e.getNewValue()).longValue() );
		else if (e.getPropertyName().equals("ST"))
			this.stm.setServiceTime( ((Long) e.getNewValue()).longValue() );
		
		// SSV
		else if (e.getPropertyName().equals("SSV"))
		{
			String str = (String )e.getNewValue();
			
			// The value is split on delim and stored on stm as the not-found list, which stm joins
			// again with its own delimiter.
			String temp[] = StringtoStringArray.stringtoStringArray( (String) e.getNewValue(), this.delim );
				
			this.stm.setStringNotFound( temp);
		}
		
		// SSA
		else if (e.getPropertyName().equals("SSA"))
		{
			String str = (String )e.getNewValue();
			
			String temp[] = StringtoStringArray.stringtoStringArray( (String) e.getNewValue(), this.delim );
				
			this.stm.setStringFound( temp);
		}
		
		else if (e.getPropertyName().equals("recordTerminated"))
		{
			// Ends the record: stm fires "STMStats" with itself as the new value.
			this.stm.setRecordTerminator();
		}
			
		else
		{
			try
			{
				// An unmatched name is thrown and caught at once so that it is logged as an
				// exception when tracing is on; nothing else happens for that event.
				throw new Exception("[STMListener] Did not match a property Name.");
			}
			catch (Exception ex)
			{
				if (this.trace.isLogging())
					this.trace.exception( 4L, this, "propertyChange", ex);
			}	
		}
		
	}
	
	private void print( String msg )
	{
		System.out.println("[STMListener ]" + msg);
	}

	public StmStatistics getStmStatistics()
	{
	 	 return this.stm;
 	}

   private static void TRACE( String msg )
   {
   	if (traceStatic.isLogging())
   		traceStatic.text(1L, "com.syrerio.xtela.report.adapter.sti.STMListener", "DBG_println", "TRACE: {0}", msg );
   }
      /**
       * Fires only to listeners of this object's own support, never to those held by stm.
       */
      public void firePropertyChange( String propertyName, Object oldValue, Object newValue )
   {
       propertyChangeSupport.firePropertyChange( propertyName, oldValue, newValue );
   }

}
