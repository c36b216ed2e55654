/*
 * Reacts to start tags only, looking for attributes that point at inline resources. For IMG,
 * APPLET, BODY, INPUT, OBJECT and SCRIPT, each matching attribute is traced through the forwarding
 * hook and its raw value is passed to the culling processor's queue. A HEAD profile is first split
 * into separate URIs by headProfile. The queue receives values exactly as they appear in the
 * markup, with no resolution against a base URL in this class.
 */
package com.syrerio.xtela.crawler.parsing.handlers;

import com.syrerio.xtela.core.appsupport.parser.sax.util.BaseSelectiveDocumentHandler;
import com.syrerio.xtela.crawler.common.CullingProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.RelativeResolver;
import com.syrerio.xtela.crawler.common.URLInclusionQualifier;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;

import java.util.StringTokenizer;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * This handler will be responsible for finding the inline documents
 * (images, applets, objects, scripts and the like) contained within
 * the browsed document and queueing them with the culling processor.
 */
public class InlineSelectiveDocumentHandler extends BaseSelectiveDocumentHandler {

    /** The relative resolver. */
    private RelativeResolver relativeResolver;

    /** Receives the URLs found in the document. */
    private CullingProcessor cullingProcessor;

    /** The URL inclusion qualifier. */
    private URLInclusionQualifier urlInclusionQualifier;

    /** The constraint filter. */
    private ConstraintFilter constraintFilter;

    /**
     * The forwarding hook.
     */
    private ForwardingHook forwardingHook;

    /**
     * Constructor.
     * @param cullingProcessor receives the URLs found in the document.
     * @param urlInclusionQualifier the URL inclusion qualifier.
     * @param relativeResolver the relative resolver.
     * @param constraintFilter the constraint filter.
     * @param forwardingHook the forwarding hook.
     */
    public InlineSelectiveDocumentHandler(CullingProcessor cullingProcessor,
                                          URLInclusionQualifier urlInclusionQualifier,
                                          RelativeResolver relativeResolver,
                                          ConstraintFilter constraintFilter,
                                          ForwardingHook forwardingHook) {

        // Only startElement is set to true, which matches the single callback this class
        // overrides; the other six events are switched off.
        setNotifyEventProperty("characters", false);
        setNotifyEventProperty("startDocument", false);
        setNotifyEventProperty("endDocument", false);
        setNotifyEventProperty("startElement", true);
        setNotifyEventProperty("endElement", false);
        setNotifyEventProperty("ignorableWhitespace", false);
        setNotifyEventProperty("processingInstruction", false);

        this.cullingProcessor = cullingProcessor;
        this.urlInclusionQualifier = urlInclusionQualifier;
        this.relativeResolver = relativeResolver;
        this.constraintFilter = constraintFilter;
        this.forwardingHook = forwardingHook;
    }

    /**
     * Called by the parser when the start tag of an element is encountered.
     * This is the event that will drive this handler.
     * @param name the element type name
     * @param a the attributes attached to the element, if any
     * @exception org.xml.sax.SAXException any SAX exception.
     */
    public void startElement (String name, AttributeList a) throws SAXException {

        // Tag and attribute names are compared ignoring case, so IMG and img both match. One
        // element can queue several values. For example, <img src="a.png" usemap="#m"> queues
        // "a.png" and then "#m", in attribute order.
        if (name.equalsIgnoreCase("img")) {
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("src")) {
                    // The trace message is sent before the value is queued. That way the trace
                    // still shows the attribute even if queue throws.
                    forwardingHook.traceHook("TRACE_STEP", "Found <IMG src=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("longdesc")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <IMG longdesc=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("usemap")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <IMG usemap=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("applet")) {
            // For APPLET, the code and codebase values are queued as two separate entries. They
            // are not joined into one URL.
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("codebase")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <APPLET codebase=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("code")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <APPLET code=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
                // This test is outside the code/codebase if/else chain. Since the attribute names
                // differ, each attribute still matches at most one branch.
                if (a.getName(i).equalsIgnoreCase("archive")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <APPLET archive=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("body")) {
            // Only the background attribute is taken from BODY; any other BODY attribute is
            // ignored.
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("background")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <BODY background=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("head")) {
            // A profile can hold several URIs, so it goes to headProfile, which splits it, instead
            // of being queued whole.
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("profile")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <HEAD profile=\"" + a.getValue(i) + "\">");
                    headProfile(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("input")) {
            // INPUT uses the same src and usemap pair as IMG, but longdesc is not checked here.
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("src")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <INPUT src=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("usemap")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <INPUT usemap=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("object")) {
            // For OBJECT, all six listed attributes are queued as given, including type.
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("archive")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <OBJECT archive=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("classid")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <OBJECT classid=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("codebase")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <OBJECT codebase=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("data")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <OBJECT data=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("type")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <OBJECT type=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                } else if (a.getName(i).equalsIgnoreCase("usemap")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <OBJECT usemap=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("script")) {
            // Only SCRIPT src is taken. Elements that match none of the names above fall through,
            // and nothing is queued for them.
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("src")) {
                    forwardingHook.traceHook("TRACE_STEP", "Found <SCRIPT src=\"" + a.getValue(i) + "\">");
                    cullingProcessor.queue(a.getValue(i));
                }
            }
        }
    }

    /**
     * Queues each of the space delimited profile URIs given in the
     * head tag.
     * @param profiles The space delimited list of profile URIs.
     */
    private void headProfile(String profiles) {
        // Only the space character is a delimiter. Runs of spaces yield no empty tokens, so "a.xml
        // b.xml" queues "a.xml" and then "b.xml". Tabs or line breaks stay inside a token, and an
        // empty or all-space profile queues nothing.
        StringTokenizer st = new StringTokenizer(profiles, " ");
        while(st.hasMoreTokens()) {
            cullingProcessor.queue(st.nextToken());
        }
    }
}
