<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MANAGE_IIS_PARAMETERS, request) %>
<%-- What the IIS or WebSphere management job does (IIS: start or stop), and to which application server (WebSphere). --%>
<x:workflowForm>
  <h2><%= workflow.getTaskText() %></h2>
<% boolean websphere = ((com.syrerio.xtela.wcm.ui.web.task.ManagementParametersData) theBean).isAppServerNecessary();
   for (String operation : websphere ? new String[] {"START", "STOP", "START_ADMIN", "STOP_ADMIN"} : new String[] {"START", "STOP"}) { %>
  <p><label><x:mappedRadioButton key="JOB_TYPE" value="<%= operation %>"/> <%= text(operation.endsWith("_ADMIN") ? operation + "_SERVER" : operation, locale) %></label></p>
<% } if (websphere) { %>
  <p><label><%= wcm("APPLICATION_SERVER", locale) %> <x:mappedTextInput key="APP_SERVER" size="30"/></label></p>
<% } %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
