package org.andengine.input.a;

import android.view.MotionEvent;

/**
 * Stand-in for the engine's touch event.
 */
public class a_2
{
	private final int action;

	/** A touch with a MotionEvent action. */
	public a_2 (int action)
	{
		this.action = action;
	}

	/** True for a touch down. */
	public boolean f ()
	{
		return action == MotionEvent.ACTION_DOWN;
	}
}
