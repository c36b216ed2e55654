package com.syrerio.report.proxy;

/**
 * This class needs to be in the same package as proxyFactory because the 
 * ProxyFactory was made package protected.
 * 
 * The ProxyFactory can easily be made public.  If it is then the proxy 
 * type must be made available as well.  This class will need be defined 
 * elsewhere.  
 * 
 */
public class ProxyType {

	/** an integer representing a  Batch Output Stream proxy type */ 
	public static final int BOS_PROXY_TYPE = 0;
	/** an integer representing a File proxy type */ 
	public static final int FILE_PROXY_TYPE = 1;
}
