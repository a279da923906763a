/*
 * Rolls one die 600 times, gathering results in a sorted set, and checks the faces seen are
 * exactly one through six.
 */
import static org.junit.Assert.assertEquals;

import java.util.TreeSet;
import org.junit.Test;

public class DieTest
{
	@Test
	public void rollGivesEveryFaceAndNothingElse()
	{
		Die die = new Die();
		die.Die();
		TreeSet<Integer> faces = new TreeSet<>();
		for (int i = 0; i < 600; i++)
		{
			die.roll();
			faces.add(die.getRoll());
		}
		assertEquals("[1, 2, 3, 4, 5, 6]", faces.toString());
	}
}
