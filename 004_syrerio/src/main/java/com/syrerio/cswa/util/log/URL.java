package com.syrerio.cswa.util.log;

import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

import java.util.StringTokenizer;

/**
 * URL class splits url into parts
 */

public class URL {
    private static TraceService traceService = null;
    static {
       traceService = CSWATraceService.getTraceService("URL");
    }

    /**
     * A single space, not null or empty, marks a part that was not found, and the getters return
     * it as is.
     */
    private String url = " ";
    private String urlPart = " ";
    private String searchString = " ";
    private String anchor = " ";
    private String fileType = " ";
    private String file = " ";
    private String orgType = " ";
    private String protocol = "http";
    private String hostName = " ";
    private String portNumber = "80";
    private String user = " ";
    private String password = " ";
    private String domain = " ";

    
    private static String question ="?";
    private static String pound ="#";
    private static String at ="@";
    private static String delim = "/";

    
    public URL(String URL) {
        int iquestion, ipound, iSecondDelim, atpos;
        int hostName_portIndex = 0;

        int delimpos;
        int protocolLen;

        // The raw URL is kept as the full URL even when it cannot be parsed.
        url = URL;

        // A path starting with '/' is only logged here, so every other field keeps its default.
        if (url.startsWith(delim))
        {
           traceService.log(
                 8, 1,
                    "Cannot interpret a relative url using this constructor.");
        } else {

            // Chop off protocol
           int iDelim = url.indexOf("://");
          if( iDelim >= 0){
          
             protocol = url.substring(0,iDelim);
             iSecondDelim = iDelim + 3;
             String tmpHost = url.substring(iSecondDelim, url.length());
             // The authority ends at the first '/', or at the end when there is no path.
             int tmpHostEnd = tmpHost.indexOf(delim);
             if(tmpHostEnd < 0)
                tmpHostEnd = tmpHost.length();
			 if(tmpHostEnd >=0){
			     String tmpHost_Port = tmpHost.substring(0, tmpHostEnd);

                 //Look user/password 
				 atpos = tmpHost_Port.indexOf(at);
				 if(atpos >= 0){
					String user_passwd = tmpHost_Port.substring(0,atpos);
                                        
                                        int i = user_passwd.indexOf(":");
                                        if(i >= 0){
                                           user = user_passwd.substring(0, i);
                                           password = user_passwd.substring(i+1, user_passwd.length());
                                        }else
                                           user = user_passwd;
					// Host parsing then starts just past the '@'.
					hostName_portIndex = atpos + 1;
				 }
	                          //End checking for user/password   
                         String hostName_Port = tmpHost_Port.substring(hostName_portIndex, tmpHost_Port.length());		
                         // "a.com:8080" gives hostName "a.com" and portNumber "8080"; with no ':'
                         // the port stays "80".
                         int i = hostName_Port.indexOf(":"); 
                         if(i >= 0){
                           hostName  = hostName_Port.substring(0, i);
                           portNumber = hostName_Port.substring(i+1, hostName_Port.length());
                         }else
                           hostName  = hostName_Port;
                   

	                // These are indexes within tmpHost, so protocolLen is added below to turn them
	                // into indexes within url.
	                iquestion = tmpHost.indexOf(question);
	                ipound = tmpHost.indexOf(pound);
                // Offset of tmpHost within url (protocol plus "://")
                    protocolLen = iSecondDelim;

	                // What about http://hostname or just http://hostname:port where
                    // there is no following url part?
                    if(iquestion < 0) {
                       if(ipound < 0) {
                          // If tmpHost holds a '/', file is whatever follows the
                          // last one.
                          delimpos = tmpHost.lastIndexOf(delim);
                          urlPart = url;
                          try {
                             if(delimpos >= 0)
                                file = tmpHost.substring(delimpos + 1, tmpHost.length());;
                          } catch(StringIndexOutOfBoundsException e) {
						  	traceService.log(8,
                                        1,
                                       "Cannot determine the file type");
                        }
                     } else {
                        urlPart = url.substring(0, ipound + protocolLen);
                           // The anchor is whatever follows the first '#'.
                           anchor = url.substring(ipound + protocolLen + 1, url.length());
                           delimpos = urlPart.lastIndexOf(delim);
                           
                           try {
                              file = urlPart.substring(delimpos +1, urlPart.length());
                           } catch (StringIndexOutOfBoundsException e) {
                             traceService.log(8,
                               1, "Cannot determine the file type");
                           }
                        }
                    } else if (iquestion >= 0){
                        try {
                           // A query is checked before an anchor, so for "x.html?q=1#top"
                           // searchString takes "q=1#top" and anchor stays a space.
                           urlPart = url.substring(0, iquestion + protocolLen);
                           delimpos = urlPart.lastIndexOf(delim);
                           file = urlPart.substring(delimpos + 1, urlPart.length());
                            searchString = url.substring(iquestion + 1 + protocolLen, url.length());
                        } catch (StringIndexOutOfBoundsException e){
                           traceService.log(8,
                               1, "Exception trying to parse url " +
                                 "with search string.");
                        }
                  }
                } 
             } else {
                // Without "://" there is no host, so only the raw URL is stored.
                traceService.log(8, 
                   1, "No host name -- not a valid url");
             }
        }
        URLprint();
    }

