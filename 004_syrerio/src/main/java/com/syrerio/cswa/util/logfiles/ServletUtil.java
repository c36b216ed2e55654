package com.syrerio.cswa.util.logfiles;

import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.util.TraceService;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

/**
  *  Utility class for retrieving a 'filtered' file from a remote
  *  web server, using the server access mgr for authorization
  */
public class ServletUtil {

	private static TraceService traceService = null;
	
	private static final String authorizationProperty = "Authorization";
	private static final String ContentTypeProperty = "Content-Type";
	private static final String ContentTypeValue = "java-internal/";

	static {
		// Cache the service
		traceService = CSWATraceService.getTraceService("ServletUtil");
	}
	/**
	 * Given a URL, get the content stream that results;
	 * @param URLStr Textual representation of the URL
	 * @param p key/value pairs used as parameters to the servlet; may be null
	 */	
	public static InputStream getInputStream(String URLStr, Properties p) throws IOException {

	    // Stays empty when p is null, so the URL is used unchanged. An empty Properties still
	    // appends a bare "?".
	    String pstring = "";
	    if ( p != null ){
			pstring = new StringBuffer("?")
			.append(toEncodedString(p)).toString();
	    }	    
	    
		// The Authorization header is sent exactly as ServerAccessMgr returns it. No other
		// credentials are added to the request.
		String basicAuth = ServerAccessMgr.getInstance().getBasicAuthStr();
	
		URL thisURL = new URL(new StringBuffer(URLStr)
			.append(pstring).toString());

		URLConnection urlc = thisURL.openConnection();
		// Caching is off so every call fetches the server's current content, not a stored copy.
		urlc.setUseCaches(false);

		urlc.setRequestProperty("Authorization", basicAuth);
		
		// Opening the input stream sends the request, so all request properties must be set before
		// this line.
		return urlc.getInputStream();
	}

	/**
	 * Post a serialized object to a URL and get the content stream that results;
	 * @param URLStr Textual representation of the URL
	 * @param s Serializable message object to send to the URL
	 */	
	public static InputStream sendPostMessage(String URLStr, Serializable s) throws IOException {
	
		URL thisURL = new URL(URLStr);
		URLConnection urlc = thisURL.openConnection();
		urlc.setDoInput(true);
		// Output must be enabled before getOutputStream is called, or that call fails.
		urlc.setDoOutput(true);
		// The Content-Type below is ContentTypeValue followed by the class name, e.g.
		// "java-internal/java.util.Hashtable".
		urlc.setUseCaches(false);
		
		// Tell the server that we want an internal object
		urlc.setRequestProperty(ContentTypeProperty, new StringBuffer(ContentTypeValue)
			.append(s.getClass().getName()).toString());

		String basicAuth = ServerAccessMgr.getInstance().getBasicAuthStr();
		urlc.setRequestProperty(authorizationProperty, basicAuth);		
		
		// The object must be fully written and the stream closed before getInputStream completes
		// the request and reads the reply.
		ObjectOutputStream oos = new ObjectOutputStream(urlc.getOutputStream());
		try {
			oos.writeObject(s);
			oos.flush();
		} finally {
			oos.close();
		}

		return urlc.getInputStream();
	}

	
	/*
	*	Build a URL-encoded query string from the properties
	*/
    static String toEncodedString(Properties p) {
        // Pairs follow the order of propertyNames, not insertion order. For example {a=1, b=x y}
        // may give "a=1&b=x+y". The one-argument encode uses the platform default charset.
        StringBuffer buf = new StringBuffer();
           for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
			   		String name = (String) e.nextElement();
            		String v = p.getProperty(name);

					buf.append(new StringBuffer(URLEncoder.encode(name))
						.append("=").append(URLEncoder.encode(v)).toString());
                
				    // The separator goes only between pairs, so there is never a trailing "&".
				    if (e.hasMoreElements()) {
					   buf.append("&"); 
				    }
        }
        return buf.toString();
    }

}
