package com.syrerio.xtela.core.task;

/**
 * The values a task, or a task of the console, runs with.
 */
public class Parameters
{
   public Parameters()
   {
   }
}
