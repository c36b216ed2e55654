package com.syrerio.xtela.crawler.common.models;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The ConnectionInfo holds connection info on a particular URL.
 */
public class ConnectionInfo {

	private String mimeType;

	private String url;

	private int responseCode;

	private String requestMethod;

	private String protocol;

	private String protocolVersion;

	private String redirectLocation;

	private Vector realmList;

	private AuthRealm proxyRealm;

	private boolean usingAuthRealms;

	private boolean usingProxy;

	private int contentLength;

	private long lastModified;

	private Hashtable extraProperties;

	/**
	 * Default constructor.
	 */
	public ConnectionInfo() {
		// Empty strings rather than null for text fields, and -1 for contentLength, responseCode
		// and lastModified, mark values not yet known. clear() restores the same defaults and has
		// to be kept in step with this constructor.
		mimeType = "";
		url = "";
		requestMethod = "";
		protocol = "HTTP";
		protocolVersion = "1.1";

		redirectLocation = "";

		realmList = new Vector();
		proxyRealm = new AuthRealm();
		usingAuthRealms = false;
		usingProxy = false;
		contentLength = -1;
		responseCode = -1;
		lastModified = -1L;
		extraProperties = new Hashtable();
	}

	/**
	 * Returns the MIME type of the associated response.
	 * 
	 * @return The MIME type of the associated response.
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * Sets the MIME type of the associated response.
	 * 
	 * @param mimeType
	 *            The MIME type of the associated response.
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Returns a list of AuthRealm(s) associated with this connection.
	 * 
	 * @return A list of AuthRealm(s) associated with this connection.
	 */
	public synchronized AuthRealm[] getRealmList() {
		// Builds a fresh array on every call, so callers can change or keep it without touching
		// the internal Vector; the AuthRealm elements themselves are shared. An empty list gives a
		// zero-length array, never null.
		AuthRealm[] temp = new AuthRealm[realmList.size()];
		for (int i = 0; i < realmList.size(); i++) {
			temp[i] = (AuthRealm) realmList.elementAt(i);
		}
		return temp;
	}

	/**
	 * Sets a list of AuthRealm(s) for this connection.
	 * 
	 * @param realms
	 *            The list of AuthRealm(s) to attach to the connection.
	 */
	public synchronized void setRealmList(AuthRealm[] realms) {
		// A new Vector replaces the old one rather than appending to it. usingAuthRealms becomes
		// true even for an empty array. A null array throws NullPointerException after the old
		// list has already been dropped.
		realmList = new Vector();
		for (int i = 0; i < realms.length; i++) {
			realmList.addElement(realms[i]);
		}
		usingAuthRealms = true;
	}

	/**
	 * Adds a realm to the connection info.
	 * 
	 * @param newRealm
	 *            The realm to add to the connection info.
	 */
	public synchronized void addRealmToList(AuthRealm newRealm) {
		realmList.addElement(newRealm);
		usingAuthRealms = true;
	}

	/**
	 * Returns the AuthRealm object associated with the proxy.
	 * 
	 * @return The AuthRealm object associated with the proxy.
	 */
	public AuthRealm getProxyRealm() {
		return proxyRealm;
	}

	/**
	 * Returns the request method related to the request.
	 * 
	 * @return The request method related to the request.
	 */
	public String getRequestMethod() {
		return requestMethod;
	}

	/**
	 * Returns the protocol related to the request.
	 * 
	 * @return The request protocol related to the request.
	 */
	public String getProtocol() {
		return protocol;
	}

	/**
	 * Returns the protocol version related to the request.
	 * 
	 * @return The protocol version related to the request.
	 */
	public String getProtocolVersion() {
		return protocolVersion;
	}

	/**
	 * Sets a realm related to a proxy server.
	 * 
	 * @param newRealm
	 *            The realm to set.
	 */
	public void setProxyRealm(AuthRealm newRealm) {
		// Fills the AuthRealm already held instead of storing newRealm, so getProxyRealm returns
		// the same instance before and after this call.
		proxyRealm.copy(newRealm);
		usingProxy = true;
	}

	/**
	 * Returns if any of the authentication realms were used.
	 * 
	 * @return True if any of the authentication realms were used, false
	 *         otherwise.
	 */
	public boolean isUsingAuthRealms() {
		return usingAuthRealms;
	}

	/**
	 * Returns if a proxy authentication realm was used.
	 * 
	 * @return True if a proxy authentication realm was used, false otherwise.
	 */
	public boolean isUsingProxy() {
		return usingProxy;
	}

	/**
	 * Returns the content length of the associated response.
	 * 
	 * @return The content length of the associated response.
	 */
	public int getContentLength() {
		return contentLength;
	}

	/**
	 * Sets the content length of the associated response.
	 * 
	 * @param contentLength
	 *            The content length of the associated response.
	 */
	public void setContentLength(int contentLength) {
		this.contentLength = contentLength;
	}

	/**
	 * Returns the URL.
	 * 
	 * @return The URL.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Returns the URL that this ULR was redirected to.
	 * 
	 * @return The URL that this ULR was redirected to.
	 */
	public String getRedirectLocation() {
		return redirectLocation;
	}

