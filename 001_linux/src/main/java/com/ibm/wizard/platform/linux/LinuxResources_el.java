/*
 * Greek text for the Linux installer's RPM messages, served through ListResourceBundle.
 * getContents returns the static contents table, and the bundle looks up each translated string by
 * its key. The class also carries the base bundle name and three int message-type codes, which are
 * not part of the table.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

/**
 * Stores the resources used in the Linux platform
 *
 */
public class LinuxResources_el extends ListResourceBundle
{
	/**
	 * Matches the class name minus the "_el" suffix that ResourceBundle uses to pick this locale.
	 */
	public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

	//Message Types
	public static final int TITLE = 1;
	public static final int MESSAGE = 2;
	public static final int DESTINATION = 3;

	/**
	  * @see ListResourceBundle#getContents
	  */
	public Object[][] getContents()
	{
		// ListResourceBundle reads this array to build its key lookup, so every key must be a
		// String.
		return contents;
	}

	static final Object[][] contents =
	{
		{"LinuxProductServiceImpl.updatingRPMDatabase", "Ενημέρωση της βάσης δεδομένων RPM." },
		{"LinuxProductServiceImpl.removingFromRPMDatabase", "Διαγραφή προϊόντος από τη βάση δεδομένων RPM." },
		{"LinuxRPMPackage.unarchivingRPMPackage", "Αποσυμπίεση πακέτου RPM." },
		{"LinuxRPMPackage.installing", "Εγκατάσταση " },
		{"LinuxRPMPackage.uninstalling", "Απεγκατάσταση " },

		{"LinuxRPMCheckInstallPanel.rpmspecNotFound", "Το πρόγραμμα 'rpmspec' δεν βρέθηκε στο σύστημά σας. Το rpmspec είναι ένα βοηθητικό πρόγραμμα ανοιχτής πηγής που καταχωρεί εγκαταστάσεις ISMP στη βάση δεδομένων RPM. Αν επιλέξετε να μην εγκαταστήσετε το rpmspec, η εγκατάσταση του {0} θα συνεχιστεί, αλλά το {0} δεν θα καταχωρηθεί στη βάση δεδομένων RPM.  Αντίγραφο του rpmspec περιλαμβάνεται σε αυτό το CD για τη διευκόλυνσή σας και το πρόγραμμα αυτό μπορεί να εκκινήσει τη ρουτίνα εγκατάστασής του. Σημειώνεται ότι η χρήση του rpmspec υπόκειται στους όρους της σύμβασης άδειας χρήσης που συνοδεύει το rpmspec και όχι της σύμβασης άδειας χρήσης του {0}. Πρέπει να διαβάσετε τους όρους της σύμβασης άδειας χρήσης του rpmspec πριν το εγκαταστήσετε. Η εγκατάσταση του rpmspec συνεπάγεται την εκ μέρους σας αποδοχή των όρων της σύμβασης άδειας χρήσης του. Βλ. {1} για περισσότερες πληροφορίες σχετικά με το rpmspec." },
		{"LinuxRPMCheckInstallPanel.installRpmspec", "Ναι, να εκκινηθεί η ρουτίνα εγκατάστασης του rpmspec. " },
		{"LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Όχι, να μην εκκινηθεί η ρουτίνα εγκατάστασης του rpmspec. " },
		{"LinuxRPMPackage.problemUpdating", "Το πρόγραμμα δεν προστέθηκε στη βάση δεδομένων RPM." },

	};

}
