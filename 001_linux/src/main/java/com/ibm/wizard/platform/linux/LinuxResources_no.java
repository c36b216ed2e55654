/*
 * Supplies the Norwegian text for the Linux installer's RPM messages as a
 * java.util.ListResourceBundle. getContents hands the base class a table of String key and
 * translated value pairs, and the base class builds a key lookup from it on first use. Each key
 * names a component and a message, for example LinuxRPMPackage.installing. The rpmspecNotFound
 * value holds MessageFormat-style placeholders: {0} appears several times and {1} once.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the Norwegian locale because the class name is the
 * base name plus the _no suffix. A key missing here falls back to a parent bundle, and getString
 * throws MissingResourceException if no bundle has it.
 */
public class LinuxResources_no extends ListResourceBundle {

    /**
     * Equals the base name without any locale suffix, so one constant serves every language
     * variant.
     */
    public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

    /**
     * These int constants (1 to 3) cannot be lookup keys here, because ListResourceBundle keys
     * must be Strings.
     */
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;
    public static final int DESTINATION = 3;

    /**
     * Returns the shared static array itself rather than a copy, and it is read when the first key
     * is looked up.
     */
    @Override
    public Object[][] getContents() {
        // contents is a static final field set during class initialisation, so it is never null by
        // the time an instance method runs.
        return contents;
    }
    // Include only translatable strings in here
    static final Object[][] contents = {
            {"LinuxProductServiceImpl.updatingRPMDatabase", "Oppdaterer RPM-databasen"},
            {"LinuxProductServiceImpl.removingFromRPMDatabase", "Fjerner produkt fra RPM-databasen"},

            {"LinuxRPMPackage.unarchivingRPMPackage", "Fjerner RPM-pakke fra arkivet."},
            {"LinuxRPMPackage.installing", "Installerer "},
            {"LinuxRPMPackage.uninstalling", "Deinstallerer "},
            {
              "LinuxRPMCheckInstallPanel.rpmspecNotFound",
              "Programmet 'rpmspec' ble ikke funnet p\u00e5 systemet. Rpmspec er et verkt\u00f8y med \u00e5pen "
                      + "kilde som registrerer ISMP-installeringer i RPM-databasen. Hvis du velger ikke \u00e5 "
                      + "installere rpmspec, fortsetter installeringen av {0}, men {0} vil ikke bli registrert "
                      + "i RPM-databasen. Det ligger en kopi av rpmspec p\u00e5 denne CDen, og dette programmet "
                      + "kan starte sin installeringsrutine for deg. Legg merke til at bruk av rpmspec "
                      + "er underlagt betingelsene i lisensavtalen som f\u00f8lger med rpmspec, og "
                      + "ikke lisensavtalen for {0}. Du b\u00f8r lese gjennom betingelsene i lisensavtalen for "
                      + "rpmspec f\u00f8r du installerer rpmspec. Hvis du installerer rpmspec, godtar du "
                      + "betingelsene i denne lisensavtalen. "
                      + "Les {1} hvis du vil vite mer om rpmspec."
            },
            {
              "LinuxRPMCheckInstallPanel.installRpmspec", "Ja, start installeringsrutinen for rpmspec for meg"
            },
            {
              "LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Nei, ikke start installeringsrutinen for rpmspec"
            },
            {"LinuxRPMPackage.problemUpdating", "Dette programmet ble ikke tilf\u00f8yd til RPM-databasen"}
    };
}
