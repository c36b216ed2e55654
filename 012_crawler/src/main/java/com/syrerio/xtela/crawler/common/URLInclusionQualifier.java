package com.syrerio.xtela.crawler.common;

import java.net.URL;

/**
 * The urlQualifier class is used to perform decisions on an individual
 * basis.  A qualifier is used when a subCrawler finds a new URL, and
 * must decide whether to check for a collision.  If the URL is found to
 * be in the same domain and is not a collision, it is placed in the
 * output stream.
 */
public class URLInclusionQualifier {
    // Collision Table
    private TraversalHistory traversalHistory;
    
    // Forwarding Hook
    private ForwardingHook forwardingHook;
    
    // Domains List
    private String[] domainsList;
    
    // Exclusions List
    private String[] globalDisqualifiers;
    private String[] localDisqualifiers;
    
    // Protocol List
    private String[] protocolList;
    
    // Control Members
    private boolean shouldCheckDomains;
    private boolean shouldPerformExclusions;
    /**
     * Set by the domain check in qualifyURL() and by setPartOfDomain(), and read by
     * getPartOfDomain(). When the check is skipped it keeps its previous value.
     */
    private boolean insideCurrentDomain;
    private boolean obeyOutsideDomains;
    
    /**
     * Constructor has been made private so that the program must be initialized
     * with a discovered collision table.
     */
    private URLInclusionQualifier() {
    }
    
    /**
     * Constructor
     * @param traversalHistory Collision Table to use for qualifying decisions.
     * @param forwardingHook Forwarding Hook for information/debug
     */
    public URLInclusionQualifier(TraversalHistory traversalHistory, ForwardingHook forwardingHook) {
        this.traversalHistory = traversalHistory;
        this.forwardingHook   = forwardingHook;
        
        // Set the defaults.
        domainsList = new String[0];
        globalDisqualifiers = new String[0];
        localDisqualifiers = new String[0];
        protocolList = new String[0];
        
        // With empty lists and obeyOutsideDomains true, every URL that is not a collision
        // qualifies until the lists are set.
        shouldCheckDomains = true;
        shouldPerformExclusions = true;
        obeyOutsideDomains = true;
    }
    
    /**
     * Qualify a URL as a non-collision that should be added to the
     * cullQueue.
     * @param url URL that is being tested with respect to the crawler
     * collision table.
     * @param refID ID of the referring transaction.
     * @return boolean True if URL is not a collision and passes the domain,
     * protocol and exclusion checks, otherwise false.
     */
    public boolean qualifyURL(URL url, int refID) {
        boolean insideDomain = true;
        int index = 0;
        
        // Check the collision table.
        // Build protocol://host:port/file, using the default port
        // (TraversalHistory.getPortNumber) when none is given.
        StringBuffer urlString = new StringBuffer();
        urlString.append(url.getProtocol()).append("://");
        urlString.append(url.getHost()).append(":");
        urlString.append(traversalHistory.getPortNumber(url.getPort(), url.getProtocol()));
        urlString.append(url.getFile());

        // Determine if the URL is a collision.
        boolean allowed = !traversalHistory.urlCollision(urlString.toString(), refID);
        
        // Domain Check
        if (allowed && shouldCheckDomains) {
            insideCurrentDomain = false;
            while (index < domainsList.length) {
                insideCurrentDomain |= url.getHost().toLowerCase().equals(domainsList[index]);
                ++index;
            }
        }
        
        // Make sure that the URL is not excluded.
        if (allowed && !insideCurrentDomain && !obeyOutsideDomains) {
            allowed = false;
        }
        
        // Make sure that the URL doesn't have a blacklist protocol.
        index = 0;
        // The URL's protocol is lowercased before comparison, so list entries must be lowercase to
        // match.
        while ((index < protocolList.length) && allowed) {
            allowed = allowed & !(url.getProtocol().toLowerCase().equals(protocolList[index]));
            ++index;
        }
        
        // Perform Exclusions
        if (allowed && shouldPerformExclusions) {
            // Exclusions are prefix matches against getFile(), which is the path plus any query
            // string.
            allowed = allowed & checkExclusions(url.getFile());
        }
        
        // Return the allowed or not allowed flag.
        return allowed;
    }
    
