<%@ include file="/webUI/includes/workflow.jspf" %>
<%-- The job's schedule (ScheduleData): when it starts, how it repeats, when it ends; times in GMT. --%>
<x:workflowForm>
<%@ include file="/webUI/includes/schedule_start.jspf" %>
  <p><label><x:mappedRadioButton key="i_mode" value="0"/> <%= text("SCHEDULE_RUNONCE", locale) %></label><br>
     <label><x:mappedRadioButton key="i_mode" value="1"/> <%= text("SCHEDULE_RUNEVERY", locale) %></label>
     <x:mappedTextInput key="i_freq" size="4"/>
     <label><x:mappedRadioButton key="i_unit" value="SECONDS"/> s</label>
     <label><x:mappedRadioButton key="i_unit" value="MINUTES"/> min</label>
     <label><x:mappedRadioButton key="i_unit" value="HOURS"/> h</label></p>
  <p><label><x:mappedRadioButton key="i_type" value="REPEATING_CONTINUOUS"/> <%= text("SCHEDULE_CONTINUOUSLY", locale) %></label><br>
     <label><x:mappedRadioButton key="i_type" value="REPEATING_DAYSOFWEEK"/> <%= text("SCHEDULE_BETWEENHOURS", locale) %></label>
     <x:mappedTextInput key="is_hr" size="2"/>:<x:minuteSelect key="is_min"/> - <x:mappedTextInput key="ie_hr" size="2"/>:<x:minuteSelect key="ie_min"/><br>
<% String[] days = {"su", "m", "tu", "w", "th", "f", "sa"}, dayKeys = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
   for (int d = 0; d < days.length; d++) { %>
     <label><x:mappedCheckbox key="<%= days[d] %>" value="run_day"/> <%= text(dayKeys[d], locale) %></label>
<% } %></p>
  <p><label><x:mappedRadioButton key="end" value="0"/> <%= text("SCHEDULE_NEVERTERMINATE", locale) %></label><br>
     <label><x:mappedRadioButton key="end" value="1"/> <%= text("SCHEDULE_TERMINATE", locale) %></label>
     <x:yearSelect key="e_year"/> <x:monthSelect key="e_mo"/> <x:mappedTextInput key="e_date" size="2"/>
     <x:mappedTextInput key="e_hour" size="2"/>:<x:minuteSelect key="e_min"/></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
