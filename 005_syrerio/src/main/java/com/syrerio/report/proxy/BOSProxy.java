/*
 * Sends each transferred report to a BatchOutputStream named by streamName.
 * BaseReportProxy.transfer calls setupStream only while reportOutputStream is still null. It then
 * writes the header and data through the DataOutputStream that wraps bos, and calls
 * finishedTransfer after each object. endStream closes the wrapper once all transfers are done.
 */
package com.syrerio.report.proxy;

import com.syrerio.xtela.core.uploader.BatchOutputStream;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Implementation of BaseReportProxy that writes the report to 
 * a BatchOutputStream
 *
 */
class BOSProxy extends BaseReportProxy {
	 /**
	  * Kept beside reportOutputStream because markRecord is reachable only through
	  * BatchOutputStream, not through the DataOutputStream wrapper.
	  */
	 private BatchOutputStream bos;


	/* (non-Javadoc)
	 * @see com.syrerio.report.proxy.BaseReportProxy#setupStream()
	 */
	protected void setupStream() throws ProxyException {
		if(super.streamName == null){
			throw new ProxyException("BOSProxy: must set the serviceName.");	
		}
		try {
			bos = new BatchOutputStream(super.streamName);
			super.reportOutputStream = new DataOutputStream(bos);
		} catch (IOException e) {
			throw new ProxyException("BOSProxy got IOException during setupStream() with message:" + e.getMessage());
		}
		
	}

	/* (non-Javadoc)
	 * @see com.syrerio.report.proxy.BaseReportProxy#finishedTransfer()
	 */
	protected void finishedTransfer() throws ProxyException {
		// mark the end of this record in the bos
		try {
			// Marks the header plus data just written as one record, then flushes.
			bos.markRecord();
			super.reportOutputStream.flush();
		} catch (IOException e) {
			throw new ProxyException("BOSProxy got IOException during finishedTransfer() with message:" + e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.syrerio.report.proxy.BaseReportProxy#endStream()
	 */
	void endStream() throws ProxyException {
		try {
			// Null when endStream runs before any transfer, since setupStream never ran.
			if(super.reportOutputStream != null){
				super.reportOutputStream.close();
			}
		} catch (IOException e) {
			throw new ProxyException("BOSProxy got IOException during endStream() with message:" + e.getMessage());
		}

	}

}
