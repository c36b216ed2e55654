/*
 * Builds and runs HTTP requests for a crawler, recording response details into a ConnectionInfo.
 * scopeUrl sends HEAD requests in a loop. It parses each 401 or 407 challenge with the inner
 * AuthenticationRequest and retries with matching credentials until the response is no longer an
 * auth error or the challenge stops changing. processURL reuses a ConnectionInfo to read a page's
 * content when its MIME type and status qualify. Both go through buildHttpURLConnection, which
 * applies the proxy, realm credentials, user agent and extra headers held in the ConnectionInfo,
 * while proxy credentials and configured realms come from fields set through setters.
 */
package com.syrerio.xtela.crawler;

import javax.net.ssl.HttpsURLConnection;
import com.syrerio.xtela.availability.net.HttpURLConnectionHelper;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.AuthRealm;
import com.syrerio.xtela.crawler.common.models.ConnectionInfo;
import com.syrerio.xtela.crawler.common.net.SSLSocketFactory2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class ConnectionProcessor {
    private ForwardingHook forwardingHook;
    /**
     * Proxy credentials attached to the ConnectionInfo in scopeUrl and processURL; starts as a new
     * AuthRealm rather than null.
     */
    private AuthRealm proxyAuthInfo;
    /**
     * Configured server realms, searched by name when a 401 arrives; setAuthRealms keeps this
     * non-null, so the search loop needs no null check.
     */
    private AuthRealm[] authRealms;
    /**
     * Sent as the User-agent header on every connection built here.
     */
    private String userAgentID;

    public ConnectionProcessor(ForwardingHook forwardingHook, String userAgentID) {
        this.forwardingHook = forwardingHook;
        forwardingHook.traceHook("TRACE_CTOR", "ConnectionProcessor()");
        proxyAuthInfo = new AuthRealm();
        authRealms = new AuthRealm[0];
        this.userAgentID = userAgentID;
    }

    /**
     * Opens a connection for ci's URL and applies its settings without connecting it, so the
     * caller must still connect and disconnect. A URL that does not give an HTTP connection, or
     * fails the https cast, ends in the ClassCastException branch. Both that case and a malformed
     * URL are logged and rethrown as IOException.
     */
    public HttpURLConnection buildHttpURLConnection(ConnectionInfo ci) throws IOException {
        forwardingHook.traceHook("TRACE_ENTRY", "HttpURLConnection ConnectionProcessor.buildHttpURLConnection(ConnectionInfo)");

        HttpURLConnection uc = null;

        // attempt to create new connection
        try {
            uc = (HttpURLConnection)(new URL(ci.getUrl()).openConnection());

            // set up the connection per our member properties
            AuthRealm proxyRealm;
            if (ci.isUsingProxy()) {
                proxyRealm = ci.getProxyRealm();
                if (proxyRealm != null) {
                    HttpURLConnectionHelper.populateProxy(uc, proxyRealm.getUsername(), proxyRealm.getPassword());

                    // For https URLs with an https.proxyHost system property set, an
                    // SSLSocketFactory2 built from the proxy settings is installed as well as the
                    // proxy credentials.
                    if ((ci.getUrl().startsWith("https")) && (System.getProperty("https.proxyHost") != null)) {
                        String proxyHostParam = System.getProperty("https.proxyHost");
                        // Defaults to 443 when the https.proxyPort system property is not set.
                        int proxyPortParam = 443;
                        String proxyPort = System.getProperty("https.proxyPort");
                        if (proxyPort != null) {
                            proxyPortParam = Integer.parseInt(proxyPort);
                        }

                        String proxyUserParam = null;
                        String proxyPassParam = null;
                        // Credentials reach the factory only when both username and password are
                        // non-empty; otherwise both stay null.
                        if (!proxyRealm.getUsername().equals("") && !proxyRealm.getPassword().equals("")) {
                            proxyUserParam = proxyRealm.getUsername();
                            proxyPassParam = proxyRealm.getPassword();
                        }

                        SSLSocketFactory2 ssf2 = new SSLSocketFactory2(proxyHostParam, proxyPortParam, proxyUserParam, proxyPassParam);
                        ((HttpsURLConnection)uc).setSSLSocketFactory(ssf2);
                    }
                }
            }

            if (ci.isUsingAuthRealms()) {
                AuthRealm[] realms = ci.getRealmList();
                // Each realm in the ConnectionInfo's list is applied in order, so realms added by
                // scopeUrl after a 401 take effect on the next build.
                for (int ar = 0; ar < realms.length; ar++) {
                    HttpURLConnectionHelper.populateAuth(uc, realms[ar].getUsername(), realms[ar].getPassword());
                }
            }

            // setFollowRedirects is static, so this turns off automatic redirects for every
            // HttpURLConnection created afterwards in the JVM. Redirects then surface as 3xx
            // codes, which processConnection and processURL record as a redirect location.
            HttpURLConnection.setFollowRedirects(false);

            // Caching is off so each request reaches the server rather than a cached copy.
            uc.setUseCaches(false);

            uc.setRequestProperty("User-agent", userAgentID);
            // Extra headers are set after User-agent, so an extra entry with that same key
            // replaces the user agent value.
            Hashtable extraProps = ci.getExtraProperties();
            if (extraProps != null) {
                if (extraProps.size() > 0) {
                   Enumeration ex;
                   ex = extraProps.keys();
                   while (ex.hasMoreElements()) {
                       String key = (String)ex.nextElement();
                       uc.setRequestProperty(key, (String)extraProps.get(key));
                   }
                }
            }

            // An empty method leaves the connection's default of GET; scopeUrl sets HEAD before
            // building.
            if (!ci.getRequestMethod().equals("")) {
                uc.setRequestMethod(ci.getRequestMethod());
            }
        }
        catch (ClassCastException e) {
            forwardingHook.debugHook("DEBUG_MESSAGE", "Connection was not a web connection... Bailing.");
            throw new IOException("Connection was not a web connection");
        }
        catch (MalformedURLException e) {
            forwardingHook.debugHook("DEBUG_MESSAGE", "URL for connection was not correct... Bailing. (was: \""+ci.getUrl()+"\"");
            throw new IOException("URL for connection was not correct");
        }

        forwardingHook.traceHook("TRACE_EXIT", "HttpURLConnection ConnectionProcessor.buildHttpURLConnection(ConnectionInfo)");
        return uc;
    }


    /**
     * Fills connInfo from HEAD requests, retrying only while the server answers 401 or 407 with a
     * Basic challenge that differs from the previous one. A repeated identical challenge, a
     * non-Basic scheme or a missing or unparsable header ends the loop, and connInfo keeps that
     * last response. Example: a first 401 for realm Members adds any configured realm named
     * Members and retries; an identical second 401 stops.
     */
    public void scopeUrl(URL baseURL, ConnectionInfo connInfo) throws IOException {
        forwardingHook.traceHook("TRACE_ENTRY", "ConnectionInfo ConnectionProcessor.scopeUrl(URL)");

        // set up the connection info for this type of request
        connInfo.setRequestMethod("HEAD");
        boolean doAuthLoop = true;

        // setup auth recognition structures
        AuthenticationRequest lastauth = new AuthenticationRequest();
        // lastauth starts blank with no type, so the first real challenge never equals it and, if
        // Basic, always earns one retry.
        AuthenticationRequest currauth = new AuthenticationRequest();

        connInfo.setUrl(baseURL.toExternalForm());
        // Proxy credentials are attached before the first request; the 407 branch attaches the
        // same field again before retrying.
        connInfo.setProxyRealm(proxyAuthInfo);

        HttpURLConnection headConn = null;
        try {
            while (doAuthLoop) {
                // create the head request
                headConn = buildHttpURLConnection(connInfo);

                // process the connection headers
                processConnection(headConn, connInfo);

                // only keep looping on authentication errors
                if ((connInfo.getResponseCode() == 407) || (connInfo.getResponseCode() == 401)) {
                    // Parsing lowercases the scheme, and a missing header or one with no
                    // parameters leaves the scheme blank, which the non-Basic test below treats as
                    // a reason to stop.
                    if (connInfo.getResponseCode() == 407) {
                        // analyze auth
                        currauth.populateAuthenticationRequest("Proxy-Authenticate", headConn.getHeaderField("Proxy-Authenticate"));

                        // stop looping if the auth request hasn't changed
                        // or the authentication scheme is not Basic Auth
                        if ((currauth.equals(lastauth) && currauth.getScheme().equalsIgnoreCase("Basic")) || (!currauth.getScheme().equalsIgnoreCase("Basic"))) {
                            doAuthLoop = false;
                        } else {
                            // update the connection information to try and authenticate to the proxy
                            connInfo.setProxyRealm(proxyAuthInfo);

                            // remember the latest auth request, and clear it out
                            lastauth = currauth;
                            // A fresh object is needed because populateAuthenticationRequest fills
                            // its values table in place. Reusing currauth would make it the same
                            // object as lastauth, so every later comparison would be equal.
                            currauth = new AuthenticationRequest();
                        }
                    } else if (connInfo.getResponseCode() == 401){
                        currauth.populateAuthenticationRequest("WWW-Authenticate", headConn.getHeaderField("WWW-Authenticate"));

                        if ((currauth.equals(lastauth) && currauth.getScheme().equalsIgnoreCase("Basic")) || (!currauth.getScheme().equalsIgnoreCase("Basic"))) {
                            doAuthLoop = false;
                        } else {
                            // Parsed values hold the text between the quotes, so a realm sent as
                            // "Members" is stored as Members. Configured names are compared
                            // case-insensitively, both bare and wrapped in quotes. A challenge
                            // without a realm gives null, which matches no name.
                            String authrealmreq = (String)currauth.getValues().get("realm");
                            for (int i = 0; i < authRealms.length; i++) {
                                // realms may come back with or without quotes
                                if (authRealms[i].getRealmName().equalsIgnoreCase(authrealmreq) ||
                                new StringBuffer().append("\"").append(authRealms[i].getRealmName()).append("\"")
                                .toString().equalsIgnoreCase(authrealmreq)) {
                                    // Every matching configured realm is appended, and
                                    // buildHttpURLConnection applies them all on the next pass.
                                    connInfo.addRealmToList(authRealms[i]);
                                }
                            }
                            // remember the latest auth request, and clear it out
                            lastauth = currauth;
                            currauth = new AuthenticationRequest();
                        }
                    }
                }
                else {
                    // Any non-auth status, including redirects and errors, ends scoping with its
                    // details already recorded by processConnection.
                    doAuthLoop = false;
                    headConn.disconnect();
                }

                // disconnect the connection
                headConn.disconnect();
            }
        }
        catch (NullPointerException e) {
            // A NullPointerException anywhere in the loop, such as a missing status line in
            // processConnection, is reported as an IOException.
            throw new IOException("Connection failure in HEAD request.");
        }
        catch (IOException e) {
            // headConn is null only when the very first build failed; otherwise the latest
            // connection is closed before rethrowing.
            if (headConn != null) {
                headConn.disconnect();
            }
            throw e;
        }

        forwardingHook.traceHook("TRACE_EXIT", "ConnectionInfo ConnectionProcessor.scopeUrl(URL)");
    }

    /**
     * Scopes into a new ConnectionInfo and returns it; exceptions propagate as in the two-argument
     * form.
     */
    public ConnectionInfo scopeUrl(URL baseURL) throws IOException {
        forwardingHook.traceHook("TRACE_ENTRY", "ConnectionInfo ConnectionProcessor.scopeUrl(URL)");

        // create the return value
        ConnectionInfo connInfo = new ConnectionInfo();

        scopeUrl(baseURL, connInfo);

        // return the connection info
        forwardingHook.traceHook("TRACE_EXIT", "ConnectionInfo ConnectionProcessor.scopeUrl(URL)");
        return connInfo;
    }


    public void setProxyAuthInfo(AuthRealm priv) {
        proxyAuthInfo = priv;
    }

    public AuthRealm getProxyAuthInfo() {
        return proxyAuthInfo;
    }

    /**
     * A null array is stored as an empty one so the 401 realm search never dereferences null.
     */
    public void setAuthRealms(AuthRealm[] info) {
        if (info != null) {
            authRealms = info;
        } else {
            authRealms = new AuthRealm[0];
        }
    }

    /**
     * Returns the stored array itself, so changes to its elements affect later realm matching.
     */
    public AuthRealm[] getAuthRealms() {
        return authRealms;
    }


    /**
     * Returns the status code, or -1 if none can be read. When getResponseCode throws
     * FileNotFoundException, the code is taken from the second space-separated token of the status
     * line: "HTTP/1.1 404 Not Found" gives 404, and a one-token line gives -1.
     */
    private int getResponseCode(HttpURLConnection huc) throws IOException {
        // getResponseCode() may throw a FileNotFoundException,
        // in which case the code is parsed from the status line
        int respCode = -1;
        try {
           respCode = huc.getResponseCode();
        }
        catch (FileNotFoundException e) {
           StringTokenizer st = new StringTokenizer(huc.getHeaderField(0), " ");
           try {
              st.nextToken();
              respCode = Integer.parseInt(st.nextToken());
           }
           catch (NoSuchElementException e2) {
              respCode = -1;
           }
        }

        return respCode;
    }

    /**
     * Connects, then copies status, content type, length, method and last-modified into info; the
     * Location header is recorded only for 300-399. The status line is split on spaces, and with
     * more than two tokens its first token is split on "/" into protocol and version, so "HTTP/1.1
     * 200 OK" gives HTTP and 1.1. A shorter line, or a first token without exactly one slash,
     * leaves the protocol fields unchanged.
     */
    private void processConnection(HttpURLConnection huc, ConnectionInfo info) throws IOException {
        forwardingHook.traceHook("TRACE_ENTRY", "void ConnectionProcessor.processConnection(HttpURLConnection, ConnectionInfo)");

        huc.connect();

        info.setResponseCode(getResponseCode(huc));
        info.setMimeType(huc.getContentType());
        info.setContentLength(huc.getContentLength());
        info.setRequestMethod(huc.getRequestMethod());
        info.setLastModified(huc.getLastModified());
        if ((info.getResponseCode() > 299) && (info.getResponseCode() < 400)) { // 300-399
            info.setRedirectLocation(huc.getHeaderField("location"));
        }

        String HeaderLine = huc.getHeaderField(0).trim();
        StringTokenizer st = new StringTokenizer(HeaderLine, " ");

        if (st.countTokens() > 2) {

            String pair = st.nextToken();

            StringTokenizer st2 = new StringTokenizer(pair, "/");
            if (st2.countTokens() == 2){
                info.setProtocol(st2.nextToken());
                info.setProtocolVersion(st2.nextToken());
            }
        }

        forwardingHook.traceHook("TRACE_EXIT", "void ConnectionProcessor.processConnection(HttpURLConnection, ConnectionInfo)");
    }

    /**
     * Connects with connInfo's settings and the proxy credentials, then records type, status and
     * last-modified. Content goes into contentBuffer only when the MIME type contains typeFilter
     * and the status is 200-299. A true result from HttpURLConnectionHelper.getContent is returned
     * as skipTraversal; otherwise the content length is recorded. Other responses record a
     * redirect location for 300-399 or the content length for the rest.
     */
    public boolean processURL(ConnectionInfo connInfo, StringBuffer contentBuffer, String typeFilter) throws IOException {
        forwardingHook.traceHook("TRACE_ENTRY", "ConnectionInfo ConnectionProcessor.processURL()");

        boolean skipTraversal = false;

        connInfo.setProxyRealm(proxyAuthInfo);

        // create the connection
        HttpURLConnection getConn = buildHttpURLConnection(connInfo);

        try {
            // connect
            getConn.connect();

            // get the values we're interested in
            connInfo.setMimeType(getConn.getContentType());
            connInfo.setResponseCode(getResponseCode(getConn));
            connInfo.setLastModified(getConn.getLastModified());

            // if the mime-type is of the type we're looking for and the
            // response is in the 200 range, record the data
            if ((evalTypeMatch(connInfo.getMimeType(), typeFilter)) && (connInfo.getResponseCode() > 199) && (connInfo.getResponseCode() < 300)) { // 200-299
                // get the contents
                if (HttpURLConnectionHelper.getContent(getConn, contentBuffer)) {
                    skipTraversal = true;
                } else {
                    connInfo.setContentLength(getConn.getContentLength());
                }
            } else {
                // if the response code in within the redirect range, record that
                if ((connInfo.getResponseCode() > 299) && (connInfo.getResponseCode() < 400)) { // 300-399
                    connInfo.setRedirectLocation(getConn.getHeaderField("location"));
                } else {
                    connInfo.setContentLength(getConn.getContentLength());
                }
            }
        }
        catch (FileNotFoundException e) {
            // parse the response code from the status line
            StringTokenizer st = new StringTokenizer(getConn.getHeaderField(0), " ");
            // A FileNotFoundException after connecting keeps the status from the status line, with
            // 404 used if parsing fails for any reason, and marks the content length as -1.
            try {
                st.nextToken();
                connInfo.setResponseCode(Integer.parseInt(st.nextToken()));
            }
            catch (Exception e2) {
                connInfo.setResponseCode(404);
            }
            connInfo.setContentLength(-1);
        }
        catch (NullPointerException e) {
            throw new IOException("Connection failure in GET request.");
        }
        catch (IOException e) {
            // The connection is closed before an IOException is rethrown, as on the normal path
            // below.
            getConn.disconnect();
            throw e;
        }

        // disconnect the connection
        getConn.disconnect();

        forwardingHook.traceHook("TRACE_EXIT", "ConnectionInfo ConnectionProcessor.processURL()");

        return skipTraversal;
    }


    /**
     * Case-insensitive substring test: type "text/html; charset=UTF-8" with filter "HTML" matches.
     * A null type, as when no Content-Type header came back, or a null filter throws inside the
     * try and yields false.
     */
    private boolean evalTypeMatch(String theType, String theFilter) {
        // case-insensitive test to find the filter within the mime type
        boolean isSubString = false;
        try {
            int i = theType.toLowerCase().indexOf(theFilter.toLowerCase());
            isSubString = (i > -1);
        }
        catch (RuntimeException e) {
        }

        return isSubString;
    }


    /**
     * Parsed form of one WWW-Authenticate or Proxy-Authenticate header: the header name as type,
     * the lowercased scheme, and quoted parameters keyed by lowercased name. scopeUrl compares
     * consecutive instances to decide whether to retry.
     */
    private class AuthenticationRequest {
        private String type;
        private String scheme;
        private Hashtable values;

        public AuthenticationRequest() {
            type = "";
            scheme = "";
            values = new Hashtable();
        }

        /**
         * The first token becomes the scheme. The rest of the header, fetched with an empty
         * delimiter set so it comes back whole, is parsed into values. A null header, a blank one
         * or one with only a scheme throws, and the catch resets the scheme to blank.
         */
        public void populateAuthenticationRequest(String type, String data) {
            this.type = type;
            try {
                StringTokenizer st = new StringTokenizer(data.trim(), " ", false);

                if (st.hasMoreTokens()) {
                    scheme = st.nextToken().toLowerCase();
                }

                parseValuesFromData(st.nextToken("").trim(), values);
            }
            catch (Exception e) {
                scheme = "";
            }
        }

        /**
         * Overloads rather than overrides Object.equals, so it applies only when called with an
         * AuthenticationRequest as in scopeUrl. Returns true when type, scheme and every parameter
         * match exactly, regardless of parameter order.
         */
        public boolean equals(AuthenticationRequest pe) {
            Hashtable compare = pe.getValues();
            boolean returnval = (type.equals(pe.getType()) & scheme.equals(pe.getScheme()) & compare.size() == values.size());
            Enumeration enum0 = values.keys();
            while (returnval && enum0.hasMoreElements()) {
               String key = (String)enum0.nextElement();
               returnval = compare.containsKey(key) && values.get(key).equals((String)compare.get(key));
            }
            return returnval;
        }

        /**
         * Rebuilds a header-like line such as WWW-Authenticate: basic realm="Members"; parameter
         * order follows the Hashtable, not the original header.
         */
        public String toString() {
            StringBuffer returnval = new StringBuffer();
            Enumeration enum0 = values.keys();
            returnval.append(type);
            returnval.append(": ");
            returnval.append(scheme);
            while (enum0.hasMoreElements()) {
               String key = (String)enum0.nextElement();
               returnval.append(" ");
               returnval.append(key);
               returnval.append("=\"");
               returnval.append((String)values.get(key));
               returnval.append("\"");
            }
            return returnval.toString();
        }

        public String getType() {
            return type;
        }

        public String getScheme() {
            return scheme;
        }

        public Hashtable getValues() {
            return values;
        }


        //
        // Private workers
        //

        private void parseValuesFromData(String data, Hashtable values) {
            // Scans one character at a time: text before an unquoted '=' becomes the lowercased
            // key, and a value is stored only when its closing quote is reached. Spaces and commas
            // are kept only inside quotes. Example: realm="Secure Area", qop="auth" stores realm
            // as Secure Area and qop as auth.
            String key = "";
            String pair = "";
            StringBuffer temp = new StringBuffer();
            int datasize = data.length();
            boolean inquote = false;
            for (int i = 0; i < datasize; i++) {
                char c = data.charAt(i);
                if (c == '\"') {
                   if (inquote) {
                      values.put(key, temp.toString());
                      temp = new StringBuffer();
                   }
                   inquote = !inquote;
                } else if ((c == ' ') || (c == ',')) {
                   if (inquote) {
                      temp.append(c);
                   }
                } else {
                   if (c == '=') {
                      if (inquote) {
                         temp.append(c);
                      } else {
                         key = temp.toString().toLowerCase();
                         temp = new StringBuffer();
                      }
                   } else {
                      temp.append(c);
                   }
                }
            }
        }
    }
}
