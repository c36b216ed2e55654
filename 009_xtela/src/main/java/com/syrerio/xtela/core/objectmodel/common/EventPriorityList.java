/*
 * Holds the event priorities of one list, identified by m_UUID, in a map from event name to
 * priority that mirrors the EVENTPRIORITY rows carrying that PRIORITYLISTID. sync merges the
 * stored rows into the map, the typed getters and setters read and write single entries by their
 * exact event name, and persist replaces the stored rows with the map's entries. Values set in
 * memory reach the database only through persist. A name absent from the map reads as 0.
 */
package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.HashMap;
import java.util.Map;

/**
 * The priority a constrained task gives each event it may raise (table EVENTPRIORITY, one row per
 * event set). An event that was never set has priority 0.
 */
public class EventPriorityList
{
   /**
    * Null until a stored list is named or persist makes a new one.
    */
   private String m_UUID;
   /**
    * Only names that were set or read appear here; persist writes exactly these.
    */
   private final Map<String, Integer> priorities = new HashMap<String, Integer>();

   /**
    * A new list: persist gives it its UUID.
    */
   public EventPriorityList()
   {
   }

   /**
    * Names a stored list; its priorities are loaded only by sync.
    */
   public EventPriorityList(String uuid)
   {
      m_UUID = uuid;
   }

   public String getUUID()
   {
      return m_UUID;
   }

   public void sync() throws XtelaDBException
   {
      // Merges into the map: a stored row overwrites a value set earlier, but names the database
      // lacks keep their in-memory values.
      for (Object[] row : DBManager.select("SELECT EVENTNAME, PRIORITY FROM EVENTPRIORITY WHERE "
                                           + "PRIORITYLISTID = ?", m_UUID))
         priorities.put((String) row[0], ((Number) row[1]).intValue());
   }

   /** Writes the list; a list not yet stored gets a new UUID. */
   public void persist() throws XtelaDBException
   {
      // A list persisted a second time keeps its UUID and replaces its own rows.
      if (m_UUID == null)
         m_UUID = DBManager.newUUID();
      // Deleting first leaves one row per event name, not duplicates from an earlier persist.
      DBManager.delete("DELETE FROM EVENTPRIORITY WHERE PRIORITYLISTID = ?", m_UUID);
      // Writes one row per map entry; an event never set writes no row and reads back as 0.
      for (Map.Entry<String, Integer> entry : priorities.entrySet())
         DBManager.update("INSERT INTO EVENTPRIORITY (PRIORITYLISTID, EVENTNAME, PRIORITY) VALUES "
                          + "(?, ?, ?)", m_UUID, entry.getKey(), entry.getValue());
   }

   public void delete() throws XtelaDBException
   {
      // Removes only the rows; m_UUID and the map stay, so a later persist writes them again.
      DBManager.delete("DELETE FROM EVENTPRIORITY WHERE PRIORITYLISTID = ?", m_UUID);
   }

   private int get(String event)
   {
      Integer priority = priorities.get(event);
      // Unboxes a stored priority; a missing name gives 0, not an exception.
      return priority == null ? 0 : priority;
   }

   /**
    * 0 until EP_FC_STATUS_CHANGED is set or synced from a stored row.
    */
   public int getEP_FC_STATUS_CHANGED()
   {
      return get("EP_FC_STATUS_CHANGED");
   }

   /**
    * Overwrites any earlier value: setting 2 then 5 leaves 5.
    */
   public void setEP_FC_STATUS_CHANGED(int priority)
   {
      priorities.put("EP_FC_STATUS_CHANGED", priority);
   }

   /**
    * Reads EP_FMES_EXIST; the key must match the setter's string exactly.
    */
   public int getEP_FMES_EXIST()
   {
      return get("EP_FMES_EXIST");
   }

   /**
    * Stored as the row (list ID, "EP_FMES_EXIST", priority) on the next persist.
    */
   public void setEP_FMES_EXIST(int priority)
   {
      priorities.put("EP_FMES_EXIST", priority);
   }

   /**
    * 0 for a list whose rows lack EP_FMES_EXIST_RECOVERY.
    */
   public int getEP_FMES_EXIST_RECOVERY()
   {
      return get("EP_FMES_EXIST_RECOVERY");
   }

   /**
    * No range check: a negative priority is kept and stored as given.
    */
   public void setEP_FMES_EXIST_RECOVERY(int priority)
   {
      priorities.put("EP_FMES_EXIST_RECOVERY", priority);
   }

   /**
    * Reading never adds an entry, so persist writes no row for it.
    */
   public int getEP_FMES_NOT_EXIST()
   {
      return get("EP_FMES_NOT_EXIST");
   }

   /**
    * Setting 0 still writes a row, unlike a name never set.
    */
   public void setEP_FMES_NOT_EXIST(int priority)
   {
      priorities.put("EP_FMES_NOT_EXIST", priority);
   }

   /**
    * After sync, the PRIORITY of the row named EP_FMES_NOT_EXIST_RECOVERY.
    */
   public int getEP_FMES_NOT_EXIST_RECOVERY()
   {
      return get("EP_FMES_NOT_EXIST_RECOVERY");
   }

   public void setEP_FMES_NOT_EXIST_RECOVERY(int priority)
   {
      priorities.put("EP_FMES_NOT_EXIST_RECOVERY", priority);
   }

   /**
    * 0 unless EP_FS_RECOVERY was set or read.
    */
   public int getEP_FS_RECOVERY()
   {
      return get("EP_FS_RECOVERY");
   }

   public void setEP_FS_RECOVERY(int priority)
   {
      priorities.put("EP_FS_RECOVERY", priority);
   }

   /**
    * A value set in memory is lost unless persist runs before the object is dropped.
    */
   public int getEP_FS_UPPERVIOLATION()
   {
      return get("EP_FS_UPPERVIOLATION");
   }

