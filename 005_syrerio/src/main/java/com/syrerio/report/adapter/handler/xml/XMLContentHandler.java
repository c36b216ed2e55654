package com.syrerio.report.adapter.handler.xml;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.QueryResults;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This class is implemented to handle the events of the SAX Parser.  For these event
 * callbacks, the handler will obtain the results from the the SAX parser
 * and package up the results into a QueryResults.
 */
public class XMLContentHandler implements ContentHandler
{
    /**
     * Represents the query results expressed as an XML document.
	 * 
	 * @see com.syrerio.report.common.data.QueryResults
     */
    private QueryResults qrs;
    
    /**
     * The element fields.
     */
    public static String ID = "id";
    
    /**
     * Attribute name for labels on result-set, column and cell elements.
     */
    public static String LABE = "label";
    
    public static String CELL = "cell";
    
    public static String COLUMN = "column";
    
    public static String TYPE = "type";
    
    public static String RESULT_SET = "result-set";
    
    public static String TIMESTAMP = "timestamp";
    
    private Locator locator;
    
    /**
     * Indicates whether or not the desired metric is found.
     */
    boolean desiredMetric;

    /**
     * Text of the current cell element.
     */
    private StringBuffer text = new StringBuffer();
    
    /**
     * Attributes of the latest cell element. A cell without a label or timestamp has none, as
     * XMLDataFormatter writes it.
     */
    String lbl;
    
    String id;
    
    String timestamp;
    
    /**
     * Set by the latest column element and used for every following cell until another column
     * element sets it. Cells are typed by the last column seen, not by matching ids, and a column
     * without a type attribute keeps the earlier value.
     */
    String columnType;
    
    /**
     * toggle on for debugging strings
     */
    boolean debug = false;
    
    /**
     * Creates a new instance of <code>XmlContentHandler</code>.  Creates a new
	 * <code>QueryResults</code> and will put the contents
	 * of the XML document into this data structure.
     */
    public XMLContentHandler()
    {
        // Set by each cell start and cleared at the cell's end, which turns its text into a
        // cell.
        desiredMetric = false;
        qrs = new QueryResults();
    }
    
    /**
     * Obtain the <code>QueryResults</code> which represents the
	 * contents of this XML document.
	 * 
	 * @return the querys results for this XML document.
	 * @see com.syrerio.report.common.data.QueryResults
     */
    public QueryResults getQueryResults()
    {
        // The same instance is filled in while parsing runs, so it is only complete after parse
        // returns.
        return qrs;
    }
    
    /**
	 * Sets the document locator.
	 * 
	 * @param locator the new document locator
	 * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	public void setDocumentLocator(Locator locator) 
	{
		debug("setDocumentLocator() called");
		this.locator = locator;
	}
		
	/**
	 * Start document.
	 * 
	 * @throws SAXException the SAX exception
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	public void startDocument() throws SAXException 
	{
		debug("Parsing begins.");
	}
	
	/**
	 * End document.
	 * 
	 * @throws SAXException the SAX exception
	 * @see org.xml.sax.ContentHandler#endDocument()
	 */
	public void endDocument() throws SAXException 
	{
		debug("Parsing ends.");
	}
	
	/**
	 * Processing instruction.
	 * 
	 * @param target the target
	 * @param data the data
	 * @throws SAXException the SAX exception
	 * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	public void processingInstruction(String target, String data) throws SAXException 
	{
		debug("PI: Target:" + target + " and Data:" + data);                          
	}
	
	/**
	 * Start prefix mapping.
	 * 
	 * @param prefix the prefix
	 * @param uri the URI
	 * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
	 */
	public void startPrefixMapping(String prefix, String uri) 
	{
		debug("Mapping starts for prefix " + prefix + " mapped to URI " + uri);
	}
	
	/**
	 * End prefix mapping.
	 * 
	 * @param prefix the prefix
	 * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
	 */
	public void endPrefixMapping(String prefix) 
	{
		debug("Mapping ends for prefix " + prefix);            
	}
	
