package com.syrerio.xtela.report.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/** 
 * A generic caching SAX handler.  It caches the CDATA and attributes of 
 * each element and dispatches to the method of the target object which 
 * handles the element.  The method name is the element name in upper case 
 * with the prefix "do_" added; hyphens, if any in the element names, are 
 * converted to underscores.  
 * 
 * An internal state stack keeps the CDATA, attributes, and name of the 
 * element currently being processed.
 * 
 * Each handler method must take two parameters: an Integer followed by a 
 * NodeState object.  The Integer is OPEN when an element's start tag is 
 * detected and CLOSE when an element's end tag is detected.  The NodeState 
 * object contains the CDATA and attributes for the element being processed.
 */

public class GenericXMLCommandHandler implements DocumentHandler { 
    
	/**
	 * dispatch never passes ROOT; handlers receive only OPEN or CLOSE.
	 */
	public static final int ROOT = 0;
    public static final int OPEN = 1;
    public static final int CLOSE = 2;
    
    /**
     * Parallel arrays: names[i] is methods[i].getName(). Both stay null if the method lookup
     * fails.
     */
    private Method[] methods;
    private String[] names;
    
    private NodeState currentState;
    private Stack stateStack;
    
    private Object target;
    
	private TraceLogger tracer = 
	    TracerFactory.getTracer("wcmreport");
  
    private GenericXMLCommandHandler () {
        
    }
	
	/**
	 * getMethods finds only public methods, inherited ones included. A name matches if it contains
	 * "do_" anywhere. Parameter types are not checked here; a mismatch surfaces at invoke time as
	 * a SAXException.
	 */
	public GenericXMLCommandHandler (Object target) {
	    Vector methods = new Vector();
	    this.target = target;
	    
        try {
            Method[] meths = target.getClass().getMethods();
            // traverse over each method.  if the method name contains 
            // the string "do_" and has only 2 parameters, add it to 
            // our tiny library
            for (int i = 0; i < meths.length; i += 1) {
                String name = meths[i].getName();
                Class[] p = meths[i].getParameterTypes();
                if (name.indexOf("do_") > -1 && p.length == 2) {
                    methods.addElement(meths[i]);
                }
            }
            
            // copy the set of "do_[...]" methods and their names 
            // into arrays for quick indexing and dispatching.
            this.methods = new Method[methods.size()];
            this.names = new String[methods.size()];
            for (int i = 0; i < methods.size(); i += 1) {
                this.methods[i] = (Method)methods.elementAt(i);
                this.names[i] = this.methods[i].getName();
            }
        
        } catch (SecurityException e) {
            if (tracer.isLogging) {
                tracer.text(1L, 
                			"GenericXMLCommandHandler", 
                			"GenericXMLCommandHandler",
                			"Could not get methods during setup of parsing handler.");
                tracer.exception(4L, 
                				 "GenericXMLCommandHandler", 
                				 "GenericXMLCommandHandler", 
                				 e);
            }
        }
	}

    /* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#startDocument()
	 */
	public void startDocument() throws SAXException {
        // Each document starts with an empty stack and a DOCROOT state, so one handler can serve
        // several parses in turn.
        stateStack = new Stack();
        currentState = new NodeState("DOCROOT", null);
	}


    /* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#startElement(java.lang.String, org.xml.sax.AttributeList)
	 */
	public void startElement(String name, AttributeList atts) throws SAXException {
        // The parent is saved so endElement can restore it, and later text then flows to the
        // parent again.
        stateStack.push(currentState);
        currentState = new NodeState(name, atts);
        // An element named "result-set" dispatches to do_RESULT_SET. toUpperCase uses the default
        // locale.
        dispatch("do_" + name.toUpperCase(), OPEN);
	}


	/* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#endElement(java.lang.String)
	 */
	public void endElement(String name) throws SAXException {
        // CLOSE runs before the pop, so the handler still sees this element's complete text and
        // attributes.
        dispatch("do_" + name.toUpperCase(), CLOSE);
        if (!stateStack.empty()) {
            currentState = (NodeState) stateStack.pop();
        } else {
            currentState = null;
        }
	}


	/* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver text in several chunks, so it is accumulated here. Text inside a child
        // element goes only to the child's state.
        if (currentState != null) {
            currentState.append(ch, start, length);
        }
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#endDocument()
	 */
	public void endDocument() throws SAXException {

        // For a well-formed document the stack is already empty here, since each end tag popped
        // its parent.
        if (!stateStack.empty()) {
            currentState = (NodeState) stateStack.pop();
        }
	}


	/* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	public void setDocumentLocator(Locator locator) {
	}


	/* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#ignorableWhitespace(char[], int, int)
	 */
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
	}


	/* (non-Javadoc)
	 * @see org.xml.sax.DocumentHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	public void processingInstruction(String target, String data) throws SAXException {
	}
    
	/**
	 * Invokes the handler method matching the given name, with hyphens 
	 * converted to underscores.
	 * @param name	Name of the handler method
	 * @param action	OPEN or CLOSE
	 * @throws SAXException	if there is an error
	 */
	private void dispatch(String name, int action) throws SAXException {
	    boolean found = false;
	    // Parameters use the state current at call time: the new element on OPEN, the closing
	    // element on CLOSE.
	    Object[] parms = new Object[] {new Integer(action), currentState};
	    
	    StringBuffer sb = new StringBuffer(name);
	    for (int i = 0; i < sb.length(); i += 1) {
	        if (sb.charAt(i) == '-') {
	            sb.setCharAt(i, '_');
	        }
	    }
	    name = sb.toString();
	    
	    // Still null only when the constructor could not read the target's methods.
	    if (this.methods == null) {
	        throw new SAXException("Methods are not set up.");
	    }
		try {
		    // The first matching name wins; with overloaded do_ methods, the order from getMethods
		    // is unspecified.
		    for (int i = 0; i < this.methods.length && !found; i += 1) {
		        if (name.equals(this.names[i])) {
		            this.methods[i].invoke(this.target, parms);
		            found = true;
		        }
		    }
		} catch (IllegalAccessException e) {
		    throw new SAXException(e.toString());
		} catch (IllegalArgumentException e) {
		    throw new SAXException(e.toString());
		} catch (InvocationTargetException e) {
            // The handler's own exception is included only as text in the message.
            throw new SAXException("InvocationTargetException:\n" +  
                                    e.toString() + "\n" + 
                                    "TargetException:\n" + 
                                    e.getTargetException().toString());
        }
        
        // Elements without a handler are skipped and only traced.
        if (!found) {
            if (tracer.isLogging)
                tracer.text(1L, 
                			"GenericXMLCommandHandler", 
                			"dispatch",
                			"Unknown command encountered: {0}",
                			new Object[] {name});
        }
	}
  
}
