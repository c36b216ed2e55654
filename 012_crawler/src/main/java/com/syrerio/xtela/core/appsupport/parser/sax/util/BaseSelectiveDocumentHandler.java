package com.syrerio.xtela.core.appsupport.parser.sax.util;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.HandlerBase;

/**
 * A SAX1 document handler that names the events it wants (startElement, endElement, characters,
 * startDocument, endDocument, ignorableWhitespace, processingInstruction). A
 * DocumentEventMulticaster passes it only those; an event never named is not passed.
 */
public class BaseSelectiveDocumentHandler extends HandlerBase
{
    private final Map notifyEvents = new HashMap();

    public void setNotifyEventProperty(String event, boolean notify)
    {
        notifyEvents.put(event, Boolean.valueOf(notify));
    }

    public boolean getNotifyEventProperty(String event)
    {
        return Boolean.TRUE.equals(notifyEvents.get(event));
    }
}
