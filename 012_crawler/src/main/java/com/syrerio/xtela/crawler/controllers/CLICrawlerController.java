package com.syrerio.xtela.crawler.controllers;

import com.syrerio.xtela.core.util.CrossSiteURLStreamHandlerFactory;
import com.syrerio.xtela.crawler.WebCrawler;
import com.syrerio.xtela.crawler.common.models.AuthRealm;
import com.syrerio.xtela.crawler.forwarding.DataForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.DebugFileLogger;
import com.syrerio.xtela.crawler.forwarding.filters.HistoricalFileLogger;
import com.syrerio.xtela.crawler.forwarding.filters.RealtimeFileLogger;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class controls the WebCrawler via a CLI interface and is the interface into the Web Crawling System.
 * Initializes and executes the Web Crawl.  See CLI usage message for details.
 */
public class CLICrawlerController {

  private static WebCrawler webCrawler;
  private static DataForwarder dataForwarder;
  private static Properties properties;
  
  public static void main(String[] args) {
    // Process the passed in parameters
    parseParams(args);

    init();
    if(populateTraversal()) {
      setupProxy();
      setupSocks();
      setupFilters();
      dataForwarder.startForwarding();
      webCrawler.startCrawl();
      dataForwarder.stopForwarding();
      System.out.println(new StringBuffer().append("Total crawl time: ").append(webCrawler.getCurrentTime()).append(" second(s).").toString());
      System.out.println(new StringBuffer().append("Total nodes successfully visited: ").append(webCrawler.getNodesVisited()).append(" node(s).").toString());
    } else {
      System.err.println("Problem encoundered when populating for traversal.");
      System.exit(1);
    }
  }
  
  
  private static void init(){
    try {
      // Install the URL stream handler factory
      URL.setURLStreamHandlerFactory(new CrossSiteURLStreamHandlerFactory());
    } catch(Error e) {
      // The handlers are already set, therefore they do not have to be reinitialized.
    }
    // Initialize the class variables and relationships
    webCrawler = new WebCrawler();
    dataForwarder = new DataForwarder();
    webCrawler.addPropertyChangeListener(dataForwarder);
  }
  
  /**
   * Setup proxy.
   */
  private static void setupProxy(){
    // Setup the runtime environment to use a specific proxy server for all traffic
    if(properties.containsKey("phn") && properties.containsKey("ppt")) {
      Hashtable sysProps = System.getProperties();
      //Remove properties if they previously exist
      sysProps.remove("proxyHost");
      sysProps.remove("proxyPort");
      //Set the new properties to be added
      sysProps.put("proxyHost", properties.getProperty("phn"));
      sysProps.put("proxyPort", properties.getProperty("ppt"));
      sysProps.put("proxySet", "true");
    }
  }
  
  /**
   * Setup socks.
   */
  private static void setupSocks(){
    // Setup the runtime environment to use a SOCKS server
    if(properties.containsKey("sph") && properties.containsKey("spp")) {
      Hashtable sysProps = System.getProperties();
      //Remove properties if they previously exist
      sysProps.remove("socksProxyHost");
      sysProps.remove("socksProxyPort");
      //Set the new properties to be added
      sysProps.put("socksProxyHost", properties.getProperty("sph"));
      sysProps.put("socksProxyPort", properties.getProperty("spp"));
    }
  }
  
  /**
   * Setup filters.
   */
  private static void setupFilters(){
    // Initialize the filters.
    // Initialize the historical log.
    if(properties.containsKey("historylog"))
      dataForwarder.addFilter(new HistoricalFileLogger(properties.getProperty("historylog")));
    // Initialize the debug log.
    if(properties.containsKey("debuglog"))
      dataForwarder.addFilter(new DebugFileLogger(properties.getProperty("debuglog"), 8, 448));
    // Initialize the trace log.
    if(properties.containsKey("tracelog"))
      dataForwarder.addFilter(new DebugFileLogger(properties.getProperty("tracelog"), 64, 448));
    // Initialize the info log.
    if(properties.containsKey("infolog"))
      dataForwarder.addFilter(new DebugFileLogger(properties.getProperty("infolog"), 16, 448));
    // Initialize the real time event log.
    if(properties.containsKey("rtevtlog"))
      dataForwarder.addFilter(new RealtimeFileLogger(properties.getProperty("rtevtlog")));
  }
  
  /**
   * This method parses the command line parameters for input
   * into the crawler.
   */
  private static void parseParams(String[] args) {
    properties = new Properties();
    // Interate through each parameter and parse out the data
    String key = "";
    for(int i=0; i<args.length; i++) {
      if(args[i].length() > 1 && args[i].charAt(0) == '-')
        key = args[i].substring(1, args[i].length()).toLowerCase();
      else
        properties.put(key, args[i]);
    }
    
    // If a properties file is specified, load those passed in parameters
    if(properties.containsKey("props")) {
      // If a file was specified, load from that file
      try {
        // Load up the properties from the given properties file
        String propFile = properties.getProperty("props");
        Properties fileProps = new Properties();
        FileInputStream inFile = new FileInputStream(propFile);
        fileProps.load(inFile);
        inFile.close();
        properties = fileProps;
      } catch(IOException ioe2) {
        System.err.println("Unable to load properties specified in parameter... Reverting to CLI specified properties.\n");
      }
    }
  }
  
