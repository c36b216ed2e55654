package com.syrerio.xtela.report.adapter.common;

import java.io.IOException;
import java.util.Vector;

/**
 *	Interface for all DataExport classes, for the FileExportUI classes to call
 */

public interface DataExport 
{

	/**
	 *	Format and export the data to a file
	 */
	public void doExportOperation(Vector rows, String exportFileName) throws IOException;
}
