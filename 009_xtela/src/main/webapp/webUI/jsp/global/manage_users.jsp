<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.UserBean" %>
<% UserBean users = (UserBean) theBean; users.setLocale(locale); users.resetCursor(); %>
<html><body>
<h1><%= text("MANAGE_ACCOUNTS", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MANAGE_ACCOUNTS, request) %>
<%= errors(theBean, locale) %>
<%-- Each user's row: its ID, name, description and a box for each role the licence allows. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ManageUsers">
  <table id="users" border="1">
<% while (users.next()) { String id = users.getValueAt(UserBean.USER_ID_COLUMN); %>
<%   if (users.isFirst()) { %>
    <tr><% for (int c = 0; c < users.getColumnCount(); c++) if (c < users.getNoRolesColumnCount() || users.isRoleColumn(c)) { %><th><%= users.getColumnNameAt(c) %></th><% } %></tr>
<%   } %>
    <tr>
      <td><input type="hidden" name="userID" value="<%= id %>"><%= id %></td>
      <td><%= users.getValueAt(UserBean.USER_NAME_COLUMN) %></td>
      <td><%= users.getValueAt(UserBean.USER_DESCRIPTION_COLUMN) %></td>
<%   for (int c = users.getNoRolesColumnCount(); c < users.getColumnCount(); c++) if (users.isRoleColumn(c)) { %>
      <td><input type="checkbox" name="<%= id %>" value="<%= users.getTaskAt(c) %>"<%= users.hasRole(c) ? " checked" : "" %>></td>
<%   } %>
    </tr>
<% } %>
  </table>
  <p><button type="submit" name="userChangeRoles" value="true"><%= text("SAVE", locale) %></button></p>
</form>
<%-- The users that may be deleted. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ManageUsers">
  <input type="hidden" name="userDelete" value="true">
<% users.resetCursor(); while (users.next()) if (users.canDeleteRow()) { String id = users.getValueAt(UserBean.USER_ID_COLUMN); %>
  <label><input type="checkbox" name="userID" value="<%= id %>"><%= id %></label>
<% } %>
  <p><input type="submit" value="<%= text("DELETE", locale) %>"></p>
</form>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ManageUsers">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("USER_ID", locale) %> <input type="text" name="newUserID"></label></p>
  <p><label><%= text("NAME", locale) %> <input type="text" name="name"></label></p>
  <p><label><%= text("DESCRIPTION", locale) %> <input type="text" name="description"></label></p>
  <p><label><%= text("PASSWORD", locale) %> <input type="password" name="password"></label></p>
  <p><label><%= text("CONFIRM", locale) %> <input type="password" name="confirmPassword"></label></p>
  <p><input type="submit" value="<%= text("ADD", locale) %>"></p>
</form>
</body></html>
