/*
 * An immutable pair of connect and read timeouts, fixed at construction. ApiModel reads both
 * through the getters, which return the numbers exactly as they were passed in.
 */
package location;

/**
 * The network module's fixed request settings: connect and read timeouts, in seconds.
 */
public class Location {

    private final long connectTimeout;
    private final long readTimeout;

    public Location(long connectTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }
}
