package com.syrerio.report.proxy;

import com.syrerio.report.proxy.streamable.StringStreamable;

import java.io.InputStream;

/**
 * Stub class for  BOSProxy stub side that contains all the xml
 * in one String.  
 * 
 */
public class SingleXMLStub  {

    private  BaseReportProxy baseReportProxy = null;
	private String xmlDoc = null;
    private String header = null;
	/**
	 * This class delegates most of it's work to the BaseReportProxy so all it does in this 
	 * constructor is create a BOSProxy with a StringStreamable. 
	 */
    public SingleXMLStub() {
        super();
        // A BOSProxy is used only for its reading side. streamName is never set, and no output
        // stream is opened.
        this.baseReportProxy = new BOSProxy();
        // set the proxy's DataStreamable to be a StringStreamable
		this.baseReportProxy.setDataStreamable(new StringStreamable());
    }

	/**
	 * @return Returns the string that contains all the xml docment.
	 */
    public String getXMLDocument() throws ProxyException {
        // This is null until a recieveTransfer call has completed.
        return this.xmlDoc;
    }
	/**
	 * @return Returns the header string
	 */
	public String getHeader() {
		return header;
	}


    /**
     * @param datain
     * @throws ProxyException
     */
    public void recieveTransfer(InputStream datain) throws ProxyException {
    	if(datain == null ){
    		throw new IllegalArgumentException("SingleXMLStub::recieveTransfer: passed null input parameter");
    	}
    	// The header is fetched afterwards because the base proxy's recieveTransfer stores it in
    	// its own field.
    	this.xmlDoc = (String)this.baseReportProxy.recieveTransfer(datain);
    	this.header = this.baseReportProxy.getHeader();
    }

}
