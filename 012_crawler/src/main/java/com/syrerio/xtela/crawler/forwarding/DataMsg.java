package com.syrerio.xtela.crawler.forwarding;

import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;

import java.io.Serializable;

/**
 * A crawl result (type 1) or a constraint violation (type 2) on its way to the filters. The other
 * part is empty, never null: CompressedReportLogger copies the crawl result of every message.
 */
public class DataMsg implements Serializable, MsgBase
{
        private int type;
        private CrawlResult crawlResult = new CrawlResult();
        private ConstraintViolation constraintViolation = new ConstraintViolation();

        public void setType(int type) { this.type = type; }
        public int getType() { return type; }

        public void setCrawlResult(CrawlResult crawlResult) { this.crawlResult = crawlResult; }
        public CrawlResult getCrawlResult() { return crawlResult; }

        public void setConstraintViolation(ConstraintViolation constraintViolation) { this.constraintViolation = constraintViolation; }
        public ConstraintViolation getConstraintViolation() { return constraintViolation; }
}
