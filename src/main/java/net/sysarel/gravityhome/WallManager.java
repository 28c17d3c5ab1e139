/*
 * Builds and rebuilds four static physics walls at the screen edges. Sprites and Bodies share
 * indexes 0 to 3, all using one FixtureDef with density 0, restitution 0.5 and friction 0.5. The
 * constructor creates them once; reloadWalls clears and recreates them, and removeWalls only
 * clears them. width and height start from MainActivity's screen size, and the swapped flag
 * decides their order at each rebuild.
 */
package net.sysarel.gravityhome;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.a_2;
import org.andengine.c.c_2;

public class WallManager
{
	final MainActivity activity;
	
	final FixtureDef wallFixture;
	
	private Body[] wallBodies;
	
	private a_2[] wallSprites;
	
	private boolean swapped;
	
	private int width, height;

	WallManager (MainActivity activity)
	{
		this.activity = activity;
		
		wallSprites = new a_2[4];
		wallBodies = new Body[4];
		swapped = false;
		
		width = MainActivity.screenWidth;
		height = MainActivity.screenHeight;
		
		wallFixture = org.andengine.extension.a.a.c.a(0, 0.5f, 0.5f);
		
		createWalls();
	}

	/**
	 * Expects all four slots to be filled; each Body is deactivated before it is handed to
	 * physicsWorld, and each sprite is passed to the scene.
	 */
	private void clearWalls(boolean full)
	{
		for (int i = 0; i < 4; i++)
		{
			Body pared = wallBodies[i];
			a_2 muro = wallSprites[i];

			pared.setActive(false);
			activity.physicsWorld.a(pared);
			activity.scene.c(muro);
		}

		System.gc();
		
		// full true, from removeWalls, stops after clearing; false, from reloadWalls, rebuilds at
		// once using the current swapped flag.
		if (!full)
		{
			createWalls();
			Log.d("GravityHome", "INFO: escena recargada.");
		}
	}

	private void createWalls ()
	{
		org.andengine.opengl.d.e vboManager = activity.n();
		
		// width and height are fields, so every call with swapped set exchanges them again: from
		// 720×1280, two reloads with swapped true give 1280×720 and then 720×1280.
		if (swapped)
		{
			int temp = width;
			width = height;
			height = temp;
		}

		// Index 0 sits at y = height - bottomSpacing, above the bottom edge; 1 at y = 0; 2 at x =
		// 0; 3 at x = width. Each has zero extent on one axis.
		wallSprites[0] = new a_2(0, height - activity.bottomSpacing, width, 0, vboManager);
		wallSprites[1] = new a_2(0, 0, width, 0, vboManager);
		wallSprites[2] = new a_2(0, 0, 0, height, vboManager);
		wallSprites[3] = new a_2(width, 0, 0, height, vboManager);

		wallBodies[0] = org.andengine.extension.a.a.c.a(activity.physicsWorld, wallSprites[0],
				BodyType.StaticBody, wallFixture);
		wallBodies[1] = org.andengine.extension.a.a.c.a(activity.physicsWorld, wallSprites[1],
				BodyType.StaticBody, wallFixture);
		wallBodies[2] = org.andengine.extension.a.a.c.a(activity.physicsWorld, wallSprites[2],
				BodyType.StaticBody, wallFixture);
		wallBodies[3] = org.andengine.extension.a.a.c.a(activity.physicsWorld, wallSprites[3],
				BodyType.StaticBody, wallFixture);

		activity.scene.b((c_2) wallSprites[0]);
		activity.scene.b((c_2) wallSprites[1]);
		activity.scene.b((c_2) wallSprites[2]);
		activity.scene.b((c_2) wallSprites[3]);
	}

	/**
	 * Only takes effect at the next reloadWalls, when createWalls reads it.
	 */
	public void setSwapped (boolean swapped)
	{
		this.swapped = swapped;
	}

	public boolean isSwapped ()
	{
		return swapped;
	}

	// descarga los muros y los vuelve a cargar
	public void reloadWalls ()
	{
		clearWalls(false);
	}

	// descarga los muros de la escena
	public void removeWalls ()
	{
		clearWalls(true);
	}
}
