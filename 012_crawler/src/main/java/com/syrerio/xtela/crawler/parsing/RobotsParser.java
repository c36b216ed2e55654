package com.syrerio.xtela.crawler.parsing;

import com.syrerio.xtela.availability.net.HttpURLConnectionHelper;
import com.syrerio.xtela.crawler.ConnectionProcessor;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.ConnectionInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A simple robots.txt parsing class.  It will read the robots.txt and
 * create a List of all Disallows by user-agent.  Call cullExclusions()
 * with a site URL to fetch and parse its robots.txt, then query the
 * result with getExclusionsForAgent().
 */
public class RobotsParser {

  /**
   * A reference to the forwarding hook.
   */
  private ForwardingHook forwardingHook;

  /**
   * The user agent class variable is updated on each "User-agent:"
   * line then added to the hash.
   */
  private String currentUserAgent;

  /**
   * The user agents named by the current run of "User-agent:" lines.
   */
  private Vector groupAgents = new Vector();

  /**
   * True while the previous rule line was a "User-agent:" line.
   */
  private boolean inAgentRun;

  /**
   * This is the Hash of all user-agents (key) and Vectors of disallows
   * (value).
   */
  private Hashtable agentList;

  /**
   * This variable identifies our crawler, and sends the correct User Agent
   * in the http request for the robots.txt file.
   */
  private String userAgentID;

  /**
   * Constructor - Creates an empty Hash.
   */
  public RobotsParser() {
    agentList = new Hashtable();
    userAgentID = "RobotsParser";
  }

  /**
   * Constructor - Creates an empty Hash.
   * @param forwardingHook the forwarding hook.
   * @param userAgentID the user agent for the crawler.
   */
  public RobotsParser(ForwardingHook forwardingHook, String userAgentID) {
    this.forwardingHook = forwardingHook;
    this.userAgentID = userAgentID;
    agentList = new Hashtable();
  }

  /**
   * Cull exclusions
   * @param siteUrl the siteUrl
   * @param connectionProcessor the managed connections
   */
  public void cullExclusions(String siteUrl, ConnectionProcessor connectionProcessor) {
    // clear() runs first so rules from a previous site never carry over, and so "*" always exists.
    // If the fetch fails, parse gets "" and adds nothing. Every agent then falls back to the empty
    // "*" list.
    clear();
    parse(getRobotsFile(siteUrl, connectionProcessor));
  }

  /**
   * A convenience method which can be called to obtain the array of
   * disallows for a given user-agent.  If no user-agents have any
   * listed disallows then a zero length array is returned.
   * @param siteKey The user-agent to query for.
   * @param userAgent Appended to siteKey to look up a more specific entry first.
   * @return String[] The resulting array of disallows for the agent.
   */
  public String[] getExclusionsForAgent(String siteKey, String userAgent) {
    Vector v;
    String[] excludes;

    // Check to see if custom user-agent has defined rules.
    if (agentList.containsKey(siteKey + "/" + userAgent)) {
      v = (Vector)agentList.get(siteKey + "/" + userAgent);
    } else if (agentList.containsKey(siteKey)) {
      v = (Vector)agentList.get(siteKey);
    } else if (agentList.containsKey("*")) {
      v = (Vector)agentList.get("*");
    } else {
      v = new Vector();
    }

    // The disallows are copied into a new array, so callers can't change the stored Vectors
    // through it.
    excludes = new String[v.size()];

    for (int x = 0; x < v.size(); x++) {
      excludes[x] = (String)v.elementAt(x);
    }

    return excludes;
  }

  /**
   * Parses the supplied robots.txt content.  It calls parseLine()
   * on each line.
   * @param robotFileContent the robots.txt content
   */
  private void parse(String robotFileContent) {
    // Runs of "\n", "\r" and "\f" count as one break. CRLF endings and blank lines therefore
    // produce no empty tokens.
    StringTokenizer st = new StringTokenizer(robotFileContent, "\n\r\f");

    while (st.hasMoreTokens()) {
      parseLine(st.nextToken().trim());
    }
  }

  /**
   * Parses a single line from the robots.txt file.  The comments are
   * are stripped by:
   * <p>
   * <blockquote><pre>
   * "abcd # comment" -&gt; "abcd"
   * "#comment" -&gt; ""
   * "    " -&gt; ""
   * </pre></blockquote>
   * <p>
   * All other lines are dissected into key/value pairs.  After the extraction
   * the processing is passed on to handleLine(String,String).
   */
  private void parseLine(String line) {

    String keyPart = "";
    String extra = "";
    String valuePart = "";

    // Keeps only the text before the first "#" that follows other text. A line that starts with
    // "#" is a comment and leaves the key empty.
    StringTokenizer st = new StringTokenizer(line, "#");
    if (st.hasMoreTokens() && !line.startsWith("#")) {
      keyPart = st.nextToken().trim();
    }

    // The key is the first whitespace-delimited word, so it must end in a colon followed by space
    // or tab to match. nextToken("") returns the rest of the line, separator included, and trim()
    // removes it. For example, "Disallow: /cgi-bin/" gives "Disallow:" and "/cgi-bin/".
    st = new StringTokenizer(keyPart, " \t");
    if (st.hasMoreTokens()) {
      keyPart = st.nextToken();
      if (st.hasMoreTokens()) {
        valuePart = st.nextToken("").trim();
      }
      handleLine(keyPart, valuePart);
    }
  }

