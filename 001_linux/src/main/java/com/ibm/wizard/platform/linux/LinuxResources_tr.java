/*
 * Holds the Turkish texts for the Linux installer's RPM messages in a
 * java.util.ListResourceBundle. getContents returns the static contents table of String keys and
 * translations, which the base class indexes on first lookup. The rpmspecNotFound message uses {0}
 * several times for the product and {1} for further reading. Its apostrophes are doubled, as in
 * Rpmspec''i, and under java.text.MessageFormat each pair prints as a single quote. Some words are
 * split across adjacent literals, but + on string constants joins them at compile time into one
 * value.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * The _tr suffix makes ResourceBundle.getBundle choose this class for Turkish. Absent keys are
 * looked up in a parent bundle, and getString throws MissingResourceException if none has them.
 */
public class LinuxResources_tr extends ListResourceBundle {

    /**
     * The base name shared by all locale variants, without the suffix.
     */
    public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

    /**
     * These int constants cannot serve as keys of contents, whose keys are all Strings.
     */
    public static final int TITLE = 1;
    public static final int MESSAGE = 2;
    public static final int DESTINATION = 3;

    /**
     * Returns the shared array rather than a copy.
     */
    @Override
    public Object[][] getContents() {
        // "Kuruluyor" and "Kaldırılıyor" have no trailing space, so any text added after them runs
        // straight on.
        return contents;
    }
    // Include only translatable strings in here
    static final Object[][] contents = {
            {"LinuxProductServiceImpl.updatingRPMDatabase", "RPM veritabanı güncelleniyor"},
            {"LinuxProductServiceImpl.removingFromRPMDatabase", "Ürün RPM veritabanından kaldırılıyor"},

            {"LinuxRPMPackage.unarchivingRPMPackage", "RPM paketi arşivden çıkarılıyor."},
            {"LinuxRPMPackage.installing", "Kuruluyor"},
            {"LinuxRPMPackage.uninstalling", "Kaldırılıyor"},
            {
              "LinuxRPMCheckInstallPanel.rpmspecNotFound",
              "Sisteminizde 'rpmspec' programı bulunamadı. Rpmspec, ISMP kurulu"
                      + "şlarını RPM veritabanına kaydeden açık kaynaklı bir yardımcı programdır. Rpmspec''i "
                      + "kurmamayı seçerseniz {0} kurulu"
                      + "şu devam eder, ancak {0} RPM veritabanına kaydedilmez. Kolaylık "
                      + "sa"
                      + "ğlamak amacıyla, rpmspec''in bir kopyası bu CD''ye konmuştur ve "
                      + "bu program kurulu"
                      + "ş yordamını kendisi başlatabilir. Rpmspec kullanımı için, "
                      + "rpmspec programıyla birlikte verilen lisans sözleşmesinin kayıt ve koşulları "
                      + "({0} sözleşmesindekiler değil) geçerlidir. Rpmspec''i "
                      + "kurmadan önce, rpmspec lisans sözleşmesini gözden geçirmelisiniz. "
                      + "Rpmspec''in kurulması, ilgili lisans sözleşmesinin kayıt ve koşullarının kabul "
                      + "edilmesi anlamına gelir. Rpmspec ile ilgili ek bilgi "
                      + "için bkz: {1}. "
            },
            {
              "LinuxRPMCheckInstallPanel.installRpmspec", "Evet, rpmspec kurulu"
                      + "ş yordamı başlatılsın"
            },
            {
              "LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Hayır, rpmspec kurulu"
                      + "ş yordamı başlatılmasın"
            },
            {"LinuxRPMPackage.problemUpdating", "Bu program RPM veritabanına eklenmedi"}
    };
}
