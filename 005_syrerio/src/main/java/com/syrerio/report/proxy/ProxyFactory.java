package com.syrerio.report.proxy;

// The ProxyFactory is a singleton class only accessible within this package

class ProxyFactory {
	
	// private static class variable for the singleton instance
	private static ProxyFactory singleton = null;
	
	// private no-arg constructor
	private ProxyFactory(){
		
		
	}
	
	/**
	 * Retrieves the ProxyFactory singleton, creates it as needed
	 * 
	 * @return ProxyFactory singleton
	 */
	static synchronized ProxyFactory getInstance(){
		// getInstance is synchronized, so concurrent first calls still create a single instance.
		if(singleton == null){
			singleton = new ProxyFactory();
		}
		return singleton;
	}
	
	/**
	 * Creates proxy objects that match passed in proxyType, there
	 * are BOS and file proxies
	 * 
	 * @param proxyType
	 * @return a BaseReportProxy
	 */
	static synchronized BaseReportProxy createProxy(int proxyType){
		// deal with bos proxy type
		if(proxyType == ProxyType.BOS_PROXY_TYPE){
			// Any proxyType other than the two known constants also yields a BOSProxy, so an
			// unknown type never fails here.
			return new BOSProxy();
		}else
		// deal with file proxy type
		if(proxyType == ProxyType.FILE_PROXY_TYPE){
			return new FileProxy();
		}else{
			// return default proxy 
			return new BOSProxy();
		}
		
	}
	

	
}
