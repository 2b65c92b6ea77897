// Stands in for the Bukkit API: a config of nested sections, kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	private final Map<String, Object> root;

	private FileConfiguration(Map<String, Object> root) {this.root = root == null ? new LinkedHashMap<>() : root;}

	public static FileConfiguration load(File file) {
		if (!file.exists()) return new FileConfiguration(null);
		try (Reader in = new FileReader(file)) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {throw new UncheckedIOException(e);}
	}

	public void save(File file) {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch (IOException e) {throw new UncheckedIOException(e);}
	}

	// The section that holds the path's last key; null when absent and not created.
	private Map<String, Object> parent(String[] keys, boolean create) {
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (!create) return null;
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		return section;
	}

	private Object get(String path) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = parent(keys, false);
		return section == null ? null : section.get(keys[keys.length - 1]);
	}

	public boolean contains(String path) {return get(path) != null;}

	public int getInt(String path) {return get(path) instanceof Number n ? n.intValue() : 0;}

	public String getString(String path) {return Objects.toString(get(path), null);}

	// A null value removes the path with all beneath it.
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = parent(keys, value != null);
		if (value != null) section.put(keys[keys.length - 1], value);
		else if (section != null) section.remove(keys[keys.length - 1]);
	}
}
