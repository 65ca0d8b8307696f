// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {

	public final YamlConfiguration yaml;

	/**
	 * Checks no required keys, unlike Bukkit, which throws.
	 */
	public PluginDescriptionFile(YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public List<String> getAuthors() {
		return yaml.getStringList("authors");
	}

}
