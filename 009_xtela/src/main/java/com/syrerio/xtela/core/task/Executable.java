package com.syrerio.xtela.core.task;

/**
 * Something the task framework runs: it is given its parameters, then executed with them.
 */
public interface Executable
{
   void setParameters(Parameters parameters) throws IllegalParametersException;

   void execute(Parameters parameters) throws ExecutionFailedException;
}
