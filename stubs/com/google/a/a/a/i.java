package com.google.a.a.a;

/**
 * Stand-in for the licence library's checker. There is no licence server here and no key, so
 * every check is refused.
 */
public class i
{
	/** Refused as not licensed: not 291, so not worth trying again. */
	private static final int NOT_LICENSED = 561;

	/** Checks the licence and answers the callback: always refused. */
	public void a (m callback)
	{
		// Answered at once on the caller's thread, before a returns; the licensing library's
		// checker answers later from a background thread.
		callback.b(NOT_LICENSED);
	}
}
