/*
 * Properties of string settings: requirements set defaults, and getDouble throws on an absent or
 * non-numeric value.
 */
package easyplugin.configuration;

import java.util.Properties;

public class Configuration extends Properties
{
	public void addRequirement(Requirement requirement)
	{
		setProperty(requirement.key(), requirement.defaultValue());
	}

	public double getDouble(String key)
	{
		return Double.parseDouble(getProperty(key));
	}
}
