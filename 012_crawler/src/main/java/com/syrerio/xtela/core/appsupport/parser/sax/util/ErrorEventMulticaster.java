package com.syrerio.xtela.core.appsupport.parser.sax.util;

/**
 * The error-event counterpart of DocumentEventMulticaster. The crawler declares one but hands it
 * no handlers, so it has no members yet.
 */
public class ErrorEventMulticaster
{
}
