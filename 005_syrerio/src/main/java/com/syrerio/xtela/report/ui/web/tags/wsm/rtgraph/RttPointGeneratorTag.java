/*
 * Writes round-trip-time points for the bean of the enclosing SingleTaskGraphDataTag or
 * MultiEpGraphDataTag. It writes nothing for any other parent, or for a bean that lacks
 * IRoundTripTime or IPointSeriesGraph. The two parents get different formats. The single-task form
 * keeps every position, labelled 'RTT' with gaps as HOLE. The multi-endpoint form emits only the
 * valid values, unlabelled.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IRoundTripTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IViolated;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class RttPointGeneratorTag extends TagSupport {

	public int doStartTag() throws JspException {
		int resultCode = SKIP_BODY;
		try {
			JspWriter writer = pageContext.getOut();
			// Check parent as SingleTaskGraphDataTag.
			if (getParent() != null) {
				if (getParent() instanceof SingleTaskGraphDataTag) {
					SingleTaskGraphDataTag parent =
						(SingleTaskGraphDataTag) getParent();
					Object graphBean = parent.getGraphBean();
					if (graphBean != null) {
						if ((graphBean instanceof IRoundTripTime)
							&& (graphBean instanceof IPointSeriesGraph)) {
							int numPoints =
								((IPointSeriesGraph) graphBean).getNumOfPoints();
							IRoundTripTime rttBean = (IRoundTripTime) graphBean;
							boolean isViolated = false;
							boolean useViolations = false;
							// Violation flags are read only when the bean also implements
							// IViolated; otherwise isViolated stays false and only negative values
							// become gaps.
							if (graphBean instanceof IViolated) {
								useViolations = true;
							}
							writer.print("'RTT' ");
							for (int loop = 0; loop < numPoints; loop++) {
								if (useViolations) {
									IViolated vBean = (IViolated) graphBean;
									isViolated = vBean.getViolatedDataPointAt(loop);
								}
								// A violated point is written as HOLE even when its value is
								// valid.
								if ((rttBean.getRttDataPointAt(loop) < 0) || isViolated) {
									writer.print("HOLE");
								} else {
									writer.print(rttBean.getRttDataPointAt(loop));
								}
								writer.print(" ");
							}
						}
					}
				} else if ((getParent() instanceof MultiEpGraphDataTag)) {
					Object parentObj = ((MultiEpGraphDataTag) getParent()).getGraphBean();
					if (parentObj != null) {
						if ((parentObj instanceof IPointSeriesGraph) && (parentObj instanceof IRoundTripTime)) {
							IRoundTripTime srcBean = (IRoundTripTime) parentObj;
							int numPoints = ((IPointSeriesGraph) parentObj).getNumOfPoints();
							// Negative points are dropped rather than written as HOLE, so values
							// 4, -1, 6 print as 4 6; this is the same >= 0 test
							// SeriesHeaderGeneratorTag uses to count points.
							for (int i = 0; i < numPoints; i++) {
								if (srcBean.getRttDataPointAt(i) >= 0) {
									writer.print(srcBean.getRttDataPointAt(i));
									writer.print(' ');
								}
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		return resultCode;
	}
}
