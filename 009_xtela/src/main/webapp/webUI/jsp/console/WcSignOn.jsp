<%@ include file="/webUI/includes/page.jspf" %>
<html>
<head><title><%= text("SIGNON_LOGON", locale) %></title></head>
<body>
<h1><%= text("SIGNON_LOGON", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.USING_HELP, request) %>
<%= errors(theBean, locale) %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="Logon">
  <p><label><%= text("SIGNON_USERID", locale) %> <input type="text" name="username"></label></p>
  <p><label><%= text("SIGNON_PASSWORD", locale) %> <input type="password" name="password"></label></p>
  <p><input type="submit" value="<%= text("SIGNON_LOGON", locale) %>"></p>
</form>
</body>
</html>
