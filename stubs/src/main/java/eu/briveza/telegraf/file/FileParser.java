/*
 * Stand-in for the maker's telegraf.conf library: loads a telegraf.conf and edits its plugins.
 * Plugins are its [[name]] sections, numbered from 1 in file order for each name; a commented-out
 * plugin still counts.
 */
package eu.briveza.telegraf.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileParser {
	private static final Pattern HEADER = Pattern.compile("^\\s*#*\\s*\\[(\\[?)\\s*([^\\]\\s]+)\\s*\\]");
	private final List<String> lines;

	public FileParser(String path) throws IOException, InstantiationException, IllegalAccessException, ClassNotFoundException {
		lines = new ArrayList<String>(Files.readAllLines(Paths.get(path)));
	}

	public int countPluginsByName(String name) {
		return plugins(name).size();
	}

	/**
	 * Appends a copy of the first plugin of that name after the last one.
	 */
	public void duplicatePlugin(String name) throws CloneNotSupportedException {
		List<int[]> plugins = plugins(name);
		if (plugins.isEmpty()) {
			throw new CloneNotSupportedException("No plugin " + name + " to copy");
		}
		List<String> copy = new ArrayList<String>(lines.subList(plugins.get(0)[0], plugins.get(0)[1]));
		copy.add(0, "");
		lines.addAll(plugins.get(plugins.size() - 1)[1], copy);
	}

	public void changePropertyValue(String name, int number, String key, String value) {
		int[] plugin = plugin(name, number);
		String line = (isCommented(lines.get(plugin[0])) ? "#  " : "  ") + key + " = \"" + value + "\"";
		Pattern property = Pattern.compile("^\\s*#*\\s*" + Pattern.quote(key) + "\\s*=");
		for (int i = plugin[0] + 1; i < plugin[1]; i++) {
			if (property.matcher(lines.get(i)).find()) {
				lines.set(i, line);
				return;
			}
		}
		lines.add(plugin[0] + 1, line);
	}

	/**
	 * Comments every line of the plugin out with one more #, or takes one # off each line again.
	 */
	public void changePluginComment(String name, int number, boolean commented) {
		int[] plugin = plugin(name, number);
		if (isCommented(lines.get(plugin[0])) == commented) {
			return;
		}
		for (int i = plugin[0]; i < plugin[1]; i++) {
			String line = lines.get(i);
			if (!line.trim().isEmpty()) {
				lines.set(i, commented ? "#" + line : line.replaceFirst("^(\\s*)#", "$1"));
			}
		}
	}

	public List<String> getDocument() throws CloneNotSupportedException {
		return new ArrayList<String>(lines);
	}

	private static boolean isCommented(String line) {
		return line.trim().startsWith("#");
	}

	private int[] plugin(String name, int number) {
		List<int[]> plugins = plugins(name);
		if (number < 1 || number > plugins.size()) {
			throw new IllegalArgumentException("No plugin " + name + " number " + number);
		}
		return plugins.get(number - 1);
	}

	/**
	 * First line and end (exclusive) of each plugin of that name. A plugin runs to the next
	 * section that is not one of its own sub-tables, without the blank lines before it.
	 */
	private List<int[]> plugins(String name) {
		List<int[]> plugins = new ArrayList<int[]>();
		for (int start = 0; start < lines.size(); start++) {
			Matcher header = HEADER.matcher(lines.get(start));
			if (header.find() && !header.group(1).isEmpty() && header.group(2).equals(name)) {
				int end = start + 1;
				while (end < lines.size() && !endsPlugin(lines.get(end), name)) {
					end++;
				}
				while (end > start + 1 && lines.get(end - 1).trim().isEmpty()) {
					end--;
				}
				plugins.add(new int[] { start, end });
			}
		}
		return plugins;
	}

	private static boolean endsPlugin(String line, String name) {
		Matcher header = HEADER.matcher(line);
		return header.find() && (!header.group(1).isEmpty() || !header.group(2).startsWith(name + "."));
	}
}
