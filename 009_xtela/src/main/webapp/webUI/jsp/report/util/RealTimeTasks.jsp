<%@ include file="/webUI/includes/page.jspf" %>
<% List tasks = ((com.syrerio.xtela.report.ui.bean.RealTimeTasksBean) theBean).getTaskList(); String title = "Real-time reports"; %>
<%@ include file="/webUI/jsp/report/util/tasks.jspf" %>
