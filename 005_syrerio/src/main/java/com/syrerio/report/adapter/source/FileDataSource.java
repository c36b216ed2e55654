package com.syrerio.report.adapter.source;

import java.io.File;

/**
 * Wraps a file holding a result-set XML document, given as a File or as its path; the handler
 * reads the file through its URL.
 */
public class FileDataSource extends URIDataSource {

    public FileDataSource(File file) {
        super(file);
    }

    public FileDataSource(Object path) {
        super(new File((String) path));
    }
}
