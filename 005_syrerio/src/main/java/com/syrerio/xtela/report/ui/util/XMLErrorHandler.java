package com.syrerio.xtela.report.ui.util;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class is used when an error occurs during the parsing of a document.
 * Each error is defined in this class.
*/
public class XMLErrorHandler implements ErrorHandler, IRecordType, ReportUIConstants{
	
	private TraceLogger tracer = TracerFactory.getTracer("gui");

	
	/**
	 * Parsing Warning
	 * Method is invoked when a warning occurs while parsing the XML Document.
	 * @param e: The exception which makes up the error for this method.
	*/
	public void warning(SAXParseException e) throws SAXException {
		if (tracer.isLogging()) tracer.text(1048576L, this, "warning", "**Parsing Warning** Line: {0} URI: {1} Message: {2}", 
				new Object[] { new Integer(e.getLineNumber()), e.getSystemId(), e.getMessage() });
		// Even a warning aborts parsing. The SAXException reaches XMLDocumentParser.parse, which
		// returns only the Metrics finished so far.
		throw new SAXException("Warning encountered");
	}
  
  	/**
  	* Parsing Error
  	* Method is invoked when an error occurs while parsing the XML Document.
  	* @param e: The exception which makes up the error for this method.
  	*/
  	public void error(SAXParseException e) throws SAXException {
		if (tracer.isLogging()) tracer.text(1048576L, this, "error", "**Parsing Error** Line: {0} URI: {1} Message: {2}", 
				new Object[] { new Integer(e.getLineNumber()), e.getSystemId(), e.getMessage() });
		// Recoverable errors also stop the parse here instead of letting the parser continue.
		throw new SAXException("Error encountered");
  	}
  
  	/**
  	* Parsing Fatal Error
  	* Method is invoked when a fatal error occurs while parsing the XML Document.
  	* @param e: The exception which makes up the error for this method.
  	*/
  	public void fatalError(SAXParseException e) throws SAXException {
		if (tracer.isLogging()) tracer.text(1048576L, this, "fatalError", "**Parsing Fatal Error** Line: {0} URI: {1} Message: {2}", 
				new Object[] { new Integer(e.getLineNumber()), e.getSystemId(), e.getMessage() });
		// The fixed message replaces the parser's own, so the line and reason appear only in the
		// trace above.
		throw new SAXException("Fatal Error encountered");
  	}
}
