/*
 * Holds one view key, empty by default, and reports ReportJSPPagesResource as its bundle, so that
 * key can be looked up there to get a JSP path.
 */
package com.syrerio.xtela.report.ui.web.view;

import com.syrerio.xtela.core.ui.web.view.IView;

/**
* This Object represents the <code>View</code> for
* Report XTE Agent.<br>
*/
public class ReportUIView implements IView {

    private String viewKey="";
    /**
     * Must match that bundle class's package and name exactly, because bundles are loaded by this
     * name.
     */
    public static final String REPORT_BUNDLE = "com.syrerio.xtela.report.ui.web.view.ReportJSPPagesResource";

    public ReportUIView() {
        this("");
    }

    public ReportUIView(String viewKey) {
        this.viewKey = viewKey;
    }
    
    public void setKey(String viewKey){
    	this.viewKey=viewKey;
    }

    public String getKey() {
    	return viewKey;
    }
    
    public String getBundleName() {
        return REPORT_BUNDLE;
    }
}
