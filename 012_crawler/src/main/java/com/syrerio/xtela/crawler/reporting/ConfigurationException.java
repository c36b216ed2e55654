package com.syrerio.xtela.crawler.reporting;

/**
 * Thrown when the reports configuration cannot be used.
 */
public class ConfigurationException extends RuntimeException
{
	public ConfigurationException(String message)
	{
		super(message);
	}
}
