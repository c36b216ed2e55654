<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.DisplayJobsBean" %>
<% DisplayJobsBean jobs = (DisplayJobsBean) theBean; jobs.resetCursor(); %>
<html><body>
<h1><%= jobs.getTableName() %></h1>
<%= errors(theBean, locale) %>
<%-- The jobs to edit: each opens the workflow (nexttask) on that job. --%>
<table id="jobs" border="1">
  <tr><% for (int c = 0; c < jobs.getColumnCount(); c++) { %><th><%= jobs.getColumnNameAt(c) %></th><% } %></tr>
<% while (jobs.next()) { %>
  <tr><td><a href="<%= taskService %>?task=<%= jobs.getNextTask() %>&amp;persist=false&amp;app=<%= request.getParameter("app") %>&amp;jobUUID=<%= jobs.getTaskAt(DisplayJobsBean.JOBUUID_TASKCOLUMN) %>"><%= jobs.getValueAt(DisplayJobsBean.JOBNAME_COLUMN) %></a></td>
<%   for (int c = 1; c < jobs.getColumnCount(); c++) { %><td><%= jobs.getValueAt(c) == null ? "" : jobs.getValueAt(c) %></td><% } %></tr>
<% } %>
</table>
</body></html>
