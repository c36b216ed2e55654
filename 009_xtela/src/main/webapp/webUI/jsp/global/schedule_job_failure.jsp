<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("SCHEDULE_JOB_SUMMARY_TITLE", locale) %></h1>
<p id="failure" class="errorMessage"><%= ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.ErrorMessageResource", locale).getString("BWAUG0001E") %></p>
</body></html>
