/*
 * Tests the warnings plug-in by running the stub server once per host call on the same plugins
 * folder, so each call is a fresh start and only what the plug-in saved to its config file carries
 * across calls. Each line typed into the server is a player name and a command. The assertions
 * compare everything printed to players, in order. Deleting the config before each test keeps one
 * test's warnings out of the next.
 */
package Ixlator;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.plugin.java.PluginHost;
import org.junit.Before;
import org.junit.Test;

// Drives the stand-in host with the built plugin; Steve holds every permission, Alex none.
public class Ixlator_2Test {
	/**
	 * R matches the stub ChatColor.RED string, so each expected message starts with it. LINE is
	 * the red separator that Steve receives around an info listing.
	 */
	static final String R = "\u00a7c", LINE = "Steve: " + R + "=======================\n";

	@Before
	public void forgetWarnings() {new File("plugins/UWarnings/config.yml").delete();}

	// Starts a new host on the same folder, types the lines and returns what the players get.
	static String host(String... lines) throws Exception {
		// Kept so the finally block can restore the console; otherwise later tests would print
		// into a dead buffer.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PluginHost reads lines until this input runs out, so main returns after the last line.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			PluginHost.main(new String[] {"classes", "Steve=uwarnings.warn,uwarnings.warnings,uwarnings.clearwarnings,uwarnings.infowarnings", "Alex"});
		} finally {System.setOut(console);}
		return out.toString("UTF-8");
	}

	@Test
	public void warnIsSavedAtOnce() throws Exception {
		// The double space in "spam  in chat" becomes one because the host splits input on runs of
		// whitespace.
		assertEquals("Steve: " + R + "Player Warned!\nAlex (title): \u00a74WARNED! / " + R + "Check chat for details!\nAlex: " + R
				+ "WARNED: spam in chat\n", host("Steve /warn Alex spam  in chat"));
		assertEquals("Steve: " + R + "Alex has 1\n", host("Steve /warnings Alex"));
	}

	@Test
	public void warningsFindsAShortenedName() throws Exception {
		host("Steve /warn Alex spam", "Steve /warn Alex grief");
		// "al" reaches Alex through the stub's prefix match. Bob is not online yet still gets a
		// count of 0.
		assertEquals("Steve: " + R + "Alex has 2\nSteve: " + R + "Bob has 0\n", host("Steve /warnings al", "Steve /warnings Bob"));
	}

	@Test
	public void clearWarningsStartsCountingAgain() throws Exception {
		host("Steve /warn Alex spam", "Steve /warn Alex grief");
		String cleared = "Steve: " + R + "Players data cleared!\n";
		// Clearing Bob, who has no warnings, gets the same answer as clearing Alex.
		assertEquals(cleared + cleared, host("Steve /clearwarnings Bob", "Steve /clearwarnings Alex"));
		host("Steve /warn Alex swearing");
		// After clearing, numbering restarts at 1.
		assertEquals(LINE + "Steve: " + R + "1. swearing\n" + LINE, host("Steve /infowarnings Alex"));
	}

	@Test
	public void infoWarningsListsEachReason() throws Exception {
		host("Steve /warn Alex spam");
		host("Steve /warn Alex grief");
		// For Bob, with no warnings, only the two separator lines appear.
		assertEquals(LINE + "Steve: " + R + "1. spam\nSteve: " + R + "2. grief\n" + LINE + LINE + LINE,
				host("Steve /infowarnings Alex", "Steve /infowarnings Bob"));
	}

	@Test
	public void errorsAnswerTheSender() throws Exception {
		for (String command : new String[] {"warn (player) (reason)", "warnings (player)", "clearwarnings (player)", "infowarnings (player)"}) {
			String name = command.split(" ")[0];
			assertEquals("Steve: " + R + "Error: Please use /" + command + "\n", host("Steve /" + name));
			// Alex supplies a player name, so only the missing permission can fail.
			assertEquals("Alex: " + R + "Error: You do not have permission!\n", host("Alex /" + name + " Steve"));
		}
		assertEquals("Steve: " + R + "Error: Please add a reason!\nSteve: " + R + "Error: Player is not online!\n", host("Steve /warn Alex", "Steve /warn Bob spam"));
	}
}
