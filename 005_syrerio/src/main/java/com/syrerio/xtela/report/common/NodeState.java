/*
 * Holds one SAX element's name, a copy of its attributes and its character data, which is joined
 * across every characters() callback while the handler processes that element.
 */
package com.syrerio.xtela.report.common;

import org.xml.sax.AttributeList;
import org.xml.sax.helpers.AttributeListImpl;

class NodeState {
    private StringBuffer buffer;
    private String name;
    private AttributeList atts;
    
    private NodeState () {
        // disallow empty constructor.
    }
    
    NodeState(String name, AttributeList atts) {
        buffer = new StringBuffer();
        this.name = name;
        if (atts != null) {
            // A null list, as for the DOCROOT state, leaves atts null, so getAttributeList then
            // returns null.
            this.atts = new AttributeListImpl(atts);
        }
    }
    
    void append(char[] ch, int offset, int length) {
        buffer.append(ch, offset, length);
    }
    
    String getBuffer() {
        return buffer.toString();
    }
    
    AttributeList getAttributeList() {
        return this.atts;
    }
    
    String getName() {
        return this.name;
    }
}
