/*
 * Builds a selection list of STI transactions found on disk. getMap scans the trans directory
 * under the STI application directory for subdirectories that hold a readable trans.xml, loads
 * each one as a Task to get its name, and returns a map from directory name to task name. As a
 * side effect it records the directory names in order of task name, and getKeySetIterator hands
 * that order out. getMap must therefore run before getKeySetIterator for the list to be ordered
 * and non-empty.
 */
package com.syrerio.xtela.stm.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/*
 * This object provides a dropdown/pick list with a list of potential values.
 * 
 */
public class STITransactionSelectionTagHandler extends AbstractListSelectionTagHandler
{
    /**
     * Directory names sorted by their task names. Rebuilt on each getMap call and null until the
     * first one.
     */
    private List orderedKeys;
   
    /***************************************************************************
     * Returns a map of transaction UUIDs to transaction names for the selection
     * component, and records the UUIDs ordered by transaction name.
     * 
     * @return    Map
     */
    public Map getMap()
    {
      Map hashtable = new HashMap();
      orderedKeys = new Vector();

      //need to iterate over the trans dir in the local domain
      StringBuffer tdir = new StringBuffer(LocalDomain.instance().getAppDirString("STI"));
         
      // Adds a separator only when it is missing, so a configured directory with or without a
      // trailing separator gives the same path.
      if ( ! tdir.toString().endsWith( File.separator ) )
      {
         tdir.append( File.separator );
      }
      tdir.append( "trans" + File.separator );

      File transDirFile = new File( tdir.toString() );
      // Keeps only subdirectories that contain a readable trans.xml. Their names are used as Task
      // identifiers below.
      String[] transactions = transDirFile.list( new FilenameFilter()
      {
         public boolean accept( File dir, String name )
         {
            boolean retVal = false;

            File transFile = new File( dir, name );
            if ( transFile.exists() && transFile.isDirectory() )
            {
               File testFile = new File( transFile, STITransactionSelectionTagHandler.XML_FILE_NAME );
               if ( testFile.exists() && testFile.canRead() )
               {
                  retVal = true;
               }
            }
            return retVal;
         }
      } );
      
      // File.list returns null when the directory is missing or cannot be read, and in that case
      // the map stays empty.
      if (null != transactions)
      {
          for ( int i = 0; i < transactions.length; i++ )
          {
             Task t;
             try
             {
                t = new Task( transactions[ i ] );
                t.sync();
                
                hashtable.put( transactions[ i ], t.getName() );
             }
             catch ( XtelaDBException e )
             {
              // A transaction whose task fails to load is logged and left out of the list.
              if(LogService.isLogging)
                 LogService.exceptionMessage(this, "getHashtable()", e, "BWAUG0001E");
             }
          }
      }
      
      Iterator keys = hashtable.keySet().iterator();

      //go through all of the elements and map the transaction name to the uuid
      Map sorterMap = new HashMap();
      while ( keys.hasNext() )
      {
         Object currKey = keys.next();
         // Inverts the map so it is keyed by task name. Two transactions with the same name
         // collapse to one entry, so only one of them appears in orderedKeys, although both stay
         // in the returned map.
         sorterMap.put( hashtable.get( currKey ), currKey );
      }
      List sortableKeys = new Vector( sorterMap.keySet() );
      // Uses natural String order, which is case sensitive: "Zeta" sorts before "alpha".
      Collections.sort( sortableKeys );

      Iterator sortedKeys = sortableKeys.iterator();

      while ( sortedKeys.hasNext() )
      {
         orderedKeys.add( sorterMap.get( sortedKeys.next() ) );
      }

      return hashtable;
    }
    
    public Iterator getKeySetIterator()
    {
       // Gives an empty iterator if getMap has not run yet.
       if (orderedKeys == null)
          return new Vector().iterator();
       else
          return orderedKeys.iterator();
    }

    public static final String XML_FILE_NAME = "trans.xml";
}
