// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.util.HashMap;
import java.util.Map;

/** The Windows registry: string values kept in memory, filled by the host. Hive 4 is HKEY_LOCAL_MACHINE. */
public class Win32RegistryService {

    private final Map<String, String> values = new HashMap<>();

    public void setStringValue(int hive, String key, String valueName, String value) {
        values.put(hive + "\\" + key + "\\" + valueName, value);
    }

    /** The last argument (expand variables) is not used: values are kept as they were given. */
    public String getStringValue(int hive, String key, String valueName, boolean expand) throws ServiceException {
        String value = values.get(hive + "\\" + key + "\\" + valueName);
        if (value == null) {
            throw new ServiceException("No registry value " + key + "\\" + valueName);
        }
        return value;
    }
}
