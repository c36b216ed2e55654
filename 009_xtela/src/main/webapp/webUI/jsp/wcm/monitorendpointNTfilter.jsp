<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_EP_NT_FILTERS, request) %>
<%-- Up to ten NT event log filters: log, severity, event number, source (EndpointMonitoringNTFilterData). --%>
<x:workflowForm>
  <h2><%= wcm("NT_FILTERS", locale) %></h2>
  <table border="1">
    <tr><th><%= wcm("ENABLE_MONITORING", locale) %></th><th><%= wcm("LOG", locale) %></th><th><%= wcm("SEVERITY", locale) %></th><th><%= wcm("EVENT_NUMBER", locale) %></th><th><%= wcm("SOURCE", locale) %></th></tr>
<% for (int i = 0; i < 10; i++) { %>
    <tr><td><x:mappedCheckbox key="<%= \"NT_EVENT_FILTER_\" + i %>" value="true"/></td><td><x:nTLogSelect key="<%= \"NT_LOG_\" + i %>"/></td>
      <td><x:nTSeveritySelect key="<%= \"NT_SEVERITY_\" + i %>"/></td><td><x:mappedTextInput key="<%= \"NT_EVENT_NUMBER_\" + i %>" size="8"/></td>
      <td><x:mappedTextInput key="<%= \"NT_SOURCE_\" + i %>" size="20"/></td></tr>
<% } %>
  </table>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
