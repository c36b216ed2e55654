/*
 * Exercises the console's log-on, password, time-zone, account, licence, endpoint, schedule and
 * log-viewer screens through Browser posts. After the posts it reads the USERS, ENDPOINT and
 * TASKSCHEDULE rows directly to check what the screens stored. Every test logs on as admin /
 * first-secret against the one console the class rule starts. The password test therefore puts
 * that password back before it ends.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** The console's global and administration screens, used as a browser would. */
public class ConsoleTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    /**
     * Returns the user's TIMEZONEID and ROLES in that order, or null when no row exists, which the
     * deletion check relies on.
     */
    static Object[] user(String id) {
        List<Object[]> rows = DBManager.select("SELECT TIMEZONEID, ROLES FROM USERS WHERE RESOURCEID = ?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void logOnChangeTimeZoneAndPasswordLogOff() throws Exception {
        Browser browser = new Browser();
        // The root page without a session is the log-on form, recognised by its password field.
        assertTrue(browser.get("/").contains("name=\"password\""));
        String refused = browser.logOn("admin", "wrong");
        assertTrue(refused, refused.contains("BWAUG1007E"));

        String main = browser.logOn("admin", "first-secret");
        assertTrue(main, main.contains("Manage Accounts"));
        // The first administrator is stored with roles "3,4".
        assertEquals("3,4", user("admin")[1]);

        String zone = browser.task("task", "ChangeTimezone", "persist", "true", "timezoneid", "Europe/Paris");
        assertTrue(zone, zone.contains("<span id=\"timezone\">Europe/Paris</span>"));
        assertEquals("Europe/Paris", user("admin")[0]);

        // A mismatched confirmation returns BWAUG9031I and leaves the old password in place; that
        // is why the next post can still give first-secret as the old password.
        assertTrue(browser.task("task", "ChangePassword", "update", "true", "oldPassword", "first-secret",
            "password", "new-secret", "confirmPassword", "other").contains("BWAUG9031I"));
        assertTrue(browser.task("task", "ChangePassword", "update", "true", "oldPassword", "first-secret",
            "password", "new-secret", "confirmPassword", "new-secret").contains("Your password has been changed."));

        // After Logoff, any task request gets the log-on form again.
        assertTrue(browser.task("task", "Logoff").contains("name=\"password\""));
        assertTrue(browser.task("task", "ChangeTimezone").contains("name=\"password\""));
        // The old password is now refused with the same BWAUG1007E as a wrong one.
        assertTrue(browser.logOn("admin", "first-secret").contains("BWAUG1007E"));
        assertTrue(browser.logOn("admin", "new-secret").contains("Manage Accounts"));
        // Restores first-secret for the other tests; the page it returns is not checked.
        browser.task("task", "ChangePassword", "update", "true", "oldPassword", "new-secret",
            "password", "first-secret", "confirmPassword", "first-secret");
    }

    @Test
    public void manageUsersAndTheirRolesUnderTheLicence() throws Exception {
        Browser admin = new Browser();
        String menu = admin.logOn("admin", "first-secret");
        assertTrue(menu, menu.contains("Manage Accounts"));
        // unlicensed: the administrator has no application screen; his trees are the global and the system's
        assertTrue(menu, menu.contains("NUMBEROFMENUS = 2;"));
        // None of the application screens' links may appear in the menu.
        for (String screen : new String[] {"persist=false&app=", "task=RTGraph", "task=ViewSIReports", "task=EditSTMTransaction", "task=ConfigureWSMDataCollectionTask"})
            assertFalse(screen, menu.contains(screen));
        // Opening an application workflow directly while unlicensed returns BWAUG1007E.
        assertTrue(admin.task("task", "ScheduleCrawlerJobWorkflow", "persist", "false", "app", "CRAWLERTASK").contains("BWAUG1007E"));

        // The key is posted, but the status stays Unlicensed and nothing shows as Enabled.
        String licence = admin.task("task", "ManageLicense", "LICENSE_KEY", "ABCD-1234");
        assertTrue(licence, licence.contains("<span id=\"status\">Unlicensed</span>"));
        assertFalse(licence.contains("Enabled"));

        String users = admin.task("task", "ManageUsers", "persist", "true", "newUserID", "ops", "name", "Operator",
            "description", "night shift", "password", "ops-pw", "confirmPassword", "ops-pw");
        assertTrue(users, users.contains("Operator"));
        // The new account is stored with role "3" only.
        assertEquals("3", user("ops")[1]);
        // unlicensed: only the administrator role may be given
        assertFalse(users.contains("value=\"12\""));
        // Creating a second account with the existing ID ops returns BWAUG9026I.
        assertTrue(admin.task("task", "ManageUsers", "persist", "true", "newUserID", "ops", "name", "Again",
            "password", "x", "confirmPassword", "x").contains("BWAUG9026I"));

        Browser ops = new Browser();
        ops.logOn("ops", "ops-pw");
        // While holding only role 3, ops is refused account management with BWAUG1007E.
        assertTrue(ops.task("task", "ManageUsers").contains("BWAUG1007E"));

        // Each userID is followed by a field named after that user holding the role to set. After
        // the post, ops holds "3,4" and admin keeps "3,4".
        admin.task("task", "ManageUsers", "userChangeRoles", "true", "userID", "admin", "admin", "4",
            "userID", "ops", "ops", "4");
        assertEquals("3,4", user("ops")[1]);
        // ops logs on again in the same browser and now sees the account list, which contains its
        // own description.
        ops.logOn("ops", "ops-pw");
        assertTrue(ops.task("task", "ManageUsers").contains("night shift"));

        admin.task("task", "ManageUsers", "userDelete", "true", "userID", "ops");
        // The row is gone, and logging on as ops returns the log-on form.
        assertNull(user("ops"));
        assertTrue(new Browser().logOn("ops", "ops-pw").contains("name=\"password\""));
        assertEquals("3,4", user("admin")[1]);
    }

    @Test
    public void viewEndpointsAndSetTheirHeartbeat() throws Exception {
        // HEARTBEATMISSING starts at 0, so the endpoint's heartbeat box must be unchecked.
        DBManager.update("INSERT INTO ENDPOINT (UUID, NAME, IPADDRESS, FEATURES, CREATIONTIMESTAMP, "
            + "HEARTBEATMISSING) VALUES ('ep1', 'web-01', '127.0.0.1', 262144, 0, 0)");
        Browser admin = new Browser();
        admin.logOn("admin", "first-secret");
        String page = admin.task("task", "DisplayEndpoints");
        assertTrue(page, page.contains("web-01") && page.contains("127.0.0.1") && page.contains("INSTALLED"));
        assertFalse(page.contains("value=\"ep1\" checked"));

        // ENDPOINT_UUIDS lists the endpoints the form covers, and HB_ON lists those whose
        // heartbeat flag is turned on. Listed in both, ep1 gets 1; listed without HB_ON, it goes
        // back to 0.
        page = admin.task("task", "ModifyEndpoints", "ENDPOINT_UUIDS", "ep1", "HB_ON", "ep1");
        assertTrue(page, page.contains("value=\"ep1\" checked"));
        assertEquals(1, ((Number) DBManager.select("SELECT HEARTBEATMISSING FROM ENDPOINT WHERE UUID = 'ep1'").get(0)[0]).intValue());
        admin.task("task", "ModifyEndpoints", "ENDPOINT_UUIDS", "ep1");
        assertEquals(0, ((Number) DBManager.select("SELECT HEARTBEATMISSING FROM ENDPOINT WHERE UUID = 'ep1'").get(0)[0]).intValue());
    }

    @Test
    public void configureReportingDataCollectionAndViewLogFiles() throws Exception {
        Browser admin = new Browser();
        admin.logOnWithRoles("3,16");
        // The page must select hour 03, offer minutes up to 59 and check the disabled box.
        // Schedule row 10 then holds a start time of 03:30:00 and RUNSAT 0.
        String page = admin.task("task", "ConfigureReportingDataCollectionTask", "persist", "true",
            "HOUR", "3", "MINUTE", "30", "DISABLED", "true");
        assertTrue(page, page.contains("<option value=\"3\" selected>03</option>") && page.contains("<option value=\"59\">59</option>") && page.contains("value=\"true\" checked"));
        Object[] schedule = DBManager.select("SELECT STARTTIME, RUNSUN, RUNSAT FROM TASKSCHEDULE WHERE SCHEDULEID = '10'").get(0);
        assertEquals("03:30:00", schedule[0]);
        assertEquals(0, ((Number) schedule[2]).intValue());

        File logs = new File(console.folder.getRoot(), "logs");
        logs.mkdirs();
        // The viewer reads files from the logs folder under the management server's folder.
        java.nio.file.Files.write(new File(logs, "console.log").toPath(), "started <ok>".getBytes());
        page = admin.get("/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=ShowJSP&jsppage=LOGFILEVIEW&file=console.log");
        // The file's text is shown inside a pre element, with < escaped to &lt; and > left as it
        // is.
        assertTrue(page, page.contains("<pre id=\"log\">started &lt;ok></pre>"));
    }
}
