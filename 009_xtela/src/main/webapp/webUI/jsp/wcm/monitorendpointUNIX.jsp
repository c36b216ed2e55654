<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_EP_UNIX, request) %>
<%-- Up to ten UNIX file systems, each with its use and inode monitors (EndpointMonitoringUNIXData). --%>
<x:workflowForm>
  <h2><%= wcm("UNIX_FILE_SYSTEM", locale) %></h2>
<% String[][] columns = {{"UNIX_FS_NAME", "FS_NAME_", "text"},
     {"PERCENTAGE_USED", "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_", "box"}, {"PERCENTAGE_USED_WCM", "PERCENTAGE_FS_USED_VALUE_", "text"},
     {"MB_USED", "IS_MB_FS_USED_MONITOR_ACTIVE_", "box"}, {"MB_USED_WCM", "MB_FS_USED_VALUE_", "text"},
     {"INODES_FREE", "IS_INODES_FREE_MONITOR_ACTIVE_", "box"}, {"INODES_FREE_WCM", "INODES_FREE_VALUE_", "text"},
     {"PERCENTAGE_INODES_FREE", "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_", "box"}, {"PERCENTAGE_INODES_FREE_WCM", "PERCENTAGE_INODES_FREE_VALUE_", "text"}}; %>
<%@ include file="/webUI/includes/wcm_list.jspf" %>
<% String[][] monitors = {{"PERCENTAGE_USED", "", "", "PERCENTAGE_FS_USED_SAMPLING_RATE", "PERCENTAGE_FS_USED_VIOLATION", "PERCENTAGE_FS_USED_RECOVERY"},
     {"MB_USED", "", "", "MB_FS_USED_SAMPLING_RATE", "MB_FS_USED_VIOLATION", "MB_FS_USED_RECOVERY"},
     {"INODES_FREE", "", "", "INODES_FREE_SAMPLING_RATE", "INODES_FREE_VIOLATION", "INODES_FREE_RECOVERY"},
     {"PERCENTAGE_INODES_FREE", "", "", "PERCENTAGE_INODES_FREE_SAMPLING_RATE", "PERCENTAGE_INODES_FREE_VIOLATION", "PERCENTAGE_INODES_FREE_RECOVERY"}}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
