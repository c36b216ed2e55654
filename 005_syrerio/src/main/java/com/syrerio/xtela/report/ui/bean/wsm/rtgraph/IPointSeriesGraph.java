package com.syrerio.xtela.report.ui.bean.wsm.rtgraph;

/**
 * MultiGraphBeanContainer sums getNumOfPoints() across beans at the moment they are added.
 */
public interface IPointSeriesGraph {

  /**
   * @return number of points being plotted in the graph.
   */
    public int getNumOfPoints();
    
    /**
     * @return number of series being plotted in the graph.
     */
    public int getNumOfSeries();
}
