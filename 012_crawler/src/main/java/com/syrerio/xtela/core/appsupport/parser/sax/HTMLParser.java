package com.syrerio.xtela.core.appsupport.parser.sax;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

/**
 * A SAX1 parser for HTML as found on the web, unclosed and misnested tags included. The parsing
 * is done by TagSoup; element and attribute names come out in lower case, attribute values as
 * written (entities decoded), and no attributes are added that the page does not hold.
 */
public class HTMLParser extends XMLReaderAdapter
{
    public HTMLParser()
    {
        super(tagSoup());
    }

    private static org.ccil.cowan.tagsoup.Parser tagSoup()
    {
        org.ccil.cowan.tagsoup.Parser parser = new org.ccil.cowan.tagsoup.Parser();
        try {
            parser.setFeature(org.ccil.cowan.tagsoup.Parser.defaultAttributesFeature, false);
        } catch (SAXException e) {
            throw new IllegalStateException(e);
        }
        return parser;
    }
}
