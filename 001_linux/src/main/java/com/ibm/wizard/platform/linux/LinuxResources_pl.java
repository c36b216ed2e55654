package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle.getBundle for a Polish locale through the _pl suffix on the shared
 * base name. Keys absent here are looked up in a parent bundle if one exists.
 */
public class LinuxResources_pl extends ListResourceBundle {

    /**
     * Holds the base name that all locale variants share, without the _pl suffix.
     */
    public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

    /**
     * TITLE, MESSAGE and DESTINATION are ints, so they cannot act as keys in contents, where every
     * key is a String.
     */
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;
    public static final int DESTINATION = 3;

    /**
     * Hands back the static table unchanged. The values "Instalowanie. " and "Deinstalowanie. "
     * end with a period and a space, and both are returned exactly as stored.
     */
    @Override
    public Object[][] getContents() {
        // The array is created once when the class initialises, and every call returns that same
        // instance.
        return contents;
    }
    // Include only translatable strings in here
    static final Object[][] contents = {
            {"LinuxProductServiceImpl.updatingRPMDatabase", "Aktualizacja bazy danych RPM."},
            {"LinuxProductServiceImpl.removingFromRPMDatabase", "Usuwanie produktu z bazy danych RPM."},

            {"LinuxRPMPackage.unarchivingRPMPackage", "Rozpakowywanie pakietu RPM."},
            {"LinuxRPMPackage.installing", "Instalowanie. "},
            {"LinuxRPMPackage.uninstalling", "Deinstalowanie. "},
            {
              "LinuxRPMCheckInstallPanel.rpmspecNotFound",
              "Nie znaleziono programu 'rpmspec' w systemie. Program Rpmspec jest narz\u0119dziem typu open source, "
                      + "s\u0142u\u017c\u0105cym do rejestracji instalacji ISMP w bazie danych RPM. Je\u015bli nie "
                      + "chcesz instalowa\u0107 programu rpmspec, instalacja {0} b\u0119dzie kontynuowana, ale "
                      + "{0} nie zostanie zarejestrowany w bazie danych RPM.  Dla wygody u\u017cytkownika na tym CD umieszczono kopi\u0119 "
                      + "programu rpmspec, kt\u00f3rego instalacja mo\u017ce zosta\u0107 teraz uruchomiona. Zwr\u00f3\u0107 uwag\u0119, \u017ce "
                      + "korzystanie z programu rpmspec podlega warunkom zawartym w umowie licencyjnej towarzysz\u0105cej "
                      + "programowi rpmspec, a nie w umowie licencyjnej produktu {0}. Przed instalacj\u0105 "
                      + "programu rpmspec zapoznaj si\u0119 z warunkami umowy licencyjnej programu rpmspec. "
                      + "Instalacja programu rpmspec jest r\u00f3wnoznaczna z akceptacj\u0105 warunk\u00f3w "
                      + "umowy licencyjnej tego programu. Sprawd\u017a {1}, aby uzyska\u0107 "
                      + "wi\u0119cej informacji o programie rpmspec."
            },
            {
              "LinuxRPMCheckInstallPanel.installRpmspec", "Tak, uruchom procedur\u0119 instalacji programu rpmspec"
            },
            {
              "LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Nie, nie uruchamiaj procedury instalacji programu rpmspec"
            },
            {"LinuxRPMPackage.problemUpdating", "Program ten nie zosta\u0142 dodany do bazy danych RPM"}
    };
}
