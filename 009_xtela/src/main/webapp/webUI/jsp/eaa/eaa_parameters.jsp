<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_QOS_PARAMETERS, request) %>
<%-- Which requests the QoS job measures (EAAParametersData); the lists hold one entry a line. --%>
<x:workflowForm>
  <h2><%= text("QOS_CONFIGUREPARAMETERS", locale) %></h2>
  <p><label><x:mappedRadioButton key="CONSIDERALLREQUESTS" value="true"/> <%= text("QOS_ALLREQUESTS", locale) %></label><br>
     <label><x:mappedRadioButton key="CONSIDERALLREQUESTS" value="false"/> <%= text("QOS_REQUESTINTERVAL", locale) %></label>
     <x:mappedTextInput key="THROTTLE" size="6"/></p>
  <p><label><x:mappedRadioButton key="MATCHTYPE" value="AND"/> <%= text("QOS_MATCHALL", locale) %></label><br>
     <label><x:mappedRadioButton key="MATCHTYPE" value="OR"/> <%= text("QOS_MATCHONE", locale) %></label></p>
  <p><label><%= text("QOS_ALLPAGESPARENTDIR", locale) %><br><x:mappedTextArea key="DIRECTORIES" rows="3" columns="40"/></label></p>
  <p><label><%= text("QOS_ALLREQUESTSFROMIP", locale) %><br><x:mappedTextArea key="IPADDRESSES" rows="3" columns="40"/></label></p>
  <p><label><%= text("QOS_ALLPAGESURI", locale) %><br><x:mappedTextArea key="URIS" rows="3" columns="40"/></label></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