  /**
   * This method initializes the web crawler class and populates the 
   * variables that it needs.
   * 
   * @return true if it can fill in all the values for the crawler, otherwise false
   */
  private static boolean populateTraversal() {
    boolean result = false;
    // Verification of the parameters received
    if(!properties.containsKey("u")) {
      System.err.println("Error: You must specify a root URL.\n");
      cli_usage_msg(false);
      System.exit(1);
    }
    // If a node limit was specified, set it in the crawler
    if(properties.containsKey("nl"))
      webCrawler.setMaxNodeLimit(Integer.parseInt(properties.getProperty("nl")));
    // If a node depth limit was specified, set it in the crawler
    if(properties.containsKey("nd"))
      webCrawler.setMaxDepthLimit(Integer.parseInt(properties.getProperty("nd")));
    // If a rule to obey robots.txt was specified, use that rule in the crawler
    if(properties.containsKey("robots"))
      webCrawler.setObeyRobots(Boolean.valueOf(properties.getProperty("robots")));
    // If a rule to set the agent name was specified, use that rule in the crawler
    if(properties.containsKey("agentname"))
        webCrawler.setAgentName(properties.getProperty("agentname"));
    // If a rule to obey visited nodes was specified, use that rule in the crawler
    if(properties.containsKey("visted"))
      webCrawler.setObeyVistedNodes(Boolean.valueOf(properties.getProperty("visted")));
    // If a rule to check outside domains was specified, use that rule in the crawler
    if(properties.containsKey("outdomains"))
      webCrawler.setCheckOutsideDomains(Boolean.valueOf(properties.getProperty("outdomains")));
    // If realm authentication data was passed in parameters, set it in the crawler
    if(properties.containsKey("rlm")) {
      String realms = properties.getProperty("rlm");
      // Try splitting the list by commas first, otherwise take the whole string as one entry
      StringTokenizer realmTokenizer = new StringTokenizer(realms, ",");
      int nTokens = realmTokenizer.countTokens();
      if(nTokens < 1) {
        realmTokenizer = new StringTokenizer(realms, "");
        nTokens = realmTokenizer.countTokens();
      }
      AuthRealm[] realmArray = new AuthRealm[nTokens];
      for(int i=0; realmTokenizer.hasMoreTokens() && i < nTokens; i++) {
        AuthRealm r = new AuthRealm();
        StringTokenizer t = new StringTokenizer(realmTokenizer.nextToken().trim(), " ");
        if(t.countTokens() < 3) {
          System.err.println("Error: Invalid realm data.\n");
          cli_usage_msg(false);
          System.exit(1);
        }
        r.setRealmName(t.nextToken());
        r.setUsername(t.nextToken());
        r.setPassword(t.nextToken());
        realmArray[i] = r;
      }
      webCrawler.setAuthRealms(realmArray);
    }
    // If proxy username specified, set it in the crawler
    if(properties.containsKey("pun"))
      webCrawler.setProxyUsername(properties.getProperty("pun"));
    // If proxy password specified, set it in the crawler
    if(properties.containsKey("ppw"))
      webCrawler.setProxyPassword(properties.getProperty("ppw"));
    // If a global timer was specified, set it in the crawler
    if(properties.containsKey("tl"))
      webCrawler.setMaxTimeLimit(Integer.parseInt(properties.getProperty("tl")));
    // If a new connection time limit was specified, set it in the crawler
    if(properties.containsKey("ct"))
      webCrawler.setConnectionTimeout(Integer.parseInt(properties.getProperty("ct")));
    // If a global exclusion list was specified, add it to the global exclusion list
    if(properties.containsKey("xl")){
      String exclusionString = properties.getProperty("xl");
      StringTokenizer exTokenizer = new StringTokenizer(exclusionString, " ");
      String[] exList = new String[exTokenizer.countTokens()];
      // Add the passed in exclusion list to the global exclusion list
      for(int i=0; exTokenizer.hasMoreTokens() && i < exList.length; i++)
        exList[i] = exTokenizer.nextToken();
      webCrawler.setAdditionalGlobalExclusions(exList);
    }
    // If a list of domain aliases was specified, add them
    if(properties.containsKey("da")){
      String aliasString = properties.getProperty("da");
      StringTokenizer alTokenizer = new StringTokenizer(aliasString, " ");
      String[] aliases = new String[alTokenizer.countTokens()];
      // Add each domain alias to the domain alias inclusion list
      for(int i=0; alTokenizer.hasMoreTokens() && i < aliases.length; i++)
        aliases[i] = alTokenizer.nextToken();
      webCrawler.setAdditionalDomainInclusions(aliases);
    }
    // If a page size floor is specified, set it in the crawler
    if(properties.containsKey("psf"))
      webCrawler.setMinPageSize(Integer.parseInt(properties.getProperty("psf")));
    // If a page size ceiling was specified, set it in the crawler
    if(properties.containsKey("psc"))
      webCrawler.setMaxPageSize(Integer.parseInt(properties.getProperty("psc")));
    // If Response code constraints are specified, set them in the crawler
    if(properties.containsKey("rc")) {
      String responseCodeString = properties.getProperty("rc");
      StringTokenizer rcTok = new StringTokenizer(responseCodeString, " ");
      int[] codes = new int[rcTok.countTokens()];
      for(int i=0; rcTok.hasMoreTokens() && i < codes.length; i++)
        codes[i] = Integer.parseInt(rcTok.nextToken());
      webCrawler.setResponseCodeConstraints(codes);
    }
    // If any content affirmation elements are specified, set them in the crawler
    if(properties.containsKey("ca")) {
      String[] assertiveExpressions = parseList(properties.getProperty("ca"));
      webCrawler.setContentValidationConstraints(assertiveExpressions);
    }
    // If any content violation elements are specified, set them in the crawler
    if(properties.containsKey("cv")) {
      String[] negativeExpressions = parseList(properties.getProperty("cv"));
      webCrawler.setContentViolationConstraints(negativeExpressions);
    }
    // If any protocol exclusions are specified, set them in the crawler
    if(properties.containsKey("px")) {
      String protocolExclusionString = properties.getProperty("px");
      StringTokenizer pxTok = new StringTokenizer(protocolExclusionString, " ");
      String[] protocols = new String[pxTok.countTokens()];
      for(int i=0; pxTok.hasMoreTokens() && i < protocols.length; i++)
        protocols[i] = pxTok.nextToken();
      webCrawler.setProtocolExclusions(protocols);
    }

    // Try creating the start node URL
    try {
      URL startPage = new URL(properties.getProperty("u"));
      // Initiate the crawl at the root page provided
      webCrawler.setRootURL(startPage);
      result = true;
    } catch(MalformedURLException mue1) {
      System.out.println(mue1.toString());
    }
    
    return result;
  }
  
