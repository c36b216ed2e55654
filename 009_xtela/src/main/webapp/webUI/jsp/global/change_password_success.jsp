<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("CHANGE_PASSWORD_CONFIRMED", locale) %></h1>
<p><%= text("CHANGE_PASSWORD_SUCCESS", locale) %></p>
</body></html>
