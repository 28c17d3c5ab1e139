/*
 * Holds a material parsed from a comma-separated settings string and applies it to the shared
 * activity.fixtureDef used for new icon bodies.
 */
package net.sysarel.gravityhome;

public class PhysicsMaterial
{
	final MainActivity activity;
	private float[] vals;
	
	PhysicsMaterial (MainActivity activity, String gravedad)
	{
		this.activity = activity;
		vals = null;
		
		parseValues(gravedad);
	}

	public float getValue (int index)
	{
		return vals[index];
	}

	public void applyMaterial ()
	{
		float densidad = getValue(1);
		float elasticidad = getValue(2);
		float rozamiento = getValue(3);
		
		// A new FixtureDef is built only when none exists or one of the three values has changed,
		// so unchanged settings keep the same instance.
		if (activity.fixtureDef == null || (activity.fixtureDef.density != densidad || activity.fixtureDef.restitution != elasticidad
			|| activity.fixtureDef.friction != rozamiento))
			activity.fixtureDef = org.andengine.extension.a.a.c.a(densidad, elasticidad, rozamiento);
	}

	public void parseValues (String gravedad)
	{
		String[] values = gravedad.split(",");

		// The array is sized by the first string only; later strings must have no more entries
		// than that one.
		if (vals == null)
			vals = new float[values.length];

		for (int i = 0; i < values.length; i++)
		{
			// Every value is divided by 100, and the first is then multiplied back: "980,50,30,20"
			// gives 980, 0.5, 0.3, 0.2, which applyMaterial reads as density, restitution and
			// friction at indexes 1 to 3.
			vals[i] = Float.parseFloat(values[i]) / 100;
		}

		vals[0] = vals[0] * 100;
	}
}
