<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("DBPURGESUCCESS_TITLE", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.TABLE_OF_CONTENTS, request) %>
<p id="purged"><%= text("DBPURGESUCCESS", locale) %></p>
</body></html>
