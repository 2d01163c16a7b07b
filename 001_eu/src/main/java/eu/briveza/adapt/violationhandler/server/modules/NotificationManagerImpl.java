/*
 * Sends plain-text violation notices by SMTP to the one recipient address held in Constants. Both
 * public methods build a subject and a body and pass them to send. For each message, send opens a
 * new mail session from the smtp.host and smtp.port properties and logs in with the handler
 * account from Constants. The urgent variant puts the application instance id and its
 * high-technological-risk flag in front of the common violation description. A MessagingException
 * is printed and swallowed, so the caller carries on as if nothing happened.
 */
package eu.briveza.adapt.violationhandler.server.modules;

import eu.BriveZa.appManager.models.AppDescription;
import eu.briveza.adapt.violationhandler.server.model.Violation;
import eu.briveza.adapt.violationhandler.server.util.Constants;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class NotificationManagerImpl implements NotificationManager {

	/**
	 * Both values are injected as strings; the test overrides smtp.port to 3125 so mail reaches
	 * its embedded server.
	 */
	@Value("${smtp.host}")
	String smtpHost;

	@Value("${smtp.port}")
	String smtpPort;

	@Override
	public void sendEmail(Violation violation) {
		send("Violation " + violation.getId() + " reported", describe(violation));
	}

	@Override
	public void sendUrgentEmail(Violation violation, AppDescription appDescription) {
		// For instance id shop-1 with the risk flag true, the body starts with the lines
		// Application: shop-1 and High technological risk: true, followed by the description; the
		// test checks both of these lines.
		send("URGENT: violation in application " + appDescription.getApplicationInstanceId(),
				"Application: " + appDescription.getApplicationInstanceId() + "\n"
				+ "High technological risk: " + appDescription.getHighTechnologicalRisk() + "\n"
				+ describe(violation));
	}

	private String describe(Violation violation) {
		// Each part is concatenated as is, so an unset field prints as null, and the text ends
		// with a newline.
		return "Violation " + violation.getId() + " of service " + violation.getServiceId()
				+ " in the application description " + violation.getAppDescUri() + "\n";
	}

	private void send(String subject, String text) {
		Properties properties = new Properties();
		properties.put("mail.smtp.host", smtpHost);
		properties.put("mail.smtp.port", smtpPort);
		// Authentication is always requested; the Authenticator below supplies the account
		// whenever the server asks for it.
		properties.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(properties, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(Constants.VIOLATION_HANDLER_EMAIL, Constants.VIOLATION_HANDLER_PASSWORD);
			}
		});
		try {
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(Constants.VIOLATION_HANDLER_EMAIL));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(Constants.userEmail));
			message.setSubject(subject);
			message.setText(text);
			// Transport.send connects, sends and closes in one call, using the session's host,
			// port and authenticator.
			Transport.send(message);
			System.out.println("Email sent to " + Constants.userEmail);
		} catch (MessagingException e) {
			System.out.println("Unable to send the email to " + Constants.userEmail);
			e.printStackTrace();
		}
	}
}
