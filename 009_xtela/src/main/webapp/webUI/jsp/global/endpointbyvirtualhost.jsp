<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CHOOSE_EP_BY_VIRTUAL_HOST, request) %>
<%-- The web site (virtual host) of the job and the endpoints that serve it in the job's role
     (EndpointByVirtualHostData: selectedVirtualHost, EndPointUUID). --%>
<% String host = ((UIParameters) theBean).getString("selectedVirtualHost"); %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="EndpointByVirtualHostSubtask">
  <p><label><%= wcm("WEBSVR", locale) %> <x:virtualHostSelection key="selectedVirtualHost"/></label>
     <input type="submit" value="<%= text("TAB_NAME_ENDPOINTS", locale) %>"></p>
</form>
<x:workflowForm>
  <input type="hidden" name="selectedVirtualHost" value="<%= host %>">
  <p><label><%= text("TAB_NAME_ENDPOINTS", locale) %><br><x:endpointSelectionByVirtualHost virtualHost="<%= host %>" labelID="endpoints"/></label></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
