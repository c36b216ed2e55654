<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("CHANGE_PASSWORD_CONFIRMED", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CHANGE_PASSWORD_SUCCESS, request) %>
<p><%= text("CHANGE_PASSWORD_SUCCESS", locale) %></p>
</body></html>
