<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_WAS_GENERAL, request) %>
<%-- The application server's status, its admin server's status and its JVM use (WebsphereMonitoringMiscData). --%>
<x:workflowForm>
  <h2><%= wcm("WEBSPHERE_MISC_CONSTRAINTS", locale) %></h2>
  <p><label><%= wcm("APPLICATION_SERVER", locale) %> <x:mappedTextInput key="APPSERVER" size="30"/></label></p>
  <p><label><%= wcm("ADMINSERVERSTATUS", locale) %> <x:adminServerStatusSelection key="ADMINSERVERSTATUS"/></label>
     <label><%= wcm("APPSERVERSTATUS", locale) %> <x:appServerStatusSelection key="APPSERVERSTATUS"/></label></p>
<% String[][] monitors = {monitor("ADMINSERVERSTATUS", "ADMINSERVERSTATUS"), monitor("APPSERVERSTATUS", "APPSERVERSTATUS"), monitor("JVMPERCENTUSED", "JVMPERCENTUSED")};
   monitors[0][2] = monitors[1][2] = ""; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
