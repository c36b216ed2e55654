<%@ include file="/webUI/includes/page.jspf" %>
<%@ taglib uri="/WEB-INF/xtela.tld" prefix="x" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.ChangeTimezoneData" %>
<% ChangeTimezoneData data = (ChangeTimezoneData) theBean; %>
<html><body>
<h1><%= text("APP_TIMEZONE", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CHANGETIMEZONE, request) %>
<%= errors(theBean, locale) %>
<p><%= text("TIMEZONE", locale) %>: <span id="timezone"><%= data.getTimezoneID() %></span></p>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ChangeTimezone">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("NEWTIMEZONE", locale) %>
    <x:timezoneSelect name="timezoneid" selection="<%= data.getTimezoneID() %>"/></label></p>
  <p><input type="submit" value="<%= text("APP_TIMEZONE", locale) %>"></p>
</form>
</body></html>
