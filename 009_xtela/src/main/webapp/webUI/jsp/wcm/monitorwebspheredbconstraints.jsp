<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_WAS_DB, request) %>
<%-- A data source's connection pool (WebsphereMonitoringDBData). --%>
<x:workflowForm>
  <h2><%= wcm("WEBSPHERE_DB_CONSTRAINTS", locale) %></h2>
  <p><label><%= wcm("DATASOURCE", locale) %> <x:mappedTextInput key="DATASOURCE" size="30"/></label></p>
<% String[][] monitors = named("DBCONNCREATED", "DBCONNPERCENTMAX", "DBCONNTHREADS", "DBCONNWAITTIME"); %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
