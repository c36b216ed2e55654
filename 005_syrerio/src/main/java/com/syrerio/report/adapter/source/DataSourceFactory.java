/*
 * Picks a DataSource wrapper for an arbitrary input by testing its runtime type in a fixed order,
 * and throws DataSourceException when nothing matches, including for null. Callers use
 * instance(object), or instance(object, contentType) when an InputStream should be read as XML;
 * every other kind of input ignores the content type.
 */
package com.syrerio.report.adapter.source;

import com.syrerio.report.wcm.adapter.source.MBeanData;
import com.syrerio.report.wcm.adapter.source.MBeanDataSource;

import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;

public class DataSourceFactory {
    private DataSourceFactory(){}

    public static DataSource instance(Object object) throws DataSourceException {
        return instance(object, null);
    }

    public static DataSource instance(Object object, String contentType) throws DataSourceException {
        if (object instanceof Connection) {
            return new DBDataSource(object);
        } else if (object instanceof PropertyChangeSupport) {
            return new PropertyChangeDataSource(object);
        } else if (object instanceof File) {
            return new FileDataSource((File) object);
        } else if (object instanceof URL) {
            return new URIDataSource(object);
        } else if (object instanceof InputStream) {
            // Only streams consult contentType: exactly DataSource.XML_TYPE selects XMLDataSource,
            // while null or any other value gives a plain InputStreamDataSource.
            if (DataSource.XML_TYPE.equals(contentType)) {
                return new XMLDataSource(object);
            } else {
                return new InputStreamDataSource(object);
            }
        } else if (object instanceof String) {
            // A string naming an existing file becomes a file source; otherwise it must parse as a
            // URL, or control reaches the exception below.
            try {
                File file = new File((String) object);
                if (file.exists())
                    return new FileDataSource(object);
            } catch (Exception e) {
            }
            try {
                URL url = new URL((String) object);
                return new URIDataSource((String) object);
            } catch (Exception e) {
            }
        } else if (object instanceof MBeanData) {
            return new MBeanDataSource(object);
        }

        throw new DataSourceException("data source not supported");
    }
}
