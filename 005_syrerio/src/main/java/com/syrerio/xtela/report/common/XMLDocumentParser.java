/*
 * Parses a result set XML document with a SAX parser and exposes what ResultSetCommands collected
 * from it. parseResultSet builds a fresh ResultSetCommands from the name vector given to the
 * constructor, wraps it in a GenericXMLCommandHandler as the document handler, and parses. The
 * three getters then read that commands object, so they must be called after parseResultSet. Setup
 * and parse failures are only traced, never thrown to the caller.
 */
package com.syrerio.xtela.report.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.ParserFactory;

public class XMLDocumentParser {
	private final static String parserClass =
		"org.apache.xerces.parsers.SAXParser";

	private Vector vec;
	private ResultSetCommands commands;
	private TraceLogger tracer = TracerFactory.getTracer("wcmreport");

	public XMLDocumentParser(Vector vec) {
		this.vec = vec;
	}

	public void parseResultSet(String filename) {
		commands = null;

		try {
			// commands is replaced on each call, so the getters reflect the latest parse. It is
			// created before the parser, so if parser creation fails the getters return null for
			// cell values and column names and -1 for population.
			commands = new ResultSetCommands(vec);
			Parser parser = ParserFactory.makeParser(parserClass);
			// external entities are not resolved
			parser.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			parser.setDocumentHandler(new GenericXMLCommandHandler(commands));
			parser.parse(filename);
		} catch (ClassNotFoundException cnf) {
			if ((tracer.isLogging))
				tracer.exception(
					4L,
					"XMLDocumentParser",
					"parseResultSet",
					cnf);
		} catch (IllegalAccessException ill) {
			if ((tracer.isLogging))
				tracer.exception(
					4L,
					"XMLDocumentParser",
					"parseResultSet",
					ill);
		} catch (InstantiationException inst) {
			if ((tracer.isLogging))
				tracer.exception(
					4L,
					"XMLDocumentParser",
					"parseResultSet",
					inst);
		} catch (ClassCastException cast) {
			if ((tracer.isLogging))
				tracer.exception(
					4L,
					"XMLDocumentParser",
					"parseResultSet",
					cast);
		} catch (SAXException saxe) {
			if ((tracer.isLogging))
				tracer.exception(
					4L,
					"XMLDocumentParser",
					"parseResultSet",
					saxe);
		} catch (IOException ioe) {
			if ((tracer.isLogging))
				tracer.exception(
					4L,
					"XMLDocumentParser",
					"parseResultSet",
					ioe);
		}
	}

	/**
	 * Throws NullPointerException if parseResultSet has never been called, because commands starts
	 * out null.
	 */
	public Hashtable getCDATA() {
		return commands.getCellValues();
	}

	public long getPopulation() {
		return commands.getPopulation();
	}

	public Vector getColumnNames() {
		return commands.getColumnNames();
	}
}
