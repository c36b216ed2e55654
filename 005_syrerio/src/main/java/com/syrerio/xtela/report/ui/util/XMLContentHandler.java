package com.syrerio.xtela.report.ui.util;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
* This class implements the ContentHandler interface and defines
* implementations for methods which handle each parsing event.
* The majority of parsing functionality is implemented in this class.
*/
public class XMLContentHandler implements ContentHandler , ReportUIConstants, IRecordType{
   
	private Locator locator;
	private MetricList metricList;
	/**
	 * The Metric currently being filled. A column start replaces it, and the column end adds it to
	 * metricList. Attributes and text of nested elements go to whichever Metric is current.
	 */
	private Metric metric;
	private TraceLogger tracer = TracerFactory.getTracer("gui");

	
	/*
	 * Constructor
	 */
	public XMLContentHandler() {
		if (tracer.isLogging()) tracer.text(128L, this, "Constructor(1)", "entered");
		// Each handler gets its own list, so every parse starts from an empty MetricList.
		this.metricList=new MetricList();
		if (tracer.isLogging()) tracer.text(256L, this, "Constructor(1)", "exited");
	}
   
	/*
	 * Get method to access the MetricList from this class.
	 */
	public MetricList getMetricList(){
  	
		return metricList;
	}
  
	/*
	 * This method is used to obtain the DocumentLocator, which can then be used
	 * to determine where parsing events are occurring, eg, the Current line/column,
	 * public and system ids.
	 */
	public void setDocumentLocator( Locator locator) {
		if (tracer.isLogging()) tracer.text(128L, this, "setDocumentLocator", "entered");
		this.locator = locator;
		if (tracer.isLogging()) tracer.text(256L, this, "setDocumentLocator", "exited");
	}
   
	/*
	 * This method is called when the document Parsing begins.
	*/
	public void startDocument() throws SAXException {
		if (tracer.isLogging()) tracer.text(128L, this, "startDocument", "entered");
		if (tracer.isLogging()) tracer.text(262144L, this, "startDocument", "Parsing Begins...");
		if (tracer.isLogging()) tracer.text(256L, this, "startDocument", "exited");
	}
   
	/*
	 * This method is called when the document Parsing ends.
	*/
	public void endDocument() throws SAXException {
		if (tracer.isLogging()) tracer.text(128L, this, "endDocument", "entered");
		if (tracer.isLogging()) tracer.text(262144L, this, "endDocument", "....Parsing Ends.");
		if (tracer.isLogging()) tracer.text(256L, this, "endDocument", "exited");
	}
   
	/*
	 * This method is called by the SAX Parser when processing instructions are present.
	 * @param target Variable containing the name of the processing instruction.
	 * @param data Variable containing the data to be processed.
	*/
	public void processingInstruction(String target, String data) throws SAXException {
		if (tracer.isLogging()) tracer.text(128L, this, "processingInstruction", "entered");
			if (tracer.isLogging()) tracer.text(1048576L, this, "processingInstruction", "Target: {0} and Data: {1}", new Object[] { target, data });
			if (tracer.isLogging()) tracer.text(256L, this, "processingInstruction", "exited");
		}
   
	/*
	 * This method is called when a new prefix mapping is started.
	 * @param prefix: Prefix which has mapped
	 * @param uri: Corresponding namespace that is mapped.
	 */
	public void startPrefixMapping(String prefix, String uri) {
		if (tracer.isLogging()) tracer.text(128L, this, "startPrefixMapping", "entered");
		if (tracer.isLogging()) tracer.text(1048576L, this, "startPrefixMapping", "Mapping starts for prefix {0} mapped to URI {1}", new Object[] { prefix, uri });
		if (tracer.isLogging()) tracer.text(256L, this, "startPrefixMapping", "exited");
	}
   
	/*
	 * This method is called when a prefix mapping is ended.
	 * @param prefix: Prefix which is mapped.
	 */
	public void endPrefixMapping(String prefix) {
		if (tracer.isLogging()) tracer.text(128L, this, "endPrefixMapping", "entered");
		if (tracer.isLogging()) tracer.text(1048576L, this, "endPrefixMapping", "Mapping ends for prefix {0}", new Object[] { prefix });
		if (tracer.isLogging()) tracer.text(256L, this, "endPrefixMapping", "exited");
	}
   
