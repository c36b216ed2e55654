/*
 * Contract for report data sources: a content-type string plus the wrapped source object, returned
 * untyped so callers must cast it.
 */
package com.syrerio.report.adapter.source;

public interface DataSource {
	public static String DB_TYPE = "application/x-db";
	public static String XML_TYPE = "application/x-XML";
	public static String URI_TYPE = "application/x-URI";
	
	public String getContentType();
	public Object getDataSourceType();
}
