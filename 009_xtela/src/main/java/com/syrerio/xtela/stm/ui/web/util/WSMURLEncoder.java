package com.syrerio.xtela.stm.ui.web.util;

/**
 * Escapes &, ', ", < and > as character entities. An '&' that already starts one of these entities
 * is left alone, so encoding twice does not double the escapes.
 */
public class WSMURLEncoder {

    // entity names that are left as they are when they already follow an '&'
    private static final String AMP = "amp;";
    private static final String APOS = "apos;";
    private static final String QUOT = "quot;";
    private static final String LT = "lt;";
    private static final String GT = "gt;";


    public static String encode(String url) {
        StringBuffer urlBuf = new StringBuffer(url);

        for (int i=0; i<urlBuf.length(); i++) {
            if (urlBuf.charAt(i) == '&') {
                // This requires at least five characters after the '&', which keeps every
                // substring in range. An entity within the last five characters is escaped again.
                // For example, "a&lt;" becomes "a&amp;lt;".
                if ((urlBuf.length() - i > QUOT.length()) 
                    && 
                      (
                        (urlBuf.toString().substring(i+1, i+AMP.length()+1).equals(AMP))
                        ||
                        (urlBuf.toString().substring(i+1, i+APOS.length()+1).equals(APOS))
                        ||
                        (urlBuf.toString().substring(i+1, i+QUOT.length()+1).equals(QUOT))
                        ||
                        (urlBuf.toString().substring(i+1, i+LT.length()+1).equals(LT))
                        ||
                        (urlBuf.toString().substring(i+1, i+GT.length()+1).equals(GT))
                      )) {
                    continue;
                }
                else {
                    urlBuf.setCharAt(i, '&');
                    urlBuf.insert(i+1, AMP);
                    // Skipping the inserted text stops it from being scanned again. For example,
                    // "a&b" becomes "a&amp;b".
                    i += AMP.length();
                }
            }
            else if (urlBuf.charAt(i) == '\'') {
                urlBuf.setCharAt(i, '&');
                urlBuf.insert(i+1, APOS);
                i += APOS.length();
            }
            else if (urlBuf.charAt(i) == '"') {
                urlBuf.setCharAt(i, '&');
                urlBuf.insert(i+1, QUOT);
                i += QUOT.length();
            }
            else if (urlBuf.charAt(i) == '<') {
                urlBuf.setCharAt(i, '&');
                urlBuf.insert(i+1, LT);
                i += LT.length();
            }
            else if (urlBuf.charAt(i) == '>') {
                urlBuf.setCharAt(i, '&');
                urlBuf.insert(i+1, GT);
                i += GT.length();
            }
        }

        return urlBuf.toString();
    }
}
