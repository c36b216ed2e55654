package com.syrerio.report.adapter.handler;

import com.syrerio.report.adapter.handler.xml.XMLContentHandler;
import com.syrerio.xtela.report.ui.util.XMLErrorHandler;
import com.syrerio.report.adapter.source.DataSource;
import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.QueryResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The handler that deals with an XML data source in a report context. The data
 * source is an input stream with an XML document, which is parsed using the
 * XML parser. 
 * 
 * @see com.syrerio.report.adapter.handler.DataHandler
 */
public class XMLDataHandler implements DataHandler
{
    /**
     * The input stream for the data source.
     */
    private InputStream is = null;
    
    /**
     * Whether the input stream was opened here from a file or a URI.
     */
    private boolean opened = false;
    
    /**
     * The query results for this data source.
     */
    private QueryResults qs = null;
    
    /**
	 * Sets the data source.
	 * 
	 * @param ds the new data source
	 */
	public void setDataSource(DataSource ds) 
	{
		// A stream is read as given; a file or a URI is opened here.
		Object source = ds.getDataSourceType();
		opened = !(source instanceof InputStream);
		try {
			is = source instanceof InputStream ? (InputStream) source
				: source instanceof File ? new FileInputStream((File) source)
				: new URL(source.toString()).openStream();
		} catch (IOException e) {
			System.out.println("Error reading URI: " + e.getMessage());
			throw new IllegalArgumentException("Error reading URI: " + e.getMessage(), e);
		}
	}
	
	/**
	 * Nothing is done here since XML files must be handled directly and 
	 * therefore no filter is involved.
	 */
	public void setExpressions(ArrayList expressions) 
	{
	    // Not used with XML
	}
	
	/**
	 * Returns the data which is found in this XML documents. The XML is parsed in here
	 * using the SAX parser.
	 * 
	 * @return the query result
	 */
	public QueryResults getQueryResults() throws ReportException
	{
	    // A read or parse error reaches the caller as a ReportException and leaves qs null.
	    if (qs == null) {
	           XMLContentHandler ch = new XMLContentHandler();
	           XMLErrorHandler eh = new XMLErrorHandler();
	           
	           try {
					InputSource is2 = new InputSource(is);
					// The byte stream is read as UTF-8.
					is2.setEncoding("UTF-8");
					// Names the Xerces SAX parser, so that class must be on the classpath. The
					// load-external-dtd feature set below belongs to Xerces.
					XMLReader parser = XMLReaderFactory.createXMLReader(
							"org.apache.xerces.parsers.SAXParser");
					// external entities and DTDs are not resolved
					parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
					parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					
					parser.setContentHandler(ch);
					parser.setErrorHandler(eh);
					parser.parse(is2);
					// Taken only after parse returns without an exception.
					qs = ch.getQueryResults();
				} catch (IOException e) {
					throw new ReportException("Error reading URI: " + e.getMessage());
				} catch (SAXException ee) {
					throw new ReportException("Error in parsing: " + ee.getMessage());
				} finally {
					if (opened && is != null) {
						try {
							is.close();
						} catch (IOException e) {
							System.out.println("Error closing URI: " + e.getMessage());
						}
					}
				}
	    }
	    return qs;
	}
}
