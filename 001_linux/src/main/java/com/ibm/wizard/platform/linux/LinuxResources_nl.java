/*
 * Dutch text for the Linux installer's RPM messages, provided as a ListResourceBundle. getContents
 * returns the static contents table, and each translated string is found by the key in its row.
 * The eight keys mirror the other language tables.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

public class LinuxResources_nl extends ListResourceBundle
{
	/**
	 * Base bundle name, which is this class name without the "_nl" locale suffix.
	 */
	public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

	//Message Types
	public static final int TITLE = 1;
	/**
	 * Int codes kept apart from the keyed strings, so they do not affect lookup.
	 */
	public static final int MESSAGE = 2;
	public static final int DESTINATION = 3;

	/**
	  * @see ListResourceBundle#getContents
	  */
	public Object[][] getContents()
	{
		// Hands back the shared static array; ListResourceBundle builds its key lookup from it.
		return contents;
	}

	/**
	 * The doubled apostrophes in the panel message become a single apostrophe if the text goes
	 * through MessageFormat, for example ''rpmspec'' becomes 'rpmspec'. {0} and {1} are replaced
	 * by the first and second arguments.
	 */
	static final Object[][] contents =
	{
		{"LinuxProductServiceImpl.updatingRPMDatabase", "RPM-database wordt bijgewerkt." },
		{"LinuxProductServiceImpl.removingFromRPMDatabase", "Product wordt uit RPM-database verwijderd." },
		{"LinuxRPMPackage.unarchivingRPMPackage", "RPM-pakket wordt uitgepakt." },
		{"LinuxRPMPackage.installing", "Bezig met installeren " },
		{"LinuxRPMPackage.uninstalling", "Bezig met verwijderen " },

		{"LinuxRPMCheckInstallPanel.rpmspecNotFound", "Het programma ''rpmspec'' is niet op uw systeem aangetroffen. Rpmspec is een open source-hulpprogramma dat ISMP-installaties registreert bij de RPM-database. Als u rpmspec niet installeert, wordt de installatie van {0} voortgezet, maar {0} wordt niet geregistreerd bij de RPM-database. Een kopie van rpmspec bevindt zich op deze CD. Met dit programma kunt u de bijbehorende installatieprocedure uitvoeren. Hou er rekening mee dat het gebruik van rpmspec onder de voorwaarden van de licentieovereenkomst van rpmspec valt, niet onder die van {0}. Lees voordat u rpmspec installeert, eerst de voorwaarden van de licentieovereenkomst van rpmspec door. Door rpmspec te installeren gaat u akkoord met de voorwaarden van de bijbehorende licentieovereenkomst. Raadpleeg {1} voor meer informatie over rpmspec." },
		{"LinuxRPMCheckInstallPanel.installRpmspec", "Ja, installatieprocedure voor rpmspec starten" },
		{"LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Nee, installatieprocedure voor rpmspec niet starten" },
		{"LinuxRPMPackage.problemUpdating", "Dit programma is niet toegevoegd aan de RPM-database." },

	};

}
