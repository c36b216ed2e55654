package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.console.Display;

/**
 * The selection of HTTP response codes: its encoding and decoding of the selected codes are
 * Display's (encodeHTTPResponseSelection, decodeHTTPResponseSelection).
 */
public class HTTPResponseCodesSelectTagHandler extends Display
{
}
