<%@ include file="/webUI/includes/page.jspf" %>
<%-- The web server kinds of a WCM job (ShowJSP&jsppage=CHOOSEWEBSERVER&type=monitor|manage&edit=false|true):
     each opens its workflow, or for an edit the list of its jobs. --%>
<% ResourceBundle wcm = ResourceBundle.getBundle("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle", locale);
   boolean monitor = !"manage".equals(request.getParameter("type")), edit = "true".equals(request.getParameter("edit"));
   String[][] servers = monitor
     ? new String[][] {{"SCHEDULE_APACHE_MONITOR_JOB", "ApacheMonitoringWorkflow", "APACHEMONITORINGTASK"}, {"SCHEDULE_IIS_MONITOR_JOB", "IISMonitoringWorkflow", "IISMONITORINGTASK"}}
     : new String[][] {{"APACHE_MANAGEMENT_JOB", "ApacheManagementWorkflow", "APACHEMANAGETASK"}, {"IIS_MANAGEMENT_JOB", "IISManagementWorkflow", "IISMANAGETASK"}}; %>
<html><body>
<h1><%= wcm.getString("WEBSVR") %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CHOOSE_WEB_SERVER, request) %>
<ul id="servers">
<% for (String[] s : servers) { %>
  <li><a href="<%= taskService %>?<%= edit ? "task=DisplayJobs&amp;app=" + s[2] + "&amp;nexttask=" + s[1] + "&amp;edit=true&amp;filterMode=2"
                                          : "task=" + s[1] + "&amp;persist=false&amp;app=" + s[2] %>"><%= wcm.getString(s[0]) %></a></li>
<% } %>
</ul>
</body></html>
