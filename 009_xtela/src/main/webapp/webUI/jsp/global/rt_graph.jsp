<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/xtela.tld" prefix="x" %>
<%-- One job's real-time graph (request: wsmReportEndpointId, wsmReportTaskId, graphType QOS_/STI_SINGLETASK):
     its series of points (RTT, ST, PRT for QoS; violated points are holes), their times, minimum, maximum and average. --%>
<% String type = request.getParameter("graphType"); pageContext.setAttribute("graph", Boolean.FALSE); %>
<x:graphBeanMapper ref="graph" graphType="<%= type == null ? \"STI_SINGLETASK\" : type %>"
  endpointId="<%= request.getParameter(\"wsmReportEndpointId\") %>" taskId="<%= request.getParameter(\"wsmReportTaskId\") %>"/>
<% if (pageContext.getAttribute("graph") != Boolean.FALSE) { String[] series = "QOS_SINGLETASK".equals(type) ? new String[] {"rtt", "st", "prt"} : new String[] {"rtt", "st"}; %>
<h2 class="graphTitle"><x:graphTitle ref="graph"/></h2>
<pre class="graphData"><x:singleTaskGraphData ref="graph"><x:timestampGenerator/>
<x:rttPointGenerator/>
<x:stPointGenerator/>
<x:prtPointGenerator/>
<x:violatedPointGenerator/></x:singleTaskGraphData></pre>
<table class="graphStatistics" border="1">
  <tr><th>Series</th><th>Minimum</th><th>Maximum</th><th>Average</th></tr>
<% for (String s : series) { %>
  <tr><td><%= s.toUpperCase() %></td><td><x:minimum ref="graph" series="<%= s %>"/></td><td><x:maximum ref="graph" series="<%= s %>"/></td><td><x:average ref="graph" series="<%= s %>"/></td></tr>
<% } %>
</table>
<% } %>
