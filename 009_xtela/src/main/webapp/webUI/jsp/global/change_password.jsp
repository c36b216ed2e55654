<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<h1><%= text("CHANGE_PASSWORD", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CHANGE_PASSWORD, request) %>
<%= errors(theBean, locale) %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ChangePassword">
  <input type="hidden" name="update" value="true">
  <p><label><%= text("OLD_PASSWORD", locale) %> <input type="password" name="oldPassword"></label></p>
  <p><label><%= text("NEW_PASSWORD", locale) %> <input type="password" name="password"></label></p>
  <p><label><%= text("CONFIRM", locale) %> <input type="password" name="confirmPassword"></label></p>
  <p><input type="submit" value="<%= text("CHANGE_PASSWORD", locale) %>"></p>
</form>
</body></html>
