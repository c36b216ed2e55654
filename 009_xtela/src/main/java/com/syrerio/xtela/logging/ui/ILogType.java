/*
 * Bit-mask constants for classifying log records: the low bits give severity, the 0x40000 to
 * 0x100000 bits give audience detail, and each record type combines bits of both kinds. A record's
 * type can then be tested against a severity mask and a detail mask for shared bits.
 */
package com.syrerio.xtela.logging.ui;

/**
 * Defines the log types supported by the LogService.
 *
 */
public interface ILogType {

    //** Message severity values. **//
    public static final long ERROR = 0x4l;
    public static final long ERROR_EXCEPTION = 0x200l;
    public static final long WARNING = 0x2l; 
    public static final long INFO = 0x1l;
    public static final long DETAIL = 0x400l;
    
    //** Message detail values. **//
    public static final long USER = 0x40000l;
    public static final long SUPPORT = 0x80000l;
    public static final long DEV = 0x100000l;
    
	//** Log Types **//
	public static final long SEVERITY_ERROR 	= ERROR | ERROR_EXCEPTION;
	/**
	 * Each severity level ORs in the level below it, so SEVERITY_INFO is 0x207 and SEVERITY_DETAIL
	 * is 0x607.
	 */
	public static final long SEVERITY_WARNING 	= WARNING | SEVERITY_ERROR;
	public static final long SEVERITY_INFO		= INFO | SEVERITY_WARNING;
	public static final long SEVERITY_DETAIL	= DETAIL | SEVERITY_INFO;
    /**
     * Same value as SEVERITY_DETAIL, 0x607.
     */
    public static final long SEVERITY_ALL 		= ERROR | ERROR_EXCEPTION | WARNING | INFO | DETAIL;
    
    public static final long DETAIL_USER		= USER;
    public static final long DETAIL_SUPPORT		= SUPPORT;
    /**
     * DETAIL_DEV also holds the SUPPORT bit, so at developer detail the SUPPORT-tagged types such
     * as TEXT still share a bit with the mask.
     */
    public static final long DETAIL_DEV			= SUPPORT | DEV;

    public static final long MESSAGE			= ERROR | USER | SUPPORT | DEV;
    public static final long EXCEPTION			= ERROR_EXCEPTION | SUPPORT;
    public static final long TEXT				= INFO | SUPPORT;
    // 0x80 marks an entry record, 0x100 an exit record
    public static final long ENTRY				= DETAIL | SUPPORT | 0x80l;
    public static final long EXIT				= DETAIL | SUPPORT | 0x100l;
    public static final long BENIGN_EXCEPTION	= ERROR_EXCEPTION | DEV;
    public static final long STACKTRACE			= DETAIL | DEV;

    public static final long OBJECT_CREATE		= 0x800l;
    public static final long OBJECT_DELETE		= 0x1000l;
    public static final long PUBLIC				= 0x4000l;
    public static final long PRIVATE			= 0x2000l;
    public static final long STATIC				= 0x8000l;
    public static final long CALLBACK					= 0x20l;
    public static final long API						= 0x10l;
    public static final long SERVICE_TRACE				= 0x10000l;
    public static final long PERFORMANCE_TRACE			= 0x20000l;
}
