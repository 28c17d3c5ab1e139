/*
 * Turns an Android Surface rotation into axis signs dx and dy and a swapped flag, counted in
 * quarter turns from the rotation seen at construction.
 */
package net.sysarel.gravityhome;

import android.view.Surface;

public class ScreenOrientation
{
	private int rotation;
	private int dx, dy;
	
	private int[] dirX, dirY, mapping;
	
	private boolean swapped;
	
	final MainActivity activity;
	
	ScreenOrientation (MainActivity activity, int initialRotation)
	{
		this.activity = activity;
		
		// Signs per quarter turn from the start: 0 gives (1, 1), 1 gives (1, -1), 2 gives (-1,
		// -1), 3 gives (-1, 1).
		dirX = new int[] { 1, 1, -1, -1 };
		dirY = new int[] { 1, -1, -1, 1 };
		mapping = new int[4];
		
		buildMapping(initialRotation);
		
		setRotation(initialRotation);
	}

	// correspondencia entre los valores de rotación de Android y un índice
	// que empieza en 0 en la rotación inicial
	private void buildMapping (int initialRotation)
	{
		// mapping[i] is the Surface value reached after i quarter turns, so starting at
		// ROTATION_90 gives {1, 2, 3, 0}. The default branch covers ROTATION_270 and any other
		// value.
		switch (initialRotation)
		{
			case Surface.ROTATION_0:
				mapping[0] = 0;
				mapping[1] = 1;
				mapping[2] = 2;
				mapping[3] = 3;
				break;
			case Surface.ROTATION_90:
				mapping[0] = 1;
				mapping[1] = 2;
				mapping[2] = 3;
				mapping[3] = 0;
				break;
			case Surface.ROTATION_180:
				mapping[0] = 2;
				mapping[1] = 3;
				mapping[2] = 0;
				mapping[3] = 1;
				break;
			default:
				mapping[0] = 3;
				mapping[1] = 0;
				mapping[2] = 1;
				mapping[3] = 2;
				break;
		}
	}
	
	public void setRotation (int rotation)
	{
		this.rotation = rotation;
		
		// Starting at ROTATION_90, setRotation(ROTATION_0) finds 0 at index 3: dx = -1, dy = 1,
		// and swapped is true, as for every odd index. A value not in mapping leaves dx, dy and
		// swapped unchanged.
		for (int i = 0; i < mapping.length; i++)
		{
			if (mapping[i] == rotation)
			{
				this.dx = dirX[i];
				this.dy = dirY[i];
				
				this.swapped = false;
				
				if (i == 1 || i == 3)
					this.swapped = true;
				
				break;
			}
		}
	}
	
	public boolean isSwapped ()
	{
		return swapped;
	}

	public int getDx ()
	{
		return dx;
	}
	
	public int getDy ()
	{
		return dy;
	}
}
