package com.syrerio.xtela.crawler.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class acts as a wrapper around the java.net.URL class in order to
 * provide a singular location for the resolution of relative links within
 * the crawler.  Relatives must be resolved with respect to a base URL.
 */
public class RelativeResolver {
    // Data Members
    private URL baseURL;
    private ForwardingHook forwardingHook;
    
    /**
     * This constructor does not have any parameters, and is made private
     * to ensure proper initialization of the RelativeResolver class.
     */
    private RelativeResolver() {
    }
    
    /**
     * Construct the RelativeResolver.
     * @param myHook Forwarding hook to handle debug messages.
     */
    public RelativeResolver(ForwardingHook myHook) {
        // baseURL stays null until setBaseURL() succeeds. With a null context, java.net.URL parses
        // the link as absolute, so relative links fail and yield "".
        forwardingHook = myHook;
    }
    
    /**
     * Resolve a relative link against the base URL set by setBaseURL().
     * If resolution fails due to incorrect base URL or bad relative URL,
     * then return empty string ("").
     * @param string String containing a relative URL/
     * @return String containing the absolute URL or the empty string if the
     * relative fails to resolve.
     */
    public String resolveToString(String string) {
        // Resolve the string.
        String returnStr = "";
        try {
            // Any failure returns "", which CullingProcessor treats as "skip this link".
            returnStr = new URL(baseURL, string).toString();
        } catch (MalformedURLException due) {
            forwardingHook.debugHook(forwardingHook.DEBUG_MESSAGE, "RELATIVE RESOLVE FAILED -- " + "base=\"" + baseURL + "\", relative=\"" + string + "\"");
        }
        
        // Return the resolved URL.
        return returnStr;
    }
    
    /**
     * Sets the base URL used in the resolution of relative URLS.
     * @param base
     */
    public void setBaseURL(String base) {
        try {
            // A relative base (a page's <BASE href="/docs/">) resolves against the current base,
            // the page's own URL; on a malformed base the current base is kept.
            baseURL = new URL(baseURL, base);
        } catch (MalformedURLException due) {
            forwardingHook.debugHook(forwardingHook.DEBUG_MESSAGE, "RELATIVE RESOLVE FAILED -- " + "base=\"" + base + "\"");
        }
    }
}
