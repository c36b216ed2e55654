/*
 * Runs single installer beans through ExampleHost, passing the bean name, then name=value
 * properties and optional --uninstall or --ui flags. Each test checks the string run returns, the
 * files left in a temporary folder, or the bean properties the host recorded. Each test lays out
 * its own files with write, and the JVM-wide System.out and os.name are restored in finally blocks
 * wherever a test changes them.
 */
import static org.junit.Assert.*;

import com.installshield.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the installer beans of 001_linux and 002_part from the example host, as README shows. */
public class InstallerBeansTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates missing parent folders first, so a nested tree needs one call; overwrites any
     * existing file as UTF-8 and returns it for later assertions.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> beanProperties(ExampleHost host) throws Exception {
        return host.getProductService().getBeanProperties();
    }

    @Test
    public void rollbackSwapsStagedFilesInAndUninstallRestoresTheOldOnes() throws Exception {
        // conf/a.txt is the live file; the TEMP tree mirrors it with staged content, one
        // replacement (a.txt) and one addition (lib/n.jar).
        File ms = new File(tmp.getRoot(), "ManagementServer");
        write(new File(ms, "conf/a.txt"), "old");
        write(new File(ms, "TEMP/conf/a.txt"), "new");
        write(new File(ms, "TEMP/lib/n.jar"), "added");
        String location = "absoluteInstallLocation=" + tmp.getRoot();
        // nothing backed up yet: nothing to restore
        assertEquals("uninstalled", new ExampleHost("--uninstall", "Rollback", location).run());

        // Installing moves each staged file into place, saves the replaced one under backup and
        // leaves no staged copy behind.
        assertEquals("installed", new ExampleHost("Rollback", location).run());
        assertEquals("new", read(new File(ms, "conf/a.txt")));
        assertEquals("added", read(new File(ms, "lib/n.jar")));
        assertEquals("old", read(new File(ms, "backup/conf/a.txt")));
        assertFalse(new File(ms, "TEMP/conf/a.txt").exists());

        // Uninstalling now copies backup/conf/a.txt back over the live file and removes the backup
        // copy.
        assertEquals("uninstalled", new ExampleHost("--uninstall", "Rollback", location).run());
        assertEquals("old", read(new File(ms, "conf/a.txt")));
        assertFalse(new File(ms, "backup/conf/a.txt").exists());
    }

    @Test
    public void deleteFileActionDeletesATreeUnderTheInstallDir() throws Exception {
        write(new File(tmp.getRoot(), "logs/sub/a.log"), "x");
        write(new File(tmp.getRoot(), "logs/b.log"), "x");

        // INSTALL_DIR resolves to absoluteInstallLocation, so the whole logs tree under the
        // temporary root is deleted, subfolder included.
        new ExampleHost("DeleteFileAction", "fileToDelete=INSTALL_DIR/logs", "filenameUsesUnixSlashes=true",
            "absoluteInstallLocation=" + tmp.getRoot()).run();
        assertFalse(new File(tmp.getRoot(), "logs").exists());
    }

    @Test
    public void deleteFileActionKeepsWhatTheExtensionFilterLeaves() throws Exception {
        File dir = tmp.newFolder("cache");
        write(new File(dir, "a.txt"), "x");
        write(new File(dir, "b.log"), "x");
        // Console output is captured for the BWMIS0533E check; System.out is put back in finally
        // so a failing run leaves later tests printing normally.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            new ExampleHost("DeleteFileAction", "fileToDelete=" + dir, "filenameUsesUnixSlashes=true",
                "extensionFilter=txt").run();
        } finally {
            System.setOut(console);
        }
        // With extensionFilter=txt only a.txt goes: b.log and the folder itself remain.
        assertEquals(Arrays.asList("b.log"), Arrays.asList(dir.list()));
        assertFalse(out.toString(), out.toString().contains("BWMIS0533E"));
    }

    @Test
    public void deleteFilesProdActionDeletesTheListedFilesOfThisSystem() throws Exception {
        File a = write(new File(tmp.getRoot(), "a.txt"), "x");
        File other = write(new File(tmp.getRoot(), "other.txt"), "x");
        write(new File(tmp.getRoot(), "tree/sub/c"), "x");
        String os = System.getProperty("os.name");

        // Entries are comma separated; one prefixed os> applies only on that system and one
        // prefixed No plus os> only elsewhere, so other.txt is skipped while $P(base)/tree expands
        // to the temporary root's tree and is deleted with its contents.
        new ExampleHost("DeleteFilesProdAction",
            "filesToDelete=" + a + ",No" + os + ">" + other + "," + os + ">$P(base)/tree",
            "base=" + tmp.getRoot()).run();
        assertFalse(a.exists());
        assertTrue(other.exists());
        assertFalse(new File(tmp.getRoot(), "tree").exists());
    }

    @Test
    public void asciiModLineWritesAnEscapedPropertyValueOnItsOwnLine() throws Exception {
        File file = write(new File(tmp.getRoot(), "app.properties"), "# home=/old/path\nhome=/old/path\nport=80\n");

        // Only the uncommented line changes; $P(absoluteInstallLocation) expands to /opt/prod and
        // isPropertyValue escapes the colon, so /opt/prod/lib:8080 is written as
        // /opt/prod/lib\:8080, which Properties loads back unescaped.
        new ExampleHost("AsciiModLine", "fileName=" + file, "findString=home=", "oldString=/old/path",
            "newString=$P(absoluteInstallLocation)/lib:8080", "isPropertyValue=true", "unixStyleSlashes=true",
            "unixStyleSlashesForFilename=true", "absoluteInstallLocation=/opt/prod").run();
        assertEquals(Arrays.asList("# home=/old/path", "home=/opt/prod/lib\\:8080", "port=80"),
            Files.readAllLines(file.toPath()));
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        assertEquals("/opt/prod/lib:8080", props.getProperty("home"));
    }

    @Test
    public void setInstallLocationTakesThePathBeforeTheSuffixInTheInitScript() throws Exception {
        File init = write(new File(tmp.getRoot(), "tws_init"), "# /old/dat start\n/opt/Tivoli/lcf/dat/1/lcfd.sh start\n");

        // The commented line is skipped; on /opt/Tivoli/lcf/dat/1/lcfd.sh the part before /dat,
        // the unixSuffix, becomes the install location /opt/Tivoli/lcf.
        ExampleHost host = new ExampleHost("SetInstallLocation", "unixFile=../.." + init, "unixSuffix=dat");
        assertEquals("executed", host.run());
        assertEquals("/opt/Tivoli/lcf", beanProperties(host).get("product.installLocation"));
    }

    @Test
    public void setInstallLocationTakesTheParentOfTheRegistryPathOnWindows() throws Exception {
        String os = System.getProperty("os.name");
        // A Windows os.name makes the bean take the registry value, given here as a property named
        // by its key, and use its parent: /opt/Tivoli/lcf gives /opt/Tivoli.
        System.setProperty("os.name", "Windows NT");
        try {
            ExampleHost host = new ExampleHost("SetInstallLocation",
                "HKLM\\SOFTWARE\\Tivoli\\TWxM\\Endpoint\\INSTALL_BASEDIR=/opt/Tivoli/lcf");
            host.run();
            assertEquals("/opt/Tivoli", beanProperties(host).get("product.installLocation"));
        } finally {
            System.setProperty("os.name", os);
        }
    }

    @Test
    public void setSilentModeWizConditionFlagsAWizardWithoutAUserInterface() throws Exception {
        // Without a --ui flag the wizard runs with no user interface and is flagged silent; with
        // --ui=console it is not.
        ExampleHost silent = new ExampleHost("SetSilentModeWizCondition");
        assertEquals("true", silent.run());
        assertEquals(Boolean.TRUE, beanProperties(silent).get("product.silentMode"));

        ExampleHost console = new ExampleHost("--ui=console", "SetSilentModeWizCondition");
        assertEquals("true", console.run());
        assertEquals(Boolean.FALSE, beanProperties(console).get("product.silentMode"));
    }

    @Test
    public void propertyValueWizardConditionComparesTheValueAsAString() throws Exception {
        File file = write(new File(tmp.getRoot(), "v.properties"), "version=2.10\n");
        // Operators and values pair by position and compare as strings: 2.10 >= 2.9 fails because
        // '1' sorts before '9', while == 2.10 holds after the space is trimmed. One match suffices
        // only with anyMatchIsValid=true, and a missing property (release) fails either way.
        String[] args = {"PropertyValueWizardCondition", "propertiesFile=" + file, "propertyName=version",
            "comparisonOperator=>=,==", "compareTo=2.9, 2.10", "anyMatchIsValid=true"};

        assertEquals("true", new ExampleHost(args).run());
        args[5] = "anyMatchIsValid=false";
        assertEquals("false", new ExampleHost(args).run());
        args[2] = "propertyName=release";
        args[5] = "anyMatchIsValid=true";
        assertEquals("false", new ExampleHost(args).run());
    }

    @Test
    public void linuxResourcesFormatTheRpmspecMessageForTheLocale() throws Exception {
        // Asking for Norwegian Bokmål (nb) falls back to the no bundle through the standard
        // candidate locales, which the class check confirms.
        ResourceBundle bundle = ResourceBundle.getBundle(
            com.ibm.wizard.platform.linux.LinuxResources_da.NAME, new Locale("nb"));
        // MessageFormat fills {0} with the product name and {1} with the path; no placeholder may
        // be left.
        String message = MessageFormat.format(bundle.getString("LinuxRPMCheckInstallPanel.rpmspecNotFound"),
            "Produkt", "/cdrom/rpmspec/README");
        assertEquals(com.ibm.wizard.platform.linux.LinuxResources_no.class, bundle.getClass());
        assertFalse(message.contains("{0}"));
        assertTrue(message.contains("installeringen av Produkt, men Produkt vil ikke")
            && message.contains("Les /cdrom/rpmspec/README hvis du vil vite mer"));
    }
}
