<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.license.LicenseService" %>
<% LicenseService license = new LicenseService(); %>
<html><body>
<h1><%= text("CURRENT_LICENSE_CONFIG", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MANAGE_LICENSE, request) %>
<p><%= text("STATUS", locale) %>: <span id="status"><%= text(license.isLicensed() ? "OPERATIONAL" : "UNLICENSED", locale) %></span></p>
<table id="license" border="1">
  <tr><td><%= text("WEB_SERVICES_MANAGER", locale) %></td><td><%= text(license.isWebServicesManagerEnabled() ? "ENABLED" : "DISABLED", locale) %></td></tr>
  <tr><td><%= text("WEB_SERVICES_ANALYZER", locale) %></td><td><%= text(license.isWebServicesAnalyzerEnabled() ? "ENABLED" : "DISABLED", locale) %></td></tr>
  <tr><td><%= text("WEB_COMPONENT_MANAGER", locale) %></td><td><%= text(license.isWebComponentEnabled() ? "ENABLED" : "DISABLED", locale) %></td></tr>
</table>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ManageLicense">
  <p><label><%= text("ENTER_LICENSE_KEY", locale) %> <input type="text" name="LICENSE_KEY"></label></p>
  <p><input type="submit" value="<%= text("VALIDATE_KEY", locale) %>"></p>
</form>
</body></html>
