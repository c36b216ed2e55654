<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_EP_FILES, request) %>
<%-- Up to ten files, each with its size, exists and changed monitors (EndpointMonitoringFileData). --%>
<x:workflowForm>
  <h2><%= wcm("MONITOR_ENDPOINT_FILE", locale) %></h2>
<% String[][] columns = {{"NAME", "fileName", "text"}, {"MONITOR_SIZE", "isSizeMonitorActive", "box"}, {"MB_USED_WCM", "sizeValue", "text"},
     {"MONITOR_EXISTS_STATUS", "isExistsMonitorActive", "box"}, {"EXISTS_STATUS", "exists", "box"}, {"MONITOR_CHANGED_STATUS", "isChangedMonitorActive", "box"}}; %>
<%@ include file="/webUI/includes/wcm_list.jspf" %>
<% String[][] monitors = {{"MONITOR_SIZE", "", "", "sizeSamplingRate", "sizeViolation", "sizeRecovery"},
     {"MONITOR_EXISTS_STATUS", "", "", "existsSamplingRate", "existsViolation", "existsRecovery"},
     {"MONITOR_CHANGED_STATUS", "", "", "changedSamplingRate", "changedViolation", "changedRecovery"}}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
