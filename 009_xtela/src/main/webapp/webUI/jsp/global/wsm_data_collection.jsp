<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.ConfigureWSMDataCollectionBean" %>
<% ConfigureWSMDataCollectionBean data = (ConfigureWSMDataCollectionBean) theBean; Hashtable endpoints = data.getHashtable(); %>
<html><body>
<h1><%= text("APP_WSMDATA", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.WSM_DATA_COLLECTION, request) %>
<%= errors(theBean, locale) %>
<%-- The endpoint that collects the data, the hour of its daily run, or none. --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ConfigureWSMDataCollectionTask">
  <input type="hidden" name="persist" value="true">
  <input type="hidden" name="WSM_ONLY" value="<%= data.getBoolean("WSM_ONLY") %>">
  <p><label><%= text("CHOOSE_ENDPOINT", locale) %> <select name="cueuuid">
<% for (Object uuid : new TreeSet(endpoints.keySet())) { %>
    <option value="<%= uuid %>"<%= uuid.equals(data.getListSelectionUUID()) ? " selected" : "" %>><%= endpoints.get(uuid) %></option>
<% } %>
  </select></label></p>
  <p><label><%= text("HOUR", locale) %> <input type="text" name="hr" value="<%= data.getHour() %>"></label></p>
  <p><label><input type="checkbox" name="d" value="true"<%= data.isDisabled() ? " checked" : "" %>> <%= text("DISABLE", locale) %></label></p>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"></p>
</form>
</body></html>