   // This constructor is for interpreting URLs that have relative
   // paths, e.g. /~hostname/index.html
   public URL(String URL, String hostName) {

      int delimpos;
      int iquestion, ipound;

      // Only relative paths are prefixed with the request host
        if(URL.startsWith(delim)) {

            // For host "a.com" and path "/d/x.html" this gives "a.com:/d/x.html"; indexes below
            // come straight from url, so no protocol offset is needed.
            url = hostName + ":" + URL;
            this.hostName = hostName;

            iquestion = url.indexOf(question);
            ipound = url.indexOf(pound);
            int protocolLen = protocol.length();

            // Same query, anchor and file splitting as the absolute constructor; protocol and port
            // keep their defaults.
            if(iquestion < 0) {
                if(ipound < 0) {
                    delimpos = url.lastIndexOf(delim);
                    urlPart = url;
                    try {
                        file = url.substring(delimpos + 1, url.length());;
                    } catch(StringIndexOutOfBoundsException e) {
                        traceService.log(
                                8, 1,
                                "Cannot determine the file type");
                    }
                 } else {
                    // The anchor is the text after the first '#', and file is the last path
                    // segment before it.
                    urlPart = url.substring(0, ipound);
                    anchor = url.substring(ipound + 1, url.length());
                    delimpos = urlPart.lastIndexOf(delim);
                    
                    try {
                       file = urlPart.substring(delimpos +1, urlPart.length());
                    } catch (StringIndexOutOfBoundsException e) {
                       traceService.log(8,
                         1, "Cannot determine the file type");
                    }
                 }
            } else if (iquestion >= 0){
                try {
                    // The query string runs from just past the first '?' to the end of url, any
                    // anchor included.
                    urlPart = url.substring(0, iquestion);
                    delimpos = urlPart.lastIndexOf(delim);
                    file = urlPart.substring(delimpos + 1, urlPart.length());
                    searchString = url.substring(iquestion + 1, url.length());
                } catch (StringIndexOutOfBoundsException e){
                    traceService.log(
                       8,
                            1,
                            "Exception trying to parse url with search string.");
                }
            }
        }
        URLprint();
    }
    
    public String getFullURL(){
        return url;
    }
    
    public String getUrlPart(){
        return urlPart;
    }
    
    public String getSearchString(){
        return searchString;
    }
    
    public String getAnchor(){
        return anchor;
    }
    
