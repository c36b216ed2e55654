package com.syrerio.xtela.crawler.parsing.handlers;

import com.syrerio.xtela.core.appsupport.parser.sax.util.BaseSelectiveDocumentHandler;
import com.syrerio.xtela.crawler.common.CullingProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.RelativeResolver;
import com.syrerio.xtela.crawler.common.URLInclusionQualifier;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
 * Handles document directives: the BASE href and META robots tags
 * found within the browsed document.
 */
public class DirectiveSelectiveDocumentHandler extends BaseSelectiveDocumentHandler {

    /** Receives the base URL from a BASE tag. */
    private RelativeResolver relativeResolver;

    /** The culling processor. */
    private CullingProcessor cullingProcessor;

    /** Receives the local disqualifiers from a META robots tag. */
    private URLInclusionQualifier urlInclusionQualifier;

    /** The constraint filter. */
    private ConstraintFilter constraintFilter;

    /**
     * The forwarding hook.
     */
    private ForwardingHook forwardingHook;

    /**
     * The meta name. This variable is used to keep track
     * of the name attribute from the meta tag.  Destroyed
     * once used.
     */
    private String metaName;

    /**
     * The meta content. This variable is used to keep track of
     * the content attribute from the meta tag.  Destroyed
     * once used.
     */
    private String metaContent;

    /**
     * Whether META robots directives are obeyed.
     */
    private boolean obeyRobots;

    /**
     * Constructor.
     * @param cullingProcessor the culling processor.
     * @param urlInclusionQualifier receives the local disqualifiers.
     * @param relativeResolver receives the base URL.
     * @param constraintFilter the constraint filter.
     * @param forwardingHook the forwarding hook.
     * @param obeyRobots the robots polite flag.
     */
    public DirectiveSelectiveDocumentHandler(CullingProcessor cullingProcessor,
                                             URLInclusionQualifier urlInclusionQualifier,
                                             RelativeResolver relativeResolver,
                                             ConstraintFilter constraintFilter,
                                             ForwardingHook forwardingHook,
                                             boolean obeyRobots) {

        // Only startElement is requested. BASE and META carry everything in their attributes, so
        // no other event is needed.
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
        this.obeyRobots = obeyRobots;

        // Both start as "" so the equalsIgnoreCase and toLowerCase calls below never see null,
        // even for a META with no name or content.
        this.metaName = "";
        this.metaContent = "";
    }

    /**
     * Called by the parser when the start tag of an element is encountered.
     * This is the event that will drive this handler.
     * @param name the element type name
     * @param a the attributes attached to the element, if any
     * @exception org.xml.sax.SAXException any SAX exception.
     */
    public void startElement (String name, AttributeList a) throws SAXException {

        if (name.equalsIgnoreCase("base")) {
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("href")) {
                    // forwardingHook is dereferenced without a check, so it must be non-null. If a
                    // BASE has several href attributes, setBaseURL receives each one and the last
                    // one wins.
                    forwardingHook.traceHook("TRACE_STEP", "Found <BASE href=\"" + a.getValue(i) + "\">");
                    relativeResolver.setBaseURL(a.getValue(i));
                }
            }
        } else if (name.equalsIgnoreCase("meta")) {
            for (int i = 0; i < a.getLength(); i++) {
                if (a.getName(i).equalsIgnoreCase("name")) {
                    metaName = a.getValue(i);
                } else if (a.getName(i).equalsIgnoreCase("content")) {
                    metaContent = a.getValue(i);
                } else if (a.getName(i).equalsIgnoreCase("http-equiv")) {
                    // http-equiv shares metaName with name, so whichever comes later in attribute
                    // order decides. <META http-equiv="robots"> is treated the same as
                    // name="robots".
                    metaName = a.getValue(i);
                }
            }
            if (metaName.equalsIgnoreCase("robots")) {
                forwardingHook.traceHook("TRACE_STEP", "Found <META name= \"" + metaName + "\" content=\"" + metaContent + "\">");
                // The content is lowercased here so the substring tests in metaRobots ignore case.
                metaRobots(metaContent.toLowerCase());
            }

            // These are reset after every META so the next tag cannot inherit this tag's name or
            // content.
            metaName = "";
            metaContent = "";
        }
    }

    /**
     * We have found a meta robots tag.  If robots are obeyed and the
     * content contains "nofollow" or "none", the whole site ("/") is
     * set as the local disqualifier list.
     * @param metaValues User Supplied values to disseminate.
     */
    private void metaRobots(String metaValues) {

        String[] exclusions = new String[1];

        // Easiest way to handle it.
        if (obeyRobots) {

            // If following is to be denied ("nofollow" or "none")
            if ((metaValues.indexOf("nofollow") > -1) || (metaValues.indexOf("none") > -1)) {
                exclusions[0] = "/";
                // The local disqualifier list is replaced with just "/". Nothing in this class
                // ever sets it back.
                urlInclusionQualifier.setLocalDisqualifierList(exclusions);
            }
        }
    }
}
