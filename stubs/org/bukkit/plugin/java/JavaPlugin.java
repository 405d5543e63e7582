// Stand-in for Bukkit's plug-in base, also playing the server.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;

public abstract class JavaPlugin
{
	protected final Map<String, CommandExecutor> commands = new HashMap<>();

	protected final List<Listener> listeners = new ArrayList<>();

	public void onDisable()
	{
	}

	public boolean dispatchCommand(CommandSender sender, String name, String... args)
	{
		// Unknown names throw NullPointerException; Bukkit's dispatchCommand returns false.
		return commands.get(name).onCommand(sender, new Command(name), name, args);
	}

	public void callEvent(Object event) throws ReflectiveOperationException
	{
		for (Listener listener : listeners)
		{
			for (Method method : listener.getClass().getMethods())
			{
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				{
					// Handler exceptions propagate; Bukkit logs them.
					method.invoke(listener, event);
				}
			}
		}
	}
}
