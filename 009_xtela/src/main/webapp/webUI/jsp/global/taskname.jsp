<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.SAVE_JOB, request) %>
<%-- The job's name and description; submitting the last tab saves the job. --%>
<x:workflowForm>
  <x:mappedHiddenInput key="ORIGINAL_TASK_NAME"/>
  <p><label><%= text("TASK_NAME", locale) %> <x:mappedTextInput key="TASK_NAME" size="40" maxlength="64"/></label></p>
  <p><label><%= text("CHOOSETASKNAME_DESCRIPTION", locale) %> <x:mappedTextArea key="TASK_DESCRIPTION" rows="3" columns="40"/></label></p>
<%@ include file="/webUI/includes/monitor_taskname.jspf" %>
  <p><input type="submit" value="<%= text("TAB_NAME_TASKNAME", locale) %>"></p>
</x:workflowForm>
</body></html>
