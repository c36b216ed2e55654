<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.ConfigureReportingDataCollectionData" %>
<% ConfigureReportingDataCollectionData data = (ConfigureReportingDataCollectionData) theBean; %>
<html><body>
<h1><%= text("APP_REPORTINGDATA", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_REPORT_DATA_COLLECTION, request) %>
<%= errors(theBean, locale) %>
<%-- The daily time of the reporting data collection, or none. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ConfigureReportingDataCollectionTask">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("HOUR", locale) %> <input type="text" name="HOUR" value="<%= data.getHour() %>"></label>
     <label><%= text("MINUTE", locale) %> <input type="text" name="MINUTE" value="<%= data.getMinute() %>"></label></p>
  <p><label><input type="checkbox" name="DISABLED" value="true"<%= data.isDisabled() ? " checked" : "" %>> <%= text("DISABLE", locale) %></label></p>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"></p>
</form>
</body></html>
