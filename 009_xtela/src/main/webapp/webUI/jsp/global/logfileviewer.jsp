<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="java.io.File,java.nio.file.Files,com.syrerio.xtela.core.security.LocalDomain" %>
<%-- The console's log files (the management server's logs folder); the one chosen is shown. --%>
<%
  File logs = new File(LocalDomain.instance().getManagementServerFilePathString(), "logs");
  String[] names = logs.list();
  if (names == null) names = new String[0];
  Arrays.sort(names);
  String chosen = request.getParameter("file");
%>
<html><body>
<h1><%= text("LOGLINK", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.VIEW_LOG_FILES, request) %>
<ul id="logs">
<% for (String name : names) { %>
  <li><a href="<%= taskService %>?task=ShowJSP&amp;jsppage=LOGFILEVIEW&amp;file=<%= java.net.URLEncoder.encode(name, "UTF-8") %>"><%= name %></a></li>
<% } %>
</ul>
<% if (chosen != null && Arrays.asList(names).contains(chosen)) { %>
<h2><%= chosen %></h2>
<pre id="log"><%= new String(Files.readAllBytes(new File(logs, chosen).toPath()), "UTF-8").replace("&", "&amp;").replace("<", "&lt;") %></pre>
<% } %>
</body></html>
