<%@ include file="/webUI/includes/workflow.jspf" %>
<%-- A job run once (ConfigureSimpleSchedule): only its start is chosen. --%>
<x:workflowForm>
  <h2><%= text("SCHEDULE_TITLE", locale) %></h2>
<%@ include file="/webUI/includes/schedule_start.jspf" %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
