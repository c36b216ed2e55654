package com.syrerio.xtela.core.ui.web.task;

/**
 * This is a facade class toward the UI to communicate with users
 * permission to a resource, job, share, etc.
 *
 */
public class PermissionFacade
implements Comparable
{
	/** The acl assigned to this instance. */
	private String acl = "";
	/** The name of the element. */
	private String elementName = "";

	public PermissionFacade()
	{
		super();
	}
	
	public PermissionFacade( String acl, String elementName )
	{
		// this() runs first, then the given values replace the empty defaults.
		this();
		this.acl = acl;
		this.elementName = elementName;
	}

	/**
	 * Gets the acl assigned to this permission.
	 *
	 * @return The acl value
	 */
	public String getAcl(){ return this.acl; }

	/**
	 * Gets the element name attribute
	 *
	 * @return The element name value
	 */
	public String getElementName(){ return this.elementName; }

	/**
	 * Compare this object to the specified object by their string forms
	 *
	 * @param obj Object to compare this object to
	 * @return A negative, zero or positive value as this object sorts before, equal to or after the object
	 */
	public int compareTo( Object obj )
	{
		// Orders by "acl elementName", so it can return 0 for objects that equals rejects. An acl
		// "a b" with element "c" and an acl "a" with element "b c" both give "a b c". A null
		// argument throws.
		return this.toString().compareTo( obj.toString() );
	}

	/**
	 * Determines if the two objects are the same
	 *
	 * @param obj Object to compare this object to
	 * @return A boolean indicating if the object is equal to this object
	 */
	public boolean equals( Object obj )
	{
		boolean returnValue = false;

		if( obj instanceof PermissionFacade )
		{
			PermissionFacade objPermission = (PermissionFacade) obj;

			// Equal only when both the acl and the element name match exactly, case included.
			if( objPermission.getAcl().equals( this.getAcl() ) &&
                  objPermission.getElementName().equals( this.getElementName() ) )
			{
				returnValue = true;
			}
		}

		return returnValue;
	}

	/**
	 * Returns the acl and the element name separated by a space.
	 *
	 * @return The string form of this permission
	 */
	public String toString()
	{
		return this.acl + " " + this.elementName;
	}
}
