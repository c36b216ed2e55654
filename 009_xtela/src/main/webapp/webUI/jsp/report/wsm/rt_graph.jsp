<%@ include file="/webUI/jsp/report/wsm/rtgraph.jspf" %>
<%-- Step 3: a graph of each job chosen (endpoint:task). --%>
</form>
<x:rTGraphDisplay selectedJobs="<%= input.getSelectedJobs() %>"/>
<% for (Object job : input.getSelectedJobs()) { String[] epTask = ((String) job).split(":", 2); %>
<jsp:include page="/webUI/jsp/global/rt_graph.jsp">
  <jsp:param name="wsmReportEndpointId" value="<%= epTask[0] %>"/>
  <jsp:param name="wsmReportTaskId" value="<%= epTask[1] %>"/>
  <jsp:param name="wsmReportShouldTest" value="false"/>
  <jsp:param name="graphType" value="<%= com.syrerio.xtela.core.task.Task.EAATASK.equals(input.getAppType()) ? \"QOS_SINGLETASK\" : \"STI_SINGLETASK\" %>"/>
</jsp:include>
<% } %>
</body></html>