  /**
   * The real work is happening here.  We keep track of the current agent and
   * add disallows to it.  We create a Vector for it if required.
   * @param lineID The line identifier, "user-agent:" or "disallow:"
   * @param value The value of the parameter.
   */
  private void handleLine(String lineID, String value) {
    // An empty Disallow adds nothing. Each disallow goes to every agent named by the latest run of
    // User-agent lines, so with "User-agent: a", "User-agent: b", "Disallow: /x" both "a" and "b"
    // get "/x".
    if ((lineID.equalsIgnoreCase("disallow:")) && (!value.equals(""))) {
      for (int x = 0; x < groupAgents.size(); x++) {
        Object agent = groupAgents.elementAt(x);
        if (agentList.containsKey(agent)) {
          ((Vector)agentList.get(agent)).addElement(value);
        }
      }
    } else if (lineID.equalsIgnoreCase("user-agent:")) {
      if (!inAgentRun) {
        groupAgents.clear();
      }
      if (!groupAgents.contains(value)) {
        groupAgents.addElement(value);
      }
      // Agent keys are stored exactly as written, so lookups are case-sensitive. A repeated
      // User-agent reuses its existing Vector, and later disallows append to it.
      currentUserAgent = value;
      if (!agentList.containsKey(currentUserAgent)) {
        agentList.put(currentUserAgent, new Vector());
      }
    }
    inAgentRun = lineID.equalsIgnoreCase("user-agent:");
  }

  /**
   * Get the robots.txt file for the particular site being crawled.
   * @param siteUrl the siteUrl
   * @param connectionProcessor the managed connections
   */
  private String getRobotsFile(String siteUrl, ConnectionProcessor connectionProcessor) {
    // This stays "" on any caught failure, which leaves only the empty "*" rule set.
    String robotFileContent = "";

    ConnectionInfo connectionInfo = new ConnectionInfo();

    // Build a temporary URL, and scope the URL.
    try {

      // OK get the URL location only.
      URL tempURL = new URL(siteUrl);

      // Build the robots.txt URL.
      URL robotsURL = new URL(tempURL, "/robots.txt");

      // Now scope the URL.
      connectionInfo.setRequestMethod("HEAD");
      // The same ConnectionInfo is scoped with HEAD and then switched to GET before the connection
      // is built from it, so the order of these calls matters.
      connectionProcessor.scopeUrl(robotsURL, connectionInfo);

      // Now get that file!
      connectionInfo.setRequestMethod("GET");
      HttpURLConnection robotConnection = connectionProcessor.buildHttpURLConnection(connectionInfo);

      // This must be set before getContent connects, because HttpURLConnection rejects request
      // properties once it is connected.
      robotConnection.setRequestProperty("User-agent", userAgentID);
      try {
        robotFileContent = HttpURLConnectionHelper.getContent(robotConnection);
      } finally {
        robotConnection.disconnect();
      }

    } catch (MalformedURLException mfue) {
      debug(mfue, "Could not create a valid URL to get robots.txt from.");
    } catch (IOException ioe) {
      // The file could not be read.
      debug(ioe, "Could not read the robots.txt file.");
    } catch (ClassCastException cce) {
      // If the URL specified does not point to a web server...
      debug(cce, "URL specified does not point to a web server.");
    }

    return robotFileContent;
  }

  /**
   * Attempts to report the supplied information to forwarding
   * hook, if registered. Otherwise to System.err.
   * @param e an exception.
   * @param message a message.
   */
  private void debug(Throwable e, String message) {
      if (forwardingHook != null) {
          forwardingHook.debugHook("DEBUG_MESSAGE", message);
          forwardingHook.debugHook("DEBUG_THROWABLE", e);
      } else {
          // Without a hook, failures still show on System.err rather than disappearing.
          System.err.println(message);
          e.printStackTrace(System.err);
      }
  }

  /**
   * A convenience method to reset the instance.
   */
  private void clear() {
    agentList.clear();
    // Disallow lines that come before any User-agent line attach to "*".
    currentUserAgent = "*";
    agentList.put(currentUserAgent, new Vector());
    groupAgents.clear();
    groupAgents.addElement(currentUserAgent);
    inAgentRun = false;
  }
}