	/**
	 * Sets the URL.
	 * 
	 * @param url
	 *            The URL of the request.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the response code associated with this request.
	 * 
	 * @return The response code associated with this request.
	 */
	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the response code related to the request.
	 * 
	 * @param responseCode
	 *            The response code related to the request.
	 */
	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * Sets the request method related to the request.
	 * 
	 * @param requestMethod
	 *            The request method related to the request.
	 */
	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	/**
	 * Sets the protocol related to the request.
	 * 
	 * @param protocol
	 *            The protocol related to the request.
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * Sets the protocol version related to the request.
	 * 
	 * @param protocolVersion
	 *            The protocol version related to the request.
	 */
	public void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	/**
	 * Sets the URL that this URL redirected to.
	 * 
	 * @param location
	 *            The URL that this URL redirected to.
	 */
	public void setRedirectLocation(String location) {
		this.redirectLocation = location;
	}

	/**
	 * The time the file was last modified (in milliseconds).
	 * 
	 * @return The time (in milliseconds) the file was last modified.
	 */
	public long getLastModified() {
		return lastModified;
	}

	/**
	 * Sets the time the file was last modified (in milliseconds).
	 * 
	 * @param lastModified
	 *            The time (in milliseconds) which the file was last modified.
	 */
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * Returns a Hashtable of any extra properties that should be associated
	 * with a URL.
	 * 
	 * @return The Hashtable of extra properties.
	 */
	public synchronized Hashtable getExtraProperties() {
		// Return a copy of the Hashtable.
		Hashtable tempTable = new Hashtable();
		// Returns a separate table, so callers can add or remove entries without changing this
		// object; keys and values are shared.
		Enumeration tempEnum = extraProperties.keys();
		while (tempEnum.hasMoreElements()) {
			Object key = tempEnum.nextElement();
			tempTable.put(key, extraProperties.get(key));
		}
		return tempTable;
	}

	/**
	 * Adds an extra property that should be associated with a URL. A null
	 * value removes the property.
	 * 
	 * @param key
	 *            The key of the property to be added.
	 * @param value
	 *            The value of the property.
	 */
	public synchronized void addExtraProperty(String key, String value) {
		// Hashtable rejects null keys and values. A null key is therefore ignored, and a null
		// value becomes a removal instead of a NullPointerException.
		if (key != null) {
			if (value != null) {
				extraProperties.put(key, value);
			} else {
				extraProperties.remove(key);
			}
		}
	}

	/**
	 * This method sets the extra properties to be associated with a URL.
	 * 
	 * @param properties
	 *            The extra properties to be assicated with URL's.
	 */
	public synchronized void setExtraProperties(Hashtable properties) {
		// Entries are copied into a new table, so later changes to the caller's Hashtable do not
		// show here. A null argument throws NullPointerException after the old properties were
		// already dropped.
		extraProperties = new Hashtable();
		Enumeration tempEnum = properties.keys();
		while (tempEnum.hasMoreElements()) {
			Object key = tempEnum.nextElement();
			extraProperties.put(key, properties.get(key));
		}
	}

	/**
	 * resets all values to their default values.
	 */
	public void clear() {
		mimeType = "";
		url = "";
		requestMethod = "";
		protocol = "HTTP";
		protocolVersion = "1.1";

		redirectLocation = "";

		realmList = new Vector();
		// The proxy realm is cleared in place, not replaced, so references obtained from
		// getProxyRealm stay attached to this object.
		proxyRealm.clear();
		usingAuthRealms = false;
		usingProxy = false;
		contentLength = -1;
		responseCode = -1;
		lastModified = -1L;
		extraProperties = new Hashtable();
	}

	/**
	 * Copies the details of the passed in object.
	 * 
	 * @param original
	 *            The original ConnectionInfo to copy the details from.
	 */
	public void copy(ConnectionInfo original) {
		// clear() runs first so that any field the steps below do not set falls back to its
		// default.
		clear();
		this.setMimeType(original.getMimeType());
		this.setResponseCode(original.getResponseCode());
		this.setRequestMethod(original.getRequestMethod());
		this.setProtocol(original.getProtocol());
		this.setProtocolVersion(original.getProtocolVersion());
		this.setRealmList(original.getRealmList());
		usingAuthRealms = original.isUsingAuthRealms();
		proxyRealm.copy(original.getProxyRealm());
		this.setUrl(original.getUrl());
		this.setContentLength(original.getContentLength());
		this.setRedirectLocation(original.getRedirectLocation());
		this.setLastModified(original.getLastModified());

		if (original.isUsingProxy()) {
			// The proxy realm was already copied above. This call copies it again and also carries
			// over the usingProxy flag.
			this.setProxyRealm(original.getProxyRealm());
		}

		if (original.isUsingAuthRealms()) {
			this.setRealmList(original.getRealmList());
		}
		// getExtraProperties returns a copy, so the two objects never share a property table.
		extraProperties = original.getExtraProperties();
	}
}
