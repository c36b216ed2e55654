/*
 * Workflow task that deletes an STM transaction. execute acts only when the request carries
 * persist=true and a stmParameterUUID. It loads and destroys the transaction task, and then, if
 * the transaction is not scheduled, removes the files in its directory under the STI trans
 * directory and the directory itself. Each problem is reported by adding an error key to the bean,
 * and the delete view is shown in every case. getPermission names STIR and deleteTransaction as
 * the permission for this task.
 */
package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.bean.DeleteSTMTransactionBean;

import java.io.File;

/******************************************************************************
 * Used to delete STM transactions
 */

public class DeleteSTMTransaction extends UITask
{
  

   /**
    * The same bean serves as both the parameters and the view bean for every request to this task
    * instance.
    */
   private DeleteSTMTransactionBean theData;

   public DeleteSTMTransaction()
   {
      theData = new DeleteSTMTransactionBean();
   }
   
   public UIParameters getParametersInstance()
   {
      return theData;
   }


   /******************************************************************************
     * Deletes the selected transaction task and, unless the transaction is
     * scheduled, its directory under the STI trans directory.
     *
     */
    public void execute()
    {
        // Error keys are cleared before the request map is copied in, so only this request's
        // errors are shown.
        theData.clearErrorKeys();
        theData.setMap(parameters.getMap());
        String uuid = theData.getString("stmParameterUUID");
        
        String persist = theData.getString("persist");
        
        if (persist != null && persist.equals("true"))
        {
            if ((uuid != null) && (!uuid.equals("")))
            {
                // The task is removed first. A database failure is logged and reported, and the
                // directory is kept.
                boolean destroyed = false;
                try
                {
                    STMRAbstractTask task = new STMRAbstractTask(uuid);
                    ((Task) task).sync();
                    task.destroy();
                    destroyed = true;
                } catch (XtelaDBException e)
                {
                    if (LogService.isLogging) LogService.exceptionMessage(this, "execute()", e,
                            "BWAUG0001E");
                }

                // By this point the task is already destroyed. A scheduled transaction keeps only
                // its directory and gets error BWMUT1004E.
                if (!destroyed)
                {
                    theData.addErrorKey("BWAUG0001E");
                } else if (!DeleteSTMTransactionBean.isTransactionScheduled(uuid))
                {
                    String pathSepStr = File.separator;

                    // For UUID "u1" the path is the STI directory followed by trans, u1 and a
                    // trailing separator, so file names can be appended to it directly below.
                    String transDir = LocalDomain.instance().getAppDirString("STI") + pathSepStr
                            + "trans" + pathSepStr + uuid + pathSepStr;

                    //delete the contents of the transactions directory and then delete the
                    //directory itself.
                    File transDirFile = new File(transDir);
                    // Only a UUID that names a single entry is accepted, which keeps the path
                    // inside the trans directory. Any other UUID, or a missing directory, yields
                    // BWMUT1001W.
                    if (isPlainName(uuid) && transDirFile.isDirectory())
                    {
                        String[] dirContents = transDirFile.list();

                        boolean filesDeleted = true;
                        String fileName;
                        File fileToDelete;
                        for (int i = 0; i < dirContents.length; i++)
                        {
                            fileName = dirContents[i];

                            fileToDelete = new File(transDir + fileName);

                            // Deletion stops at the first file that cannot be removed, such as a
                            // non-empty subdirectory, and the directory is then kept.
                            if (!fileToDelete.delete())
                            {
                                theData.addErrorKey("BWMUT1000W");
                                filesDeleted = false;
                                break;
                            }
                        }
                        //If the files were all deleted, then we can now delete the directory
                        if (filesDeleted)
                        {
                            // The directory is removed only once all its files are gone.
                            if (!transDirFile.delete()) theData
                                    .addErrorKey("BWMUT1001W");
                        }
                    } else
                    {
                        theData.addErrorKey("BWMUT1001W");
                    }
                } else
                {
                    theData.addErrorKey("BWMUT1004E");
                }
            } else
            {
                theData.addErrorKey("BWMUT9003I");
            }
        }
        
        setView(new DefaultUIView("DELETESTMTRANSACTIONVIEW"));
        // Records the task name as the class's toString value, which begins with "class ".
        theData.setTaskName(this.getClass().toString());
    
    }

    /******************************************************************************
     * True if the given name denotes a single entry directly inside a directory.
     */
    private static boolean isPlainName(String name)
    {
        // Holds when the name has no separator and is neither . nor .. — for example, "abc"
        // passes, while "../abc" gives the getName value "abc" and fails.
        return new File(name).getName().equals(name) && !name.equals(".") && !name.equals("..");
    }

    
    public Object getViewBean()
    {
       return theData;
    }
    
    public PermissionFacade getPermission()
    {
        return new PermissionFacade("STIR", "deleteTransaction");
    }


}
