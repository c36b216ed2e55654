<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.DisplayJobsBean" %>
<% DisplayJobsBean jobs = (DisplayJobsBean) theBean; jobs.resetCursor(); %>
<html><body>
<h1><%= jobs.getTableName() %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.JOBS_TABLE, request) %>
<%= errors(theBean, locale) %>
<%-- Scheduled jobs (filterMode 1) may be unscheduled, finished ones (filterMode 2) deleted. --%>
<p><a href="<%= taskService %>?task=DisplayJobs&filterMode=1"><%= text("SHOW_SCHEDULED_JOBS", locale) %></a>
   <a href="<%= taskService %>?task=DisplayJobs&filterMode=2"><%= text("SHOW_ALL_JOBS", locale) %></a></p>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="DisplayJobs">
  <input type="hidden" name="filterMode" value="<%= jobs.getFilterMode() %>">
<% if (jobs.getTaskTypes() != null) for (Object app : jobs.getTaskTypes()) { %>
  <input type="hidden" name="app" value="<%= app %>">
<% } %>
  <table id="jobs" border="1">
    <tr><th></th><% for (int c = 0; c < jobs.getColumnCount(); c++) { %><th><a href="<%= taskService %>?task=<%= jobs.getColumnTaskAt(c) %>"><%= jobs.getColumnNameAt(c) %></a></th><% } %></tr>
<% while (jobs.next()) { %>
    <tr><td><input type="checkbox" name="selectedIDs" value="<%= jobs.getTaskAt(DisplayJobsBean.JOBUUID_TASKCOLUMN) %>"></td>
<%   for (int c = 0; c < jobs.getColumnCount(); c++) { %><td><%= jobs.getValueAt(c) %></td><% } %></tr>
<% } %>
  </table>
<% if (jobs.isEmpty()) { %><p><%= text("NO_JOBS", locale) %></p><% } %>
<% if (jobs.canUnschedule()) { %>
  <p><button type="submit" name="unschedJobs" value="true"><%= text("UNSCHEDULE_CHECKED_JOBS", locale) %></button></p>
<% } %>
<% if (jobs.canDelete()) { %>
  <p><button type="submit" name="deleteJobs" value="true"><%= text("DELETE_CHECKED_JOBS", locale) %></button></p>
<% } %>
</form>
</body></html>
