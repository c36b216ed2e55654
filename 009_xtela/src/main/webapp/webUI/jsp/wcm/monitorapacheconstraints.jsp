<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_APACHE_CONSTRAINTS, request) %>
<%-- The Apache web site's monitors: availability of its URL, the historical counts and the rates
     (ApacheMonitoringConstraintsData). --%>
<x:workflowForm>
  <h2><%= wcm("APACHE_CONSTRAINTS", locale) %></h2>
  <p><label><%= wcm("URL_FOR_AVAILABILITY", locale) %> <x:mappedTextInput key="url" size="50"/></label>
     <label><x:mappedCheckbox key="NOT_AVAILABLE" value="true"/> <%= wcm("NOT_RUNNING", locale) %></label></p>
<% String[][] monitors = {
     {"SERVER_STATUS", "WEB_SERVER_AVAILABILITY", "", "WEB_SERVER_AVAILABILITY_SAMPLING_RATE", "WEB_SERVER_AVAILABILITY_VIOLATION", "WEB_SERVER_AVAILABILITY_RECOVERY"},
     {"KB_PER_SEC", "KB_PER_SEC", "KB_PER_SEC_VALUE", "RATE_MONITORS_SAMPLING_RATE", "KB_PER_SEC_VIOLATION", "KB_PER_SEC_RECOVERY"},
     {"HIT_RATE_PER_SEC", "HIT_RATE_PER_SEC", "HIT_RATE_PER_SEC_VALUE", "", "HIT_RATE_PER_SEC_VIOLATION", "HIT_RATE_PER_SEC_RECOVERY"},
     {"TOTAL_HIT_COUNT", "HIT_COUNT", "", "", "", ""}, {"FAILED_PAGES", "FAILED_PAGES", "", "", "", ""},
     {"LOGIN_COUNT", "LOGIN_COUNT", "", "", "", ""}, {"FAILED_LOGIN_COUNT", "FAILED_LOGIN_COUNT", "", "", "", ""},
     {"FAILED_CONNECTIONS_COUNT", "FAILED_CONNECTION_COUNT", "", "", "", ""}, {"SERVER_FAILURES_COUNT", "SERVER_FAILURE_COUNT", "", "", "", ""}}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
