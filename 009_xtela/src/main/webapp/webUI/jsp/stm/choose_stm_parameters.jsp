<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_STM_PARAMETERS, request) %>
<%-- The recorded transaction the job plays back (STMParameterBean). --%>
<x:workflowForm>
  <h2><%= text("STIP_CONFIGUREPARAMETERS", locale) %></h2>
  <p><label><%= text("STIP_TRANSACTION", locale) %> <x:sTITransactionSelection key="stmParameterUUID"/></label></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
