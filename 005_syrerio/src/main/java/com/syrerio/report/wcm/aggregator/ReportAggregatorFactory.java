package com.syrerio.report.wcm.aggregator;

import com.syrerio.report.wcm.aggregator.rowfiller.AbstractQRSRowFiller;
import com.syrerio.report.wcm.aggregator.rowfiller.ApacheQRSRowFiller;
import com.syrerio.report.wcm.aggregator.rowfiller.IISQRSRowFiller;
import com.syrerio.report.wcm.aggregator.rowfiller.SystemQRSRowFiller;
import com.syrerio.report.wcm.aggregator.rowfiller.WebsphereQRSRowFiller;
import com.syrerio.report.wcm.status.SystemStatusFinderVisitor;
import com.syrerio.report.wcm.status.WebServerStatusFinderVisitor;
import com.syrerio.report.wcm.status.WebsphereStatusFinderVisitor;
import com.syrerio.xtela.core.objectmodel.wcm.TaskParametersIF;
import com.syrerio.xtela.core.task.Task;

/**
 * Factory that constructs the appropriate instance of
 * a Report Aggregator
 * <p>
 * Use
 * <code>ReportAggregatorFactory.getInstance().createReportAggregator(taskname, taskparams)</code>
 * to create a Report Aggregator given a WCM task name.
 */

public class ReportAggregatorFactory {

  /** service name WCM parser service is registered under */
  private static final String SERVICE_NAME = "com.syrerio.report.wcm.parser.WCMParserService";
  /** Name of property file for initializing the transform to be used for SYSTEM monitoring task */
  private static final String SYSTEM_PROPERTY_FILE = "systemXform";
  /** Name of property file for initializing the transform to be used for APACHE monitoring task */
  private static final String APACHE_PROPERTY_FILE = "apacheXform";
  /** Name of property file for initializing the transform to be used for IIS monitoring task */
  private static final String IIS_PROPERTY_FILE = "iisXform";
  /** Name of property file for initializing the transform to be used for WEBSPHERE monitoring task */
  private static final String WAS_PROPERTY_FILE = "websphereXform";

  /** singleton instance of a Factory */
  private static ReportAggregatorFactory singleton = null;

  /**
   * Private constructor to prevent an outsider creating his own instance of this class.
   */
  private ReportAggregatorFactory() {};


  /** returns the ReportAggregatorFactory for this JVM.
   * @return the singleton
   */
  public static synchronized ReportAggregatorFactory getInstance() {
    // The singleton is created lazily under the class lock, so concurrent first calls share one
    // instance.
    if (singleton==null)
      singleton = new ReportAggregatorFactory();
    return singleton;
  }

  /**
   * Creates the right kind of Report Aggregator for
   * the given task name. The right params are set in the Report aggregator
   * @param taskName the name of the task drawn from <code>Task</code>
   * @param taskParms the task parameters, as a TaskParametersIF for this task
   * @return the ReportAggregatorIF for taskName
   * @throws AggregatorException if the factory is unable to create the appropriate ReportAggregatorInstance
   */

  public synchronized ReportAggregatorIF createReportAggregator(String taskName,TaskParametersIF taskParms) throws AggregatorException {
    // taskName must be non-null, because equals is called on it.
    ReportAggregatorIF ra = null;
    AbstractQRSRowFiller rowFiller= null;

    // every known task gets a GenericReportAggregator
    if (taskName.equals(Task.APACHEMONITORINGTASK)) {
      // Each task pairs one properties bundle with a visitor and a row filler. The row filler is
      // built from the same bundle name as the transforms.
      ra = new GenericReportAggregator();
      ra.setXformPropertiesFilename(APACHE_PROPERTY_FILE);
      ra.setStatusFinderVisitor(new WebServerStatusFinderVisitor());
      rowFiller = new ApacheQRSRowFiller(APACHE_PROPERTY_FILE);
    } else if (taskName.equals(Task.IISMONITORINGTASK)) {
      ra = new GenericReportAggregator();
      ra.setXformPropertiesFilename(IIS_PROPERTY_FILE);
      ra.setStatusFinderVisitor(new WebServerStatusFinderVisitor());
      rowFiller = new IISQRSRowFiller(IIS_PROPERTY_FILE);
    } else if (taskName.equals(Task.SYSTEMMONITORINGTASK)) {
      ra = new GenericReportAggregator();
      ra.setXformPropertiesFilename(SYSTEM_PROPERTY_FILE);
      ra.setStatusFinderVisitor(new SystemStatusFinderVisitor());
      rowFiller = new SystemQRSRowFiller(SYSTEM_PROPERTY_FILE);
    } else if (taskName.equals(Task.WASMONITORINGTASK)) {
      ra = new GenericReportAggregator();
      ra.setXformPropertiesFilename(WAS_PROPERTY_FILE);
      ra.setStatusFinderVisitor(new WebsphereStatusFinderVisitor());
      rowFiller = new WebsphereQRSRowFiller(WAS_PROPERTY_FILE);
    } else
      throw new AggregatorException("ReportAggregatorFactory: Unknown task "+taskName+" passed to createReportAggregator.");
    // This is reached only when a branch matched, so rowFiller is non-null. Unknown tasks throw
    // above.
    rowFiller.setParameters(taskParms);
    ra.setRowFiller(rowFiller);

    // all tasks use the WCM parser service
    ra.setServiceName(SERVICE_NAME);

    // The history size, provider, task ID and endpoint ID are not set here. The caller must set
    // them before start, or init throws.
    return ra;
  }
}
