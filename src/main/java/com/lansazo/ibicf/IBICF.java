/*
 * Lets players fly while sneaking. The fly command records a player and a speed in the shared
 * players map, and each move event pushes a sneaking player in that map along their view direction
 * at that speed. Respawn, portal use, bed entry and quit remove the player from the map, and
 * disabling the plugin clears it. Default and maximum speeds come from the configuration.
 */
package com.lansazo.ibicf;

import easyplugin.AgentPlugin;
import easyplugin.configuration.Requirement;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public final class IBICF extends AgentPlugin implements Listener
{
	/**
	 * Permission node for flying
	 * */
	private static final String FLIGHT_NODE = "fly";

	/**
	 * A null player can never fly. Operators always can, and other players need the permission
	 * named by the plugin's name followed by ".fly".
	 */
	private boolean canFly(Player player)
	{
		if(player == null)
		{
			return false;
		}

		if(player.isOp() || player.hasPermission(getName() + "." + FLIGHT_NODE))
		{
			return true;
		}

		return false;
	}
	
	/**
	 * Players currently flying, with their flight speed
	 * */
	private final HashMap<Player, Double> players = new HashMap<Player, Double>();
	
	public IBICF()
	{
		super("IBICF");
	}
	
	@Override
	public void onDisable()
	{
		players.clear();
		
		super.onDisable();
	}
	
	/**********************
	 *  Config Stuff
	 **********************/
	
	@Override
	protected void addConfigurationRequirements()
	{
		// The defaults are stored as strings and are read back as doubles by the fly command.
		getConfiguration().addRequirement(Requirement.getRequirement("default_speed", null, "0.85"));
		getConfiguration().addRequirement(Requirement.getRequirement("maximum_speed", null, "10"));
	}
	
	/**********************
	 *  Listener Stuff
	 **********************/
	
	@Override
	protected void registerListeners()
	{
		registerListener(this);
	}
	
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent event)
	{
		// Flight ends on respawn, portal use, bed entry and quit.
		players.remove(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		
		if(players.containsKey(player) && player.isSneaking())
		{
			// The view direction is a unit vector, so the velocity's length equals the stored
			// speed, for example 0.85 by default.
			player.setVelocity(player.getLocation().getDirection().multiply(players.get(player)));
			// Resetting fall distance to a negative value on every move keeps the player from
			// taking fall damage after landing.
			player.setFallDistance(-256.0F);
		}
	}
	
	@EventHandler
	public void onPlayerPortal(PlayerPortalEvent event)
	{
		players.remove(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerBedEnter(PlayerBedEnterEvent event)
	{
		players.remove(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event)
	{
		players.remove(event.getPlayer());
	}
	
	/**********************
	 *  Command Stuff
	 **********************/
	
	@Override
	protected void registerCommands()
	{
		registerCommand("fly", new CommandExecutor()
		{
			
			@Override
			public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
			{
				if (sender instanceof Player)
				{
					Player player = (Player) sender;
					
					if (command.getName().equalsIgnoreCase("fly"))
					{
						double maximumSpeed = getConfiguration().getDouble("maximum_speed");
						double speed = getConfiguration().getDouble("default_speed");
						
						// A flying player with no argument stops flying. With an argument they
						// skip the permission check and fall through to change their speed.
						if(players.containsKey(player))
						{
							if (args.length < 1)
							{
								players.remove(player);
								player.sendMessage("You have stopped flying.");
								return true;
							}
						}
						else if(!canFly(player))
						{
							player.sendMessage("You do not have permissions to fly!");
							return true;
						}
						
						if (args.length > 0)
						{
							try
							{
								speed = Double.parseDouble(args[0]);
							}
							catch (NumberFormatException e)
							{
								// Returning false here makes Bukkit show the command's usage text.
								return false;
							}
						}
						
						
						// Only speeds from 0.1 up to the maximum, inclusive, are stored. With a
						// maximum of 10, "/fly 12" only sends a message and leaves any current
						// flight speed as it was.
						if (speed < 0.1)
						{
							player.sendMessage(ChatColor.RED + "Minimum speed is 0.1!");
						}
						else if (speed > maximumSpeed)
						{
							player.sendMessage(ChatColor.RED + "Maximum speed is " + maximumSpeed + "!");
						}
						else
						{
							players.put(player, speed);
							player.sendMessage("You can now fly!");
						}
						return true;
					}
				}
				// Non-player senders reach this line and get false.
				return false;
			}
		});
	}
}
