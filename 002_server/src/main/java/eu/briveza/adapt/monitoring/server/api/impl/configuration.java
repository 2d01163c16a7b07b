/*
 * Clones the git repository that holds the application descriptor into a fresh temporary folder
 * and reads the description. It turns each microservice into a telegrafobject with its port and
 * host IP, passes this call's entries to configuretelegraf, and runs Assessment on the
 * description. It then writes a monitoring status back and syncs. ApiApiServiceImpl calls apply()
 * first and then returnappinstanceId(), which opens its own clone just to read the instance id.
 */
package eu.briveza.adapt.monitoring.server.api.impl;

import eu.BriveZa.appManager.AppManager;
import eu.BriveZa.appManager.exceptions.AppManagerException;
import eu.BriveZa.appManager.exceptions.DECIDEValidationException;
import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.Container;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.appManager.models.Monitoring;
import eu.BriveZa.appManager.models.VirtualMachine;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/* loads the app description, configures telegraf and updates the monitoring status*/

public class configuration {
	/**
	 * Static, so entries build up over every apply() call and Stopmonitoring finds them all. Each
	 * config write gets only the microservices of its own call.
	 */
	static  List<telegrafobject> telegrafdata = new ArrayList<telegrafobject>();
	/**
	 * Repository and descriptor failures are rethrown before any telegraf work. Failures while
	 * writing the telegraf config or syncing are only printed.
	 */
	void apply() throws AppManagerException, IOException {
		
		
		//prompt a temp dir
		System.out.println("temp folder is: " + System.getProperty("java.io.tmpdir"));
		String localAppDesc="";
		localAppDesc=System.getProperty("java.io.tmpdir");
		// The folder name comes from the current time in milliseconds, giving each call its own
		// clone folder.
		localAppDesc=localAppDesc+File.separator+System.currentTimeMillis();

		
		System.out.println("localAppDescPath is: "+localAppDesc);
		Path localappdescpath= Paths.get(localAppDesc);
		// The repository is read from the system property monitoring.gitref, with a fixed
		// repository as the fallback.
		String gitRef=System.getProperty("monitoring.gitref", "https://git.code.example/appdescriptions/repo.git");
        String gitusername = "monitoring.user@mail.example";
        String gitpassword = "<GIT_PASSWORD>";
        
        AppManager appManager = null;
        try {
            // AppManagerException is printed and rethrown, so apply() ends here, and
            // ApiApiServiceImpl drops the new entry and answers 500.
            appManager = AppManager.open(gitRef, gitusername,gitpassword, localappdescpath);
            appManager.setDescriptor("Sockshop/DECIDE.json");
        } catch (AppManagerException e) {
            e.printStackTrace();
            throw e;
        }

        AppDescription description = null;

        try {
            // Validation and IO failures are rethrown the same way.
            description = appManager.getAppDescription();
        } catch (DECIDEValidationException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        List<Microservice> microservices = description.getMicroservices();
        System.out.println("microservicios"+ microservices.size());
        List<VirtualMachine> virtualmachines = description.getVirtualMachines();
        List<Container> containers = description.getContainers();
        Monitoring monitoring = new Monitoring();
        String monid = description.getApplicationInstanceId();

		 /*obtain information from all microservices to monitor*/
        int firstentry = telegrafdata.size();
        for (Microservice currentms : microservices) {
        telegrafobject listobject = new telegrafobject();
        listobject.setMicroserviceid(currentms.getId());
        listobject.setSafemethod(currentms.getSafeMethods());
        listobject.setMonid(monid);
        listobject.setComponentappdescription(description);
        
        // A container is linked to this microservice when its id is the microservice's id.
        for (Container cn : containers) {
           if(cn.getId().equals(currentms.getId())) {
        	// Only the first endpoint of the matching container supplies the port.
        	listobject.setPort(cn.getEndpoints().get(0).getPort());
            
            /*
            ___________________________dockernodes________________________
            */
           
           for (VirtualMachine vm : virtualmachines) {
          
           // Every VM whose docker host node name matches overwrites the IP, so the last match
           // wins. With no match, the IP stays null.
           if (vm.getDockerHostNodeName().equals(cn.getDockerHostNodeName())) {
            listobject.setIp(vm.getDockerHostPublicIp());
           }
           }
           }
        }

        // The entry is added even when no container matched, leaving port and IP null.
        telegrafdata.add(listobject);}

       //configuration of telegraf
        try {
			new configuretelegraf(telegrafdata.subList(firstentry, telegrafdata.size()));
		} catch (IOException e1) {
			// An IOException here is only printed, so assessment and the status write still run.
			e1.printStackTrace();
		}
        
          //assessment
        new Assessment(description);
		
      //Update app description with monitoring status
		List<String> urlsMonitoring = new ArrayList<String>();
		urlsMonitoring.add("http://203.0.113.10:8093");
		monitoring.setUrls(urlsMonitoring);
		monitoring.setStatus(true);
		
		// The description in memory now carries one fixed URL and status true.
		description.setMonitoring(monitoring);
	try {
		// A failed write is printed. close() in finally runs either way, and an IOException from
		// close() leaves apply().
		appManager.writeAndSync(description, "monitoring status changed");
	} catch (AppManagerException | IOException e) {
		e.printStackTrace();
	} finally {
		appManager.close();
	}

}
	
	/**
	 * Opens a separate clone in its own timestamped temp folder, reads the description's
	 * application instance id, closes the manager and returns that id.
	 */
	String returnappinstanceId(String appinstanceid) throws AppManagerException, IOException {
		String localAppDesc="";
		localAppDesc=System.getProperty("java.io.tmpdir");
		localAppDesc=localAppDesc+File.separator+System.currentTimeMillis();
		Path localappdescpath= Paths.get(localAppDesc);

		String gitRef=System.getProperty("monitoring.gitref", "https://git.code.example/appdescriptions/repo.git");
        String gitusername = "monitoring.user@mail.example";
        String gitpassword = "<GIT_PASSWORD>";
        
        AppManager appManager = null;
        try {
            appManager = AppManager.open(gitRef, gitusername,gitpassword, localappdescpath);
            appManager.setDescriptor("Sockshop/DECIDE.json");
        } catch (AppManagerException e) {
            e.printStackTrace();
            throw e;
        }

        AppDescription description = null;

        try {
            description = appManager.getAppDescription();
        } catch (DECIDEValidationException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        
        String currentappinstanceid = description.getApplicationInstanceId();

		try {
			// A failed close is only printed, and the id is still returned.
			appManager.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return currentappinstanceid;
		
	}

}
