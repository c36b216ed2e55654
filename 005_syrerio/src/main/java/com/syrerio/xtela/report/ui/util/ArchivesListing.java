package com.syrerio.xtela.report.ui.util;

/**
 * Holds an archive date, its localized display string and the request used to fetch it.
 */
public class ArchivesListing {

		/**
		 * Fields are package-private and have no defaults, so each getter returns null until its
		 * setter has run.
		 */
		Long date;
		String localizedDateString;
		RequestObject requestObject;
		
		public Long getDate() {
			return date;
		}
		public void setDate(Long date) {
			this.date = date;
		}
		public void setLocalizedDateString(String localizedDateString) {
			this.localizedDateString = localizedDateString;
		}
		public String getLocalizedDateString() {
			return localizedDateString;
		}
		public void setRequestObject(RequestObject requestObject) {
			this.requestObject = requestObject;
		}
		public RequestObject getRequestObject() {
			return requestObject;
		}
			
}
