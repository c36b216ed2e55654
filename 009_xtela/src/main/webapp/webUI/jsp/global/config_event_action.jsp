<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.EventActionBean,com.syrerio.xtela.core.objectmodel.common.Action" %>
<% EventActionBean links = (EventActionBean) theBean; links.resetCursor(); %>
<html><body>
<h1><%= links.getTableName() %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_EVENT_ACTION, request) %>
<%= errors(theBean, locale) %>
<%-- Links an event type of the application to an event response at a severity. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ConfigureEventActions">
  <input type="hidden" name="app" value="<%= links.getSelectedApp() %>">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("EVENTACTION_TABLE_EVENT", locale) %> <select name="eventTypeID">
<% for (Object id : new TreeSet(links.getEventTypeHashtable().keySet())) { %>
    <option value="<%= id %>"<%= id.equals(links.getEventTypeSelectionID()) ? " selected" : "" %>><%= links.getEventTypeHashtable().get(id) %></option>
<% } %>
  </select></label></p>
  <p><label><%= text("EVENTACTION_TABLE_PRIORITY", locale) %> <select name="priority">
<% for (Object priority : new TreeSet(EventActionBean.PRIORITY_KEYS_MAP.keySet())) { %>
    <option value="<%= priority %>"<%= priority.equals(links.getDefaultPriority()) ? " selected" : "" %>><%= text((String) EventActionBean.PRIORITY_KEYS_MAP.get(priority), locale) %></option>
<% } %>
  </select></label></p>
  <p><label><%= text("EVENTACTION_TABLE_ACTION", locale) %> <select name="actionUUID">
<% for (Object o : links.getActions()) { Action action = (Action) o; %>
    <option value="<%= action.getAction_ID() %>"><%= action.getAction_name() %></option>
<% } %>
  </select></label></p>
  <p><label><input type="radio" name="filterMode" value="true"<%= links.isShowAllEventTypes() ? " checked" : "" %>> <%= text("SHOW_ALL_EVENT_TYPES", locale) %></label>
     <label><input type="radio" name="filterMode" value="false"<%= links.isShowAllEventTypes() ? "" : " checked" %>> <%= text("SHOW_SELECTED_EVENT_TYPES", locale) %></label></p>
  <p><input type="submit" value="<%= text("ADD_TO_TABLE", locale) %>"></p>
</form>
<%-- The links; a box per link deletes it (its event type, response and severity). --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ConfigureEventActions">
  <input type="hidden" name="app" value="<%= links.getSelectedApp() %>">
  <input type="hidden" name="deleteEAs" value="true">
  <table id="eventactions" border="1">
    <tr><th></th><% for (int c = 0; c < links.getColumnCount(); c++) { %><th><a href="<%= taskService %>?task=<%= links.getColumnTaskAt(c) %>"><%= links.getColumnNameAt(c) %></a></th><% } %></tr>
<% while (links.next()) { %>
    <tr><td><% if (links.canDelete()) { %><input type="checkbox" name="selectedEventIDs" value="<%= links.getTaskAt(EventActionBean.EA_EVENTTYPE_COL) + " " + links.getTaskAt(EventActionBean.EA_ACTION_COL) + " " + links.getTaskAt(EventActionBean.EA_PRIORITY_COL) %>"><% } %></td>
<%   for (int c = 0; c < links.getColumnCount(); c++) { %><td><%= links.getValueAt(c) %></td><% } %></tr>
<% } %>
  </table>
<% if (links.canDelete()) { %><p><input type="submit" value="<%= text("DELETE_CHECKED", locale) %>"></p><% } %>
</form>
</body></html>
