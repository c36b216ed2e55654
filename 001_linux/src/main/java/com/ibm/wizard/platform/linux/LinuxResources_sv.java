/*
 * Carries the Swedish wording for the Linux installer's RPM messages as a
 * java.util.ListResourceBundle. The static contents array pairs each String key with its
 * translation, and getContents exposes that array to the base class for lookup. The
 * rpmspecNotFound value contains {0} for the product, used more than once, and {1} at its end. The
 * Swedish letters å, ä and ö appear as literal characters, so the file depends on being compiled
 * with a matching source encoding.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for Swedish through the _sv suffix. Keys missing here are
 * sought in a parent bundle.
 */
public class LinuxResources_sv extends ListResourceBundle {

    /**
     * The shared base name, with no locale suffix.
     */
    public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

    /**
     * These ints are not used as keys in contents, because that table holds only String keys.
     */
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;
    public static final int DESTINATION = 3;

    /**
     * Returns the static table itself, which is built once at class initialisation.
     */
    @Override
    public Object[][] getContents() {
        // "Installerar " and "Avinstallerar " keep their trailing space in the returned values.
        return contents;
    }
    // Include only translatable strings in here
    static final Object[][] contents = {
            {"LinuxProductServiceImpl.updatingRPMDatabase", "Uppdaterar RPM-databasen"},
            {"LinuxProductServiceImpl.removingFromRPMDatabase", "Tar bort produkt från RPM-databasen"},

            {"LinuxRPMPackage.unarchivingRPMPackage", "Packar upp RPM-paket."},
            {"LinuxRPMPackage.installing", "Installerar "},
            {"LinuxRPMPackage.uninstalling", "Avinstallerar "},
            {
              "LinuxRPMCheckInstallPanel.rpmspecNotFound",
              "Hittade inte programmet rpmspec i det här systemet. Rpmspec är ett "
                      + "Open Source-verktyg för registrering av ISMP-installationer i "
                      + "RPM-databasen. Om du väljer att inte installera rpmspec fortsätter "
                      + "{0}-installationen utan att {0} registreras i RPM-databasen. Den här "
                      + "cd-skivan innehåller en kopia av rpmspec med en installationsrutin som "
                      + "du kan starta från det här programmet. Observera att du använder "
                      + "rpmspec i enlighet med villkoren i det licensavtal som följer med "
                      + "rpmspec och inte licensavtalet för {0}. "
                      + "Du bör läsa genom villkoren i licensavtalet innan du installerar "
                      + "rpmspec. Genom att installera rpmspec godkänner du villkoren i "
                      + "licensavtalet. Mer information om rpmspec finns i {1}."
            },
            {
              "LinuxRPMCheckInstallPanel.installRpmspec", "Ja, starta installationsrutinen för rpmspec"
            },
            {
              "LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Nej, starta inte installationsrutinen för rpmspec"
            },
            {"LinuxRPMPackage.problemUpdating", "Programmet lades inte till i RPM-databasen"}
    };
}
