/*
 * Stand-in for the maker's app description manager library: app descriptions kept as JSON in git
 * repositories. JGit does the git work.
 */
package eu.BriveZa.appManager;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import eu.BriveZa.appManager.exceptions.AppManagerException;
import eu.BriveZa.appManager.exceptions.DECIDEValidationException;
import eu.BriveZa.appManager.models.AppDescription;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.transport.PushResult;
import org.eclipse.jgit.transport.RemoteRefUpdate;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;
import org.eclipse.jgit.util.FileUtils;

public class AppManager {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
			.setSerializationInclusion(JsonInclude.Include.NON_NULL)
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.enable(SerializationFeature.INDENT_OUTPUT);

	private final Git git;
	private final UsernamePasswordCredentialsProvider credentials;
	private String descriptor = "DECIDE.json";

	private AppManager(Git git, UsernamePasswordCredentialsProvider credentials) {
		this.git = git;
		this.credentials = credentials;
	}

	public static AppManager open(String uri, String token, Path localPath) throws AppManagerException {
		return open(uri, token, "", localPath);
	}

	/**
	 * Opens the clone of uri at localPath, or clones it there; a clone of another uri is replaced.
	 */
	public static AppManager open(String uri, String user, String password, Path localPath) throws AppManagerException {
		if (uri == null) {
			throw new AppManagerException("No repository URI given");
		}
		UsernamePasswordCredentialsProvider credentials = new UsernamePasswordCredentialsProvider(user, password);
		File directory = localPath.toFile();
		try {
			if (new File(directory, ".git").isDirectory()) {
				Git git = Git.open(directory);
				if (uri.equals(git.getRepository().getConfig().getString("remote", "origin", "url"))) {
					return new AppManager(git, credentials);
				}
				git.close();
			}
			if (directory.exists()) {
				FileUtils.delete(directory, FileUtils.RECURSIVE);
			}
			Git git = Git.cloneRepository().setURI(uri).setDirectory(directory).setCredentialsProvider(credentials).call();
			return new AppManager(git, credentials);
		} catch (IOException | GitAPIException | JGitInternalException e) {
			throw new AppManagerException("Unable to open the repository " + uri, e);
		}
	}

	public void setDescriptor(String path) {
		descriptor = path;
	}

	public void sync() throws AppManagerException {
		try {
			if (!git.pull().setCredentialsProvider(credentials).call().isSuccessful()) {
				throw new AppManagerException("Pull of " + remote() + " did not succeed");
			}
		} catch (GitAPIException | JGitInternalException e) {
			throw new AppManagerException("Unable to pull " + remote(), e);
		}
	}

	public AppDescription getAppDescription() throws DECIDEValidationException, IOException {
		try {
			return MAPPER.readValue(descriptorFile(), AppDescription.class);
		} catch (JsonProcessingException e) {
			throw new DECIDEValidationException(descriptor + " is not a valid app description", e);
		}
	}

	public void writeAndSync(AppDescription description, String message) throws AppManagerException, IOException {
		MAPPER.writeValue(descriptorFile(), description);
		try {
			git.add().addFilepattern(descriptor).call();
			git.commit().setMessage(message).call();
			for (PushResult result : git.push().setCredentialsProvider(credentials).call()) {
				for (RemoteRefUpdate update : result.getRemoteUpdates()) {
					if (update.getStatus() != RemoteRefUpdate.Status.OK && update.getStatus() != RemoteRefUpdate.Status.UP_TO_DATE) {
						throw new AppManagerException("Push to " + remote() + " was refused: " + update.getStatus());
					}
				}
			}
		} catch (GitAPIException | JGitInternalException e) {
			throw new AppManagerException("Unable to push to " + remote(), e);
		}
	}

	public void close() throws IOException {
		git.close();
	}

	private File descriptorFile() {
		return new File(git.getRepository().getWorkTree(), descriptor);
	}

	private String remote() {
		return git.getRepository().getConfig().getString("remote", "origin", "url");
	}
}
