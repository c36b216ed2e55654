/*
 * Writes each transferred report to the file at path streamName. The first transfer opens the file
 * through setupStream, and later transfers write their header and data to the same open stream.
 * finishedTransfer flushes after each object, and endStream closes the file.
 */
package com.syrerio.report.proxy;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Implementation of BaseReportProxy that writes the report to 
 * a file.
 *
 */
class FileProxy extends BaseReportProxy {

	/* (non-Javadoc)
	 * @see com.syrerio.report.proxy.BaseReportProxy#endStream()
	 */
	void endStream() throws ProxyException {
		try {
			// Null when no transfer ever opened the file.
			if (super.reportOutputStream != null) {
				super.reportOutputStream.close();
			}
		} catch (IOException e) {
			throw new ProxyException("FileProxy got IOException during setupStream() with message:" + e.getMessage());
		}

	}

	/* (non-Javadoc)
	 * @see com.syrerio.report.proxy.BaseReportProxy#setupStream()
	 */
	protected void setupStream() throws ProxyException {
		if(super.streamName == null){
			throw new ProxyException("FileProxy: must set the file Name.");	
		}
		try {
			// FileOutputStream(String) creates the file or truncates an existing one, so earlier
			// contents are lost.
			super.reportOutputStream = new DataOutputStream(new FileOutputStream(super.streamName));
		} catch (IOException e) {
			throw new ProxyException("FileProxy got IOException during setupStream() with message:" + e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see com.syrerio.report.proxy.BaseReportProxy#finishedTransfer()
	 */
	protected void finishedTransfer() throws ProxyException {
		try {
			super.reportOutputStream.flush();
		} catch (IOException e) {
			throw new ProxyException("FileProxy got IOException during setupStream() with message:" + e.getMessage());
		}

	}

}
