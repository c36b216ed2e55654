<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("MANAGE_APPLICATION_DATA", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.TABLE_OF_CONTENTS, request) %>
<%= errors(theBean, locale) %>
<%-- Deletes the chosen applications' data dated before a day (yyyy-MM-dd). --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="DBPurgeTask">
<% for (String app : new String[] {"QOS", "SI", "STI", "WCM_REALTIME", "WCM_HISTORICAL"}) { %>
  <p><label><input type="checkbox" name="<%= app %>" value="true"> <%= text(app, locale) %></label></p>
<% } %>
  <p><label><%= text("DELETE_ALL_BEFORE", locale) %> <input type="text" name="DELETEDATE"></label></p>
  <p><input type="submit" value="<%= text("DELETE", locale) %>"></p>
</form>
</body></html>
