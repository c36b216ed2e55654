/*
 * Supplies the Danish text for the Linux installer's RPM messages as a ListResourceBundle.
 * getContents hands the static contents table to the bundle machinery, which maps each string key
 * to its translated value. The eight keys match those in the other language tables.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

public class LinuxResources_da extends ListResourceBundle
{
	/**
	 * Base bundle name, which is the class name without its "_da" locale suffix, the form
	 * ResourceBundle.getBundle takes.
	 */
	public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

	//Message Types
	public static final int TITLE = 1;
	/**
	 * These numeric codes live outside the key/value table, so changing them does not affect
	 * lookups.
	 */
	public static final int MESSAGE = 2;
	public static final int DESTINATION = 3;

	/**
	  * @see ListResourceBundle#getContents
	  */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy.
		return contents;
	}

	static final Object[][] contents =
	{
		{"LinuxProductServiceImpl.updatingRPMDatabase", "Opdaterer RPM-database." },
		{"LinuxProductServiceImpl.removingFromRPMDatabase", "Fjerner program fra RPM-database." },
		{"LinuxRPMPackage.unarchivingRPMPackage", "Fjerner RPM-pakke fra arkiv." },
		{"LinuxRPMPackage.installing", "Installerer " },
		{"LinuxRPMPackage.uninstalling", "Sletter " },
	    {"LinuxRPMCheckInstallPanel.rpmspecNotFound", "Programmet rpmspec er ikke fundet p\u00E5 systemet. Rpmspec er et open source-program, som registrerer ISMP-installationer i RPM-databasen. Hvis du v\u00E6lger ikke at installere rpmspec, forts\u00E6tter installationen af {0}, men {0} bliver ikke registreret i RPM-databasen. En kopi af rpmspec findes p\u00E5 denne cd til reference, og dette program kan starte installation for dig. Bem\u00E6rk, at brugen af rpmspec er underlagt vilk\u00E5rene i den licensaftale, som f\u00F8lger med rpmspec og ikke licens- aftalen til {0}. Du skal l\u00E6se vilk\u00E5rene i rpmspec-licensaftalen, f\u00F8r du installerer rpmspec. N\u00E5r du installerer rpmspec, accepterer du vilk\u00E5rene i programmets licensaftale. Se {1} for at f\u00E5 flere oplysninger om rpmspec."},
	    {"LinuxRPMCheckInstallPanel.installRpmspec", "Ja, start installationsrutinen til rpmspec for mig."},
	    {"LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Nej, start ikke installationsrutinen til rpmspec."},
	    {"LinuxRPMPackage.problemUpdating", "Programmet blev ikke f\u00F8jet til RPM-databasen."}
	};

}
