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
		// This compares string values, so any string equal to a DataSourceAdapter constant matches. Each
		// call returns a new handler. Any other type
		// raises DataExportException.
		if (DataSourceAdapter.QOS_MIME_TYPE.equals(contentType))
			return new QoSLogFileDataHandler();
		
		else if (DataSourceAdapter.STI_MIME_TYPE.equals(contentType))
			return new STILogFileDataHandler();
		
		else if (DataSourceAdapter.SI_MIME_TYPE.equals(contentType))
			return new SILogFileDataHandler();
		
		else
			throw new DataExportException("data export not supported");
	}
}
