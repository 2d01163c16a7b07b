/*
 * Stand-in for the maker's telegraf.conf library: writes an edited telegraf.conf.
 */
package eu.briveza.telegraf.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileWriter {

	public static void writeFile(String path, List<String> document) throws IOException {
		Files.write(Paths.get(path), document);
	}
}
