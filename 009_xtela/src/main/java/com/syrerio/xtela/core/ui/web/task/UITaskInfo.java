package com.syrerio.xtela.core.ui.web.task;

/**
 * The essential features of a UITask: the names of its inputs and of its outputs.
 */
public class UITaskInfo
{
   private final String[] inputs;
   private final String[] outputs;

   public UITaskInfo(String[] inputs, String[] outputs)
   {
      this.inputs = inputs;
      this.outputs = outputs;
   }

   public String[] getInputs()
   {
      return inputs;
   }

   public String[] getOutputs()
   {
      return outputs;
   }
}
