<%@ include file="/webUI/jsp/report/report.jspf" %>
