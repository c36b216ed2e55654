package com.syrerio.xtela.report.adapter.common;

import com.syrerio.xtela.report.adapter.qos.QoSLogFileDataHandler;
import com.syrerio.xtela.report.adapter.sti.STILogFileDataHandler;

import java.util.ResourceBundle;

/**
 * This class is a factory for obtaining DataHandler objects that correspond to a given MIME type.
 */
public class DataHandlerFactory 
{
	/**
	 * disabled constructor. Can only be instantiated via {@link #instance}
	 */
	private DataHandlerFactory()
	{}
	
	/**
	 * @param contentType the content type, as a MIME type.
	 * @return the DataHandler object that corresponds to this content type, for example, a QoSLogFileDataHandler for application/x-qos
	 */
	public static DataHandler instance(String contentType) throws DataHandlerException
	{		
		// This compares string values with the DataSourceAdapter constants. SI and every other type
		// are rejected.
		if (DataSourceAdapter.QOS_MIME_TYPE.equals(contentType))
			return new QoSLogFileDataHandler();
		
		else if (DataSourceAdapter.STI_MIME_TYPE.equals(contentType))
			return new STILogFileDataHandler();
		
		else
		{
			ResourceBundle bundleError = null;
			ResourceBundle bundleTrace = null;
			String msgId;
			
			// The message text comes from the error bundle. A missing bundle or key throws
			// MissingResourceException instead of DataHandlerException.
			bundleError = ResourceBundle.getBundle("com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle");
			msgId = "BWMRC0104E";
			throw new DataHandlerException(bundleError.getString(msgId));
		}
	}
}
