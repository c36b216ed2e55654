<%@ include file="/webUI/includes/page.jspf" %>
<%-- The transaction recorder's setup file (install setting stir.recorder, a path under the
     management server's folder), handed out by FileTransferServlet, and how to install it. --%>
<% String recorder = com.syrerio.xtela.core.security.LocalDomain.instance().getSetting("stir.recorder"); %>
<html><body>
<h1><%= text("APP_STIRDOWNLOADRECORDER", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.Recorder, request) %>
<p><a id="recorder" href="<%= com.syrerio.xtela.core.security.LocalDomain.instance().getServletPath("FileTransferServlet", true) + "/" + recorder %>"><%= new java.io.File(recorder).getName() %></a></p>
<h2><%= text("STIR_DOWNLOAD_INST", locale) %></h2>
<% for (String step : new String[] {"STIR_DOWNLOAD_INST_STEP1", "STIR_DOWNLOAD_INST_NOTE1", "STIR_DOWNLOAD_INST_STEP2",
     "STIR_DOWNLOAD_INST_STEP3", "STIR_DOWNLOAD_INST_STEP4", "STIR_DOWNLOAD_INST_STEP5"}) { %>
<p><%= text(step, locale) %></p><% } %>
</body></html>
