<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_WAS_ORB, request) %>
<%-- The ORB's thread pool (WebsphereMonitoringORBData). --%>
<x:workflowForm>
  <h2><%= wcm("WEBSPHERE_ORB_CONSTRAINTS", locale) %></h2>
<% String[][] monitors = named("ORBTHREADSAVGACTIVE", "ORBTHREADSAVGNUM", "ORBTHREADSCREATED", "ORBTHREADSPERCENTMAX");
   monitors[2] = noThreshold("ORBTHREADSCREATED"); %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
