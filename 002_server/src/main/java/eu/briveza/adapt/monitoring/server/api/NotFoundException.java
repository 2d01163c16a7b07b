package eu.briveza.adapt.monitoring.server.api;

/**
 * Checked exception that the API service may throw; it carries a numeric code alongside its
 * message.
 */
public class NotFoundException extends Exception {
    private int code;
    public NotFoundException (int code, String msg) {
        super(msg);
        this.code = code;
    }
}
