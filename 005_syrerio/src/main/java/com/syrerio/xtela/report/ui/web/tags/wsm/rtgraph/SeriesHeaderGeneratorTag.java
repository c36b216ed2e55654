/*
 * Writes a header for one series of a multi-endpoint graph: the label 'SER' plus the container's
 * current bean index, then how many of its round-trip-time points are non-negative. It acts only
 * under a MultiEpGraphDataTag whose bean is a MultiGraphBeanContainer, and it throws JspException
 * when there is no parent at all.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.MultiGraphBeanContainer;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class SeriesHeaderGeneratorTag extends TagSupport {
	public int doStartTag() throws JspException {
		int resultCode = SKIP_BODY;
		Object bean = null;
		try {
			// Get all data.
			JspWriter writer = pageContext.getOut();

			if (getParent() != null) {
				if (getParent() instanceof MultiEpGraphDataTag) {
					MultiEpGraphDataTag tag = (MultiEpGraphDataTag) getParent();
					bean = tag.getGraphBean();
					if (bean != null) {
						if (bean instanceof MultiGraphBeanContainer) {
							int pointCnt = 0;
							MultiGraphBeanContainer graphBean = (MultiGraphBeanContainer) bean;
							writer.print('\'');
							writer.print("SER");
							writer.print(graphBean.getCurrentBeanIndex());
							writer.print("' ");
							for (int loop = 0;
								loop < graphBean.getNumOfPoints();
								loop++) {
								// With points 3, -1, 8 and current index 2 the header reads 'SER2'
								// 2, matching how many values RttPointGeneratorTag's
								// multi-endpoint branch writes.
								if (graphBean.getRttDataPointAt(loop) >= 0) {
									pointCnt++;
								}
							}
							writer.print(pointCnt);
							writer.print(" ");
						}
					}
				}
			} else {
				throw new JspException("Parent was null...");
			}
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		return resultCode;
	}
}
