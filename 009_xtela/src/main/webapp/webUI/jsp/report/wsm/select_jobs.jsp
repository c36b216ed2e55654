<%@ include file="/webUI/jsp/report/wsm/rtgraph.jspf" %>
<%-- Step 2: the jobs of the application on the endpoints chosen (1 to 10). --%>
  <x:rTGraphSelectJobs name="<%= RTGraphBean.SELECTED_JOBS %>" appType="<%= input.getAppType() %>" selectedEndpoints="<%= input.getSelectedEndpoints() %>" selectedJobs="<%= input.getSelectedJobs() %>"/>
<% for (Object ep : input.getSelectedEndpoints()) { %>
  <input type="hidden" name="<%= RTGraphBean.SELECTED_ENDPOINTS %>" value="<%= ep %>">
<% } %>
  <p><input type="submit" name="<%= RTGraphBean.BUTTON_SEL_EPS %>" value="Endpoints">
     <input type="submit" name="<%= RTGraphBean.BUTTON_VIEW_GRAPH %>" value="View graph"></p>
</form>
</body></html>
