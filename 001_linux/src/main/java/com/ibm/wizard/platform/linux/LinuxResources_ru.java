package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class for the Russian locale because of the _ru suffix on
 * the base name. Missing keys fall through to a parent bundle.
 */
public class LinuxResources_ru extends ListResourceBundle {

    /**
     * Base name without the locale suffix, identical in every variant.
     */
    public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

    /**
     * These int constants cannot be keys of contents, because every key in a ListResourceBundle is
     * a String.
     */
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;
    public static final int DESTINATION = 3;

    /**
     * Gives the base class the shared static array, from which it builds its key lookup on first
     * access.
     */
    @Override
    public Object[][] getContents() {
        // The installing and uninstalling values end with a space, which is kept in what this
        // method returns.
        return contents;
    }
    // Include only translatable strings in here
    static final Object[][] contents = {
            {"LinuxProductServiceImpl.updatingRPMDatabase", "Обновляется база данных RPM"},
            {"LinuxProductServiceImpl.removingFromRPMDatabase", "Удаляется продукт из базы данных RPM"},

            {"LinuxRPMPackage.unarchivingRPMPackage", "Распаковывается пакет RPM."},
            {"LinuxRPMPackage.installing", "Устанавливается "},
            {"LinuxRPMPackage.uninstalling", "Деинсталлируется "},
            {
              "LinuxRPMCheckInstallPanel.rpmspecNotFound",
              "В вашей системе не найдена программа 'rpmspec'. "
                      + "Rpmspec - это утилита открытых исходных кодов, которая регистрирует установки "
                      + "ISMP в базе данных RPM. Если вы решите не устанавливать rpmspec, установка "
                      + "{0} будет продолжена, но {0} не будет зарегистрирован в базе данных RPM. "
                      + "Для вашего удобства копия rpmspec поставляется на данном компакт-диске; "
                      + "эта программа может автоматически запустить свою подпрограмму установки. "
                      + "Пожалуйста, учтите, что использование вами rpmspec является предметом "
                      + "положений лицензионного соглашения, прилагаемого к rpmspec, а не "
                      + "лицензионного соглашения для {0}. "
                      + "Перед установкой rpmspec вы должны ознакомиться с положениями "
                      + "лицензионного соглашения, прилагаемого к rpmspec.  Установив rpmspec, вы тем самым "
                      + "примете положения соответствующего лицензионного соглашения. "
                      + "Дополнительную информацию об rpmspec смотрите в {1}."
            },
            {
              "LinuxRPMCheckInstallPanel.installRpmspec", "Да, запустить автоматически подпрограмму установки rpmspec"
            },
            {
              "LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Нет, не запускать автоматически подпрограмму установки rpmspec"
            },
            {"LinuxRPMPackage.problemUpdating", "Эта программа не была добавлена в базу данных RPM"}
    };
}
