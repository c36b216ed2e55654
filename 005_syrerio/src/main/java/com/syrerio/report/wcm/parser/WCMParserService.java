package com.syrerio.report.wcm.parser;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.proxy.SingleXMLProxy;
import com.syrerio.report.proxy.SingleXMLStub;
import com.syrerio.report.wcm.aggregator.ProxyHeader;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.report.RealTimeReportingData;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.ParserService;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Date;

/**
 *
 * This is the parser class for the WCM data if recieved from the adapter
 * through the aggregator.
 */
public class WCMParserService implements ParserService {

	/*
	* This is the method that does the actual work of the parsing the stream
	* and storing it to the database
	*/
	public void doService(InputStream iStream1)
				   throws ExecutionFailedException {

		// Only these three exception types are caught. A persist failure is logged and rethrown;
		// the others are logged and dropped, and doService returns normally.
		try {

			// Need to interrogate the InputStream
			SingleXMLStub xmlStub = new SingleXMLStub();
			// recieveTransfer runs first; the getHeader and getXMLDocument calls below read what
			// it took from the stream.
			xmlStub.recieveTransfer(iStream1);

			ProxyHeader p = new ProxyHeader(xmlStub.getHeader());
			RealTimeReportingData wcm = new RealTimeReportingData();
			// Every record written here gets sequence number 1.
			wcm.setSequenceNumber(1L);
			wcm.setEndpointID(p.getEndpointID());
			wcm.setTaskID(p.getTaskID());
			wcm.setStatus(p.getStatus());
			wcm.setHistoryCount(p.getHistoryCount());
			wcm.setXMLDocument(xmlStub.getXMLDocument());
			// Date(long) treats the header timestamp as milliseconds since the epoch.
			wcm.setReportDate(new Date(p.getTimestamp()));

			// Record the proxy's contents to enable persistence
			wcm.persist();

		}catch(RuntimeException e){
		    // Locking System.err keeps each message and its stack trace together with other
		    // threads that lock it too.
		    synchronized (System.err){
			System.err.println
				("Caught a Runtime Exception in " + WCMParserService.class
								+ ": " + e.getMessage());

			e.printStackTrace();

		  }
		}catch (DBPersistException e) {
			synchronized (System.err) {
					System.err.println("WCM IOException :" + e.getMessage());
					e.printStackTrace();
			}
			throw new ExecutionFailedException("WCM persist failed: " + e.getMessage());

		 // Thrown by the persist; we log it and pass it on so the caller sees the failure.

		}catch (ReportException e){
			synchronized (System.err) {
					System.err.println("WCM ReportException :" + e.getMessage());
					e.printStackTrace();
			}


		}
	}

  /**
   * Writes a proxy file to a fixed path, then parses it back through doService.
   */
  public static void main(String args[])
				   throws ReportException,
				   ExecutionFailedException {
	/*
	* Small test that writes a proxy file and parses it back.
	*/
	ProxyHeader  wcmHeader = new ProxyHeader();

	  wcmHeader.setEndpointID("111111");
	  wcmHeader.setTaskID("101");
	  wcmHeader.setStatus("ALIVE");
	  wcmHeader.setTimestamp(System.currentTimeMillis());
	  wcmHeader.setHistoryCount(1);

	// This is the first proxy object
	// Give the header
	StringBuffer temp1 = new StringBuffer(wcmHeader.createHeaderString());
	System.out.println("Header to be parsed: " + temp1.toString());

	SingleXMLProxy wcmProxy = new SingleXMLProxy(1);
	// Need to adaptor stream or data source that we have when it can
	// be implemented.

	wcmProxy.setStreamName("c:\\"+"testuser"+".temp");

	//header string can be created with Header Class or
	//directly you can give the string
	wcmProxy.setHeader(wcmHeader.createHeaderString());

	//XML data contents for the operation
	wcmProxy.setXMLDocument("This is my XML Document");

	// The proxy is transferred and closed before the same file is opened for reading.
	wcmProxy.transfer();
	wcmProxy.close();


	FileInputStream iis = null;
	try{
		// If the file cannot be opened, iis stays null and doService receives null.
		iis = new FileInputStream("c:\\"+"testuser"+".temp");
	}catch(FileNotFoundException ioE){
		ioE.printStackTrace();
	}

	WCMParserService parserService = new WCMParserService();
	parserService.doService(iis);

  }
}
