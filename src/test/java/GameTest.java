/*
 * Runs Game.main on a daemon thread and plays it through its Swing option dialogs, clicking
 * buttons by label on the event thread and checking each message that follows. The pane field
 * holds the dialog last found by next, so press, close, roll and end all act on it; start must
 * therefore run first.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.WindowEvent;
import javax.swing.*;
import org.junit.Test;

public class GameTest
{
	private Thread game;
	private JOptionPane pane;

	private String start() throws Exception
	{
		// Daemon, so a game stuck on a dialog cannot keep the test JVM alive.
		game = new Thread(() -> Game.main(new String[0]));
		game.setDaemon(true);
		game.start();
		return next();
	}

	// Waits for a dialog not answered yet, lets its componentShown event run, and returns its message.
	private String next() throws Exception
	{
		// Polls every 20 ms for up to ten seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
		{
			for (Window w : Window.getWindows())
			{
				Component c = w instanceof JDialog && w.isShowing() ? ((JDialog) w).getContentPane().getComponent(0) : null;
				// A value still UNINITIALIZED_VALUE marks a dialog no button has answered, so the
				// dialog just dismissed is skipped.
				if (c instanceof JOptionPane && ((JOptionPane) c).getValue() == JOptionPane.UNINITIALIZED_VALUE)
				{
					pane = (JOptionPane) c;
					Thread.sleep(100);
					SwingUtilities.invokeAndWait(() -> {});
					return (String) pane.getMessage();
				}
			}
		}
		throw new AssertionError("no dialog showed");
	}

	private static JButton button(Container parent, String text)
	{
		for (Component c : parent.getComponents())
		{
			// Searches nested containers depth first, because option buttons sit inside inner
			// panels.
			JButton b = c instanceof JButton && text.equals(((JButton) c).getText()) ? (JButton) c
					: c instanceof Container ? button((Container) c, text) : null;
			if (b != null) return b;
		}
		return null;
	}

	private String press(String text) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> button(pane, text).doClick());
		return next();
	}

	// Closes the dialog's window, as its close button does.
	private void close() throws Exception
	{
		Window w = SwingUtilities.getWindowAncestor(pane);
		SwingUtilities.invokeAndWait(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	// Presses OK on the game's last dialog and checks that main returns.
	private void end() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> button(pane, "OK").doClick());
		game.join(10000);
		assertFalse(game.isAlive());
	}

	// Rolls and returns the two dice read from the roll dialog.
	private int[] roll() throws Exception
	{
		// Keeps only digits and commas, so a message showing 3 and 5 separated by a comma becomes
		// "3,5" and parses to {3, 5}.
		String[] dice = press("Roll").replaceAll("[^0-9,]", "").split(",");
		return new int[] {Integer.parseInt(dice[0]), Integer.parseInt(dice[1])};
	}

	// Adds the die, or subtracts it when negative, and checks the total shown after.
	private int play(int total, int die) throws Exception
	{
		// For total 4 and die -3 this presses "Subtract 3" and expects the message "Your current
		// total is 1".
		assertEquals("Your current total is " + (total + die), press((die > 0 ? "Add " : "Subtract ") + Math.abs(die)));
		return total + die;
	}

	@Test
	public void rulesThenExit() throws Exception
	{
		assertTrue(start().startsWith("What would you like to do?"));
		assertTrue(press("View Rules").startsWith("The rules of this game are simple"));
		assertTrue(press("OK").startsWith("What would you like to do?"));
		assertEquals("Thanks for playing!", press("Exit"));
		end();
	}

	@Test
	public void closingMenuExits() throws Exception
	{
		start();
		close();
		game.join(10000);
		assertFalse(game.isAlive());
	}

	@Test
	public void rollAddsOrSubtractsOneDie() throws Exception
	{
		start();
		int[] d = roll();
		for (int n : d) assertTrue(n >= 1 && n <= 6);
		for (String b : new String[] {"Add " + d[0], "Subtract " + d[0], "Add " + d[1], "Subtract " + d[1]})
			assertNotNull(b, button(pane, b));
		close();
		// Closing the roll dialog chooses neither die and leads to a dialog showing the unchanged
		// total.
		assertEquals("Your current total is 0", next());
		// Adds the first die of one roll, then subtracts the second die of the next.
		play(play(0, roll()[0]), -roll()[1]);
		assertEquals("Thanks for playing!", press("Exit"));
		end();
	}

	@Test
	public void exactlyTwentyWins() throws Exception
	{
		start();
		int total = 0, rolls = 0;
		for (; total != 20; rolls++)
		{
			int[] d = roll();
			int big = Math.max(d[0], d[1]), small = Math.min(d[0], d[1]);
			// Adds the larger die if it fits, else the smaller, else subtracts the larger; at
			// total 17 with 5 and 2, 22 is over 20 and 19 is not, so 2 is added.
			total = play(total, total + big <= 20 ? big : total + small <= 20 ? small : -big);
		}
		// Once the total is 20, pressing Roll gives the win message counting every roll.
		assertEquals("You won! \nYou took " + rolls + " rolls to win.", press("Roll"));
		end();
	}

	@Test
	public void passingTwentyLoses() throws Exception
	{
		start();
		int total = 0;
		while (total <= 20)
		{
			int[] d = roll();
			// Avoids landing on exactly 20: at total 15 with 5 and 3, adding 5 would reach 20, so
			// 3 is added.
			total = play(total, total + d[0] != 20 ? d[0] : total + d[1] != 20 ? d[1] : -d[0]);
		}
		assertEquals("Thanks for playing!", press("Roll"));
		end();
	}
}
