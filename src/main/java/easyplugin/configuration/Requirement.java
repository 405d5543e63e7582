/*
 * Pairs a setting key with the default that Configuration.addRequirement stores.
 */
package easyplugin.configuration;

public record Requirement(String key, String defaultValue)
{
	public static Requirement getRequirement(String key, String comment, String defaultValue)
	{
		return new Requirement(key, defaultValue);
	}
}