    /**
     * Set the collision table to check for collision with.
     * @param table Collision table to use for collision checks.
     */
    public void setCollisionTable(TraversalHistory table) {
        traversalHistory = table;
    }
    
    /**
     * Set the list of acceptable domains.
     * @param list
     */
    public void setDomainsList(String[] list) {
        domainsList = list;
    }
    
    /**
     * Set the global disqualifications list.
     * @param list
     */
    public void setGlobalDisqualifierList(String[] list) {
        globalDisqualifiers = list;
    }
    
    /**
     * Set the disallows protocols.
     * @param list
     */
    public void setProtocolExclusionsList(String[] list) {
        protocolList = list;
    }
    
    /**
     * Allow the Crawler to set whether this is inside the domain or not.
     * @param inside
     */
    public void setPartOfDomain(boolean inside) {
        insideCurrentDomain = inside;
    }
    
    /**
     * Allow the Crawler to get whether this is inside the domain or not.
     * @return boolean indication of whether the URL is in the domain.
     */
    public boolean getPartOfDomain() {
        return insideCurrentDomain;
    }
    
    /**
     * Set whether URLs outside the listed domains are still accepted.
     * @param setting
     */
    public void setObeyOutsideDomains(boolean setting) {
        obeyOutsideDomains = setting;
    }
    
    /**
     * This method does not replace the global exclusions list, instead it
     * appends the provided entries to it.
     */
    public void addGlobalDisqualifierList(String urlBlackList[]) {
        // Handle if we already have links.
        int size = globalDisqualifiers.length + urlBlackList.length;
        String tempList[] = new String[size];
        System.arraycopy(globalDisqualifiers, 0, tempList, 0, globalDisqualifiers.length);
        System.arraycopy(urlBlackList, 0, tempList, globalDisqualifiers.length, urlBlackList.length);
        globalDisqualifiers = null;
        globalDisqualifiers = tempList;
        tempList = null;
    }
    
    /**
     * Set the local exclusions list.  This list will be checked on a per crawl
     * basis.
     * @param list
     */
    public void setLocalDisqualifierList(String[] list) {
        localDisqualifiers = list;
    }
    
    /**
     * This will reset the local exclusions on a per crawl basis, so that
     * they do not carry over between crawls.
     */
    public void resetLocalDisqualifiers() {
        // Only the local list is cleared; global exclusions persist across crawls.
        if (localDisqualifiers.length > 0) {
            localDisqualifiers = null;
            localDisqualifiers = new String[0];
        }
    }
    
    /**
     * Checks for the presense of an exclusion.
     * @param file
     * @return boolean true if no exclusion prefix matches the file, otherwise false.
     */
    private boolean checkExclusions(String file) {
        boolean allowed = true;
        // Check Global Exclusions
        int index = 0;
        while (index < globalDisqualifiers.length) {
            // Plain prefix test: "/cgi-bin" excludes "/cgi-bin/x" and also "/cgi-binary". An empty
            // entry excludes every file.
            if (file.length() >= globalDisqualifiers[index].length()) {
                if (file.substring(0,globalDisqualifiers[index].length()).equals(globalDisqualifiers[index])) {
                    allowed &= false;
                }
            }
            ++index;
        }
        
        // Check Local Exclusions
        index = 0;
        while (index < localDisqualifiers.length) {
            if (file.length() >= localDisqualifiers[index].length()) {
                if (file.substring(0,localDisqualifiers[index].length()).equals(localDisqualifiers[index])) {
                    allowed &= false;
                }
            }
            ++index;
        }
        return allowed;
    }
}
