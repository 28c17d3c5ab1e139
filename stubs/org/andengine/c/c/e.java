package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's scene: keeps its entities, touch areas and background; nothing is
 * drawn and no touch is dispatched.
 */
public class e
{
	/** Attached entities, in attach order. */
	public final List<c_2> f = new ArrayList<c_2>();
	/** Registered touch areas. */
	public final List<d> g = new ArrayList<d>();
	/** The current background. */
	public org.andengine.c.c.a.a h;

	/** Registers a touch area. */
	public void a (d area)
	{
		g.add(area);
	}

	/** Unregisters a touch area. */
	public void b (d area)
	{
		g.remove(area);
	}

	/** Attaches an entity. */
	public void b (c_2 entity)
	{
		f.add(entity);
	}

	/** Detaches an entity. */
	public void c (c_2 entity)
	{
		f.remove(entity);
	}

	/** Sets the background. */
	public void a (org.andengine.c.c.a.a background)
	{
		h = background;
	}
}
