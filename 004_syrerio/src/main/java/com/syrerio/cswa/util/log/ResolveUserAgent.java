/*
 * Classifies a web-log user agent string into a browser name, version and platform using two
 * Apache ORO Perl5 regular expressions compiled once in the constructor. Each call to
 * resolveUserAgent overwrites the three result fields, which the getters then return, so a caller
 * should resolve one agent and read its results before resolving the next. Strings matching the
 * MSIE pattern are reported as MSIE, other Mozilla strings as Netscape, and anything else, or
 * null, as unknown with version 0.0.
 */
package com.syrerio.cswa.util.log;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.MatchResult;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

/**
 * Resolves browser, version and platform from a user agent string.
 */

public class ResolveUserAgent {
    private static TraceService traceService = null;

    private PatternMatcher matcher;
    private PatternCompiler compiler;

    /**
     * Compiled once per instance; if compilation fails they stay null.
     */
    private Pattern MSIE = null;
    private Pattern NET =null;

    /**
     * Results of the most recent resolveUserAgent call; null until it is first called.
     */
    private String browser=null;
    private String version=null;
    private String platform=null;

    static {
       traceService = CSWATraceService.getTraceService("ResolveUserAgent");
    }

    public ResolveUserAgent() {

        traceService.log(8, 1, 
              "Entering constructor ResolveUserAgent");
        compiler = new Perl5Compiler();
        matcher = new Perl5Matcher();
      
        try{
            // Group 1 is the MSIE version, group 2 is the text after the last ';' inside the
            // parentheses, e.g. " Windows NT 5.1" for "Mozilla/4.0 (compatible; MSIE 6.0; Windows
            // NT 5.1)".
            MSIE = compiler.compile("Mozilla/\\d\\.\\d+.*\\(compatible; MSIE (\\d\\.\\d+).*;(.*)\\).*",
                                      1);
            // Group 1 is the Mozilla version and group 2 the whole parenthesised text, which must
            // hold at least one ';'.
            NET = compiler.compile("Mozilla/(\\d\\.\\d+).*\\((.*;.*)\\).*",1);
        } catch ( MalformedPatternException ex ){
            // The error is only printed, so the instance is still built.
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
     
        traceService.log(8, 1, 
          "Leaving constructor ResolveUserAgent");
  }

    /**
     * Sets browser, version and platform from a user agent.
     * @param ua - String representing the user agent for the hit
     */
    public void resolveUserAgent(String ua) {
        MatchResult result=null;
        String tmpPlatform = null;

        traceService.log(8, 1, 
            "Entering ResolveUserAgent(String)");


       // Change plus sign to a space
       if(ua != null){
          // Logged agents can carry '+' in place of spaces, and the patterns expect spaces, such
          // as the one in "compatible; MSIE".
          ua = ua.replace('+',' ');
       }

       if(ua == null){
          browser = "unknown";
          version = "0.0";
          platform = "unknown";
       } else if (matcher.contains(ua, MSIE) ){
          // getMatch returns the match from the contains call just made on the shared matcher.
          result = matcher.getMatch();
          
          browser="MSIE";
          version = result.group(1);
          tmpPlatform = result.group(2);
       } else if (matcher.contains(ua, NET) ){
          result = matcher.getMatch();
          // Reached only when the MSIE pattern failed, since IE strings also begin with "Mozilla/"
          // and would match this pattern too.
          browser="Netscape";
          version = result.group(1);
          tmpPlatform = result.group(2);
       } else {
          browser = "unknown";
          version = "0.0";
          platform = "unknown";
       }

       

       // Set only on a pattern match; otherwise platform was already set to unknown above.
       if(tmpPlatform != null){
          tmpPlatform=tmpPlatform.toLowerCase();
          traceService.log(8, 1, 
             "User Agent Platform:  " + tmpPlatform);          
          // The first substring found wins, so a platform text holding both "mac" and "win" gives
          // Windows.
          if(tmpPlatform.indexOf("win")>=0) {
            platform = "Windows";
          }
          else if(tmpPlatform.indexOf("sun")>=0) {
            platform = "Sun";
          }
          else if (tmpPlatform.indexOf("aix")>=0) {
            platform = "AIX";
          }
          else if (tmpPlatform.indexOf("mac")>=0) {
            platform = "Macintosh";
          }
          else if (tmpPlatform.indexOf("linux")>=0) {
            platform = "Linux";
          }
          else {
            platform = "unknown";
          }
       }

       traceService.log(8, 1, 
          "setUsrAgent - browser: " + browser);
       traceService.log(8, 1, 
             "setUsrAgent - version: " + version);
       traceService.log(8, 1, 
             "setUsrAgent - platform: " + platform);
        traceService.log(8, 1, 
           "Leaving ResolveUserAgent(String)");
       
    }
   
   public String getBrowser(){
       return browser;
   }

   public String getVersion(){
      return version;
   }

   public String getPlatform(){
      return platform;
   }
}
