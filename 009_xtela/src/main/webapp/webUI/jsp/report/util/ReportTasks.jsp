<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.report.wcm.om.ReportTasksTableInfo,com.syrerio.report.wcm.historical.om.*" %>
<%-- The tasks with historical reports: a link to each report type of each endpoint (HistoricalTasksBean's
     request with the endpoint and the type), and to its archives. --%>
<% List tables = ((com.syrerio.xtela.report.ui.bean.HistoricalTasksBean) theBean).getTableList(); %>
<html><body>
<h1>Historical reports</h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.HISTORICAL_REPORT, request) %>
<table id="tasks" border="1">
  <tr><th>Task</th><th>Description</th><th>Type</th><th>Endpoint</th><th>Reports</th><th>Archives</th></tr>
<% for (Object t : tables) { ReportTasksTableInfo task = (ReportTasksTableInfo) t;
     for (Object r : task.getReportInfoList()) { HistoricalTaskInfo info = (HistoricalTaskInfo) r;
       for (Object e : info.getEndpointList()) { HistoricalEndpointInfo ep = (HistoricalEndpointInfo) e;
         String link = request.getContextPath() + "/servlet/" + info.getRequest() + "&endpointID=" + ep.getEndpointID(); %>
  <tr><td><%= task.getTaskName() %></td><td><%= task.getTaskDesc() == null ? "" : task.getTaskDesc() %></td><td><%= task.getTaskType() %></td><td><%= ep.getEndpointName() %></td>
      <td><% for (Object type : info.getReportTypeList()) { %><a href="<%= (link + "&reportType=" + type).replace("&", "&amp;") %>"><%= type %></a> <% } %></td>
      <td><% for (Object type : info.getReportTypeList()) { %><a href="<%= taskService %>?task=Archives&amp;endpointID=<%= ep.getEndpointID() %>&amp;taskID=<%= task.getTaskID() %>&amp;reportType=<%= type %>"><%= type %></a> <% } %></td></tr>
<% } } } %>
</table>
</body></html>
