<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_IIS_ASP, request) %>
<%-- The IIS web site's ASP counters (IISMonitoringASPConstraintsData). --%>
<x:workflowForm>
  <h2><%= wcm("CONFIGURE_IIS_ASP_CONSTRAINTS", locale) %></h2>
<% List<String[]> monitors = new ArrayList<>();
   for (String x : new String[] {"TOTAL_REQUESTS_ASP", "REQUESTS_SUCCEEDED_ASP", "REQUESTS_FAILED_ASP", "REQUESTS_TIMED_OUT_ASP",
     "REQUESTS_NOT_FOUND_ASP", "REQUESTS_NOT_AUTHORIZED_ASP", "REQUESTS_DISCONNECTED_ASP", "TOTAL_TRANSACTIONS_ASP",
     "TRANSACTIONS_ABORTED_ASP", "TRANSACTIONS_COMMITTED_ASP"})
     monitors.add(counter(x, x));
   monitors.addAll(Arrays.asList(named("MEMORY_ALLOCATED_ASP", "ERRORS_PER_SEC_ASP", "CURRENT_SESSIONS_ASP",
     "REQUEST_EXECUTION_TIME_ASP", "REQUESTS_EXECUTING_ASP", "REQUESTS_QUEUED_ASP", "REQUEST_WAIT_TIME_ASP",
     "TRANSACTIONS_PENDING_ASP", "TRANSACTIONS_PER_SEC_ASP"))); %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
