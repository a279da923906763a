/**
 * Rolls a die: Die() must run first to set bounds 1 and 6, then roll() stores 1 + (int)(random*6),
 * read by getRoll().
 */
public class Die 
{
		private int numberOfSidesMin;
		private int numberOfSidesMax;
		private int rollDie;
		public void Die()
		{
			numberOfSidesMin = 1;
			numberOfSidesMax = 6;
		}
		public void roll()
		{
			rollDie = (numberOfSidesMin
                    + (int)(Math.random() * ((numberOfSidesMax - numberOfSidesMin) + numberOfSidesMin))); 
		}
		
		public int getRoll() 
		{	
			return rollDie;
		}
}
