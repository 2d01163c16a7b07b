package eu.briveza.adapt.monitoring.server.api.impl;

import eu.briveza.telegraf.file.FileParser;
import eu.briveza.telegraf.file.FileWriter;

import java.io.IOException;
import java.util.Timer;

/* stops the monitoring of an application and reports it */

public class Stopmonitoring {
	/**
	 * Comments out again the http_response plugins that configuretelegraf enabled for the
	 * microservices of this monid, then reports the new status through Taskassessment.
	 */
	public Stopmonitoring(String monid) {
		try {
			FileParser parser = new FileParser(configuretelegraf.telegrafConfPath());
			for (telegrafobject telegraf : configuration.telegrafdata) {
				if (monid.equals(telegraf.getMonid()) && telegraf.getPluginindex() != null) {
					parser.changePluginComment("inputs.http_response", telegraf.getPluginindex(), true);
				}
			}
			FileWriter.writeFile(configuretelegraf.telegrafConfPath(), parser.getDocument());
		} catch (IOException | ReflectiveOperationException | CloneNotSupportedException e) {
			e.printStackTrace();
		}

		Taskassessment task = new Taskassessment();
		task.monstatus = "notmonitored";
		new Timer(true).schedule(task, 0);
	}
}
