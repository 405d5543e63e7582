// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	public boolean op, sneaking;
	public String permission;
	public Vector velocity;
	public float fallDistance;

	public record Vector(double x, double y, double z)
	{
		public Vector multiply(double factor)
		{
			return new Vector(x * factor, y * factor, z * factor);
		}
	}

	public record Location(Vector getDirection)
	{
	}

	public boolean isOp()
	{
		return op;
	}

	public boolean hasPermission(String node)
	{
		return node.equals(permission);
	}

	public boolean isSneaking()
	{
		return sneaking;
	}

	public Location getLocation()
	{
		// The direction is fixed at (0,0,1), unlike Bukkit, where it follows where the player
		// looks.
		return new Location(new Vector(0, 0, 1));
	}

	public void setVelocity(Vector velocity)
	{
		this.velocity = velocity;
	}

	public void setFallDistance(float fallDistance)
	{
		this.fallDistance = fallDistance;
	}

	public void sendMessage(String message)
	{
		System.out.println(message);
	}
}
