package com.google.a.a.a;

/**
 * Stand-in for the licence library's checker callback.
 */
public interface m
{
	/** The licence allows the app. */
	void a (int reason);

	/** The licence refuses the app; reason 291 means the check should be tried again. */
	void b (int reason);

	/** The check failed for an application error. */
	void c (int errorCode);
}
