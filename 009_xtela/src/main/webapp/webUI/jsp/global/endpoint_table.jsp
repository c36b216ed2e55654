<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.DisplayEndpointsBean" %>
<% DisplayEndpointsBean endpoints = (DisplayEndpointsBean) theBean; endpoints.resetCursor(); %>
<html><body>
<h1><%= endpoints.getTableName() %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.ENDPOINT_TABLE, request) %>
<%= errors(theBean, locale) %>
<%-- The endpoints; a box per endpoint sets its heartbeat (ModifyEndpoints). --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ModifyEndpoints">
  <table id="endpoints" border="1">
    <tr><th>Heartbeat</th><% for (int c = 0; c < endpoints.getColumnCount(); c++) { %><th><a href="<%= taskService %>?task=<%= endpoints.getColumnTaskAt(c) %>"><%= endpoints.getColumnNameAt(c) %></a></th><% } %></tr>
<% for (int row = 0; endpoints.next(); row++) { String uuid = endpoints.getUUIDAt(0); %>
    <tr>
      <td><input type="hidden" name="ENDPOINT_UUIDS" value="<%= uuid %>">
          <input type="checkbox" name="HB_ON" value="<%= uuid %>"<%= endpoints.getEndpoint(row).getInt("HEARTBEATMISSING") != 0 ? " checked" : "" %>></td>
<%   for (int c = 0; c < endpoints.getColumnCount(); c++) { %><td><%= endpoints.getValueAt(c) == null ? "" : endpoints.getValueAt(c) %></td><% } %>
    </tr>
<% } %>
  </table>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"></p>
</form>
</body></html>
