package com.syrerio.xtela.report.ui.util;

import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.LoggerFactory;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Class used to obtain a SAXParser, and to parse the XML Data. These objects
 * use methods from the ContentHandler and ErrorHandler classes: (XMLContentHandler and XMLErrorHandler).
 * These methods determine exactly what to do when each event is encountered.
*/
public class XMLDocumentParser implements  IRecordType, ReportUIConstants{

  	/**
 	* Private  variables, used internally by the
 	* java class.
 	*/
	private XMLContentHandler contentHandler;
	private XMLErrorHandler errorHandler;
	private XMLReader parser;
	private MetricList mList;
	private TraceLogger tracer = TracerFactory.getTracer("gui");
	private MessageLogger logger = LoggerFactory.getLogger("gui");

	/**
	 * The following method sets up the XMLReader, and parses the document.
	 * After the whole document has been parsed, the MetricList built by the
	 * ContentHandler object is returned.
	*/
    public MetricList parse(InputStream xml) {
		if (tracer.isLogging()) tracer.text(128L, this, "parse(4)", "entered");

		// Creating ContentHandler and ErrorHandler Objects
		contentHandler = new XMLContentHandler();
		// New handlers are created on every call, so Metrics from an earlier parse never mix into
		// this result.
		errorHandler = new XMLErrorHandler();

		try {

			//Read the document through an input stream.
    		InputSource input = new InputSource(xml);
    		
			//Set the encoding to be used by the parser.
			input.setEncoding("UTF-8");

			//Creating a new parser. "org.apache.xerces.parsers.SAXParser";
			parser = XMLReaderFactory.createXMLReader( "org.apache.xerces.parsers.SAXParser");

			//Do not resolve external entities or load external DTDs.
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// setFeature throws a SAXException subtype if the parser does not recognise a feature.
			// That also ends in an empty result.
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			//Assigning the ContentHandler Object to this parser.
			parser.setContentHandler(contentHandler);

			//Assigning the ErrorHandler Object for parsing the XML.
			parser.setErrorHandler(errorHandler);

			//Calling the parse method, which parses the Document.
			parser.parse(input);
		}catch (IOException e) {
			// Failures are printed, not rethrown. The caller still gets a non-null MetricList
			// holding the Metrics completed before the failure, possibly none.
			System.out.println("Error reading URI: " + e.getMessage());
			e.printStackTrace();
		}catch (SAXException e) {
			System.out.println("Error in parsing: " + e.getMessage());
			e.printStackTrace();
		}

		//Setting the MetricList obtained from the ContentHandler Object, to mList.
		mList = contentHandler.getMetricList();
		
		if (tracer.isLogging()) tracer.text(524288L, this, "parse(4)", "\n {0} \n", new Object[] { mList });
		if (tracer.isLogging()) tracer.text(256L, this, "parse(4)", "exited");
		return mList;
    }
}
