package easyplugin.configuration;

import java.util.Properties;

/**
 * Settings: each requirement's default until a loaded "key: value" line sets it
 * */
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
