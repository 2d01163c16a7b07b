package eu.briveza.adapt.monitoring.server.api.impl;

import eu.briveza.telegraf.file.FileParser;
import eu.briveza.telegraf.file.FileWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/* configure telegraf*/

public class configuretelegraf {
	static String telegrafConfPath() {
		return System.getProperty("monitoring.telegrafconf", "D:\\2017-Decide\\telegraftemplate\\telegraf.conf");
	}

	/**
	 * The first four entries each get a cloned http_response plugin with the next address. Later
	 * entries get no plugin and no plugin index.
	 */
	public  configuretelegraf( List<telegrafobject> telegrafdata) throws IOException {
		
		// Creates file parser and loads file from path
		
		FileParser parser = null;
		try {
			parser = new FileParser(telegrafConfPath());
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
	
		
		List<String> urls = new ArrayList<String>(); 
		urls.add("http://sockshop:18082/customers"); urls.add("http://sockshop:18081/health");	urls.add("http://sockshop:18083/catalogue");	urls.add("http://sockshop:8079");
		
		int index = 0;
		
		for (telegrafobject telegraf : telegrafdata) {
			try {

				if(index < 4) {
					// Plugin 1 of each kind is marked commented every round, before the count is
					// taken.
					parser.changePluginComment("inputs.ping", 1, true);	
					parser.changePluginComment("inputs.http_response", 1, true);
		
					
					// The clone lands at count + 1, so that index is used to set its address and
					// enable it.
					int pluginsnumber = parser.countPluginsByName("inputs.http_response");
					System.out.println("plugins number" + pluginsnumber);
				
					// Duplicating the http_response plugin for the next url
					parser.duplicatePlugin("inputs.http_response");
					
					String url = urls.get(index);
					System.out.println("index de urls list"+index);

					// set the monitoring url on the new plugin and enable it
					parser.changePropertyValue("inputs.http_response", (pluginsnumber + 1) , "address", url);
					
					parser.changePluginComment("inputs.http_response", (pluginsnumber + 1), false);
					telegraf.setPluginindex(pluginsnumber + 1);
					index++;
					
				}
				else {
					// Past the four addresses, no plugin is added, so there is no plugin index.
					telegraf.setPluginindex(null);
					index++;
				}
				
			} catch (CloneNotSupportedException e) {
			
				e.printStackTrace();
			}
			
		
		}
		
		try {
			// One write after the loop, so all changes reach the file together.
			FileWriter.writeFile(telegrafConfPath(),parser.getDocument());
		} catch (CloneNotSupportedException e) {
		
			e.printStackTrace();
		}
		}
}
