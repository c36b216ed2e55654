<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("DBPURGESUCCESS_TITLE", locale) %></h1>
<p id="purged"><%= text("DBPURGESUCCESS", locale) %></p>
</body></html>
