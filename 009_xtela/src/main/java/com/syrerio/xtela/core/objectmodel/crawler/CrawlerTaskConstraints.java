/*
 * Wraps the crawler's limit columns in typed accessors on top of TaskConstraints: each getter and
 * setter reads or writes one named column, the page sizes as ints and the three lists as string
 * arrays.
 */
package com.syrerio.xtela.core.objectmodel.crawler;

import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.TaskConstraints;

/**
 * The limits a crawled page is checked against (table CRAWLERTASKCONSTRAINTS).
 */
public class CrawlerTaskConstraints extends TaskConstraints
{
   public CrawlerTaskConstraints()
   {
      // A null key is handed on to the uuid constructor, so both constructors reach the same
      // table.
      this(null);
   }

   public CrawlerTaskConstraints(String uuid)
   {
      super("CRAWLERTASKCONSTRAINTS", uuid);
   }

   public int getMinPageSize()
   {
      return getInt("MINPAGESIZE");
   }

   public void setMinPageSize(int value)
   {
      set("MINPAGESIZE", value);
   }

   public int getMaxPageSize()
   {
      return getInt("MAXPAGESIZE");
   }

   public void setMaxPageSize(int value)
   {
      set("MAXPAGESIZE", value);
   }

   public String[] getVerificationList()
   {
      return getList("VERIFICATIONLIST");
   }

   public void setVerificationList(String[] value) throws MaxFieldExceededException
   {
      // setList is given a limit of 1024 for each of the three list columns; when the value
      // exceeds it, MaxFieldExceededException is thrown, and since it is unchecked callers are not
      // forced to catch it.
      setList("VERIFICATIONLIST", value, 1024);
   }

   public String[] getConstraintList()
   {
      return getList("CONSTRAINTLIST");
   }

   public void setConstraintList(String[] value) throws MaxFieldExceededException
   {
      setList("CONSTRAINTLIST", value, 1024);
   }

   public String[] getResponseCodeList()
   {
      return getList("RESPONSECODELIST");
   }

   public void setResponseCodeList(String[] value) throws MaxFieldExceededException
   {
      setList("RESPONSECODELIST", value, 1024);
   }
}
