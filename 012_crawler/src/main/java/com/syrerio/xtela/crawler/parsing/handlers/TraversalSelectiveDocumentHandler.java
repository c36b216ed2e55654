package com.syrerio.xtela.crawler.parsing.handlers;

import com.syrerio.xtela.core.appsupport.parser.sax.util.BaseSelectiveDocumentHandler;
import com.syrerio.xtela.crawler.common.CullingProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.RelativeResolver;
import com.syrerio.xtela.crawler.common.URLInclusionQualifier;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * Generic HTML parsing class. Utilizes events thrown by the parser to determine
 * the discovered URL's at a page and queues them with the culling processor.
 */
public class TraversalSelectiveDocumentHandler extends BaseSelectiveDocumentHandler {

	private CullingProcessor cullingProcessor;

	private URLInclusionQualifier urlInclusionQualifier;
	
	private RelativeResolver relativeResolver;
	
	private ConstraintFilter constraintFilter;
	
	private ForwardingHook forwardingHook;

	private String metaName;

	private String metaContent;
	
	/**
	 * Takes the culling processor, qualifier, resolver, filter and hook to use.
	 */
	public TraversalSelectiveDocumentHandler(
								 CullingProcessor cullingProcessor,
								 URLInclusionQualifier urlInclusionQualifier,
								 RelativeResolver relativeResolver,
								 ConstraintFilter constraintFilter,
								 ForwardingHook forwardingHook)
	{
		super();

		// Set events to be notified of here.
		setNotifyEventProperty("characters",false);
		setNotifyEventProperty("startDocument",false);
		setNotifyEventProperty("endDocument",false);
		// Only startElement is switched on, so this handler never receives text, end-tag or
		// document events.
		setNotifyEventProperty("startElement",true);
		setNotifyEventProperty("endElement",false);
		setNotifyEventProperty("ignorableWhitespace",false);
		setNotifyEventProperty("processingInstruction",false);

		this.cullingProcessor = cullingProcessor;
		this.urlInclusionQualifier = urlInclusionQualifier;
		this.relativeResolver = relativeResolver;
		this.constraintFilter = constraintFilter;
		this.forwardingHook = forwardingHook;
		// Both start empty so the first META check compares non-null strings.
		metaName = ""; 
		metaContent = "";

	}

	/**
	 * Called by (super)parser on start of an element
	 */
	public void startElement(String name, AttributeList attrs)
		throws SAXException
	{

		// Look for HREF links.
		if ((name.equalsIgnoreCase("a"))) {

			// Every matching attribute is queued, each as its raw value exactly as written in the
			// tag.
			for (int i = 0; i < attrs.getLength(); i++) {
			
				// <A HREF=""> links are reference type
				if (attrs.getName(i).equalsIgnoreCase("href")) {
	
					// Tracing
                    forwardingHook.traceHook("TRACE_STEP", "Found <A href=\"" + attrs.getValue(i) + "\">");
					cullingProcessor.queue(attrs.getValue(i));
				}
			}
			// Each branch returns once handled; tag names are distinct, so at most one branch runs
			// per element.
			return;
		}

		// Look for AREA links.
		if ((name.equalsIgnoreCase("area"))) {
			
			for (int i = 0; i < attrs.getLength(); i++) {
			
				// <AREA HREF=""> links are reference type
				if (attrs.getName(i).equalsIgnoreCase("href")) {
					
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <AREA href=\"" + attrs.getValue(i) + "\">");
					cullingProcessor.queue(attrs.getValue(i));
				}
			}
			return;
		}

