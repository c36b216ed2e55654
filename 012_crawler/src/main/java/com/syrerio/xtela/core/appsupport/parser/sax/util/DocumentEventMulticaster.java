/*
 * Hands each SAX1 event on to the handlers given by addHandler, in the order they were added.
 * setDocumentLocator goes to every handler. Each other event goes only to the handlers whose
 * notify property for that event's name is true. The properties are read afresh at each event, so
 * a change made during a parse applies from the next event on. A SAXException from one handler
 * stops delivery to the handlers after it.
 */
package com.syrerio.xtela.core.appsupport.parser.sax.util;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
 * The document handler of one parser that hands each event on to every added handler that asked
 * for that event.
 */
public class DocumentEventMulticaster implements DocumentHandler
{
    /**
     * Holds BaseSelectiveDocumentHandler objects, duplicates included, so a handler added twice
     * gets each wanted event twice.
     */
    private final List handlers = new ArrayList();

    public DocumentEventMulticaster(Parser parser)
    {
    }

    public void addHandler(BaseSelectiveDocumentHandler handler)
    {
        handlers.add(handler);
    }

    /**
     * Builds a new array on each call. The event name must match exactly the string given to
     * setNotifyEventProperty, e.g. "startElement"; a handler that set no property for that name is
     * left out.
     */
    private BaseSelectiveDocumentHandler[] wanting(String event)
    {
        List result = new ArrayList();
        for (int i = 0; i < handlers.size(); i++) {
            BaseSelectiveDocumentHandler h = (BaseSelectiveDocumentHandler) handlers.get(i);
            if (h.getNotifyEventProperty(event))
                result.add(h);
        }
        return (BaseSelectiveDocumentHandler[]) result.toArray(new BaseSelectiveDocumentHandler[0]);
    }

    /**
     * No filter is applied here, so every handler holds the locator even if it only asked for
     * later events.
     */
    public void setDocumentLocator(Locator locator)
    {
        for (int i = 0; i < handlers.size(); i++)
            ((BaseSelectiveDocumentHandler) handlers.get(i)).setDocumentLocator(locator);
    }

    public void startDocument() throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("startDocument"))
            h.startDocument();
    }

    public void endDocument() throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("endDocument"))
            h.endDocument();
    }

    /**
     * Each handler in turn gets the same AttributeList object.
     */
    public void startElement(String name, AttributeList atts) throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("startElement"))
            h.startElement(name, atts);
    }

    public void endElement(String name) throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("endElement"))
            h.endElement(name);
    }

    /**
     * All wanting handlers share the same array and range, so one handler that changes the array
     * changes what the next one reads.
     */
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("characters"))
            h.characters(ch, start, length);
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("ignorableWhitespace"))
            h.ignorableWhitespace(ch, start, length);
    }

    public void processingInstruction(String target, String data) throws SAXException
    {
        for (BaseSelectiveDocumentHandler h : wanting("processingInstruction"))
            h.processingInstruction(target, data);
    }
}
