package com.syrerio.report.proxy;

import com.syrerio.report.proxy.streamable.StringStreamable;

/**
 * Wrapper to BaseReportProxy.  This class transfers a single xml 
 * document held in one String.
 * 
 */
public class SingleXMLProxy {

    /**
     * The wrapper holds one proxy and one document. The document can be sent again by repeated
     * transfer calls.
     */
    private BaseReportProxy proxy = null;
    private String xmlDoc = null;

	/**
	 * Creates the proxy of the given type through the ProxyFactory and
	 * gives it a StringStreamable for the data.
	 */
    public SingleXMLProxy(int proxyType){
        super();
        ProxyFactory factory = ProxyFactory.getInstance();
        // createProxy is static, so the factory instance only serves as the route to it.
        this.proxy = factory.createProxy(proxyType);
		// set the proxy's DataStreamable to be a StringStreamable
		this.proxy.setDataStreamable(new StringStreamable());
        
    }
	/**
	 * @param streamName The streamName to set.
	 */
	public void setStreamName(String streamName){
		// A null name is rejected here, so the base proxy's own missing-name check is only hit if
		// no name is ever set.
		if(streamName == null){
			throw new IllegalArgumentException("SingleXMLProxy::setStreamName: passed null String");
		}

		this.proxy.setStreamName(streamName);
	}
	/**
	 * @return Returns the streamName that is associated with this proxy
	 */
	public String getStreamName() {
		return this.proxy.getStreamName();
	}
	/**
	 * @param header the string that describes what the data document is
	 */
	public void setHeader(String header){
		// Since null is rejected, the header passed on is never replaced by the empty default.
		if(header == null){
			throw new IllegalArgumentException("SingleXMLProxy::setHeader: passed null String");
		}

		this.proxy.setHeader(header);
	}
	/**
	 * @return the string describing what the data document is associated 
	 * with thie proxy
	 */
    public String getHeader() {
        return this.proxy.getHeader();
    }
	/**
	 * transfers the data document associated with this proxy to 
	 * the the stream
	 */
    public void transfer()  throws ProxyException{
        if(this.xmlDoc == null){
            throw new ProxyException("SingleXMLProxy: must set xmlDocument  before transferring");
        }
        // Each call writes the current header and document again to the same open stream.
        this.proxy.transfer(this.xmlDoc);
    }
	/**
	 * @param xmlDoc The xml document to set.
	 */
    public void setXMLDocument(String xmlDoc){

		if(xmlDoc == null){
			throw new IllegalArgumentException("SingleXMLProxy::setXMLDocument: passed null String");
		}
        this.xmlDoc = xmlDoc;
    }   
    
    /**
     * @throws ProxyException
     */
    public void close()  throws ProxyException{
        // endStream does not clear the stream field, so a later transfer does not reopen it.
        this.proxy.endStream();
    } 

}
