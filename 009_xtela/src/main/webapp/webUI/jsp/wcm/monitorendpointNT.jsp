<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MONITOR_EP_NT, request) %>
<%@ page import="com.syrerio.xtela.wcm.ui.web.task.EndpointMonitoringNTData" %>
<%-- Up to ten NT disks (use monitors) and ten NT services (running status) (EndpointMonitoringNTData). --%>
<x:workflowForm>
  <h2><%= wcm("NT_SERVICE_DISK", locale) %></h2>
<% String[][] columns = {{"DISK_NAME", "DISK_NAME_", "text"},
     {"PERCENTAGE_USED", "IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_", "box"}, {"PERCENTAGE_USED_WCM", "PERCENTAGE_DISK_USED_VALUE_", "text"},
     {"MB_USED", "IS_MB_DISK_USED_MONITOR_ACTIVE_", "box"}, {"MB_USED_WCM", "MB_DISK_USED_VALUE_", "text"}}; %>
<%@ include file="/webUI/includes/wcm_list.jspf" %>
  <table border="1">
    <tr><th><%= wcm("SERVICE_NAME", locale) %></th><th><%= wcm("RUNNING_STATUS", locale) %></th><th><%= wcm("RUNNING_STATUS_WCM", locale) %></th></tr>
<% for (int i = 0; i < 10; i++) { String status = ((UIParameters) theBean).getString("SERVICE_STATUS_VALUE_" + i); %>
    <tr><td><x:mappedTextInput key="<%= \"NT_SERVICE_NAME_\" + i %>" size="20"/></td>
      <td><x:mappedCheckbox key="<%= \"IS_SERVICE_STATUS_MONITOR_ACTIVE_\" + i %>" value="true"/></td>
      <td><select name="SERVICE_STATUS_VALUE_<%= i %>"><% for (String s : new String[] {"RUNNING", "NOT_RUNNING"}) { String v = s.equals("RUNNING") ? EndpointMonitoringNTData.RUNNING : EndpointMonitoringNTData.NOT_RUNNING; %>
        <option value="<%= v %>"<%= v.equals(status) ? " selected" : "" %>><%= wcm(s, locale) %></option><% } %></select></td></tr>
<% } %>
  </table>
<% String[][] monitors = {{"PERCENTAGE_USED", "", "", "PERCENTAGE_DISK_USED_SAMPLING_RATE", "PERCENTAGE_DISK_USED_VIOLATION", "PERCENTAGE_DISK_USED_RECOVERY"},
     {"MB_USED", "", "", "MB_DISK_USED_SAMPLING_RATE", "MB_DISK_USED_VIOLATION", "MB_DISK_USED_RECOVERY"},
     {"RUNNING_STATUS", "", "", "SERVICE_STATUS_SAMPLING_RATE", "SERVICE_STATUS_VIOLATION", "SERVICE_STATUS_RECOVERY"}}; %>
<%@ include file="/webUI/includes/wcm_monitors.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
