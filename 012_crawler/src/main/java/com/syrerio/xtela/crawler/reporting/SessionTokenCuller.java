package com.syrerio.xtela.crawler.reporting;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Find all session token in a filesystem tree and cull them into a list
 * of Task Sessions.
 * @see TaskSessions
 */
public class SessionTokenCuller 
{
    /**
     * Find all session tokens under a given directory and cull the resulting
     * session token information into a collection of task sessions.
     * @return A collection of task sessions.
     * @see TaskSessions
     */
    public TaskSessions[] cullTaskSessions(File workdir) 
     {
         // Keyed by task id, so tokens sharing a task id merge into one TaskSessions. Name and
         // root URL come from the first token seen, and the result order follows Hashtable
         // enumeration.
         Hashtable h = new Hashtable(); 
         TokenLocationData tlds[] = findTokens(workdir);
         for(int i=0; i<tlds.length; i++) 
        {
             SessionToken st = SessionToken.readState(tlds[i].getDir(), tlds[i].getTokenId());
             // readState substitutes a default token (task id "0") for a file it cannot read, so
             // such files are grouped under task "0".
             if(st != null) 
            {
                TaskSessions tss;
                if(h.containsKey(st.getTaskId())) 
                { 
                    tss = (TaskSessions)h.remove(st.getTaskId()); 
                }
                else 
                { 
                    tss = new TaskSessions(st.getTaskId(),st.getTaskName(),st.getRootUrl()); 
                }
                tss.addSessionToken(st);
                h.put(tss.getTaskId(),tss);
            }
        }
         TaskSessions rtlist[] = new TaskSessions[h.size()];
         Enumeration e = h.elements();
         for(int i=0; e.hasMoreElements(); i++) 
        { rtlist[i] = (TaskSessions)e.nextElement(); }
         return rtlist;
    }
     /**
      * Each token keeps its own directory so readState opens it where it was found.
      */
     private TokenLocationData[] findTokens(File workdir)
     {
         Vector v = new Vector();
         String tlist[] = workdir.list(new GZSessionFilenameFilter());
         for(int i=0; i<tlist.length; i++) 
        {
             // "abc.session.gz" gives tokenId "abc".
             String tokenId = tlist[i].substring(0, (tlist[i].length() - ".session.gz".length())); 
            v.addElement(new TokenLocationData(workdir, tokenId));
        }
         // now check subdirectories for also having tokens
        String dlist[] = workdir.list();
         for(int i=0; i<dlist.length; i++) 
        {
             File subdir = new File(workdir, dlist[i]);
             if(subdir.isDirectory()) 
            {
                 TokenLocationData subtlds[] = findTokens(subdir);
                 for(int j=0; j<subtlds.length; j++) 
                { v.addElement(subtlds[j]); }
            }
        }
         TokenLocationData rtlds[] = new TokenLocationData[v.size()];
         for(int i=0; i<v.size(); i++) 
        { rtlds[i] = (TokenLocationData)v.elementAt(i); }
         return rtlds;
    }
     class GZSessionFilenameFilter
    implements FilenameFilter 
    {
         /**
          * Requires at least one character before the suffix; ".session.gz" alone is rejected. The
          * suffix match ignores case.
          */
         public boolean accept(File f, String s) 
        {
             boolean rtval = false;
             // ignore file names of 11 chars or less in length
            if((s.length() > ".session.gz".length()) && (s.substring((s.length() - ".session.gz".length()), s.length()).toLowerCase().equals(".session.gz"))) 
            { rtval = true; }
             return rtval;
        }
    }
     class TokenLocationData 
    {
         File dir;
        String tokenId;
         TokenLocationData(File dir, String tokenId) 
        { this.dir = dir; this.tokenId = tokenId; }
         public File getDir() 
        { return dir; }
         public String getTokenId() 
        { return tokenId; }
    }
}
