<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_EP_SYSTEM, request) %>
<%-- The endpoint's memory and CPU monitors and one process's monitors (EndpointMonitoringSystemData). --%>
<x:workflowForm>
  <h2><%= wcm("MEMCPU", locale) %></h2>
<% String[][] monitors = {
     {"MEMORY_USED", "isMemoryUsedMonitorActive", "memoryUsedValue", "memoryUsedSamplingRate", "memoryUsedViolation", "memoryUsedRecovery"},
     {"SYSTEM_CPU", "isSystemCPUUsedMonitorActive", "systemCPUValue", "systemCPUSamplingRate", "systemCPUViolation", "systemCPURecovery"},
     {"USER_CPU", "isUserCPUMonitorActive", "userCPUUsedValue", "userCPUUsedSamplingRate", "userCPUViolation", "userCPURecovery"},
     {"TOTAL_CPU", "isTotalCPUMonitorActive", "totalCPUValue", "totalCPUSamplingRate", "totalCPUViolation", "totalCPURecovery"}}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <h2><%= wcm("CONFIGURE_PROCESS_MONITORS", locale) %></h2>
  <p><label><%= wcm("PROCESS_NAME", locale) %> <x:mappedTextInput key="PROCESS_NAME" size="30"/></label></p>
<% monitors = new String[][] {
     {"N_THREADS", "IS_N_THREADS_MONITOR_ACTIVE", "N_THREADS", "SAMPLING_RATE", "N_THREADS_VIOLATION", "N_THREADS_RECOVERY"},
     {"CPU_PERCENT", "IS_PERCENTAGE_CPU_MONITOR_ACTIVE", "PERCENTAGE_CPU", "", "PERCENTAGE_CPU_VIOLATION", "PERCENTAGE_CPU_RECOVERY"},
     {"MEM_PERCENT", "IS_PERCENTAGE_MEM_MONITOR_ACTIVE", "PERCENTAGE_MEM", "", "PERCENTAGE_MEM_VIOLATION", "PERCENTAGE_MEM_RECOVERY"}}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
