<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.DisplayEventsBean" %>
<% DisplayEventsBean events = (DisplayEventsBean) theBean; events.resetCursor(); %>
<html><body>
<h1><%= events.getTableName() %></h1>
<%= help("2".equals(events.getFilter()) ? com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.SYSTEM_EVENTS : com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.EVENT_TABLE, request) %>
<%= errors(theBean, locale) %>
<%-- The filter: the application (facility), the number of events and the time zone shown. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="DisplayEvents">
  <p><label><%= text("APPLICATION", locale) %> <select name="app">
<% String[][] apps = {{"allapps", "APP_GLOBAL_NAME"}, {"2", "APP_SYS_NAME"}, {"8", "QOS_ABBREVIATION"}, {"16", "WSI_ABBREVIATION"},
     {"4", "STI_ABBREVIATION"}, {"18", "WSA_ABBREVIATION"}, {"20", "WCM_ABBREVIATION"}};
   for (String[] app : apps) { %>
    <option value="<%= app[0] %>"<%= app[0].equals(events.getFilter()) ? " selected" : "" %>><%= text(app[1], locale) %></option>
<% } %>
  </select></label>
  <label><%= text("MAX_EVENTS_TO_DISPLAY", locale) %> <input type="text" name="numberofevents" value="<%= events.getNumberOfEvents() %>"></label>
  <label><%= text("TIMEZONE", locale) %> <input type="text" name="timezone" value="<%= events.getTimezoneID() %>"></label>
  <input type="submit" value="<%= text("SHOW", locale) %>"></p>
</form>
<table id="events" border="1">
  <tr><% for (int c = 0; c < events.getColumnCount(); c++) { %><th><a href="<%= taskService %>?task=<%= events.getColumnTaskAt(c) %>"><%= events.getColumnNameAt(c) %></a></th><% } %></tr>
<% while (events.next()) { %>
  <tr><td><% if (events.hasTaskAt(0)) { %><a href="<%= request.getContextPath() + events.getTaskAt(0) %>">&gt;</a><% } %></td>
<%   for (int c = 1; c < events.getColumnCount(); c++) { %><td><%= events.getValueAt(c) %></td><% } %></tr>
<% } %>
</table>
<% if (events.isEmpty()) { %><p><%= text("NO_EVENTS", locale) %></p><% } %>
<%-- Deleting the events before a day (yyyy-MM-dd) is offered on the view of all applications. --%>
<% if (events.canDelete()) { %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="DisplayEvents">
  <input type="hidden" name="app" value="">
  <input type="hidden" name="action" value="deletebefore">
  <p><input type="text" name="deletedateparameter"> <input type="submit" value="<%= text("DELETE_ALL_BEFORE", locale) %>"></p>
</form>
<% } %>
</body></html>
