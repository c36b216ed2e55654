/*
 * Starts the console web application in Jetty on a free loopback port, after the parent has
 * prepared the database. It publishes the server's address in the static base field and in system
 * properties that the console and endpoint code read. after() stops the server, clears those
 * properties and deletes the folder, and only then lets the parent tear down. Browser is the
 * client side: each instance keeps its own cookies, so each Browser is its own session, and all of
 * them build their URLs from base.
 */
package com.syrerio.xtela.core.ui.web;

import java.io.File;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;
import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.security.AuthService;

/**
 * The console in an embedded Jetty on 127.0.0.1 over a fresh object model database, used as a
 * browser would, through UITaskService. The first administrator is admin / first-secret; the
 * management server's folder is {@link #folder}. The endpoints of the test upload to it.
 */
public class EmbeddedConsole extends ObjectModelDatabase {

    /**
     * Created in before() rather than as a separate rule, so it lives exactly as long as the
     * server. It holds Jetty's work folder and anything the tests write.
     */
    final TemporaryFolder folder = new TemporaryFolder();
    Server server;
    /**
     * Static so that the static nested Browser can build URLs without a reference to the rule; it
     * is set once the port is known.
     */
    static String base;

    @Override
    protected void before() throws Throwable {
        // The parent runs first so that the database exists before the web application starts.
        super.before();
        folder.create();
        // These two properties are set before server.start() so that the web application finds
        // them when it starts.
        System.setProperty("xtelainstall.admin.password", "first-secret");
        System.setProperty("xtelainstall.mgmtserver.dir", folder.getRoot().getPath());
        // Port 0 lets the system choose a free port; the port is read back once the server has
        // started.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        // Adds annotation scanning ahead of JettyWebXmlConfiguration in the server's default
        // configuration list.
        Configuration.ClassList.setServerDefault(server).addBefore(
            "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
            "org.eclipse.jetty.annotations.AnnotationConfiguration");
        // The path is resolved against the working directory.
        WebAppContext console = new WebAppContext(new File("009_xtela/src/main/webapp").getAbsolutePath(), "/");
        // Limits scanning of the container's class path to apache-jsp jars.
        console.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
        // With parent loader priority, the web application uses the classes already loaded by the
        // test, such as DBManager, rather than loading its own copies.
        console.setParentLoaderPriority(true);
        console.setTempDirectory(folder.newFolder("jetty"));
        server.setHandler(console);
        server.start();
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        // These properties can only be set after start(), because they contain the port.
        System.setProperty("xtelainstall.mgmtserver.url", base);
        System.setProperty("endpoint.java.naming.provider.url", base + "/");
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            // after() cannot throw checked exceptions, so a failure to stop is rethrown unchecked,
            // and the rest of the cleanup is then skipped.
            throw new IllegalStateException(e);
        }
        System.clearProperty("xtelainstall.admin.password");
        System.clearProperty("xtelainstall.mgmtserver.dir");
        System.clearProperty("xtelainstall.mgmtserver.url");
        System.clearProperty("endpoint.java.naming.provider.url");
        folder.delete();
        super.after();
    }

    /** A browser: keeps its session cookie. */
    public static class Browser {
        /**
         * The CookieManager keeps the session cookie between requests. Redirects are followed, so
         * a post that redirects returns the final page.
         */
        final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

        String get(String path) throws Exception {
            // Returns the body whatever the status; callers that need the status use client
            // directly.
            return client.send(HttpRequest.newBuilder(URI.create(base + path)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        }

        /** Posts a task's form to UITaskService: name, value, name, value ... */
        public String task(String... form) throws Exception {
            // Arguments alternate name, value. Names are sent as given and values are URL-encoded
            // in UTF-8; for example ("task", "Logon", "username", "a b") becomes
            // task=Logon&username=a+b. An odd number of arguments throws
            // ArrayIndexOutOfBoundsException.
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2)
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            return client.send(HttpRequest.newBuilder(URI.create(base
                    + "/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        }

        public String logOn(String user, String password) throws Exception {
            get("/");
            return task("task", "Logon", "username", user, "password", password);
        }

        /**
         * Logs on as a user of the roles given ("3,13"), set in the database: the console gives no
         * application role (12-23) while unlicensed.
         */
        public String logOnWithRoles(String roles) throws Exception {
            // Logs on as admin to create the user, then replaces that session by logging on as the
            // new user. For "3,4,23" the ID is roles3-4-23 and the password is pw; once created,
            // the user is reused while the database lasts.
            logOn("admin", "first-secret");
            String id = "roles" + roles.replace(',', '-');
            if (!User.exists(id)) {
                new AuthService("admin").createUser(id, id, "", "pw");
                new AuthService("admin").setRolesForPrincipal(id, roles);
            }
            return logOn(id, "pw");
        }
    }
}
