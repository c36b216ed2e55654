package com.syrerio.xtela.crawler.parsing.handlers;

import com.syrerio.xtela.crawler.common.CullingProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.RelativeResolver;
import com.syrerio.xtela.crawler.common.URLInclusionQualifier;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;

/**
 * The VoiceXML counterpart of InlineSelectiveDocumentHandler: queues the resources a voice
 * dialog loads into itself (audio prompts, grammars, scripts, objects) with the culling
 * processor.
 */
public class VxmlInlineDocumentHandler extends VxmlTraversalDocumentHandler {

    /** Element and attribute pairs that name an embedded resource. */
    private static final String[][] INLINE_LINKS = {
        {"audio", "src"}, {"grammar", "src"}, {"script", "src"}, {"object", "data"}};

    public VxmlInlineDocumentHandler(CullingProcessor cullingProcessor,
                                     URLInclusionQualifier urlInclusionQualifier,
                                     RelativeResolver relativeResolver,
                                     ConstraintFilter constraintFilter,
                                     ForwardingHook forwardingHook) {
        super(INLINE_LINKS, cullingProcessor, forwardingHook);
    }
}
