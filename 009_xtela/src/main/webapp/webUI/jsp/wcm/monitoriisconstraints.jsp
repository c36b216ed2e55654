<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_IIS_CONSTRAINTS, request) %>
<%-- The IIS web site's monitors: availability of its URL and its counters (IISMonitoringConstraintsData). --%>
<x:workflowForm>
  <h2><%= wcm("CONFIGURE_IIS_CONSTRAINTS", locale) %></h2>
  <p><label><%= wcm("URL_FOR_AVAILABILITY", locale) %> <x:mappedTextInput key="URL_FOR_AVAILABILITY" size="50"/></label>
     <label><x:mappedCheckbox key="NOT_AVAILABLE" value="true"/> <%= wcm("NOT_RUNNING", locale) %></label></p>
<% String[][] monitors = {
     {"SERVER_STATUS", "WEB_SERVER_STATUS_ACTIVE", "", "WEB_SERVER_STATUS_RATE", "WEB_SERVER_STATUS_VIOLATION", "WEB_SERVER_STATUS_RECOVERY"},
     counter("TOTAL_HIT_COUNT", "HIT_COUNT"), counter("FAILED_PAGES", "FAILED_PAGES"), counter("LOGIN_COUNT", "LOGIN_COUNT"),
     counter("FAILED_LOGIN_COUNT", "FAILED_LOGIN_COUNT"),
     {"ANON_CONNECTIONS", "CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE", "CURRENT_ANONYMOUS_CONNECTIONS", "CURRENT_ANONYMOUS_CONNECTIONS_RATE", "CURRENT_ANONYMOUS_CONNECTIONS_ACTIVE_VIOLATION", "CURRENT_ANONYMOUS_CONNECTIONS_RECOVERY"},
     counter("FAILED_CONNECTIONS", "FAILED_CONNECTIONS_COUNT"), monitor("BYTES_RECV", "BYTES_RECEIVED_PER_SEC"),
     monitor("BYTES_SENT", "BYTES_SENT_PER_SEC"), monitor("CACHE_HITS", "PERCENTAGE_CACHE_HITS"),
     monitor("REQUEST_RATE", "REQUESTS_PER_SEC"), counter("SERVER_FAILURE_COUNT", "SERVER_FAILURES_COUNT")}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
