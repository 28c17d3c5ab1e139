/*
 * Counts icon launches and reports when the count equals one of the values in primes;
 * AppIconTouchSprite starts Marketing on those counts.
 */
package net.sysarel.gravityhome;

public class PrimeCounter
{
	final MainActivity activity;
	
	private int[] primes;
	
	private int count;
	
	PrimeCounter (MainActivity activity)
	{
		this.activity = activity;
		
		primes = new int[] { 5, 9, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97 };
		resetCount();
	}
	
	private void resetCount ()
	{
		count = 0;
	}

	public void increment ()
	{
		count += 1;
	}

	public boolean isPrime ()
	{
		boolean isPrime = false;
		
		int len = primes.length;

		// no tiene sentido seguir el bucle si ya pasaremos el máximo
		if (count <= primes[len - 1])
		{
			// The values ascend, so the loop stops at the first one above count: count 10 checks
			// 5, 9, then 17 and returns false, while count 9 matches at index 1.
			for (int i = 0; i < len; i++)
			{
				if (count == primes[i])
				{
					isPrime = true;
					break;
				}
				else if (primes[i] > count)
					break;
			}
		}
		else
			resetCount();

		return isPrime;
	}
}
