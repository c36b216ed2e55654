<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.ExecActionBean" %>
<% ExecActionBean action = (ExecActionBean) theBean; %>
<html><body>
<h1><%= text("CREATE_SCRIPT_RESPONSE", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.EXEC_ACTION, request) %>
<%= errors(theBean, locale) %>
<%-- The script responses: a link loads one into the form; saving under its name changes it. --%>
<h2><%= text("EXISTING_SCRIPT_RESPONSES", locale) %></h2>
<ul id="actions">
<% for (Object id : new TreeSet(action.getHashtable().keySet())) { %>
  <li><a href="<%= taskService %>?task=CreateExecAction&actionUUID=<%= id %>"><%= action.getHashtable().get(id) %></a></li>
<% } %>
</ul>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="CreateExecAction">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("NAME", locale) %> <input type="text" name="name" value="<%= action.getName() == null ? "" : action.getName() %>"></label></p>
  <p><label><%= text("DESCRIPTION", locale) %> <input type="text" name="description" value="<%= action.getDescription() == null ? "" : action.getDescription() %>"></label></p>
  <p><label><%= text("COMMAND_PATH", locale) %> <input type="text" name="actionCommand" value="<%= action.getExecCommandPath() %>"></label></p>
  <p><label><%= text("ERROR_PATH", locale) %> <input type="text" name="actionError" value="<%= action.getExecErrorLogPath() %>"></label></p>
  <p><label><%= text("OUTPUT_PATH", locale) %> <input type="text" name="actionOutput" value="<%= action.getExecOutputLogPath() %>"></label></p>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"></p>
</form>
</body></html>
