<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("SCHEDULE_JOB_SUMMARY_TITLE", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.SCHEDULE_JOB_SUMMARY, request) %>
<p id="summary"><%= text("JOB_SUCCESSFULLY_SCHEDULED", locale) %></p>
</body></html>
