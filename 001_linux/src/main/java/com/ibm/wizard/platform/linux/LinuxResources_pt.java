/*
 * Holds the Portuguese texts for the Linux installer's RPM messages in a
 * java.util.ListResourceBundle. The static contents table pairs String keys with translated
 * values, and getContents passes that table to the base class, which turns it into its lookup. In
 * rpmspecNotFound, {0} stands for the product and is repeated, while {1} points to further
 * information. The quote around rpmspec is doubled (''rpmspec''). If the text is formatted with
 * java.text.MessageFormat, each doubled quote prints as a single one.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * The _pt suffix on the base name makes ResourceBundle.getBundle choose this class for Portuguese.
 * If a key is absent, lookup continues in the parent bundle, and getString throws
 * MissingResourceException when no bundle has the key.
 */
public class LinuxResources_pt extends ListResourceBundle {

    /**
     * The locale-free base name shared with the other LinuxResources variants.
     */
    public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

    /**
     * These int constants 1, 2 and 3 are not keys of contents, because that table accepts only
     * String keys.
     */
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;
    public static final int DESTINATION = 3;

    /**
     * Returns the static table as is, not a copy.
     */
    @Override
    public Object[][] getContents() {
        // Unlike some other locales, "A instalar" and "A desinstalar" carry no trailing space, so
        // any text that follows them is not separated by one.
        return contents;
    }
    // Include only translatable strings in here
    static final Object[][] contents = {
            {"LinuxProductServiceImpl.updatingRPMDatabase", "A actualizar base de dados RPM"},
            {"LinuxProductServiceImpl.removingFromRPMDatabase", "A remover produto da base de dados RPM"},

            {"LinuxRPMPackage.unarchivingRPMPackage", "A desarquivar pacote RPM."},
            {"LinuxRPMPackage.installing", "A instalar"},
            {"LinuxRPMPackage.uninstalling", "A desinstalar"},
            {
              "LinuxRPMCheckInstallPanel.rpmspecNotFound",
              "O programa ''rpmspec'' n\u00e3o foi encontrado no sistema. Rpmspec \u00e9 um utilit\u00e1rio de "
                      + "open source que regista e instala ISMP na base de dados RPM. Caso escolha n\u00e3o "
                      + "instalar o rpmspec, a instala\u00e7\u00e3o de {0} continua mas o {0} n\u00e3o "
                      + "ficar\u00e1 registado na base de dados RPM.  Est\u00e1 inclu\u00edda uma c\u00f3pia "
                      + "de rpmspec neste CD para sua conveni\u00eancia e este programa pode iniciar "
                      + "a rotina de instala\u00e7\u00e3o por si. Tenha em aten\u00e7\u00e3o que a "
                      + "utiliza\u00e7\u00e3o de rpmspec est\u00e1 sujeita aos termos do acordo de "
                      + "licen\u00e7a que acompanha o rpmspec e n\u00e3o o acordo de licen\u00e7a para {0}. "
                      + "Deve ler os termos do acordo de licen\u00e7a de rpmspec antes de instalar o rpmspec.  "
                      + "O facto de instalar o rpmspec implica a sua aceita\u00e7\u00e3o dos termos do respectivo "
                      + "acordo de licen\u00e7a.  Consulte {1} para mais informa\u00e7\u00f5es sobre rpmspec."
            },
            {
              "LinuxRPMCheckInstallPanel.installRpmspec", "Sim, inicie a rotina de instala\u00e7\u00e3o de rpmspec por mim"
            },
            {
              "LinuxRPMCheckInstallPanel.dontInstallRpmspec", "N\u00e3o, n\u00e3o inicie a rotina de instala\u00e7\u00e3o para rpmspec"
            },
            {"LinuxRPMPackage.problemUpdating", "Este programa n\u00e3o foi adicionado \u00e0 base de dados RPM"}
    };
}
