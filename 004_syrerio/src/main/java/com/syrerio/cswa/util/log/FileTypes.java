package com.syrerio.cswa.util.log;

import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class can be used to convert a file type into readable form
 * for CSWA log processing. 
 */

public class FileTypes {
    private static TraceService traceService = null;
    static {
       traceService = CSWATraceService.getTraceService("FileTypes");
    }
       
    /**
     * Maps a file type key to a category string. The is* methods look for a word anywhere in that
     * string, so one value such as "pageview download" puts a type in more than one category.
     */
    private ResourceBundle mime = null;

    public FileTypes(ResourceBundle mime) {
       this.mime = mime;
    }

    /**
     * Returns the bundle value for the type, or "unknown " when the type is null or has no key.
     * That default contains none of the words the is* methods look for, so each of them returns 0
     * for it.
     */
    private String getPageType(String type) {
        String pageType = "unknown ";
        traceService.log(8, 1, 
                "Entering getPageType(String)");
           
        try {
           if (type != null) {
             pageType = mime.getString(type);
           }
        } catch (MissingResourceException e)
        {
            traceService.log(8, 1, 
                type + " is not a valid type.");
        }

        traceService.log(8, 1, 
             "Leaving getPageType(String) return:" + pageType);
        return pageType;
    }

    /**
     * Determine if this file type is a PAGE_VIEW.
     * @param type - String representing the file type being checked
     *        to see if it's a PAGE_VIEW.
     * @return 1 if PAGE_VIEW, 0 if not PAGE_VIEW or invalid type
     */
    public int isPageView(String type) {
        String pageType = getPageType(type);
        // This is a substring test, not equality, so any value that contains "pageview" counts as
        // a page view.
        int pageViewInd = pageType.indexOf("pageview");

       if(pageViewInd>=0) {
          traceService.log(8, 1, 
            "FileType " + type + " is a page view");
          return 1;
       }
        return 0;
    }

    /**
     * Determine if this file type is a DATA_DOWNLOAD.
     * @param type - String representing the file type being checked
     *        to see if it's a DATA_DOWNLOAD.
     * @return 0 if type is found and not DATA_DOWNLOAD or invalid type,
     *        1 if DATA_DOWNLOAD
     */
    public int isDownload(String type) {
        String pageType = getPageType(type);
        int downloadInd = pageType.indexOf("download");
  
       if(downloadInd >= 0) {
          traceService.log(8, 1, 
                "File type " + type + " is a Download.");
          return 1;
       }
       return 0;
    }

    /**
     * Determine if this file type is a document view.
     * @param type - String representing the file type being checked
     *        to see if it's a document view.
     * @return 1 if document view, 0 if not document view or invalid type
     */
    public int isDocView(String type) {
        String pageType = getPageType(type);
        int docviewInd = pageType.indexOf("document");

        if(docviewInd >= 0) {
          traceService.log(8, 1, 
             "File type " + type + " is a Document view");
          return 1;
        }
        return 0;

    }

    /**
     * Look at the refering and reqest domains to determine if it's
     * an entry url
     *
     * @param refDomain
     * @param reqDomain
     * @return 1 if the refering domain doesn't match the request domain,
     *             0 if they match or if the refering or request domain is null
     */
    public int isEntryURL(String refDomain, String reqDomain) {

        traceService.log(8, 1, 
            "refDomain: " + refDomain);
        traceService.log(8, 1, 
            "reqDomain: " + reqDomain);

        // Domains are compared exactly and case-sensitively, so "Example.com" and "example.com"
        // count as different and give 1.
        if(refDomain != null && reqDomain != null) {
            // referrer domain doesn't match req domain -- it's an entry
            if(!refDomain.equals(reqDomain)) {
                return 1;
            } else {
                // it is not an entry
                return 0;
            }
        }
        // No referring or request URL -- can't be an entry
        return 0;


    }

}
