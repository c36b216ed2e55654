/*
 * Static predicates that each test one bit of an endpoint's features value, returning true only
 * when that bit is set and ignoring all other bits.
 */
package com.syrerio.xtela.core.ui.web.util;

import com.syrerio.xtela.core.objectmodel.resources.EndPoint;

/**
 * <p>Description: Helper Methods for EndPoint</p>
 */

public class EndPointUtilities
{
	/**
	 * Private constructor so the class is used only through its static methods.
	 */
	private EndPointUtilities()
	{
	}
	
	public static boolean isWCMCapable( EndPoint endPoint )
	{
		// Masking and then comparing with the same mask is true only when that bit is set; for
		// example features 0x0025 passes here and in isSTICapable but fails isQoSCapable.
		return ( ( endPoint.getFeatures() & 0x0020 ) == 0x0020 );
	}
	
	public static boolean isSTICapable( EndPoint endPoint )
	{
		return ( ( endPoint.getFeatures() & 0x0004 ) == 0x0004 );
	}
	
	public static boolean isSTIRecordCapable( EndPoint endPoint )
	{
		return ( ( endPoint.getFeatures() & 0x1000 ) == 0x1000 );
	}
	
	public static boolean isQoSCapable( EndPoint endPoint )
	{
		return ( ( endPoint.getFeatures() & 0x0002 ) == 0x0002 );
	}
	
	public static boolean isSICapable( EndPoint endPoint )
	{
		return ( ( endPoint.getFeatures() & 0x0001 ) == 0x0001 );
	}
	
	public static boolean isCSWICapable( EndPoint endPoint )
	{
		return ( ( endPoint.getFeatures() & 0x0008 ) == 0x0008 );
	}
	
	public static boolean isTECCapable( EndPoint endPoint )
	{
		return ( ( endPoint.getFeatures() & 0x0010 ) == 0x0010 );
	}
	
	
}