	/*
	 * This method is used to indicate that an XML Element is about to be parsed.
	 * @param uri The URI for the current elements namespace.
	 * @param localName The local name for the current element.
	 * @param qName The qualified name for the current element.
	 * @param attributes The attributes for this element
	 */
	public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {
		if (tracer.isLogging()) tracer.text(128L, this, "startElement", "entered");
		int i;
     	

		/**
		 * When this element is reached, it will start a new Metric.
		*/
		if (localName.equals("column")) {
			//Create a new Metric.
			metric = new Metric();
			
			// With namespace processing, an element outside any namespace reports an empty uri.
			// This only changes the trace text.
			if (uri.equals("")) {
				if (tracer.isLogging()) tracer.text(524288L, this, "startElement", "startElement:{0} has no associated namespace", new Object[] { localName });
			} else {
				if (tracer.isLogging()) tracer.text(524288L, this, "startElement", "startElement:{0} in namespace {1} ({2})", new Object[] { localName, uri, qName });
			}
		}

		/**
		 * Process attributes for the current XML Element.
		 */
		for ( i = 0; i < attributes.getLength(); i++) {
			// Attributes of both column and cell feed the current Metric. A cell has no Metric of
			// its own, so its id or population overwrites the column's value, and each timestamp
			// is appended. Other attribute names are ignored.
			if ((localName.equals("column")) || (localName.equals("cell"))){
				if (attributes.getLocalName(i).equals("id")) {
					if (tracer.isLogging()) tracer.text(524288L, this, "startElement", "ID {0} = {1}",
							new Object[] { attributes.getLocalName(i), attributes.getValue(i) });
					metric.setID(attributes.getValue(i));
     		
				} else if (attributes.getLocalName(i).equals("population")) {
					if (tracer.isLogging()) tracer.text(524288L, this, "startElement", "Population {0} = {1}", new Object[] { attributes.getLocalName(i), attributes.getValue(i) });
					metric.setPopulation(attributes.getValue(i));
				} else if (attributes.getLocalName(i).equals("timestamp")) {
					if (tracer.isLogging()) tracer.text(524288L, this, "startElement", "Timestamp {0} = {1}", new Object[] { attributes.getLocalName(i), attributes.getValue(i) });
					// Timestamps and values are kept in separate lists. Pairing them by index
					// relies on each cell giving exactly one timestamp and one text value.
					metric.addTimestamp(attributes.getValue(i));
				}
			}
		}
		if (tracer.isLogging()) tracer.text(256L, this, "startElement", "exited");
	   }

	/*
	 * This method is called when the end of an element is reached.
	 * @param uri: The namespace for the element.
	 * @param localName: The local name of the element.
	 * @param qName: The qualified name of the element.
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (tracer.isLogging()) tracer.text(128L, this, "endElement", "entered");

		// Only a column end adds a Metric, so the list gets one entry per column, after all of its
		// cells have been read.
		if (localName.equals("column")) {
			if (tracer.isLogging()) tracer.text(524288L, this, "endElement", "endElement: {0}", new Object[] { localName });
     		
			metricList.addMetric(metric);
		}

		if (tracer.isLogging()) tracer.text(256L, this, "endElement", "exited");
	}

	/*
	 * This method is called when characters within an element are reached.
	 * @param ch: Char array which contains the characters.
	 * @param start: Starting position within the array.
	 * @param length: Number of characters within the array.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (tracer.isLogging()) tracer.text(128L, this, "characters", "entered");

		//Create a new String Object from this char array.
		String s = new String(ch, start, length);

		// Only zero-length runs and text before the first column are skipped. Whitespace between elements is not empty, so it is
		// stored as a value. A parser may also split one text run into several calls, and each
		// call becomes a separate value.
		if (metric != null && !s.equalsIgnoreCase("")) {
			if (tracer.isLogging()) tracer.text(524288L, this, "characters", "characters: {0}", new Object[] { s });
			metric.addValue(s);
		}
		
		if (tracer.isLogging()) tracer.text(256L, this, "characters", "exited");
	}


	//Implementation is not required.
	public void ignorableWhitespace(char[] ch, int start, int length)
		throws SAXException {

	}

	//Implementation is not required.
	public void skippedEntity(String name) throws SAXException {
	   
	}
}
