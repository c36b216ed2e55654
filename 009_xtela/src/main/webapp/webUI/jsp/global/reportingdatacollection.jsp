<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.ConfigureReportingDataCollectionData" %>
<% ConfigureReportingDataCollectionData data = (ConfigureReportingDataCollectionData) theBean; %>
<%!
  /** A select named key of the numbers 0 to count - 1, the chosen one selected. */
  static String choice(String key, int count, int chosen) {
    StringBuilder out = new StringBuilder("<select name=\"" + key + "\">");
    for (int i = 0; i < count; i++)
      out.append("<option value=\"" + i + "\"" + (i == chosen ? " selected" : "") + ">" + (i < 10 ? "0" : "") + i + "</option>");
    return out.append("</select>").toString();
  }
%>
<html><body>
<h1><%= text("APP_REPORTINGDATA", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_REPORT_DATA_COLLECTION, request) %>
<%= errors(theBean, locale) %>
<%-- The daily time of the reporting data collection, or none. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ConfigureReportingDataCollectionTask">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("HOUR", locale) %> <%= choice("HOUR", 24, data.getHour()) %></label>
     <label><%= text("MINUTE", locale) %> <%= choice("MINUTE", 60, data.getMinute()) %></label></p>
  <p><label><input type="checkbox" name="DISABLED" value="true"<%= data.isDisabled() ? " checked" : "" %>> <%= text("DISABLE", locale) %></label></p>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"></p>
</form>
</body></html>
