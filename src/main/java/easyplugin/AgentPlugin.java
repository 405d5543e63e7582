/*
 * Base class for plug-ins: onEnable has the subclass add default settings, then overlays them with
 * plugins/<name>/config.yml. Only after that does it have the subclass register listeners and
 * commands through the two helpers.
 */
package easyplugin;

import easyplugin.configuration.Configuration;

import java.io.FileReader;
import java.io.IOException;

import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class AgentPlugin extends JavaPlugin
{
	private final String name;

	private final Configuration configuration = new Configuration();

	public AgentPlugin(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Configuration getConfiguration()
	{
		return configuration;
	}

	public void onEnable()
	{
		// The defaults must be set before load, so that file values overwrite them.
		addConfigurationRequirements();
		// Properties.load parses the file, so only flat lines such as maximum_speed: 3 are read as
		// intended.
		try (FileReader reader = new FileReader("plugins/" + name + "/config.yml"))
		{
			configuration.load(reader);
		}
		catch (IOException e)
		{
			// The defaults stand.
		}
		registerListeners();
		registerCommands();
	}

	protected abstract void addConfigurationRequirements();
	protected abstract void registerListeners();
	protected abstract void registerCommands();

	protected void registerListener(Listener listener)
	{
		listeners.add(listener);
	}

	protected void registerCommand(String name, CommandExecutor executor)
	{
		commands.put(name, executor);
	}
}
