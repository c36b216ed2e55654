<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("SCHEDULE_JOB_SUMMARY_TITLE", locale) %></h1>
<p id="summary"><%= text("JOB_SUCCESSFULLY_SCHEDULED", locale) %></p>
</body></html>
