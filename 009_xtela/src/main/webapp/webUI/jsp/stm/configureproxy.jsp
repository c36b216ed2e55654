<%@ include file="/webUI/includes/workflow.jspf" %>
<%@ page import="com.syrerio.xtela.stm.ui.bean.EndpointProxyData" %>
<% EndpointProxyData proxies = (EndpointProxyData) theBean; proxies.resetCursor();
   Map<String, String> uuids = new HashMap<>(); // the table names the endpoints; a deletion needs their UUIDs
   for (Enumeration e = com.syrerio.xtela.core.objectmodel.resources.EndPoint.getEndPoints(); e.hasMoreElements(); ) {
     com.syrerio.xtela.core.objectmodel.resources.EndPoint ep = (com.syrerio.xtela.core.objectmodel.resources.EndPoint) e.nextElement();
     uuids.put(ep.getName(), ep.getUUID());
   } %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.STImultproxy, request) %>
<%-- The proxy credentials each chosen endpoint uses for a domain of the transaction (EndpointProxyData). --%>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ConfigureEndpointProxy">
  <table id="proxies" border="1">
    <tr><th></th><% for (int c = 0; c < proxies.getColumnCount(); c++) { %><th><%= proxies.getColumnNameAt(c) %></th><% } %></tr>
<% while (proxies.next()) { %>
    <tr><td><input type="checkbox" name="selectedIDs" value="<%= uuids.get(proxies.getValueAt(EndpointProxyData.EP_COL)) %> <%= proxies.getValueAt(EndpointProxyData.DOMAIN_COL) %>"></td>
<%   for (int c = 0; c < proxies.getColumnCount(); c++) { %><td><%= proxies.getValueAt(c) %></td><% } %></tr>
<% } %>
  </table>
  <p><button type="submit" name="DELETE" value="true"><%= text("DELETE", locale) %></button></p>
  <p><x:selectedEndpointsSelectionList key="EPUUID"/> <x:domainList key="DOMAIN"/>
     <label><%= text("USER_ID", locale) %> <input type="text" name="USERNAME"></label>
     <label><%= text("PASSWORD", locale) %> <input type="password" name="PASSWORD"></label>
     <button type="submit" name="ADD" value="true"><%= text("ADD", locale) %></button></p>
</form>
<x:workflowForm>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
