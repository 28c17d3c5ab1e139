package org.andengine.extension.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;

/**
 * Stand-in for the engine's physics connector manager.
 */
public class b
{
	/** The registered connectors. */
	public final List<a_2> f = new ArrayList<a_2>();

	/** The connector of an entity, or null. */
	public a_2 a (c_2 entity)
	{
		for (a_2 connector : f)
			if (connector.e == entity)
				return connector;

		return null;
	}
}
