<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_WAS_SERVLET, request) %>
<%-- A servlet of a web application and the servlet engine's sessions (WebsphereMonitoringServletData). --%>
<x:workflowForm>
  <h2><%= wcm("WEBSPHERE_SERVLET_CONSTRAINTS", locale) %></h2>
  <p><label><%= wcm("WEB_APP_NAME", locale) %> <x:mappedTextInput key="WEBAPPNAME" size="30"/></label>
     <label><%= wcm("SERVLET", locale) %> <x:mappedTextInput key="SERVLET" size="30"/></label>
     <label><%= wcm("URL", locale) %> <x:mappedTextInput key="VIRTUALHOST" size="30"/></label></p>
<% String[][] monitors = {noThreshold("SERVLETREQUESTS"), monitor("SERVLETRESPONSETIME", "SERVLETRESPONSETIME"),
     monitor("SERVLETSLOADED", "SERVLETSLOADED"), noThreshold("SERVLETENGINVALIDSESSIONS"),
     monitor("SERVLETENGACTIVESESSIONS", "SERVLETENGACTIVESESSIONS")}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
