/*
 * Saves a posted transaction as a new task. It checks the task name, the start URL and the
 * transaction text, persists an STMRAbstractTask and its StmTaskParameters, and then writes the
 * transaction to a trans.xml file in a directory named by the task's UUID. The parameters hold a
 * FileTransferServlet URL whose part after '/trans/' matches that file's place below the STI
 * application directory. Rejected input, persistence errors and a failed directory creation go to
 * doError, which writes a localized HTML error page and closes the response; doPost then returns
 * at once. On success, a confirmation page names the task and the file path.
 */
package com.syrerio.xtela.stm.ui.web.util;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.util.Validation;
import com.syrerio.xtela.core.ui.web.tags.LocalizedStringTagHandler;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

public class CreateTransDocServlet extends HttpServlet {

	// path is created in doPost()
	private String docPath;

	private static final String sep = File.separator;

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// The whole request runs under the servlet instance's lock, so concurrent posts run one at
		// a time. This keeps the shared docPath field, written below and then printed, from mixing
		// between requests, and keeps the name-uniqueness check and the later persist together.
		synchronized (this) {

			HTTPUIContext.getLocaleFromRequest(request);

			String sTransName = request.getParameter("TRANSNAME");
			if (sTransName == null) { //The script name can't be blank
				doError(request, response, "BWAUG9001I", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
				return;
			}
			// The container is taken to have decoded the parameter as ISO-8859-1. Turning it back
			// into those bytes and decoding them as UTF-8 recovers text the browser sent in UTF-8.
			// INITIALURL and TRANSACTION get the same step.
			sTransName = new String(sTransName.getBytes("ISO-8859-1"), "UTF-8");
			//Is this a valid name?
			if (Validation.isNull(sTransName)) { //The script name can't be blank
				doError(request, response, "BWAUG9001I", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
				return;
			} else if (!new Validation().isUniqueTaskName(sTransName)) {
				doError(request, response, "BWAUG9002I", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
				return;
			} else {
				//Is this a valid start URL?
				String sUrl = request.getParameter("INITIALURL");
				if (sUrl == null) { //The initial URL can't be blank
					doError(request, response, "BWMUT9000I", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;
				}
				sUrl = new String(sUrl.getBytes("ISO-8859-1"), "UTF-8");

				if (Validation.isNull(sUrl)) { //The initial URL can't be blank
					doError(request, response, "BWMUT9000I", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;
				} else { //Check for a malformed URL exception
					try {
						// The URL object is built only so that MalformedURLException can reject
						// the value; for example 'host/page', which has no scheme, ends here with
						// BWMUT9000I.
						URL url = new URL(sUrl);
					} catch (MalformedURLException urle) {
						doError(request, response, "BWMUT9000I", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
						return;
					}
				}
			}

			String sTransaction = request.getParameter("TRANSACTION");

			if (sTransaction == null) {
				doError(request, response, "BWAUG0000E", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
				return;
			}
			sTransaction = new String(sTransaction.getBytes("ISO-8859-1"), "UTF-8");

			// Newlines and tabs become spaces before the text is written, and carriage returns are
			// left as they are.
			sTransaction = sTransaction.replace('\n', ' ');
			sTransaction = sTransaction.replace('\t', ' ');

			if (sTransaction != null) {

				// Generate the name, and persist the BPM Task 
				if (sTransaction == null) {
					doError(request, response, "BWAUG0000E", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;
				}

				Task oTask = new STMRAbstractTask();
				StmTaskParameters oParms = null;
				String errorKey = null;
				String taskUUID = null;

				oTask.setName(sTransName);
				oTask.setTaskSchedule(new TaskSchedule());
				oTask.setEndPoints(new EndPoint[]{new EndPoint("0")});
				oTask.setState("COMPLETED");

				try {
					// The task is persisted and synced before its UUID is read, because that UUID
					// names both the parameter URL and the directory written below. If the
					// parameters' persist fails, the task record has already been persisted.
					oTask.persist();

					oTask.sync();
					taskUUID = oTask.getUUID();

					//set the task's immutable parameters
					String serverPrefix = LocalDomain.instance().getServletPath("FileTransferServlet", true);

					// With serverPrefix P and UUID u this gives P/STI/trans/u/trans.xml.
					// RequestEnumerator.getFile maps the part from 'trans/' onward onto the STI
					// app directory, which is the same file built into docPath below.
					String servletXmlUrl = serverPrefix + "/STI" + "/trans" + "/" + taskUUID + "/trans.xml";

					oParms = new StmTaskParameters();
					oParms.setXmlTransDefUrl(servletXmlUrl);
					oParms.setUUID(taskUUID);
					oParms.persist();

				} catch (DBPersistException ex) {
					// A DBPersistException is logged and shown under the same key, BWAUG0005E.
					if (LogService.isLogging)
						LogService.exceptionMessage(this, "doPost()", ex, "BWAUG0005E");
					errorKey = "BWAUG0005E";
					doError(request, response, errorKey, "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;

				} catch (XtelaDBException ex) {
					// An XtelaDBException is logged as BWAUG0001E but the page shows BWAUG1006E,
					// and the catch-all below shows that same page key.
					if (LogService.isLogging) {
						LogService.exceptionMessage(this, "doPost()", ex, "BWAUG0001E");
					}
					errorKey = "BWAUG1006E";
					doError(request, response, errorKey, "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;
				} catch (Exception ex) {
					if (LogService.isLogging) {
						LogService.exceptionMessage(this, "doPost()", ex, "BWAUG0000E");
					}
					errorKey = "BWAUG1006E";
					doError(request, response, errorKey, "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;
				}

				String dir = LocalDomain.instance().getAppDirString("STI");

				// For app directory D and UUID u, docPath becomes D/trans/u/trans.xml, joined with
				// the platform separator; it stays in the instance field for the success page.
				docPath = dir + sep + "trans" + sep + taskUUID;

				// create the parent directories of the destination file
				docPath += sep + "trans.xml";
				// Cutting at 'trans.xml' leaves the directory part with its trailing separator,
				// D/trans/u/.
				String trnsDir = docPath.substring(0, docPath.indexOf("trans.xml"));

				File directories = new File(trnsDir);
				// mkdirs returns false when the directory already exists as well as when creation
				// fails. Either case ends with the generic error page after the task and its
				// parameters have already been persisted.
				if (!directories.mkdirs()) {
					doError(request, response, "BWAUG0000E", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
					return;
				}

				// write the transaction to the trans.xml file
				File xml = new File(docPath);
				// The stream creates or truncates trans.xml. Closing it in finally releases the
				// file even when the write throws, and that IOException then leaves doPost.
				FileOutputStream outputStream = new FileOutputStream(xml);
				try {
					outputStream.write(sTransaction.getBytes("UTF-8"));
					outputStream.flush();
				} finally {
					outputStream.close();
				}

				response.setContentType("text/html;charset=UTF-8");
				PrintWriter out = response.getWriter();
				out.println("<!doctype html public \"-//w3c//dtd html 4.0 transitional//en\">");
				out.println("<html><head>");
				out.println("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html;CHARSET=utf-8\">");
				out.println("<title>");

				String sTitle = "";
				// A failed lookup is ignored, which leaves an empty title and heading.
				try {
					sTitle = LocalizedStringTagHandler.getLocalizedString(request, "EDIT_TRANSACTION_SAVED",
																		  "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle");
				} catch (JspException exp) {
				}

				out.println(sTitle);
				out.println("</title>");
				out.println("</head>");

				out.println("<h3>");
				out.println(sTitle);
				// The task name goes through WSMURLEncoder before it enters the page, followed by
				// the full server-side file path.
				out.println("<BR>" + WSMURLEncoder.encode(sTransName) + "<BR>" + docPath);
				out.println("</h3>");
				out.flush();
				out.close();

			}

		}

	}

	// encodes the text between each <tag> and </tag> pair of the request data
	private String fixSpecials(String tag, String requestData) {

		// Encodes the text between each opening and closing tag, working left to right. For tag
		// "a", "x<a>1&2</a>y" gives "x<a>1&amp;2</a>y". The result is null when a closing tag is
		// missing or comes before the opening one. Tags are not nested.
		String orig = requestData;
		StringBuffer fixed = new StringBuffer();
		String tagBegin = "<" + tag + ">";
		String tagEnd = "</" + tag + ">";
		int beginIndex;

		// Each pass searches from the start of what remains, and the previous pair has already
		// been cut off.
		while ((beginIndex = requestData.indexOf(tagBegin)) > -1) {

			beginIndex += tagBegin.length();
			// The text before the opening tag, and the tag itself, is copied unchanged.
			fixed.append(requestData.substring(0, beginIndex));
			int endIndex = requestData.indexOf(tagEnd);

			if (endIndex < beginIndex) {

				return null; //just a malformed tag--no text to fix

			} else {

				// Only the text inside the pair is encoded, and the closing tag is appended
				// literally.
				String encoded = WSMURLEncoder.encode(requestData.substring(beginIndex, endIndex));
				fixed.append(encoded);
				fixed.append(tagEnd);

				requestData = requestData.substring(endIndex + tagEnd.length());
			}
		}
		// Whatever follows the last pair, or the whole input when no opening tag appears, is
		// appended as it is.
		fixed.append(requestData);

		return fixed.toString();
	}

	//--------------------------------------------------------------------------

	private void doError(HttpServletRequest request, HttpServletResponse response, String errMsgKey, String resourceBundle)
			throws IOException {

		// Each caller returns right after this call, since the page is finished and the writer is
		// closed here.
		response.setContentType("text/html;charset=UTF-8");
		PrintWriter out = response.getWriter();

		out.println("<!doctype html public \"-//w3c//dtd html 4.0 transitional//en\">");
		out.println("<html><head>");
		out.println("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html;CHARSET=utf-8\">");

		String title = "";
		String heading = "";
		String errMsg = "";

		// The three lookups share one try, so a JspException leaves that string and the ones after
		// it empty. The heading always uses the generic BWAUG0000E text, and errMsgKey picks the
		// message line from resourceBundle.
		try {
			title =
					LocalizedStringTagHandler.getLocalizedString(request, "STIR_FULL_NAME", "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle");
			heading = LocalizedStringTagHandler.getLocalizedString(request, "BWAUG0000E", "com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
			errMsg = LocalizedStringTagHandler.getLocalizedString(request, errMsgKey, resourceBundle);
		} catch (JspException e) {
		}

		out.println("<title>");
		out.println(title);
		out.println("</title></head><body>");
		out.println("<h3>");
		out.println(heading);
		out.println("</h3>");
		out.println("<br/><p>" + errMsg + "</p>");
		out.println("</body></html>");

		out.flush();
		out.close();

	}

}
