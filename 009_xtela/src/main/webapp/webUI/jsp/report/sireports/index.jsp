<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="java.io.PrintWriter,com.syrerio.xtela.crawler.reporting.*" %>
<%-- SI reports (ViewSIReports): the crawl sessions of each crawler task under the management server's
     WSI folder, newest first; a session's statistical report, 100 results a page, or its violations. --%>
<%
  ReportsConfiguration folders = new ReportsConfiguration();
  folders.setRelativeWorkDir("WSI");
  TaskSessions[] tasks = new SessionTokenCuller().cullTaskSessions(folders.getWorkDir());
  String tokenId = request.getParameter("token"), report = request.getParameter("report");
  String index = request.getParameter("index"), pageNumber = request.getParameter("page");
  SessionToken chosen = null;
  TimeZone zone = userState.getTimezone();
  String self = taskService + "?task=ViewSIReports&amp;token=";
%>
<html><body>
<h1><%= text("APP_SIREPORT", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.viewing_SI, request) %>
<table id="sessions" border="1">
  <tr><th>Task</th><th>Root URL</th><th>Endpoint</th><th>Start</th><th>End</th><th>Reports</th></tr>
<% for (TaskSessions task : tasks) {
     for (Enumeration e = task.sessions(); e.hasMoreElements();) { SessionToken crawl = (SessionToken) e.nextElement();
       if (crawl.getTokenId().equals(tokenId)) chosen = crawl; %>
  <tr><td><%= task.getTaskName() %></td><td><%= task.getTaskUrl() %></td><td><%= crawl.getEndpointName() %></td>
      <td><%= crawl.getFormattedStartTime(zone) %></td><td><%= crawl.getFormattedEndTime(zone) %></td>
      <td><a href="<%= self + crawl.getTokenId() %>&amp;report=statistical&amp;index=0&amp;page=1">Statistics</a>
          <a href="<%= self + crawl.getTokenId() %>&amp;report=violations">Violations</a></td></tr>
<% } } %>
</table>
<% if (chosen != null && "violations".equals(report)) { %>
<table id="violations" border="1">
<% chosen.printViolations(new PrintWriter(out)); %>
</table>
<% } else if (chosen != null) {
     int start = index == null ? 0 : Integer.parseInt(index), number = pageNumber == null ? 1 : Integer.parseInt(pageNumber); %>
<table id="statistical" border="1">
<% chosen.printStatistics(new PrintWriter(out), String.valueOf(start), String.valueOf(number)); %>
</table>
<%   if (start >= 100) { %><a href="<%= self + tokenId %>&amp;report=statistical&amp;index=<%= start - 100 %>&amp;page=<%= number - 1 %>">Previous</a><% } %>
<%   if (!chosen.getEndOfPages()) { %><a href="<%= self + tokenId %>&amp;report=statistical&amp;index=<%= start + 100 %>&amp;page=<%= number + 1 %>">Next</a><% } %>
<% } %>
</body></html>
