// Stand-in for Bukkit.
package org.bukkit.event.player;

public record PlayerPortalEvent(org.bukkit.entity.Player getPlayer)
{
}
