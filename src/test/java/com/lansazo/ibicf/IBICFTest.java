/*
 * Tests IBICF on one opped, sneaking player by dispatching the fly command and firing player
 * events. Each check then reads the z component of the velocity that a move event leaves behind,
 * which with the player facing +z is the push given.
 */
package com.lansazo.ibicf;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.Test;

public class IBICFTest
{
	private final IBICF plugin = new IBICF();

	private final Player player = new Player();

	{
		player.op = player.sneaking = true;
	}

	/**
	 * Velocity is cleared first, so 0 means that no handler set one during this move.
	 */
	private double move() throws Exception
	{
		player.velocity = null;
		plugin.callEvent(new PlayerMoveEvent(player));
		return player.velocity == null ? 0 : player.velocity.z();
	}

	private double fly(String... args) throws Exception
	{
		plugin.dispatchCommand(player, "fly", args);
		return move();
	}

	@Test
	public void enableReadsTheConfigurationFile() throws Exception
	{
		Path file = Path.of("plugins/IBICF/config.yml");
		Files.createDirectories(file.getParent());
		// This reads as key maximum_speed with value 3, so a request for 4 is expected to give no
		// push.
		Files.writeString(file, "maximum_speed: 3");
		plugin.onEnable();
		Files.delete(file);
		assertEquals(0, fly("4"), 0);
	}

	@Test
	public void flyChecksPermissionAndSpeed() throws Exception
	{
		plugin.onEnable();
		player.op = false;
		assertEquals(0, fly(), 0);
		player.op = true;
		assertEquals(0.85, fly(), 0);
		assertEquals(2, fly("2"), 0);
		// Out-of-range and non-numeric arguments are expected to leave the earlier speed of 2 in
		// place.
		assertEquals(2, fly("0.09"), 0);
		assertEquals(2, fly("10.5"), 0);
		assertEquals(2, fly("x"), 0);
		// With no argument while already flying, the command is expected to end flight.
		assertEquals(0, fly(), 0);
		player.op = false;
		player.permission = "IBICF.fly";
		assertEquals(10, fly("10"), 0);
		assertFalse(plugin.dispatchCommand(message -> {}, "fly"));
	}

	@Test
	public void onlySneakingFlyersArePushed() throws Exception
	{
		plugin.onEnable();
		assertEquals(3, fly("3"), 0);
		assertEquals(-256, player.fallDistance, 0);
		player.sneaking = false;
		assertEquals(0, move(), 0);
	}

	@Test
	public void flightEnds() throws Exception
	{
		plugin.onEnable();
		for (Object end : new Object[] {new PlayerRespawnEvent(player), new PlayerPortalEvent(player), new PlayerBedEnterEvent(player), new PlayerQuitEvent(player)})
		{
			fly();
			plugin.callEvent(end);
			assertEquals(0, move(), 0);
		}
		fly();
		plugin.onDisable();
		assertEquals(0, move(), 0);
	}
}
