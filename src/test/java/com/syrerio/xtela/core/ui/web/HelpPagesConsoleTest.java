/*
 * Checks the help pages in two directions. Each entry of the help-page bundle, formatted with the
 * locale "en", must be served with status 200 and contain an h1 heading; each entry except the
 * table of contents must also be linked from the table of contents. Three screens of different
 * kinds must each carry a help link whose page's heading names that screen.
 */
package com.syrerio.xtela.core.ui.web;

import static org.junit.Assert.*;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;

import com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys;
import com.syrerio.xtela.core.ui.web.EmbeddedConsole.Browser;

/** The help pages that HelpPageResourceBundle names, and the screens' links to them. */
public class HelpPagesConsoleTest {

    @ClassRule
    public static EmbeddedConsole console = new EmbeddedConsole();

    @Test
    public void everyHelpPageIsServed() throws Exception {
        Browser browser = new Browser();
        ResourceBundle pages = ResourceBundle.getBundle(IHelpPageResourceKeys.BUNDLE);
        // The table of contents is fetched once and then searched for every key's link.
        String toc = browser.get(MessageFormat.format(pages.getString(IHelpPageResourceKeys.TABLE_OF_CONTENTS), "en"));
        for (String key : Collections.list(pages.getKeys())) {
            String path = MessageFormat.format(pages.getString(key), "en");
            // Rebuilds the relative href the table of contents uses from the text from the slash
            // after /help onward. For example, .../help/adm/users.html becomes "users.html", while
            // .../help/en/users.html becomes "../en/users.html".
            assertTrue(key, key.equals(IHelpPageResourceKeys.TABLE_OF_CONTENTS) || toc.contains("href=\"" + (path.contains("/adm/") ? "" : "..")
                + path.substring(path.indexOf("/help/") + 5).replaceFirst("^/adm/", "") + "\""));
            // Sent through client rather than get() so that the status code can be checked.
            HttpResponse<String> page = browser.client.send(HttpRequest.newBuilder(URI.create(EmbeddedConsole.base + path)).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals(key, 200, page.statusCode());
            assertTrue(key, page.body().contains("<h1>"));
        }
    }

    /** An admin screen, a workflow tab and a report screen each link the help page of what they show. */
    @Test
    public void eachKindOfScreenLinksItsOwnHelpPage() throws Exception {
        Browser admin = new Browser();
        // Role 12 is an application role, granted through the database.
        admin.logOnWithRoles("3,4,12");
        String service = "/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService?task=";
        String email = admin.get(service + "CreateEmailAction");
        // Opens the QoS workflow first so that the ChooseEndPointSubtask post below continues
        // within it; this page is not checked.
        admin.get(service + "ScheduleEAAJobWorkflow&persist=false&app=EAATASK");
        String[][] screens = {{email, "Create E-mail Event Response"},
            {admin.task("task", "ChooseEndPointSubtask", "nexttask", "ConfigureEAAParameters", "persist", "true"), "Configure Quality of Service Parameters"},
            {admin.get(service + "RTGraph&appType=EAATASK"), "View Quality of Service Report"}};
        for (String[] screen : screens) {
            // Takes the first help link on the screen and requires that there is one.
            Matcher link = Pattern.compile("<a id=\"help\" target=\"help\" href=\"([^\"]+)\">").matcher(screen[0]);
            assertTrue(screen[0], link.find());
            HttpResponse<String> page = admin.client.send(HttpRequest.newBuilder(URI.create(EmbeddedConsole.base + link.group(1))).build(),
                HttpResponse.BodyHandlers.ofString());
            assertEquals(link.group(1), 200, page.statusCode());
            assertTrue(page.body(), page.body().contains("<h1>" + screen[1] + "</h1>"));
        }
    }
}
