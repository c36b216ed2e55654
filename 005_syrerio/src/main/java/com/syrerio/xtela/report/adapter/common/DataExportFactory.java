package com.syrerio.xtela.report.adapter.common;

import com.syrerio.xtela.report.adapter.qos.QoSLogFileDataHandler;
import com.syrerio.xtela.report.adapter.si.SILogFileDataHandler;
import com.syrerio.xtela.report.adapter.sti.STILogFileDataHandler;

/**
 * This class is a factory for obtaining DataExport objects that correspond to a given MIME type.
 */
public class DataExportFactory 
{
	/**
	 * disabled constructor. Can only be instantiated via {@link #instance}
	 */
	private DataExportFactory()
	{}

	/**
	 * @param contentType the content type, as a MIME type.
	 * @return the DataExport object that corresponds to this content type, for example, a QoSLogFileDataHandler for application/x-qos
	 */
	public static DataExport instance(String contentType) throws DataExportException
	{		
		// This compares references, so only the DataSourceAdapter constants themselves match. Each
		// call returns a new handler. Any other type, including an equal string built elsewhere,
		// raises DataExportException.
		if (contentType == DataSourceAdapter.QOS_MIME_TYPE)
			return new QoSLogFileDataHandler();
		
		else if (contentType == DataSourceAdapter.STI_MIME_TYPE)
			return new STILogFileDataHandler();
		
		else if (contentType == DataSourceAdapter.SI_MIME_TYPE)
			return new SILogFileDataHandler();
		
		else
			throw new DataExportException("data export not supported");
	}
}
