<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.report.ui.bean.ArchivesBean,com.syrerio.xtela.report.ui.util.ArchivesListing" %>
<%-- The historical reports of one task, endpoint and report type, newest first, each linked to its report. --%>
<% ArchivesBean archives = (ArchivesBean) theBean; archives.setLocale(locale); archives.setTimeZone(userState.getTimezone()); %>
<html><body>
<h1>Archives</h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.HISTORICAL_REPORT, request) %>
<ul id="archives">
<% for (Object a : archives.getArchivesList()) { ArchivesListing archive = (ArchivesListing) a; %>
  <li><a href="<%= request.getContextPath() %>/servlet/<%= archive.getRequestObject().toString().replace("&", "&amp;") %>"><%= archive.getLocalizedDateString() %></a></li>
<% } %>
</ul>
</body></html>
