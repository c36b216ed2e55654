<%@ include file="/webUI/includes/page.jspf" %>
<%@ taglib uri="/WEB-INF/xtela.tld" prefix="x" %>
<%-- An event's drill-down (ShowJSP, jsppage=EVENTDRILLDOWNVIEW, eventID = its log ID): the records behind it. --%>
<html><body>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.QOS_DRILL_DOWN, request) %>
<x:eventDrillDown eventID="<%= request.getParameter(\"eventID\") %>" locale="<%= locale %>" timezone="<%= userState.getTimezone() %>"/>
</body></html>