  /**
   * This method prints out the CLI usage message.
   */
  private static void cli_usage_msg(boolean error) {
    System.err.println("\n\nUsage: java CLICrawlerController [parameter list]\n\n"
                       + "       -props      [filename]\n"
                       + "       -u          [root URL]\n"
                       + "       -phn        [proxy hostname]\n"
                       + "       -ppt        [proxy port number]\n"
                       + "       -pun        [proxy username]\n"
                       + "       -ppw        [proxy password]\n"
                       + "       -rlm        [realm data]\n"
                       + "                   <realm name> <username> <password>, ...\n"
                       + "       -nd         [node depth limit]\n"
                       + "       -nl         [node limit]\n"
                       + "       -tl         [time limit]\n"
                       + "       -xl         [exclusion list]\n"
                       + "       -da         [domain aliases list]\n"
                       + "                   alias1 alias2 ...\n"
                       + "       -psf        [page size floor constraint]\n"
                       + "       -psc        [page size ceiling constraint]\n"
                       + "       -ca         [content affirmation data]\n"
                       + "       -cv         [content violation data]\n"
                       + "       -rc         [response code]\n"
                       + "       -infolog    [informational log filename]\n"
                       + "       -debuglog   [debug log filename]\n"
                       + "       -tracelog   [trace log filename]\n"
                       + "       -historylog [historical log filename]\n"
                       + "       -rtevtlog   [real-rime event log filename]\n"
                       + "       -debuglv    [debug level output]\n"
                       + "       -tracelv    [trace level output]\n"
                       + "       -infolv     [informational level output]\n"
                       + "       -robots     [true or false]\n"
                       + "        -agentname  [agent name to use]\n"
                       + "       -visted     [true or false]\n"
                       + "       -px         [protocols to excluded]\n"
                       + "                   protocols1 protocols2 ...\n"
                       + "       -outdomains [outside domains true or false]\n"
                       + "       -sph        [socks hostname]\n"
                       + "       -spp        [socks proxy port]\n"
                       + "       -ct         [connection time limit]\n"
                       + "\n");
  }
  
  /*
   * Reconstitute a list separated by spaces ================================================
   */  
  private static String[] parseList(String p) {
	Vector v = new Vector();
	boolean ci = false;
	boolean ch = false;
    StringBuffer s = new StringBuffer();
    for (int i=0; i<p.length(); i++) {
      
      // Need to keep spaces if inside quotes.
      if (p.charAt(i)=='\'') {
        if (ch) {
          s.append(p.charAt(i));
          ch = false;
        } else {
          ci = !ci;
        }
      } else if (p.charAt(i)=='\\') {
        if (ch)
          s.append(p.charAt(i));
        ch = !ch;
      } else if (p.charAt(i)==' ') {
        ch = false;
        if (ci)
          s.append(p.charAt(i));
        else{
          v.addElement(s.toString());
          s = new StringBuffer();
        }
      
      } else {
        s.append(p.charAt(i));
        ch = false;
      }
    }
    
    if (!s.toString().equals(""))
      v.addElement(s.toString());
    
    String[] ret = new String[v.size()];
    for (int i=0; i<v.size(); i++)
      ret[i] = (String) v.elementAt(i);
    
    return ret;
  }
}
