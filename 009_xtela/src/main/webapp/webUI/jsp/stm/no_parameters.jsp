<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_STM_CONSTRAINTS, request) %>
<p id="noparameters"><%= text("STIP_NOPARAMETERS", locale) %></p>
</body></html>