   public void setEP_FS_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_FS_UPPERVIOLATION", priority);
   }

   /**
    * 0 when EP_IFSF_LOWERVIOLATION is absent from the map.
    */
   public int getEP_IFSF_LOWERVIOLATION()
   {
      return get("EP_IFSF_LOWERVIOLATION");
   }

   public void setEP_IFSF_LOWERVIOLATION(int priority)
   {
      priorities.put("EP_IFSF_LOWERVIOLATION", priority);
   }

   /**
    * A later sync replaces a value set here when the stored list has this name.
    */
   public int getEP_IFSF_RECOVERY()
   {
      return get("EP_IFSF_RECOVERY");
   }

   public void setEP_IFSF_RECOVERY(int priority)
   {
      priorities.put("EP_IFSF_RECOVERY", priority);
   }

   /**
    * Reads EP_KDU_RECOVERY from the map, not the database.
    */
   public int getEP_KDU_RECOVERY()
   {
      return get("EP_KDU_RECOVERY");
   }

   public void setEP_KDU_RECOVERY(int priority)
   {
      priorities.put("EP_KDU_RECOVERY", priority);
   }

   /**
    * Setting 4 and persisting stores 4 under EP_KDU_UPPERVIOLATION.
    */
   public int getEP_KDU_UPPERVIOLATION()
   {
      return get("EP_KDU_UPPERVIOLATION");
   }

   public void setEP_KDU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_KDU_UPPERVIOLATION", priority);
   }

   /**
    * 0 for EP_MFSU_RECOVERY until set or synced.
    */
   public int getEP_MFSU_RECOVERY()
   {
      return get("EP_MFSU_RECOVERY");
   }

   public void setEP_MFSU_RECOVERY(int priority)
   {
      priorities.put("EP_MFSU_RECOVERY", priority);
   }

   /**
    * Unchanged by delete, which clears only the stored rows.
    */
   public int getEP_MFSU_UPPERVIOLATION()
   {
      return get("EP_MFSU_UPPERVIOLATION");
   }

   public void setEP_MFSU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_MFSU_UPPERVIOLATION", priority);
   }

   /**
    * Reads EP_NTHR_RECOVERY; absent names give 0.
    */
   public int getEP_NTHR_RECOVERY()
   {
      return get("EP_NTHR_RECOVERY");
   }

   public void setEP_NTHR_RECOVERY(int priority)
   {
      priorities.put("EP_NTHR_RECOVERY", priority);
   }

   /**
    * Any int is accepted and stored as given.
    */
   public int getEP_NTHR_UPPERVIOLATION()
   {
      return get("EP_NTHR_UPPERVIOLATION");
   }

   public void setEP_NTHR_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_NTHR_UPPERVIOLATION", priority);
   }

   /**
    * 0 until EP_PDU_RECOVERY is set or read.
    */
   public int getEP_PDU_RECOVERY()
   {
      return get("EP_PDU_RECOVERY");
   }

   public void setEP_PDU_RECOVERY(int priority)
   {
      priorities.put("EP_PDU_RECOVERY", priority);
   }

   /**
    * The map entry is written only by persist.
    */
   public int getEP_PDU_UPPERVIOLATION()
   {
      return get("EP_PDU_UPPERVIOLATION");
   }

   public void setEP_PDU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_PDU_UPPERVIOLATION", priority);
   }

   /**
    * Reads EP_PFSU_RECOVERY by its exact key string.
    */
   public int getEP_PFSU_RECOVERY()
   {
      return get("EP_PFSU_RECOVERY");
   }

   public void setEP_PFSU_RECOVERY(int priority)
   {
      priorities.put("EP_PFSU_RECOVERY", priority);
   }

   /**
    * 0 for a new list, which has no entries yet.
    */
   public int getEP_PFSU_UPPERVIOLATION()
   {
      return get("EP_PFSU_UPPERVIOLATION");
   }

   public void setEP_PFSU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_PFSU_UPPERVIOLATION", priority);
   }

   /**
    * Reads EP_PIFSF_LOWERVIOLATION; 0 when never set.
    */
   public int getEP_PIFSF_LOWERVIOLATION()
   {
      return get("EP_PIFSF_LOWERVIOLATION");
   }

   public void setEP_PIFSF_LOWERVIOLATION(int priority)
   {
      priorities.put("EP_PIFSF_LOWERVIOLATION", priority);
   }

   /**
    * A value set here survives a sync only when the stored list has no such row.
    */
   public int getEP_PIFSF_RECOVERY()
   {
      return get("EP_PIFSF_RECOVERY");
   }

   public void setEP_PIFSF_RECOVERY(int priority)
   {
      priorities.put("EP_PIFSF_RECOVERY", priority);
   }

   /**
    * 0 until EP_PMU_RECOVERY is set or synced.
    */
   public int getEP_PMU_RECOVERY()
   {
      return get("EP_PMU_RECOVERY");
   }

   public void setEP_PMU_RECOVERY(int priority)
   {
      priorities.put("EP_PMU_RECOVERY", priority);
   }

   /**
    * Setting 1 then persisting writes one row under EP_PMU_UPPERVIOLATION.
    */
   public int getEP_PMU_UPPERVIOLATION()
   {
      return get("EP_PMU_UPPERVIOLATION");
   }

   public void setEP_PMU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_PMU_UPPERVIOLATION", priority);
   }

   /**
    * Reads EP_PPCPU_RECOVERY; missing gives 0.
    */
   public int getEP_PPCPU_RECOVERY()
   {
      return get("EP_PPCPU_RECOVERY");
   }

   public void setEP_PPCPU_RECOVERY(int priority)
   {
      priorities.put("EP_PPCPU_RECOVERY", priority);
   }

   /**
    * Overwritten by sync when the stored rows hold this name.
    */
   public int getEP_PPCPU_UPPERVIOLATION()
   {
      return get("EP_PPCPU_UPPERVIOLATION");
   }

   public void setEP_PPCPU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_PPCPU_UPPERVIOLATION", priority);
   }

   /**
    * 0 for EP_PPM_RECOVERY when absent.
    */
   public int getEP_PPM_RECOVERY()
   {
      return get("EP_PPM_RECOVERY");
   }

   public void setEP_PPM_RECOVERY(int priority)
   {
      priorities.put("EP_PPM_RECOVERY", priority);
   }

   /**
    * Reads from the map only; call sync first to see stored values.
    */
   public int getEP_PPM_UPPERVIOLATION()
   {
      return get("EP_PPM_UPPERVIOLATION");
   }

   public void setEP_PPM_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_PPM_UPPERVIOLATION", priority);
   }

   /**
    * Reads EP_SCPU_RECOVERY, 0 when never set.
    */
   public int getEP_SCPU_RECOVERY()
   {
      return get("EP_SCPU_RECOVERY");
   }

   public void setEP_SCPU_RECOVERY(int priority)
   {
      priorities.put("EP_SCPU_RECOVERY", priority);
   }

   /**
    * No range is checked on the value set.
    */
   public int getEP_SCPU_UPPERVIOLATION()
   {
      return get("EP_SCPU_UPPERVIOLATION");
   }

   public void setEP_SCPU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_SCPU_UPPERVIOLATION", priority);
   }

   /**
    * 0 until EP_SS_NOT_RUNNING is set or read.
    */
   public int getEP_SS_NOT_RUNNING()
   {
      return get("EP_SS_NOT_RUNNING");
   }

   public void setEP_SS_NOT_RUNNING(int priority)
   {
      priorities.put("EP_SS_NOT_RUNNING", priority);
   }

   /**
    * Separate entry from EP_SS_NOT_RUNNING; each name is its own key.
    */
   public int getEP_SS_NOT_RUNNING_RECOVERY()
   {
      return get("EP_SS_NOT_RUNNING_RECOVERY");
   }

   public void setEP_SS_NOT_RUNNING_RECOVERY(int priority)
   {
      priorities.put("EP_SS_NOT_RUNNING_RECOVERY", priority);
   }

   /**
    * Reads EP_SS_RUNNING; missing gives 0.
    */
   public int getEP_SS_RUNNING()
   {
      return get("EP_SS_RUNNING");
   }

   public void setEP_SS_RUNNING(int priority)
   {
      priorities.put("EP_SS_RUNNING", priority);
   }

   /**
    * 0 when EP_SS_RUNNING_RECOVERY has no entry.
    */
   public int getEP_SS_RUNNING_RECOVERY()
   {
      return get("EP_SS_RUNNING_RECOVERY");
   }

   public void setEP_SS_RUNNING_RECOVERY(int priority)
   {
      priorities.put("EP_SS_RUNNING_RECOVERY", priority);
   }

   /**
    * Reads EP_TCPU_RECOVERY from the map.
    */
   public int getEP_TCPU_RECOVERY()
   {
      return get("EP_TCPU_RECOVERY");
   }

   public void setEP_TCPU_RECOVERY(int priority)
   {
      priorities.put("EP_TCPU_RECOVERY", priority);
   }

   /**
    * Setting 3 and persisting stores the row with priority 3.
    */
   public int getEP_TCPU_UPPERVIOLATION()
   {
      return get("EP_TCPU_UPPERVIOLATION");
   }

   public void setEP_TCPU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_TCPU_UPPERVIOLATION", priority);
   }

   /**
    * 0 for EP_UCPU_RECOVERY until set or synced.
    */
   public int getEP_UCPU_RECOVERY()
   {
      return get("EP_UCPU_RECOVERY");
   }

   public void setEP_UCPU_RECOVERY(int priority)
   {
      priorities.put("EP_UCPU_RECOVERY", priority);
   }

   /**
    * Reads EP_UCPU_UPPERVIOLATION; absent gives 0.
    */
   public int getEP_UCPU_UPPERVIOLATION()
   {
      return get("EP_UCPU_UPPERVIOLATION");
   }

   public void setEP_UCPU_UPPERVIOLATION(int priority)
   {
      priorities.put("EP_UCPU_UPPERVIOLATION", priority);
   }

   /**
    * 0 until QOSPDTRECOVERY is set or read.
    */
   public int getQOSPDTRECOVERY()
   {
      return get("QOSPDTRECOVERY");
   }

   public void setQOSPDTRECOVERY(int priority)
   {
      priorities.put("QOSPDTRECOVERY", priority);
   }

   /**
    * Reads QOSPDTVIOLATION; the key must equal the setter's string.
    */
   public int getQOSPDTVIOLATION()
   {
      return get("QOSPDTVIOLATION");
   }

   public void setQOSPDTVIOLATION(int priority)
   {
      priorities.put("QOSPDTVIOLATION", priority);
   }

   /**
    * 0 for QOSRTTRECOVERY when absent.
    */
   public int getQOSRTTRECOVERY()
   {
      return get("QOSRTTRECOVERY");
   }

   public void setQOSRTTRECOVERY(int priority)
   {
      priorities.put("QOSRTTRECOVERY", priority);
   }

   /**
    * Each set replaces the earlier value of QOSRTTVIOLATION.
    */
   public int getQOSRTTVIOLATION()
   {
      return get("QOSRTTVIOLATION");
   }

   public void setQOSRTTVIOLATION(int priority)
   {
      priorities.put("QOSRTTVIOLATION", priority);
   }

   /**
    * Reads QOSSTRECOVERY; missing gives 0.
    */
   public int getQOSSTRECOVERY()
   {
      return get("QOSSTRECOVERY");
   }

   public void setQOSSTRECOVERY(int priority)
   {
      priorities.put("QOSSTRECOVERY", priority);
   }

   /**
    * 0 until QOSSTVIOLATION is set or read.
    */
   public int getQOSSTVIOLATION()
   {
      return get("QOSSTVIOLATION");
   }

   public void setQOSSTVIOLATION(int priority)
   {
      priorities.put("QOSSTVIOLATION", priority);
   }

   /**
    * Reads SIAPSVIOLATION from the map.
    */
   public int getSIAPSVIOLATION()
   {
      return get("SIAPSVIOLATION");
   }

   public void setSIAPSVIOLATION(int priority)
   {
      priorities.put("SIAPSVIOLATION", priority);
   }

   /**
    * 0 for SIRCVIOLATION when never set.
    */
   public int getSIRCVIOLATION()
   {
      return get("SIRCVIOLATION");
   }

   public void setSIRCVIOLATION(int priority)
   {
      priorities.put("SIRCVIOLATION", priority);
   }

   /**
    * Reads SISSAVIOLATION; absent gives 0.
    */
   public int getSISSAVIOLATION()
   {
      return get("SISSAVIOLATION");
   }

   public void setSISSAVIOLATION(int priority)
   {
      priorities.put("SISSAVIOLATION", priority);
   }

   /**
    * SISSVVIOLATION and SISSAVIOLATION are separate keys.
    */
   public int getSISSVVIOLATION()
   {
      return get("SISSVVIOLATION");
   }

   public void setSISSVVIOLATION(int priority)
   {
      priorities.put("SISSVVIOLATION", priority);
   }

   /**
    * 0 until TPMRCRECOVERY is set or synced.
    */
   public int getTPMRCRECOVERY()
   {
      return get("TPMRCRECOVERY");
   }

   public void setTPMRCRECOVERY(int priority)
   {
      priorities.put("TPMRCRECOVERY", priority);
   }

   /**
    * Reads TPMRCVIOLATION, 0 when missing.
    */
   public int getTPMRCVIOLATION()
   {
      return get("TPMRCVIOLATION");
   }

   public void setTPMRCVIOLATION(int priority)
   {
      priorities.put("TPMRCVIOLATION", priority);
   }

   /**
    * 0 for TPMRTTRECOVERY when absent.
    */
   public int getTPMRTTRECOVERY()
   {
      return get("TPMRTTRECOVERY");
   }

   public void setTPMRTTRECOVERY(int priority)
   {
      priorities.put("TPMRTTRECOVERY", priority);
   }

   /**
    * Setting a value marks nothing stored until persist runs.
    */
   public int getTPMRTTVIOLATION()
   {
      return get("TPMRTTVIOLATION");
   }

   public void setTPMRTTVIOLATION(int priority)
   {
      priorities.put("TPMRTTVIOLATION", priority);
   }

   /**
    * Reads TPMSSARECOVERY; missing gives 0.
    */
   public int getTPMSSARECOVERY()
   {
      return get("TPMSSARECOVERY");
   }

   public void setTPMSSARECOVERY(int priority)
   {
      priorities.put("TPMSSARECOVERY", priority);
   }

   /**
    * 0 until TPMSSAVIOLATION is set or read.
    */
   public int getTPMSSAVIOLATION()
   {
      return get("TPMSSAVIOLATION");
   }

   public void setTPMSSAVIOLATION(int priority)
   {
      priorities.put("TPMSSAVIOLATION", priority);
   }

   /**
    * Reads TPMSSVRECOVERY from the map.
    */
   public int getTPMSSVRECOVERY()
   {
      return get("TPMSSVRECOVERY");
   }

   public void setTPMSSVRECOVERY(int priority)
   {
      priorities.put("TPMSSVRECOVERY", priority);
   }

   /**
    * 0 for TPMSSVVIOLATION when never set.
    */
   public int getTPMSSVVIOLATION()
   {
      return get("TPMSSVVIOLATION");
   }

   public void setTPMSSVVIOLATION(int priority)
   {
      priorities.put("TPMSSVVIOLATION", priority);
   }

   /**
    * Reads TPMSTRECOVERY; absent gives 0.
    */
   public int getTPMSTRECOVERY()
   {
      return get("TPMSTRECOVERY");
   }

   public void setTPMSTRECOVERY(int priority)
   {
      priorities.put("TPMSTRECOVERY", priority);
   }

   /**
    * 0 until TPMSTVIOLATION is set or synced.
    */
   public int getTPMSTVIOLATION()
   {
      return get("TPMSTVIOLATION");
   }

   public void setTPMSTVIOLATION(int priority)
   {
      priorities.put("TPMSTVIOLATION", priority);
   }

   /**
    * Reads TPMURLRECOVERY, 0 when missing.
    */
   public int getTPMURLRECOVERY()
   {
      return get("TPMURLRECOVERY");
   }

   public void setTPMURLRECOVERY(int priority)
   {
      priorities.put("TPMURLRECOVERY", priority);
   }

   /**
    * Setting 0 here still writes a TPMURLVIOLATION row on persist.
    */
   public int getTPMURLVIOLATION()
   {
      return get("TPMURLVIOLATION");
   }

   public void setTPMURLVIOLATION(int priority)
   {
      priorities.put("TPMURLVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_ADSS_AVAILABLE is set or read.
    */
   public int getWAS_WS_ADSS_AVAILABLE()
   {
      return get("WAS_WS_ADSS_AVAILABLE");
   }

   public void setWAS_WS_ADSS_AVAILABLE(int priority)
   {
      priorities.put("WAS_WS_ADSS_AVAILABLE", priority);
   }

   /**
    * A separate key from WAS_WS_ADSS_AVAILABLE.
    */
   public int getWAS_WS_ADSS_AVAILABLE_RECOVERY()
   {
      return get("WAS_WS_ADSS_AVAILABLE_RECOVERY");
   }

   public void setWAS_WS_ADSS_AVAILABLE_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_ADSS_AVAILABLE_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_ADSS_NOT_AVAILABLE; missing gives 0.
    */
   public int getWAS_WS_ADSS_NOT_AVAILABLE()
   {
      return get("WAS_WS_ADSS_NOT_AVAILABLE");
   }

   public void setWAS_WS_ADSS_NOT_AVAILABLE(int priority)
   {
      priorities.put("WAS_WS_ADSS_NOT_AVAILABLE", priority);
   }

   /**
    * 0 when WAS_WS_ADSS_NOT_AVAILABLE_RECOVERY has no entry.
    */
   public int getWAS_WS_ADSS_NOT_AVAILABLE_RECOVERY()
   {
      return get("WAS_WS_ADSS_NOT_AVAILABLE_RECOVERY");
   }

   public void setWAS_WS_ADSS_NOT_AVAILABLE_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_ADSS_NOT_AVAILABLE_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_APSS_AVAILABLE from the map.
    */
   public int getWAS_WS_APSS_AVAILABLE()
   {
      return get("WAS_WS_APSS_AVAILABLE");
   }

   public void setWAS_WS_APSS_AVAILABLE(int priority)
   {
      priorities.put("WAS_WS_APSS_AVAILABLE", priority);
   }

   /**
    * 0 until WAS_WS_APSS_AVAILABLE_RECOVERY is set or read.
    */
   public int getWAS_WS_APSS_AVAILABLE_RECOVERY()
   {
      return get("WAS_WS_APSS_AVAILABLE_RECOVERY");
   }

   public void setWAS_WS_APSS_AVAILABLE_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_APSS_AVAILABLE_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_APSS_NOT_AVAILABLE; absent gives 0.
    */
   public int getWAS_WS_APSS_NOT_AVAILABLE()
   {
      return get("WAS_WS_APSS_NOT_AVAILABLE");
   }

   public void setWAS_WS_APSS_NOT_AVAILABLE(int priority)
   {
      priorities.put("WAS_WS_APSS_NOT_AVAILABLE", priority);
   }

   /**
    * 0 for WAS_WS_APSS_NOT_AVAILABLE_RECOVERY when never set.
    */
   public int getWAS_WS_APSS_NOT_AVAILABLE_RECOVERY()
   {
      return get("WAS_WS_APSS_NOT_AVAILABLE_RECOVERY");
   }

   public void setWAS_WS_APSS_NOT_AVAILABLE_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_APSS_NOT_AVAILABLE_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_DBCC_RECOVERY, 0 when missing.
    */
   public int getWAS_WS_DBCC_RECOVERY()
   {
      return get("WAS_WS_DBCC_RECOVERY");
   }

   public void setWAS_WS_DBCC_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_DBCC_RECOVERY", priority);
   }

   /**
    * Overwrites the previous WAS_WS_DBCC_UPPERVIOLATION value.
    */
   public int getWAS_WS_DBCC_UPPERVIOLATION()
   {
      return get("WAS_WS_DBCC_UPPERVIOLATION");
   }

   public void setWAS_WS_DBCC_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_DBCC_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_DBCPM_RECOVERY is set or read.
    */
   public int getWAS_WS_DBCPM_RECOVERY()
   {
      return get("WAS_WS_DBCPM_RECOVERY");
   }

   public void setWAS_WS_DBCPM_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_DBCPM_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_DBCPM_UPPERVIOLATION; missing gives 0.
    */
   public int getWAS_WS_DBCPM_UPPERVIOLATION()
   {
      return get("WAS_WS_DBCPM_UPPERVIOLATION");
   }

   public void setWAS_WS_DBCPM_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_DBCPM_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WAS_WS_DBCTN_RECOVERY when absent.
    */
   public int getWAS_WS_DBCTN_RECOVERY()
   {
      return get("WAS_WS_DBCTN_RECOVERY");
   }

   public void setWAS_WS_DBCTN_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_DBCTN_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_DBCTN_UPPERVIOLATION from the map.
    */
   public int getWAS_WS_DBCTN_UPPERVIOLATION()
   {
      return get("WAS_WS_DBCTN_UPPERVIOLATION");
   }

   public void setWAS_WS_DBCTN_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_DBCTN_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_DBCWT_RECOVERY is set or synced.
    */
   public int getWAS_WS_DBCWT_RECOVERY()
   {
      return get("WAS_WS_DBCWT_RECOVERY");
   }

   public void setWAS_WS_DBCWT_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_DBCWT_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_DBCWT_UPPERVIOLATION; absent gives 0.
    */
   public int getWAS_WS_DBCWT_UPPERVIOLATION()
   {
      return get("WAS_WS_DBCWT_UPPERVIOLATION");
   }

   public void setWAS_WS_DBCWT_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_DBCWT_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WAS_WS_EJBAN_RECOVERY when never set.
    */
   public int getWAS_WS_EJBAN_RECOVERY()
   {
      return get("WAS_WS_EJBAN_RECOVERY");
   }

   public void setWAS_WS_EJBAN_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_EJBAN_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_EJBAN_UPPERVIOLATION, 0 when missing.
    */
   public int getWAS_WS_EJBAN_UPPERVIOLATION()
   {
      return get("WAS_WS_EJBAN_UPPERVIOLATION");
   }

   public void setWAS_WS_EJBAN_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_EJBAN_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_EJBMC_RECOVERY is set or read.
    */
   public int getWAS_WS_EJBMC_RECOVERY()
   {
      return get("WAS_WS_EJBMC_RECOVERY");
   }

   public void setWAS_WS_EJBMC_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_EJBMC_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_EJBMC_UPPERVIOLATION from the map.
    */
   public int getWAS_WS_EJBMC_UPPERVIOLATION()
   {
      return get("WAS_WS_EJBMC_UPPERVIOLATION");
   }

   public void setWAS_WS_EJBMC_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_EJBMC_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WAS_WS_EJBMRT_RECOVERY when absent.
    */
   public int getWAS_WS_EJBMRT_RECOVERY()
   {
      return get("WAS_WS_EJBMRT_RECOVERY");
   }

   public void setWAS_WS_EJBMRT_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_EJBMRT_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_EJBMRT_UPPERVIOLATION; missing gives 0.
    */
   public int getWAS_WS_EJBMRT_UPPERVIOLATION()
   {
      return get("WAS_WS_EJBMRT_UPPERVIOLATION");
   }

   public void setWAS_WS_EJBMRT_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_EJBMRT_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_JVMPU_RECOVERY is set or synced.
    */
   public int getWAS_WS_JVMPU_RECOVERY()
   {
      return get("WAS_WS_JVMPU_RECOVERY");
   }

   public void setWAS_WS_JVMPU_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_JVMPU_RECOVERY", priority);
   }

   /**
    * Setting 2 then persisting stores 2 under WAS_WS_JVMPU_UPPERVIOLATION.
    */
   public int getWAS_WS_JVMPU_UPPERVIOLATION()
   {
      return get("WAS_WS_JVMPU_UPPERVIOLATION");
   }

   public void setWAS_WS_JVMPU_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_JVMPU_UPPERVIOLATION", priority);
   }

   /**
    * Reads WAS_WS_ORBTAA_RECOVERY; absent gives 0.
    */
   public int getWAS_WS_ORBTAA_RECOVERY()
   {
      return get("WAS_WS_ORBTAA_RECOVERY");
   }

   public void setWAS_WS_ORBTAA_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_ORBTAA_RECOVERY", priority);
   }

   /**
    * 0 for WAS_WS_ORBTAA_UPPERVIOLATION when never set.
    */
   public int getWAS_WS_ORBTAA_UPPERVIOLATION()
   {
      return get("WAS_WS_ORBTAA_UPPERVIOLATION");
   }

   public void setWAS_WS_ORBTAA_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_ORBTAA_UPPERVIOLATION", priority);
   }

   /**
    * WAS_WS_ORBTAN_RECOVERY and WAS_WS_ORBTAA_RECOVERY are separate keys.
    */
   public int getWAS_WS_ORBTAN_RECOVERY()
   {
      return get("WAS_WS_ORBTAN_RECOVERY");
   }

   public void setWAS_WS_ORBTAN_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_ORBTAN_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_ORBTAN_UPPERVIOLATION, 0 when missing.
    */
   public int getWAS_WS_ORBTAN_UPPERVIOLATION()
   {
      return get("WAS_WS_ORBTAN_UPPERVIOLATION");
   }

   public void setWAS_WS_ORBTAN_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_ORBTAN_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_ORBTC_RECOVERY is set or read.
    */
   public int getWAS_WS_ORBTC_RECOVERY()
   {
      return get("WAS_WS_ORBTC_RECOVERY");
   }

   public void setWAS_WS_ORBTC_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_ORBTC_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_ORBTC_UPPERVIOLATION from the map.
    */
   public int getWAS_WS_ORBTC_UPPERVIOLATION()
   {
      return get("WAS_WS_ORBTC_UPPERVIOLATION");
   }

   public void setWAS_WS_ORBTC_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_ORBTC_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WAS_WS_ORBTPM_RECOVERY when absent.
    */
   public int getWAS_WS_ORBTPM_RECOVERY()
   {
      return get("WAS_WS_ORBTPM_RECOVERY");
   }

   public void setWAS_WS_ORBTPM_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_ORBTPM_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_ORBTPM_UPPERVIOLATION; missing gives 0.
    */
   public int getWAS_WS_ORBTPM_UPPERVIOLATION()
   {
      return get("WAS_WS_ORBTPM_UPPERVIOLATION");
   }

   public void setWAS_WS_ORBTPM_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_ORBTPM_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WAS_WS_SRVLEAS_RECOVERY is set or synced.
    */
   public int getWAS_WS_SRVLEAS_RECOVERY()
   {
      return get("WAS_WS_SRVLEAS_RECOVERY");
   }

   public void setWAS_WS_SRVLEAS_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_SRVLEAS_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_SRVLEAS_UPPERVIOLATION; absent gives 0.
    */
   public int getWAS_WS_SRVLEAS_UPPERVIOLATION()
   {
      return get("WAS_WS_SRVLEAS_UPPERVIOLATION");
   }

   public void setWAS_WS_SRVLEAS_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_SRVLEAS_UPPERVIOLATION", priority);
   }

   /**
    * A separate key from WAS_WS_SRVLEAS_RECOVERY.
    */
   public int getWAS_WS_SRVLEIS_RECOVERY()
   {
      return get("WAS_WS_SRVLEIS_RECOVERY");
   }

   public void setWAS_WS_SRVLEIS_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_SRVLEIS_RECOVERY", priority);
   }

   /**
    * 0 for WAS_WS_SRVLEIS_UPPERVIOLATION when never set.
    */
   public int getWAS_WS_SRVLEIS_UPPERVIOLATION()
   {
      return get("WAS_WS_SRVLEIS_UPPERVIOLATION");
   }

   public void setWAS_WS_SRVLEIS_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_SRVLEIS_UPPERVIOLATION", priority);
   }

   /**
    * Reads WAS_WS_SRVLL_RECOVERY, 0 when missing.
    */
   public int getWAS_WS_SRVLL_RECOVERY()
   {
      return get("WAS_WS_SRVLL_RECOVERY");
   }

   public void setWAS_WS_SRVLL_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_SRVLL_RECOVERY", priority);
   }

   /**
    * 0 until WAS_WS_SRVLL_UPPERVIOLATION is set or read.
    */
   public int getWAS_WS_SRVLL_UPPERVIOLATION()
   {
      return get("WAS_WS_SRVLL_UPPERVIOLATION");
   }

   public void setWAS_WS_SRVLL_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_SRVLL_UPPERVIOLATION", priority);
   }

   /**
    * Reads WAS_WS_SRVLRT_RECOVERY from the map.
    */
   public int getWAS_WS_SRVLRT_RECOVERY()
   {
      return get("WAS_WS_SRVLRT_RECOVERY");
   }

   public void setWAS_WS_SRVLRT_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_SRVLRT_RECOVERY", priority);
   }

   /**
    * 0 for WAS_WS_SRVLRT_UPPERVIOLATION when absent.
    */
   public int getWAS_WS_SRVLRT_UPPERVIOLATION()
   {
      return get("WAS_WS_SRVLRT_UPPERVIOLATION");
   }

   public void setWAS_WS_SRVLRT_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_SRVLRT_UPPERVIOLATION", priority);
   }

   /**
    * WAS_WS_SRVLR_RECOVERY is a separate key from WAS_WS_SRVLRT_RECOVERY.
    */
   public int getWAS_WS_SRVLR_RECOVERY()
   {
      return get("WAS_WS_SRVLR_RECOVERY");
   }

   public void setWAS_WS_SRVLR_RECOVERY(int priority)
   {
      priorities.put("WAS_WS_SRVLR_RECOVERY", priority);
   }

   /**
    * Reads WAS_WS_SRVLR_UPPERVIOLATION; missing gives 0.
    */
   public int getWAS_WS_SRVLR_UPPERVIOLATION()
   {
      return get("WAS_WS_SRVLR_UPPERVIOLATION");
   }

   public void setWAS_WS_SRVLR_UPPERVIOLATION(int priority)
   {
      priorities.put("WAS_WS_SRVLR_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_AP_KBS_RECOVERY is set or synced.
    */
   public int getWS_AP_KBS_RECOVERY()
   {
      return get("WS_AP_KBS_RECOVERY");
   }

   public void setWS_AP_KBS_RECOVERY(int priority)
   {
      priorities.put("WS_AP_KBS_RECOVERY", priority);
   }

   /**
    * Reads WS_AP_KBS_UPPERVIOLATION; absent gives 0.
    */
   public int getWS_AP_KBS_UPPERVIOLATION()
   {
      return get("WS_AP_KBS_UPPERVIOLATION");
   }

   public void setWS_AP_KBS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_AP_KBS_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WS_AP_RPS_RECOVERY when never set.
    */
   public int getWS_AP_RPS_RECOVERY()
   {
      return get("WS_AP_RPS_RECOVERY");
   }

   public void setWS_AP_RPS_RECOVERY(int priority)
   {
      priorities.put("WS_AP_RPS_RECOVERY", priority);
   }

   /**
    * Reads WS_AP_RPS_UPPERVIOLATION, 0 when missing.
    */
   public int getWS_AP_RPS_UPPERVIOLATION()
   {
      return get("WS_AP_RPS_UPPERVIOLATION");
   }

   public void setWS_AP_RPS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_AP_RPS_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_AP_WSA_AVAILABLE is set or read.
    */
   public int getWS_AP_WSA_AVAILABLE()
   {
      return get("WS_AP_WSA_AVAILABLE");
   }

   public void setWS_AP_WSA_AVAILABLE(int priority)
   {
      priorities.put("WS_AP_WSA_AVAILABLE", priority);
   }

   /**
    * Reads WS_AP_WSA_NOT_AVAILABLE from the map.
    */
   public int getWS_AP_WSA_NOT_AVAILABLE()
   {
      return get("WS_AP_WSA_NOT_AVAILABLE");
   }

   public void setWS_AP_WSA_NOT_AVAILABLE(int priority)
   {
      priorities.put("WS_AP_WSA_NOT_AVAILABLE", priority);
   }

   /**
    * 0 for WS_IIS_CAC_RECOVERY when absent.
    */
   public int getWS_IIS_CAC_RECOVERY()
   {
      return get("WS_IIS_CAC_RECOVERY");
   }

   public void setWS_IIS_CAC_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_CAC_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_CAC_UPPERVIOLATION; missing gives 0.
    */
   public int getWS_IIS_CAC_UPPERVIOLATION()
   {
      return get("WS_IIS_CAC_UPPERVIOLATION");
   }

   public void setWS_IIS_CAC_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_CAC_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_IIS_CS_RECOVERY is set or synced.
    */
   public int getWS_IIS_CS_RECOVERY()
   {
      return get("WS_IIS_CS_RECOVERY");
   }

   public void setWS_IIS_CS_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_CS_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_CS_UPPERVIOLATION; absent gives 0.
    */
   public int getWS_IIS_CS_UPPERVIOLATION()
   {
      return get("WS_IIS_CS_UPPERVIOLATION");
   }

   public void setWS_IIS_CS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_CS_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WS_IIS_EPS_RECOVERY when never set.
    */
   public int getWS_IIS_EPS_RECOVERY()
   {
      return get("WS_IIS_EPS_RECOVERY");
   }

   public void setWS_IIS_EPS_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_EPS_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_EPS_UPPERVIOLATION, 0 when missing.
    */
   public int getWS_IIS_EPS_UPPERVIOLATION()
   {
      return get("WS_IIS_EPS_UPPERVIOLATION");
   }

   public void setWS_IIS_EPS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_EPS_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_IIS_KBRS_RECOVERY is set or read.
    */
   public int getWS_IIS_KBRS_RECOVERY()
   {
      return get("WS_IIS_KBRS_RECOVERY");
   }

   public void setWS_IIS_KBRS_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_KBRS_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_KBRS_UPPERVIOLATION from the map.
    */
   public int getWS_IIS_KBRS_UPPERVIOLATION()
   {
      return get("WS_IIS_KBRS_UPPERVIOLATION");
   }

   public void setWS_IIS_KBRS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_KBRS_UPPERVIOLATION", priority);
   }

   /**
    * WS_IIS_KBSS_RECOVERY is a separate key from WS_IIS_KBRS_RECOVERY.
    */
   public int getWS_IIS_KBSS_RECOVERY()
   {
      return get("WS_IIS_KBSS_RECOVERY");
   }

   public void setWS_IIS_KBSS_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_KBSS_RECOVERY", priority);
   }

   /**
    * 0 for WS_IIS_KBSS_UPPERVIOLATION when absent.
    */
   public int getWS_IIS_KBSS_UPPERVIOLATION()
   {
      return get("WS_IIS_KBSS_UPPERVIOLATION");
   }

   public void setWS_IIS_KBSS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_KBSS_UPPERVIOLATION", priority);
   }

   /**
    * Reads WS_IIS_MA_RECOVERY; missing gives 0.
    */
   public int getWS_IIS_MA_RECOVERY()
   {
      return get("WS_IIS_MA_RECOVERY");
   }

   public void setWS_IIS_MA_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_MA_RECOVERY", priority);
   }

   /**
    * 0 until WS_IIS_MA_UPPERVIOLATION is set or synced.
    */
   public int getWS_IIS_MA_UPPERVIOLATION()
   {
      return get("WS_IIS_MA_UPPERVIOLATION");
   }

   public void setWS_IIS_MA_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_MA_UPPERVIOLATION", priority);
   }

   /**
    * Reads WS_IIS_PCH_RECOVERY; absent gives 0.
    */
   public int getWS_IIS_PCH_RECOVERY()
   {
      return get("WS_IIS_PCH_RECOVERY");
   }

   public void setWS_IIS_PCH_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_PCH_RECOVERY", priority);
   }

   /**
    * 0 for WS_IIS_PCH_UPPERVIOLATION when never set.
    */
   public int getWS_IIS_PCH_UPPERVIOLATION()
   {
      return get("WS_IIS_PCH_UPPERVIOLATION");
   }

   public void setWS_IIS_PCH_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_PCH_UPPERVIOLATION", priority);
   }

   /**
    * WS_IIS_RET_RECOVERY and WS_IIS_RE_RECOVERY are separate entries; each getter reads only its
    * own key.
    */
   public int getWS_IIS_RET_RECOVERY()
   {
      return get("WS_IIS_RET_RECOVERY");
   }

   public void setWS_IIS_RET_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_RET_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_RET_UPPERVIOLATION, 0 when missing.
    */
   public int getWS_IIS_RET_UPPERVIOLATION()
   {
      return get("WS_IIS_RET_UPPERVIOLATION");
   }

   public void setWS_IIS_RET_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_RET_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_IIS_RE_RECOVERY is set or read.
    */
   public int getWS_IIS_RE_RECOVERY()
   {
      return get("WS_IIS_RE_RECOVERY");
   }

   public void setWS_IIS_RE_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_RE_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_RE_UPPERVIOLATION from the map.
    */
   public int getWS_IIS_RE_UPPERVIOLATION()
   {
      return get("WS_IIS_RE_UPPERVIOLATION");
   }

   public void setWS_IIS_RE_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_RE_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WS_IIS_RPS_RECOVERY when absent.
    */
   public int getWS_IIS_RPS_RECOVERY()
   {
      return get("WS_IIS_RPS_RECOVERY");
   }

   public void setWS_IIS_RPS_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_RPS_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_RPS_UPPERVIOLATION; missing gives 0.
    */
   public int getWS_IIS_RPS_UPPERVIOLATION()
   {
      return get("WS_IIS_RPS_UPPERVIOLATION");
   }

   public void setWS_IIS_RPS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_RPS_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_IIS_RQ_RECOVERY is set or synced.
    */
   public int getWS_IIS_RQ_RECOVERY()
   {
      return get("WS_IIS_RQ_RECOVERY");
   }

   public void setWS_IIS_RQ_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_RQ_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_RQ_UPPERVIOLATION; absent gives 0.
    */
   public int getWS_IIS_RQ_UPPERVIOLATION()
   {
      return get("WS_IIS_RQ_UPPERVIOLATION");
   }

   public void setWS_IIS_RQ_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_RQ_UPPERVIOLATION", priority);
   }

   /**
    * 0 for WS_IIS_RWT_RECOVERY when never set.
    */
   public int getWS_IIS_RWT_RECOVERY()
   {
      return get("WS_IIS_RWT_RECOVERY");
   }

   public void setWS_IIS_RWT_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_RWT_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_RWT_UPPERVIOLATION, 0 when missing.
    */
   public int getWS_IIS_RWT_UPPERVIOLATION()
   {
      return get("WS_IIS_RWT_UPPERVIOLATION");
   }

   public void setWS_IIS_RWT_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_RWT_UPPERVIOLATION", priority);
   }

   /**
    * 0 until WS_IIS_TPS_RECOVERY is set or read.
    */
   public int getWS_IIS_TPS_RECOVERY()
   {
      return get("WS_IIS_TPS_RECOVERY");
   }

   public void setWS_IIS_TPS_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_TPS_RECOVERY", priority);
   }

   /**
    * Reads WS_IIS_TPS_UPPERVIOLATION from the map.
    */
   public int getWS_IIS_TPS_UPPERVIOLATION()
   {
      return get("WS_IIS_TPS_UPPERVIOLATION");
   }

   public void setWS_IIS_TPS_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_TPS_UPPERVIOLATION", priority);
   }

   /**
    * WS_IIS_TP_RECOVERY is a separate key from WS_IIS_TPS_RECOVERY.
    */
   public int getWS_IIS_TP_RECOVERY()
   {
      return get("WS_IIS_TP_RECOVERY");
   }

   public void setWS_IIS_TP_RECOVERY(int priority)
   {
      priorities.put("WS_IIS_TP_RECOVERY", priority);
   }

   /**
    * 0 for WS_IIS_TP_UPPERVIOLATION when absent.
    */
   public int getWS_IIS_TP_UPPERVIOLATION()
   {
      return get("WS_IIS_TP_UPPERVIOLATION");
   }

   public void setWS_IIS_TP_UPPERVIOLATION(int priority)
   {
      priorities.put("WS_IIS_TP_UPPERVIOLATION", priority);
   }

   /**
    * Reads WS_IIS_WSA_AVAILABLE; missing gives 0.
    */
   public int getWS_IIS_WSA_AVAILABLE()
   {
      return get("WS_IIS_WSA_AVAILABLE");
   }

   public void setWS_IIS_WSA_AVAILABLE(int priority)
   {
      priorities.put("WS_IIS_WSA_AVAILABLE", priority);
   }

   /**
    * 0 until WS_IIS_WSA_NOT_AVAILABLE is set or synced.
    */
   public int getWS_IIS_WSA_NOT_AVAILABLE()
   {
      return get("WS_IIS_WSA_NOT_AVAILABLE");
   }

   /**
    * Like every setter here, changes only the map; persist is needed to store it.
    */
   public void setWS_IIS_WSA_NOT_AVAILABLE(int priority)
   {
      priorities.put("WS_IIS_WSA_NOT_AVAILABLE", priority);
   }
}
