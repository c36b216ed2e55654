<%-- The schedule of a monitoring job (ConfigureMonitoringSchedule): the job schedule's form. --%>
<%@ include file="/webUI/jsp/global/schedule_job.jsp" %>
