package com.syrerio.report.adapter.handler;

import com.syrerio.report.adapter.source.DataSource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Factory class that gives data handlers upon requests. Various handlers implement
 * this <code>DataHandler</code> interface to deal with various data sources, including
 * XML, databases, and XML documents.
 */
public class DataHandlerFactory
{
    /**
     * Instantiates a new data handler factory.
     */
    private DataHandlerFactory()
    {
    }
    
    /**
     * Gets the handler instance.
     * 
     * @param ds the data source
     * @return the data handler instance
     * @throws DataHandlerException the data handler exception
     */
    public static DataHandler instance(DataSource ds) throws DataHandlerException
    {
	    ResourceBundle resource = null;
	    String cn = null;
	    // The content type is used as the key in the mimetypes bundle. Its value must be the fully
	    // qualified name of a DataHandler class with an accessible no-argument constructor.
	    String type = ds.getContentType();
	    try {
			if( resource == null )
			{
			    resource = ResourceBundle.getBundle("mimetypes");
			}
			cn = resource.getString(type);
		} catch (MissingResourceException e) {
		    // Reached both when the bundle is absent and when it has no key for this content type.
		    e.printStackTrace();
		    throw new DataHandlerException("Resource bundle could not find mimetypes.properties: "+e.getMessage());
		}
		
		try {
			// A class that does not implement DataHandler fails the cast with ClassCastException,
			// which is not converted.
			DataHandler dh = (DataHandler)Class.forName( cn ).newInstance();
			dh.setDataSource(ds);
			return dh;
		} catch (ClassNotFoundException e) {
		    throw new DataHandlerException("class was not found");
		} catch (InstantiationException ee) {
			throw new DataHandlerException("class could not be instantiated");
		} catch (IllegalAccessException eee) {
		    throw new DataHandlerException("illegal access has occurred");		    
		}
	}
}
