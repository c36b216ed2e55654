<%@ include file="/webUI/jsp/report/wsm/rtgraph.jspf" %>
<%-- Step 1: the endpoints that run jobs of the application. --%>
  <x:rTGraphSelectEndpoints name="<%= RTGraphBean.SELECTED_ENDPOINTS %>" appType="<%= input.getAppType() %>" selectedJobs="<%= input.getSelectedJobs() %>"/>
  <p><input type="submit" name="<%= RTGraphBean.BUTTON_SEL_JOBS %>" value="Select jobs"></p>
</form>
</body></html>
