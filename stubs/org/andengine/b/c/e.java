package org.andengine.b.c;

/**
 * Stand-in for the engine's screen orientation option.
 */
public enum e
{
	/**
	 * The engine's orientation enum also has LANDSCAPE_SENSOR and PORTRAIT_SENSOR; only the two
	 * fixed ones exist here.
	 */
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
