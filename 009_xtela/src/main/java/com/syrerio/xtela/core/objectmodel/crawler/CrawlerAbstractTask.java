package com.syrerio.xtela.core.objectmodel.crawler;

import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;

/**
 * A crawl of a web site: its pages are checked against the crawler constraints.
 */
public class CrawlerAbstractTask extends ConstrainedTask
{
   public CrawlerAbstractTask()
   {
      this(null);
   }

   public CrawlerAbstractTask(String uuid)
   {
      super(uuid, Task.CRAWLERTASK);
   }
}
