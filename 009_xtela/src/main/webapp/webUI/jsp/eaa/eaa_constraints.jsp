<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_QOS_CONSTRAINTS, request) %>
<%-- The QoS thresholds in seconds (EAAConstraintsData), each with the severities of its violation
     and recovery events. --%>
<x:workflowForm>
  <h2><%= text("QOS_CONFIGURECONSTRAINTS", locale) %></h2>
  <p><label><x:mappedCheckbox key="SERVICETIMEONLY" value="true"/> <%= text("QOS_SERVICETIME", locale) %> only</label></p>
  <p><label><%= text("QOS_PAGEDISPLAYTIMEEXCEEDS", locale) %> <x:mappedTextInput key="RENDERTIME" size="6"/></label>
     <%= text("QOS_SIGNALEVENTS", locale) %> <%= severity("RENDERTIMEVIOLATION", theBean, locale) %> <%= severity("RENDERTIMERECOVERY", theBean, locale) %></p>
  <p><label><%= text("QOS_SERVICETIMEEXCEEDS", locale) %> <x:mappedTextInput key="SERVICETIME" size="6"/></label>
     <%= text("QOS_SIGNALEVENTS", locale) %> <%= severity("SERVICETIMEVIOLATION", theBean, locale) %> <%= severity("SERVICETIMERECOVERY", theBean, locale) %></p>
  <p><label><%= text("QOS_ROUNDTRIPTIMEEXCEEDS", locale) %> <x:mappedTextInput key="ROUNDTRIPTIME" size="6"/></label>
     <%= text("QOS_SIGNALEVENTS", locale) %> <%= severity("ROUNDTRIPTIMEVIOLATION", theBean, locale) %> <%= severity("ROUNDTRIPTIMERECOVERY", theBean, locale) %></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
