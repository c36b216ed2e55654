<%@ include file="/webUI/includes/page.jspf" %>
<% List tasks = ((com.syrerio.xtela.report.ui.bean.DailyRealTimeTasksBean) theBean).getTaskList(); String title = "Daily real-time reports"; %>
<%@ include file="/webUI/jsp/report/util/tasks.jspf" %>
