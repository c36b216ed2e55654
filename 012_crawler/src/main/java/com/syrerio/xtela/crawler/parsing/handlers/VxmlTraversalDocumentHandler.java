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
 * The VoiceXML counterpart of TraversalSelectiveDocumentHandler: queues the documents a voice
 * dialog moves on to (goto, submit, link and choice targets, subdialogs, the application root
 * document) with the culling processor, as written in the attribute.
 */
public class VxmlTraversalDocumentHandler extends BaseSelectiveDocumentHandler {

    /** Element and attribute pairs that name a document to move on to. */
    private static final String[][] TRAVERSAL_LINKS = {
        {"goto", "next"}, {"submit", "next"}, {"link", "next"}, {"choice", "next"},
        {"subdialog", "src"}, {"vxml", "application"}};

    private CullingProcessor cullingProcessor;
    private ForwardingHook forwardingHook;
    private String[][] links;

    public VxmlTraversalDocumentHandler(CullingProcessor cullingProcessor,
                                        URLInclusionQualifier urlInclusionQualifier,
                                        RelativeResolver relativeResolver,
                                        ConstraintFilter constraintFilter,
                                        ForwardingHook forwardingHook) {
        this(TRAVERSAL_LINKS, cullingProcessor, forwardingHook);
    }

    VxmlTraversalDocumentHandler(String[][] links, CullingProcessor cullingProcessor, ForwardingHook forwardingHook) {
        // Every link is an attribute of a start tag.
        setNotifyEventProperty("startElement", true);
        this.links = links;
        this.cullingProcessor = cullingProcessor;
        this.forwardingHook = forwardingHook;
    }

    public void startElement(String name, AttributeList attrs) throws SAXException {
        for (int l = 0; l < links.length; l++) {
            if (name.equalsIgnoreCase(links[l][0])) {
                for (int i = 0; i < attrs.getLength(); i++) {
                    if (attrs.getName(i).equalsIgnoreCase(links[l][1])) {
                        forwardingHook.traceHook("TRACE_STEP", "Found <" + links[l][0] + " " + links[l][1] + "=\"" + attrs.getValue(i) + "\">");
                        cullingProcessor.queue(attrs.getValue(i));
                    }
                }
            }
        }
    }
}