    /**
     * The result is cached in fileType, so a file without a '.' returns the value of the previous
     * call, initially a space.
     */
    public String getFileType(){
        int index;  
                
        // Check for null
        if(file == null) {
           return " ";
        }

        // The last '.' is used, so "a.tar.gz" gives "gz", and "Index.HTML" gives "html".
        index = file.lastIndexOf(".");
        // If the file contains a '.', 
        // the following identifies the file type.
        if(index >= 0)  
        {
          try {
            fileType = file.substring(index+1, file.length()).toLowerCase();
          } catch(StringIndexOutOfBoundsException e){
            fileType = " ";
          }
        }
        // Limit the fileType string to 
        // 15 characters
        if (fileType.length() > 15){
            // Extensions longer than 15 characters are cut to their first 15.
            fileType = fileType.substring(0, 15);
        }
        return fileType;
    }

    public String getOrgType() {
        int index=0;
                 
        //Check for null
        if(hostName == null) {
            return " ";
        }

        try {
            // index > 0 needs a '.' after the first character; otherwise orgType keeps its earlier
            // value, initially a space.
            index = hostName.lastIndexOf(".");
            if(index > 0)
            {
                orgType = hostName.substring(index+1, hostName.length()).toLowerCase();
                // Strip a trailing port number, if any
                try {
                   // Keeps only the text before any ':', e.g. "com:8080" becomes "com"; an empty
                   // token list throws, and the old value is then kept.
                   StringTokenizer tokenizer = new StringTokenizer(orgType, ":");
                   orgType = tokenizer.nextToken();
                } catch (Exception e){}

                // If the orgType is only a three character length, then check to see
                // if their is an IP address included up front.

                if(orgType.length() < 4) {
                      try {
                         Integer.valueOf(orgType);
                         // A numeric last part means an IP address, not an org type
                         orgType = " ";
                      } catch(NumberFormatException e){
                         // Just fall through to return the orgType
                      }
                }
            }
        } catch(StringIndexOutOfBoundsException e){
            orgType = " ";
        }
        return orgType;
    }
    
    public String getHostName(){
        return hostName;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getPortNumber(){
       return portNumber;
    }

    public String getFile()
    {
       return file;
    }
    
    public String getUser()
    {
       return user;
    }

    public String getPassword()
    {
       return password;
    }

    public String getDomain(){
        int firstIndex=-1;
        int secondIndex=-1;
                 
        //Check for null
        if(hostName == null) {
          return " ";
        }

        try {
           secondIndex = hostName.lastIndexOf(".");
           // A host with a single '.' gets firstIndex -1, so the whole host is returned; one with
           // no '.' makes substring(0,-1) throw, and domain becomes a space.
           firstIndex = hostName.substring(0,secondIndex). lastIndexOf(".");
           domain = hostName.substring(firstIndex + 1, hostName.length());

        } catch(StringIndexOutOfBoundsException e){
           domain = " ";
        }
        return domain;
    }
    
    

    /**
     * URLprint prints all the class members.  
     * Used for debugging.
     */
    public void URLprint(){

        // The getFileType, getOrgType and getDomain calls below also fill their cached fields as a
        // side effect.
        traceService.log(
              8,
              1,
              "---------------------------------");

        traceService.log(
              8,
              1,
              "-url: " + url);

        traceService.log(
              8,
              1,
              "-urlPart: " + urlPart);

        traceService.log(
              8,
              1,
              "-SearchString: " + searchString);

        traceService.log(
              8,
              1,
              "-Anchor: " + anchor);

         traceService.log(
              8,
              1,
              "-FileType: " + getFileType());

        traceService.log(
              8,
              1,
              "-OrgType: " + getOrgType());

          traceService.log(
              8,
              1,
              "-HostName: " + hostName);

           traceService.log(
              8,
              1,
              "-File: " + file);

            traceService.log(
              8,
              1,
              "-Domain: " + getDomain());

        traceService.log(
              8,
              1,
              "---------------------------------");
    }
}