	/**
	 * The start element for SAX parsing 
	 * 
	 * @param uri the URI
	 * @param localName the local name
	 * @param qName the Q name
	 * @param attrs the attributes
	 * @throws SAXException the SAX exception
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String uri, String localName, String qName, Attributes attrs) 
	    throws SAXException 
    {
		debug( "namespace: " + uri + " startElement: " + localName + " rawName: " 
                   + qName +"---");
        
        if (!uri.equals("")) {
		    debug(" in namespace " + uri + " (" + qName + ")");
        } else {
            debug(" has no associated namespace");
	    }		
		// Elements are matched by local name. Only id and label are read from result-set; other
		// attributes are ignored.
		if (localName.equals(RESULT_SET)) {
	        for (int i = 0; i < attrs.getLength(); i++) {
	            if (attrs.getLocalName(i).equals(ID)) {
	                debug("ResultSet-id: " + attrs.getValue(i));
	                //set the ID for the Query Result
	                qrs.setID(attrs.getValue(i));
	            } else if (attrs.getLocalName(i).equals(LABE)) {
	                debug("ResultSet-label: " + attrs.getValue(i));
	                //set the label for the Query Result
	                qrs.setLabel(attrs.getValue(i));
	            }
	        }
	    } else if (localName.equals(COLUMN)) {
	        // These locals shadow the id field, so a column's id never changes the cell state.
	        String id = null;
	        String label = null;
	        for (int i = 0; i < attrs.getLength(); i++) {
	            if (attrs.getLocalName(i).equals(ID)) {
	                debug("column-id: " + attrs.getValue(i));
	                id = attrs.getValue(i) ;
	            } else if (attrs.getLocalName(i).equals(LABE)) {
	                debug("column-label: " + attrs.getValue(i));
	                label = attrs.getValue(i);
	            } else if (attrs.getLocalName(i).equals(TYPE)) {
	                debug("column-type: " + attrs.getValue(i));
	                columnType = attrs.getValue(i);
	            }
	        }
	        //create the column.
	        try {
                // The column is made even if id, label or type is missing, in which case null is
                // passed. A ReportException is printed and parsing continues.
                qrs.makeColumn(id, label, columnType);
            } catch (ReportException e) {
                e.printStackTrace();
            }
	    } else if (localName.equals(CELL)) {
			lbl = null;
			timestamp = String.valueOf(Long.MIN_VALUE);
			for (int i = 0; i < attrs.getLength(); i++) {
	            if (attrs.getLocalName(i).equals(ID)) {
	                debug("cell-id: " + attrs.getValue(i));
	                id = attrs.getValue(i);		                
	            } else if (attrs.getLocalName(i).equals(LABE)) {
	                debug("cell-label: " + attrs.getValue(i));
	                lbl = attrs.getValue(i);
	            } else if (attrs.getLocalName(i).equals(TIMESTAMP)) {
	                debug("cell-timestamp: " + attrs.getValue(i));
	                timestamp = attrs.getValue(i);
	            }
	        }
			//now we have found a desired metric
			desiredMetric = true;
			text.setLength(0);
		}
	}
	    /**
		 * The end element for SAX parsing.
		 * 
		 * @param uri the URI
		 * @param localName the local name
		 * @param name the name
		 * @throws SAXException the SAX exception
		 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
		 */
		public void endElement(String uri, String localName, String name) 
			throws SAXException 
	    {
			// The cell is made from its whole text, which the parser may hand over in pieces.
			if (desiredMetric) addCell(text.toString());
	    }
		
		/**
		 * Characters.
		 * 
		 * @param ch the ch
		 * @param start the start
		 * @param length the length
		 * @throws SAXException the SAX exception
		 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
		 */
		public void characters(char[] ch, int start, int length) 
			throws SAXException
		{
			if (desiredMetric) text.append(ch, start, length);
		}

		/**
		 * Adds the cell of the current cell element.
		 */
		private void addCell(String cellValue)
		{
			try {
	            // A column element must come before any cell, because columnType is read here.
	            // ERROR gives an empty cell and "-" is kept as text whatever the type. Types not
	            // matched below, such as DATE, add nothing.
	            if (desiredMetric) {
	                // The timestamp must be a decimal long; a non-numeric one raises
	                // NumberFormatException. That exception, like a bad number in the cell text,
	                // is caught below and no cell is added.
	                if (cellValue.equals("ERROR")) {
	                    qrs.addCell(id, lbl, new CellValue() , new Long(timestamp).longValue());
	                } else if (cellValue.equals("-")){
	                    qrs.addCell(id, lbl, new CellValue(cellValue) , new Long(timestamp).longValue());
	                } else if (columnType.equals("VARCHAR")) {
	                    //cell has string
                        qrs.addCell(id, lbl, new CellValue(cellValue) , new Long(timestamp).longValue());
                    } else if (columnType.equals("DOUBLE")) {
                        //cell has double
                        qrs.addCell(id, lbl, new CellValue(new Double(cellValue)) , new Long(timestamp).longValue());
                    } else if (columnType.equals("LONG")) {
	                    //cell has long
	                    qrs.addCell(id, lbl, new CellValue(new Long(cellValue)) , new Long(timestamp).longValue());
	                } else if (columnType.equals("FLOAT")) {
	                    //cell has float
	                    qrs.addCell(id, lbl, new CellValue(new Float(cellValue)) , new Long(timestamp).longValue());
	                } else if (columnType.equals("INTEGER")) {
	                    //cell has int
	                    qrs.addCell(id, lbl, new CellValue(new Integer(cellValue)) , new Long(timestamp).longValue());
	                } else if (columnType.equals("NUMBER")) {
	                    //Number cells are added without a value
	                    qrs.addCell(id, lbl, new CellValue(), new Long(timestamp).longValue());
	                } else if (columnType.equals("UNKNOWN")) {
	                    //if we find a value that cannot be parsed we will give exception
	                    throw new ReportException("Cannot create a cell of type UNKNOWN.");
	                }
	                debug("CellValue:" + cellValue);
	            }
	        } catch (ReportException e) {
	            // A failure for one cell is printed and parsing goes on with the next element.
	            System.out.println("Report Exception: " + e.getMessage());
	            e.printStackTrace();
	        } catch (NumberFormatException en) {
		        System.out.println("Number Format Exception trying to convert " 
		               + cellValue + " to column type " + columnType);
		        en.printStackTrace();
		    }
	        //reset the bit so that this cell won't get added again.
	        desiredMetric = false;
		}
		
		/**
		 * Ignorable whitespace.
		 * 
		 * @param ch the ch
		 * @param start the start
		 * @param length the length
		 * @throws SAXException the SAX exception
		 * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
		 */
		public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException 
		{
		}
		
		/**
		 * Skipped entity.
		 * 
		 * @param name the name
		 * @throws SAXException the SAX exception
		 * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
		 */
		public void skippedEntity(String name) throws SAXException 
		{
			debug("Skipping entity " + name);
		}
		
		/**
		 * Debug.
		 * 
		 * @param s the s
		 */
		public void debug(String s) {
		    if (debug) System.out.println("[XMLContentHandler]: " + s);
		}
}
