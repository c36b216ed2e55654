/*
 * Maps help-topic keys to help page paths under /webUI, with the table grouped by help
 * subdirectory (adm, wcm, qos, si, sti, wa). Each value is a path template whose {0} slot comes
 * back unfilled, so the caller must substitute it before using the path. For example,
 * MessageFormat.format("/webUI/{0}/help/adm/tabs.html", "x") yields "/webUI/x/help/adm/tabs.html".
 * Lookups depend only on the key, so the comment groupings do not limit where a path points:
 * "timezone" sits in the QoS group but resolves to an adm page.
 */
package com.syrerio.xtela.core.ui.resources;

import com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents once, on the first lookup, and copies the pairs into a map,
 * so the array must hold String keys and no null key or value. Keys are case-sensitive, so
 * "view_QOS" works and "view_qos" does not; an unknown key makes getString throw
 * MissingResourceException. A repeated key such as "schedule_job", "Name_job" or "view_QOS" keeps
 * the value of its last occurrence, and here each repeat carries the same path, so results are
 * unchanged. Changing the shared array after the first lookup does not alter what the bundle
 * returns.
 */
public class HelpPageResourceBundle extends ListResourceBundle implements IHelpPageResourceKeys {
	/** Contents of the resource bundle
	 */
	static final Object[][] contents = { 
		//
		// adm directory 
		//		
		{ "epdetails", "/webUI/{0}/help/adm/epdetails.html" },
		{ "adminauthorities", "/webUI/{0}/help/adm/adminauthorities.html" },
		{ "manageusers", "/webUI/{0}/help/adm/manageusers.html" },
		{ "tabs", "/webUI/{0}/help/adm/tabs.html" },
		{ "timezonereporting", "/webUI/{0}/help/adm/timezonereporting.html" }, 
		{ "TWSM_overview", "/webUI/{0}/help/adm/TWSM_overview.html"},
		{ "WA_schedule_popup", "/webUI/{0}/help/adm/WA_schedule_popup.html"},
		{ "toc", "/webUI/{0}/help/adm/toc.html"},
		{ "event_fwd_email", "/webUI/{0}/help/adm/event_fwd_email.html"},
		{ "event_fwd_exec", "/webUI/{0}/help/adm/event_fwd_exec.html"},
		{ "glevntlog", "/webUI/{0}/help/adm/glevntlog.html"},
		{ "view_all_events", "/webUI/{0}/help/adm/view_all_events.html"},
		{ "ManageJobs", "/webUI/{0}/help/adm/ManageJobs.html"},
		{ "view_all_jobs", "/webUI/{0}/help/adm/view_all_jobs.html"},
		{ "manage_accts", "/webUI/{0}/help/adm/manage_accts.html"},
		{ "schedule_job", "/webUI/{0}/help/adm/schedule_job.html"},
		{ "Name_job", "/webUI/{0}/help/adm/Name_job.html"},
		{ "WSM_data_coll", "/webUI/{0}/help/adm/WSM_data_coll.html"},
		{ "view_QOS", "/webUI/{0}/help/qos/view_QOS.html"},
		{ "confevent", "/webUI/{0}/help/adm/confevent.html"},
		{ "crevntresp", "/webUI/{0}/help/adm/crevntresp.html"},
		{ "change_password", "/webUI/{0}/help/adm/change_password.html"},
		{ "EditJob", "/webUI/{0}/help/adm/EditJob.html"},
		{ "view_all_endpoints", "/webUI/{0}/help/adm/view_all_endpoints.html"},
		{ "ChooseEndpt", "/webUI/{0}/help/adm/ChooseEndpt.html"},
		{ "configRDC", "/webUI/{0}/help/adm/configRDC.html"},
		{ "viewlogs", "/webUI/{0}/help/adm/viewlogs.html"},
		{ "managelicense", "/webUI/{0}/help/adm/managelicense.html"},
		{ "constraint", "/webUI/{0}/help/adm/constraint.html"},
		{ "domain", "/webUI/{0}/help/adm/domain.html"},
		{ "endpoint", "/webUI/{0}/help/adm/endpoint.html"},
		{ "event", "/webUI/{0}/help/adm/event.html"},
		{ "input", "/webUI/{0}/help/adm/input.html"},
		{ "eventresp", "/webUI/{0}/help/adm/eventresp.html"},
		{ "msgcat", "/webUI/{0}/help/adm/msgcat.html"},
		{ "parameter", "/webUI/{0}/help/adm/parameter.html"},
		{ "realm", "/webUI/{0}/help/adm/realm.html"},
		{ "sevlev", "/webUI/{0}/help/adm/sevlev.html"},
		{ "sysevnts", "/webUI/{0}/help/adm/sysevnts.html"},
		{ "uri", "/webUI/{0}/help/adm/uri.html"},
		{ "url", "/webUI/{0}/help/adm/url.html"},
		{ "using_help", "/webUI/{0}/help/adm/using_help.html"},
		//
		// wcm directory 
		//
		{ "NTservice", "/webUI/{0}/help/wcm/NTservice.html"},
		{ "samplingrate", "/webUI/{0}/help/wcm/samplingrate.html"},
		{ "taskevents", "/webUI/{0}/help/wcm/taskevents.html"},
		{ "unixinodes", "/webUI/{0}/help/wcm/unixinodes.html"},
		{ "uploadfreq", "/webUI/{0}/help/wcm/uploadfreq.html"},
		{ "vrthst", "/webUI/{0}/help/wcm/vrthst.html"},
		{ "wsmonanon", "/webUI/{0}/help/wcm/wsmonanon.html"},
		//
		// QoS directory (adm/timezone is listed with it)
		//  
		{ "timezone", "/webUI/{0}/help/adm/timezone.html"},
		{ "cfQep", "/webUI/{0}/help/qos/cfQep.html"},
		{ "cfQevent", "/webUI/{0}/help/qos/cfQevent.html"},
		{ "cfQjob", "/webUI/{0}/help/qos/cfQjob.html"},
		{ "cfQschedule", "/webUI/{0}/help/qos/cfQschedule.html"},
		{ "disptime", "/webUI/{0}/help/qos/disptime.html"},
		{ "Qjoblog", "/webUI/{0}/help/qos/Qjoblog.html"},
		{ "QSTonly", "/webUI/{0}/help/qos/QSTonly.html"},
		{ "rttime", "/webUI/{0}/help/qos/rttime.html"},
		{ "srvtime", "/webUI/{0}/help/qos/srvtime.html"},
		{ "usingQOS", "/webUI/{0}/help/qos/usingQOS.html"},
		{ "vQevlog", "/webUI/{0}/help/qos/vQevlog.html"},
		{ "cfQconstraints", "/webUI/{0}/help/qos/cfQconstraints.html"},
		{ "cfQparameters", "/webUI/{0}/help/qos/cfQparameters.html"},
		{ "view_QOS", "/webUI/{0}/help/qos/view_QOS.html"},
		//
		// SI directory 
		//
		{ "cfSIep", "/webUI/{0}/help/si/cfSIep.html"},
		{ "cfSIevent", "/webUI/{0}/help/si/cfSIevent.html"},
		{ "cfSIjob", "/webUI/{0}/help/si/cfSIjob.html"},
		{ "cfSIschedule", "/webUI/{0}/help/si/cfSIschedule.html"},
		{ "SIjoblog", "/webUI/{0}/help/si/SIjoblog.html"},	
		{ "SI_naming", "/webUI/{0}/help/si/SI_naming.html"},
		{ "usingSI", "/webUI/{0}/help/si/usingSI.html"},
		{ "viewing_SI", "/webUI/{0}/help/si/viewing_SI.html"},
		{ "vSIevlog", "/webUI/{0}/help/si/vSIevlog.html"},
		{ "cfSIconstraints", "/webUI/{0}/help/si/cfSIconstraints.html"},
		{ "cfSIparameters", "/webUI/{0}/help/si/cfSIparameters.html"},
		//
		// STI directory 
		//
		{ "assign_trans_name", "/webUI/{0}/help/sti/assign_trans_name.html"},
		{ "cfSTIep", "/webUI/{0}/help/sti/cfSTIep.html"},
		{ "cfSTIevent", "/webUI/{0}/help/sti/cfSTIevent.html"},
		{ "cfSTIjob", "/webUI/{0}/help/sti/cfSTIjob.html"},
		{ "cfSTIparameters", "/webUI/{0}/help/sti/cfSTIparameters.html"},
		{ "cfSTIschedule", "/webUI/{0}/help/sti/cfSTIschedule.html"},	
		{ "choose_init_URL", "/webUI/{0}/help/sti/choose_init_URL.html"},
		{ "Recorder", "/webUI/{0}/help/sti/Recorder.html"},
		{ "request_form", "/webUI/{0}/help/sti/request_form.html"},
		{ "STIdyn", "/webUI/{0}/help/sti/STIdyn.html"},
		{ "STIgraph", "/webUI/{0}/help/sti/STIgraph.html"},	
		{ "STIjoblog", "/webUI/{0}/help/sti/STIjoblog.html"},	
		{ "STImultproxy", "/webUI/{0}/help/sti/STImultproxy.html"},
		{ "STI_naming", "/webUI/{0}/help/sti/STI_naming.html"},
		{ "STI_record", "/webUI/{0}/help/sti/STI_record.html"},	
		{ "STI_select_rec", "/webUI/{0}/help/sti/STI_select_rec.html"},
		{ "using_STI", "/webUI/{0}/help/sti/using_STI.html"},
		{ "vSTIevlog", "/webUI/{0}/help/sti/vSTIevlog.html"},
		{ "choose_int_URL", "/webUI/{0}/help/sti/choose_int_URL.html"},
		{ "choose_rec_trans", "/webUI/{0}/help/sti/choose_rec_trans.html"},
		{ "cfSTIconstraints", "/webUI/{0}/help/sti/cfSTIconstraints.html"},
		{ "STIdel", "/webUI/{0}/help/sti/STIdel.html"},
		{ "STI_edit", "/webUI/{0}/help/sti/STI_edit.html"},
		//
		// WA directory 
		//
		{ "Schedule_TWAjob_set_parameters", "/webUI/{0}/help/wa/Schedule_TWAjob_set_parameters.html" },
		{ "Collection", "/webUI/{0}/help/wa/Collection.html" },
		{ "Configuring_TWA_events", "/webUI/{0}/help/wa/Configuring_TWA_events.html" },
		{ "Import_guide", "/webUI/{0}/help/wa/Import_guide.html" },
		{ "Logfiles", "/webUI/{0}/help/wa/Logfiles.html" },
		{ "Log_file_descr_popup", "/webUI/{0}/help/wa/Log_file_descr_popup.html" },
		{ "Log_formats", "/webUI/{0}/help/wa/Log_formats.html" }, 
		{ "Log_xfer", "/webUI/{0}/help/wa/Log_xfer.html" },
		{ "Report_Overview", "/webUI/{0}/help/wa/Report_Overview.html" },
		{ "Svr_IP_descr_popup", "/webUI/{0}/help/wa/Svr_IP_descr_popup.html" },
		{ "Svr_OS_popup", "/webUI/{0}/help/wa/Svr_OS_popup.html" },
		{ "Svr_platform_popup", "/webUI/{0}/help/wa/Svr_platform_popup.html" },
		{ "Svr_wbsvr_software_popup", "/webUI/{0}/help/wa/Svr_wbsvr_software_popup.html" },
		{ "Svt_platform_popup", "/webUI/{0}/help/wa/Svt_platform_popup.html" },
		{ "URI_popup", "/webUI/{0}/help/wa/URI_popup.html" },
		{ "View_event_log", "/webUI/{0}/help/wa/View_event_log.html" },
		{ "View_job_log", "/webUI/{0}/help/wa/View_job_log.html" },
		{ "What_is_TWA", "/webUI/{0}/help/wa/What_is_TWA.html" },
		{ "Creating_a_TWSA_job_overview", "/webUI/{0}/help/wa/Creating_a_TWSA_job_overview.html"},
		//
		// monitoring pages (wcm and adm directories)
		//
		{ "epmonfiles", "/webUI/{0}/help/wcm/epmonfiles.html"},
		{ "epmonmem", "/webUI/{0}/help/wcm/epmonmem.html"},
		{ "epmonprocess", "/webUI/{0}/help/wcm/epmonprocess.html"},
		{ "epmonunix", "/webUI/{0}/help/wcm/epmonunix.html"},
		{ "epmonNT", "/webUI/{0}/help/wcm/epmonNT.html"},
		{ "epNTfilters", "/webUI/{0}/help/wcm/epNTfilters.html"},
		{ "wsmonparams", "/webUI/{0}/help/wcm/wsmonparams.html"},
		{ "wsmoniisconst", "/webUI/{0}/help/wcm/wsmoniisconst.html"},
		{ "wsmonasp", "/webUI/{0}/help/wcm/wsmonasp.html"},
		{ "wasmonparams", "/webUI/{0}/help/wcm/wasmonparams.html"},
		{ "wasmonDB", "/webUI/{0}/help/wcm/wasmonDB.html"},
		{ "wasmonEJB", "/webUI/{0}/help/wcm/wasmonEJB.html"},
		{ "wasmonORB", "/webUI/{0}/help/wcm/wasmonORB.html"},
		{ "wasmonservlet", "/webUI/{0}/help/wcm/wasmonservlet.html"},
		{ "management", "/webUI/{0}/help/adm/management.html"},
		{ "chsws", "/webUI/{0}/help/wcm/chsws.html"},
		{ "chsvhep", "/webUI/{0}/help/wcm/chsvhep.html"},
		{ "chswas", "/webUI/{0}/help/wcm/chswas.html"},
		{ "schedmgmtjob", "/webUI/{0}/help/adm/schedmgmtjob.html"},
		{ "schedule_job", "/webUI/{0}/help/adm/schedule_job.html"},
		{ "Name_job", "/webUI/{0}/help/adm/Name_job.html"},
		{ "endptmonitoring", "/webUI/{0}/help/adm/endptmonitoring.html"},
		{ "epmonevents", "/webUI/{0}/help/wcm/epmonevents.html"},
		{ "webappmonitoring", "/webUI/{0}/help/adm/webappmonitoring.html"},
		{ "wasmonevents", "/webUI/{0}/help/wcm/wasmonevents.html"},
		{ "websvrmonitoring", "/webUI/{0}/help/adm/websvrmonitoring.html"},
		{ "wsmonevents", "/webUI/{0}/help/wcm/wsmonevents.html"},
		{ "whatisWCM", "/webUI/{0}/help/wcm/whatisWCM.html"},
		{ "rtreporting", "/webUI/{0}/help/adm/rtreporting.html"},
		{ "hreporting", "/webUI/{0}/help/adm/hreporting.html"}		
	};

	/** Get the contents of this ResourceBundle.
	 *
	 *	@return Object[][] The contents of this ResourceBundle
	 */
	public Object[][] getContents() { return contents; }  
}
