// Stand-in for Bukkit.
package org.bukkit.event.player;

public record PlayerBedEnterEvent(org.bukkit.entity.Player getPlayer)
{
}
