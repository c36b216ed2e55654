<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_WAS_EJB, request) %>
<%-- An EJB of a container (WebsphereMonitoringEJBData). --%>
<x:workflowForm>
  <h2><%= wcm("WEBSPHERE_EJB_CONSTRAINTS", locale) %></h2>
  <p><label><%= wcm("CONTAINER", locale) %> <x:mappedTextInput key="CONTAINER" size="30"/></label>
     <label><%= wcm("EJB", locale) %> <x:mappedTextInput key="EJB" size="30"/></label></p>
<% String[][] monitors = named("EJBALIVENUM", "EJBMETHODCALLS", "EJBMETHODRESPTIME"); %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
