/*
 * Runs AutoUpdater's main in a separate JVM against a temporary base folder holding update.jar,
 * then reads the resulting status from configuration/austatus.properties. The jar's Main-Class
 * runs before extraction and the class named by the post-update manifest attribute runs after it.
 * Non-class entries replace files in the base, and the old copies are kept under backup/. In all
 * three tests, update.jar is gone after the run.
 */
package com.syrerio.xtela.core.endpoint;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs AutoUpdater's main in its own JVM on a base folder laid out as the README says. */
public class AutoUpdaterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a marker file into the folder given as its first argument; the test looks for it in
     * the base folder.
     */
    public static class Pre {
        public static void main(String[] args) throws Exception {
            Files.write(new File(args[0], "pre.ran").toPath(), new byte[0]);
        }
    }

    public static class Post {
        public static void main(String[] args) throws Exception {
            Files.write(new File(args[0], "post.ran").toPath(), new byte[0]);
        }
    }

    /**
     * Throws ROLL_BACK_NEEDED from the pre-update class, before anything is extracted.
     */
    public static class Refuse {
        public static void main(String[] args) throws Exception {
            throw new AutoUpdateException(AutoUpdateException.ROLL_BACK_NEEDED, "refused");
        }
    }

    /**
     * Throws ROLL_BACK_NEEDED from the post-update class, after the jar's files are extracted.
     */
    public static class PostRefuse {
        public static void main(String[] args) throws Exception {
            throw new AutoUpdateException(AutoUpdateException.ROLL_BACK_NEEDED, "refused after extraction");
        }
    }

    /**
     * The status starts as "unchanged", so a run must rewrite it to pass, and conf/a.txt holds
     * "old" for the update to replace.
     */
    private File base() throws Exception {
        File base = tmp.newFolder("endpoint");
        new File(base, "configuration").mkdirs();
        new File(base, "logs").mkdirs();
        new File(base, "conf").mkdirs();
        write(new File(base, "configuration/austatus.properties"), "endpoint.autoUpdateStatus=unchanged\n");
        write(new File(base, "conf/a.txt"), "old");
        return base;
    }

    /**
     * The manifest names the pre-update class as Main-Class and the post-update class under
     * AutoUpdater's attribute. Both class files are copied from the test classpath, and the jar
     * adds conf/a.txt with the text "new".
     */
    private void writeJar(File base, Class main, Class post) throws Exception {
        Manifest man = new Manifest();
        man.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        man.getMainAttributes().put(Attributes.Name.MAIN_CLASS, main.getName());
        man.getMainAttributes().putValue(AutoUpdater.POST_AUTO_UPDATE_EXEC_CLASS, post.getName());
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(base, "update.jar")), man)) {
            for (Class c : new Class[] { main, post }) {
                String name = c.getName().replace('.', '/') + ".class";
                jar.putNextEntry(new JarEntry(name));
                // getName keeps the "$" of the nested classes, so the same path both finds the
                // compiled class file and names its jar entry.
                try (InputStream in = c.getClassLoader().getResourceAsStream(name)) {
                    jar.write(in.readAllBytes());
                }
            }
            jar.putNextEntry(new JarEntry("conf/a.txt"));
            jar.write("new".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String run(File base) throws Exception {
        // The child uses this JVM's java binary and classpath, gets the base folder as base.dir,
        // and shares this process's console through inheritIO.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Dbase.dir=" + base, "-cp", System.getProperty("java.class.path"),
                AutoUpdater.class.getName()).inheritIO().start();
        // Exit code 0 is expected even when the update rolls back; the outcome is read from the
        // status file instead.
        assertEquals(0, p.waitFor());
        Properties status = new Properties();
        try (InputStream in = new FileInputStream(new File(base, "configuration/austatus.properties"))) {
            status.load(in);
        }
        return status.getProperty("endpoint.autoUpdateStatus");
    }

    private static void write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void updateBacksUpRunsBothClassesExtractsAndCompletes() throws Exception {
        File base = base();
        writeJar(base, Pre.class, Post.class);
        assertEquals("completed", run(base));
        assertEquals("new", read(new File(base, "conf/a.txt")));
        // The replaced file keeps the same relative path under backup/.
        assertEquals("old", read(new File(base, "backup/conf/a.txt")));
        assertTrue(new File(base, "pre.ran").exists());
        assertTrue(new File(base, "post.ran").exists());
        assertFalse(new File(base, "update.jar").exists());
        assertFalse("class entries are not extracted", new File(base, Pre.class.getName().replace('.', '/') + ".class").exists());
    }

    @Test
    public void rollBackNeededRestoresBackupAndFails() throws Exception {
        File base = base();
        new File(base, "backup/conf").mkdirs();
        // This file appears in the backup but not in the update, so it shows whether the rollback
        // restores only the files this update holds.
        write(new File(base, "backup/conf/b.txt"), "older"); // left by an earlier update
        write(new File(base, "conf/b.txt"), "current");
        writeJar(base, Refuse.class, Post.class);
        assertEquals("failed", run(base));
        assertEquals("old", read(new File(base, "conf/a.txt")));
        // conf/a.txt is back to "old", while conf/b.txt keeps "current" and is not replaced by the
        // backup's "older".
        assertEquals("a file this update doesn't hold stays", "current", read(new File(base, "conf/b.txt")));
        // The post-update class never runs when the pre-update class demands a rollback.
        assertFalse(new File(base, "post.ran").exists());
        assertFalse(new File(base, "update.jar").exists());
    }

    @Test
    public void postClassRollBackNeededRestoresBackupAndFails() throws Exception {
        File base = base();
        writeJar(base, Pre.class, PostRefuse.class);
        assertEquals("failed", run(base));
        // The new conf/a.txt was already extracted before the post-update class refused, so "old"
        // here shows the backup was restored.
        assertEquals("old", read(new File(base, "conf/a.txt")));
        assertFalse(new File(base, "update.jar").exists());
    }
}
