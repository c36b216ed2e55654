package com.syrerio.xtela.crawler.util;

/**
 * A structure that can give back memory it no longer needs.
 */
public interface Cleanable
{
	/** @return true if the structure is clean afterwards */
	boolean cleanup();
}
