<%@ include file="/webUI/includes/workflow.jspf" %>
<p id="noparameters"><%= text("STIP_NOPARAMETERS", locale) %></p>
</body></html>
