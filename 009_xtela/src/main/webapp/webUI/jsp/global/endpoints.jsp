<%@ include file="/webUI/includes/workflow.jspf" %>
<%-- The endpoints that can run the application's jobs (EndPointUUID, several may be chosen). --%>
<x:workflowForm>
  <p><label><%= text("TAB_NAME_ENDPOINTS", locale) %><br><x:endPointSelection labelID="endpoints"/></label></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
