/*
 * Runs a dialog-driven dice game where the player tries to reach a total of exactly 20. Choice 0
 * rolls both dice and adds or subtracts one of them, choice 1 shows the rules, and choice 3 shows
 * the main menu. The loop stops on Exit, on a closed dialog, or once the total is 20 or more.
 */
import javax.swing.JOptionPane;

public class Game 
{
	public static void main(String[] args) 
	{
		Die firstDie = new Die();
		Die secondDie = new Die();
		// Die() is an ordinary method, not a constructor, so the bounds are set only by these
		// calls; without them every roll is 0.
		firstDie.Die();
		secondDie.Die();
		Object[] mainOptions = {"Roll", "View Rules", "Exit"};
		// choice starts at 3 so the first pass shows the main menu instead of rolling.
		int firstRoll, secondRoll, choice = 3;
		int total = 0;
		int rolls = 0;
		// Reaching exactly 20 also ends the loop, since total < 20 fails; so does a closed menu.
		while(choice != 2 && choice != JOptionPane.CLOSED_OPTION && total < 20)
		{
			if(choice == 0)
			{
				firstDie.roll();
				secondDie.roll();
				firstRoll = firstDie.getRoll();
				secondRoll = secondDie.getRoll();
				Object[] rollOptions = {"Add "+firstRoll, "Subtract "+firstRoll, 
										"Add "+secondRoll, "Subtract "+secondRoll};
				int selected = JOptionPane.showOptionDialog(null, "Your dice rolls were: " + firstRoll + ", " + 
												 	secondRoll + " .", "Game",
												 	JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, 
												 	null, rollOptions, rollOptions[0]);
				
				// A closed roll dialog returns -1, which leaves the total unchanged, but the roll
				// is still counted.
				if(selected == 0) total += firstRoll; 
				if(selected == 1) total -= firstRoll;
				if(selected == 2) total += secondRoll;
				if(selected == 3) total -= secondRoll;
				// This answer is acted on later in the same pass: 1 shows the rules and 2 shows
				// the goodbye.
				choice = JOptionPane.showOptionDialog(null, "Your current total is "+total, "Game",
														JOptionPane.YES_NO_CANCEL_OPTION, 
														JOptionPane.QUESTION_MESSAGE, null,
														mainOptions, 
														mainOptions[0]);
				rolls++;
			}
			if(choice == 1)
			{
				JOptionPane.showMessageDialog(null, "The rules of this game are simple \nYou have to get to" + 
																	" twenty in as little rolls as possible \n" +
																	"If you go over you lose  \n" +
																	"Once you've gotten to twenty you can roll to win!");
				choice = 3;
			}
			if(choice == 3)
			{
				choice = JOptionPane.showOptionDialog(null, "What would you like to do?\nI would suggest Viewing the rules.", "Game",
						JOptionPane.YES_NO_CANCEL_OPTION, 
						JOptionPane.QUESTION_MESSAGE, null,
						mainOptions, 
						mainOptions[2]);
			}
			// A total over 20 shows the same goodbye; for example, 18 + 5 = 23 ends the game here.
			if(choice == 2 || total > 20)
			{
				JOptionPane.showMessageDialog(null, "Thanks for playing!");
			}
			// Exactly 20 wins, and then total < 20 fails, so the loop ends.
			if(total == 20)
			{
				JOptionPane.showMessageDialog(null, "You won! \nYou took " + rolls + " rolls to win.");
			}
		}
		
	}
}
