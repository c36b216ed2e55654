package com.syrerio.report.wcm.om;

/**
 * This is a marker interface for the report data beans.
 */
public interface ReportInfo {
}
