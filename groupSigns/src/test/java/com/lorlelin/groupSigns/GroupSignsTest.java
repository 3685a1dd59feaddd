/*
 * Runs the stub server's main in-process on a scripted console session and checks its printed
 * output for the messages and console commands the plugin produces. Each script line is one of the
 * commands Server.main reads: vault, join, money, sign or click.
 */
package com.lorlelin.groupSigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Test;

public class GroupSignsTest {
	/**
	 * The third word is the op flag, so bob gets "-" as a placeholder; any words after it become
	 * permissions.
	 */
	private static final String PLAYERS = "join alice op groupsigns.create\njoin bob - groupsigns.use\n";
	/**
	 * Server.dispatchCommand prints this line, so finding it means the plugin asked to move bob
	 * into VIP.
	 */
	private static final String MANUADD = "CONSOLE issued server command: manuadd bob VIP";

	/**
	 * Feeds the session through System.in and captures System.out until main has read every line;
	 * stdout is restored in finally, so a failing run does not hide later output.
	 */
	private String run(String session) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(session.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void freeSignMovesThePlayer() throws Exception {
		String out = run(PLAYERS + "sign alice [GroupSigns] VIP\nclick bob\n");
		assertTrue(out.contains("[to alice] " + ChatColor.YELLOW + "Group sign created!"));
		assertTrue(out.contains(MANUADD));
		assertTrue(out.contains("[to bob] You have been moved to group: VIP"));
	}

	@Test
	public void pricedSignChargesOnlyWhileFundsLast() throws Exception {
		// vault must come before money, because money looks up the Economy registration. Bob
		// starts with 70: the first click pays 50 and leaves 20, and the second fails because 20
		// is less than 50.
		String out = run("vault\n" + PLAYERS + "money bob 70\nsign alice [GroupSigns] VIP 50\nclick bob\nclick bob\n");
		assertTrue(out.contains("You have been charged 50 for this change"));
		assertTrue(out.contains("[to bob] " + ChatColor.DARK_RED + "You do not have sufficent funds"));
		assertTrue(out.contains(MANUADD));
		// Equal first and last indexes mean the group change was issued exactly once.
		assertEquals(out.indexOf(MANUADD), out.lastIndexOf(MANUADD));
	}

	@Test
	public void pricedSignWithoutVaultBreaks() throws Exception {
		String out = run(PLAYERS + "sign alice [GroupSigns] VIP 50\nclick bob\n");
		assertTrue(out.contains("Please download vault for economy support"));
		assertTrue(out.contains("The sign broke"));
		assertFalse(out.contains("manuadd"));
	}

	@Test
	public void permissionsAreRequired() throws Exception {
		// Carol is op but has no permissions. The plain note sign replaces her broken one, so her
		// first click hits a non-group sign.
		String out = run(PLAYERS + "join carol op\nsign carol [GroupSigns] VIP\nsign alice note\nclick carol\nsign alice [GroupSigns] VIP\nclick carol\n");
		// The trailing newline keeps this from matching the longer message about creating a
		// groupsign.
		String denied = "[to carol] " + ChatColor.DARK_RED + "You do not have permission\n";
		assertTrue(out.contains("The sign broke\n[to carol] " + ChatColor.DARK_RED + "You do not have permission to create a groupsign"));
		assertTrue(out.contains(denied));
		// Only the click on the real group sign is refused, so the denial appears once.
		assertEquals(out.indexOf(denied), out.lastIndexOf(denied));
		assertFalse(out.contains("manuadd"));
	}
}