		// Look for BLOCKQUOTE links.
		if (name.equalsIgnoreCase("blockquote")) {

			for( int i = 0; i < attrs.getLength(); i++) {
			
				// <BLOCKQUOTE CITE=""> links are reference type
				if (attrs.getName(i).equalsIgnoreCase("cite")) {
				
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <BLOCKQUOTE cite=\"" + attrs.getValue(i) + "\">");
					cullingProcessor.queue(attrs.getValue(i));
				}
			}
			return;
		}

		// Look for DEL links.
		if (name.equalsIgnoreCase("del")) {
			
			for( int i = 0; i < attrs.getLength(); i++) {
			
				// <DEL CITE=""> links are reference type
				if (attrs.getName(i).equalsIgnoreCase("cite")) {
				
					 // Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <DEL cite=\"" + attrs.getValue(i) + "\">");
					cullingProcessor.queue(attrs.getValue(i));
				}
			}			
			return;
		}

		// Look at FRAME links. There are two : longdesc=""
		// and src.
		if (name.equalsIgnoreCase("frame")) {
			
			// FRAME and IFRAME queue both src and longdesc, in the order the attributes appear.
			for( int i = 0; i < attrs.getLength(); i++) {
				
				// Link found : <FRAME SRC=""> (an Inclusion Type)
				if (attrs.getName(i).equalsIgnoreCase("src")) {
					
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <FRAME src=\"" + attrs.getValue(i) + "\">");
					// Queue for crawling
					cullingProcessor.queue(attrs.getValue(i));
				}
			
				// Link found : <FRAME LONGDESC=""> (a Reference Type)
				else if (attrs.getName(i).equalsIgnoreCase("longdesc")) {
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <FRAME longdesc=\"" + attrs.getValue(i) + "\">");
					// Queue for crawling
					cullingProcessor.queue(attrs.getValue(i));
				}
			}			
			return;
		}

		// Look at IFRAME links. There are two : longdesc=""
		// and src.
		if(name.equalsIgnoreCase("iframe")) {
			
			for( int i = 0; i < attrs.getLength(); i++) {
			
				// Link found : <IFRAME SRC=""> (an Inclusion Type)
				if (attrs.getName(i).equalsIgnoreCase("src")) {
				
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "<IFRAME> has src=\"" + attrs.getValue(i) + "\"");
					
					// Queue for crawling
					cullingProcessor.queue(attrs.getValue(i));
				}	
					
				// Link found : <IFRAME LONGDESC="">
				else if (attrs.getName(i).equalsIgnoreCase("longdesc")) {
				
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <IFRAME longdesc=\"" + attrs.getValue(i) + "\">");
					// Queue for crawling
					cullingProcessor.queue(attrs.getValue(i));
				}
			
			}	
			return;
		}

		// Look for INS links.
		if (name.equalsIgnoreCase("ins")) {
		
			for( int i = 0; i < attrs.getLength(); i++) {
			
				// <INS CITE=""> links are reference type
				if(attrs.getName(i).equalsIgnoreCase("cite")) {
					
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <INS cite=\"" + attrs.getValue(i) + "\">");
					cullingProcessor.queue(attrs.getValue(i));
				}
			}	
			return;
		}

		// Look for Q links.
		if (name.equalsIgnoreCase("q")) {
			
			for( int i = 0; i < attrs.getLength(); i++) {
			
				// <Q CITE=""> links are reference type
				if (attrs.getName(i).equalsIgnoreCase("cite")) {
					
					// Tracing
					forwardingHook.traceHook("TRACE_STEP", "Found <Q cite=\"" + attrs.getValue(i) + "\">");
					cullingProcessor.queue(attrs.getValue(i));
				}
			}			
			return;
		}

		// Look for META tag. 
		// Only care for <meta http-eqiv="refresh">
		// where URL is the second portion of the content field
		// process <META http-equiv="REFRESH" content="...">
		if (name.equalsIgnoreCase("meta"))
		{
			// name and http-equiv both write metaName, so whichever comes later wins: <meta
			// http-equiv="refresh" name="x"> leaves "x" and nothing is queued.
			for( int i = 0; i < attrs.getLength(); i++)
			{
				// These attributes occur in any order
				// so collect them a traverse the attrs array only once
				if (attrs.getName(i).equalsIgnoreCase("name")) 
				{
					metaName = attrs.getValue(i);
				}
				else if (attrs.getName(i).equalsIgnoreCase("content")) 
				{
					metaContent = attrs.getValue(i);
				}
				else if (attrs.getName(i).equalsIgnoreCase("http-equiv")) 
				{
					metaName = attrs.getValue(i);
				}
			}
			
			// Only a refresh META is followed. Content keeps its case, so "5;URL=/A.html"
			// queues "/A.html".
			if (metaName.equalsIgnoreCase("refresh"))
			{
				forwardingHook.traceHook("TRACE_STEP", "Found <META http-equiv= \"" + metaName + "\" content=\"" + metaContent + "\">");
				metaRefresh(metaContent);
			}
			// Cleared after every META tag so values never carry into the next one.
			metaName = ""; 
			metaContent = "";
			return;
		}    	
	
	}// end of startElement( String name, AttributeList attrs )
	
    // Process META REFRESH tag. URL is second portion of CONTENT field.
    // content="5;url=http://host.example/bar/baz.html"
    private void metaRefresh(String metaContent)
	{
 		try
		{
			// The content is split on ";" but the first nextToken switches the delimiter to "=".
			// For "5;url=/a.html?b=c" the first call returns "5;url" and the second the rest,
			// "=/a.html?b=c", whose leading "=" is dropped.
			StringTokenizer tagElements = new StringTokenizer(metaContent, ";");
			// Empty content has no tokens; nothing is queued and nothing is logged.
			if(tagElements.hasMoreTokens()) 
			{
				tagElements.nextToken("=");	// This removes "URL"
				String refreshUrl =  tagElements.nextToken("").substring(1).trim(); // This is the url
				cullingProcessor.queue(refreshUrl);
			}
    	} catch(NoSuchElementException e) {
    			// Content with no "=", e.g. "5", makes the second nextToken throw. The tag is
    			// skipped and parsing goes on.
    			forwardingHook.debugHook("DEBUG_MESSAGE", "Couldn't parse REFRESH for META tag... ignoring.");
    	}
		return;
		
	}

}// End of Class TraversalSelectiveDocumentHandler
