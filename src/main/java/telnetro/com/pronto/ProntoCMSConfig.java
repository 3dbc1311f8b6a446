package telnetro.com.pronto;

import telnetro.com.pronto.model.Session;

import java.util.HashMap;

/**
 * Config object used to configure ProntoCMS
 */
public class ProntoCMSConfig {


    private final String mEndPoint;
    private final String mClientSecret;
    private final String mClientId;
    private final Session mSession;
    /**
     * The map itself can be modified even though the other fields are final. The service adds,
     * removes and restores headers through this same instance.
     */
    private final HashMap<String, String> mHeaders = new HashMap<>();

    private boolean mAcceptAllCertificates;

    /**
     * Instances come from Builder, which passes null for any field that was never set.
     */
    ProntoCMSConfig(String pEndPoint, boolean pAcceptAllCertificates, String pClientId, String pClientSecret, Session pSession) {
        mEndPoint = pEndPoint;
        mAcceptAllCertificates = pAcceptAllCertificates;
        mClientId = pClientId;
        mClientSecret = pClientSecret;
        mSession = pSession;
    }

    /**
     * Get the clientId.
     *
     * @return the clientId.
     */
    public String getClientId() {
        return mClientId;
    }

    /**
     * Get the client secret.
     *
     * @return the client secret.
     */
    public String getClientSecret() {
        return mClientSecret;
    }

    /**
     * Get the session.
     *
     * @return the session
     */
    public Session getSession() {
        return mSession;
    }

    /**
     * Get the Pronto Cms endpoint.
     *
     * @return the endpoint
     */
    public String getEndPoint() {
        return mEndPoint;
    }

    /**
     * Add a header to the client
     *
     * @param key   header key
     * @param value header value
     */
    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    /**
     * Clear all headers
     */
    public void clearHeaders() {
        mHeaders.clear();
    }

    /**
     * Set headers.
     *
     * @param pHeaders the headers map.
     */
    void setHeaders(HashMap<String, String> pHeaders) {
        // Replaces the headers rather than merging them. A null map makes putAll throw a
        // NullPointerException after the old headers are already cleared.
        mHeaders.clear();
        mHeaders.putAll(pHeaders);
    }

    /**
     * Returns whether all certificates are accepted.
     *
     * @return true if all certificates are accepted
     */
    public boolean isAcceptAllCertificates() {
        return mAcceptAllCertificates;
    }

    /**
     * Remove a header from the client.
     *
     * @param key key of the header
     */
    public void removeHeader(String key) {
        if (mHeaders.containsKey(key)) {
            mHeaders.remove(key);
        }
    }

    /**
     * Get the headers.
     *
     * @return headers
     */
    HashMap<String, String> getHeaders() {
        // Returns the live map, not a copy, so changes made by the caller change this config.
        return mHeaders;
    }

    /**
     * Builder
     */
    public static class Builder {
        private String mEndPoint;
        private boolean mAcceptAllCertificates = false;
        private String mClientSecret;
        private String mClientId;
        private Session mSession;

        /**
         * Build the Config.
         *
         * @return the config
         */
        public ProntoCMSConfig build() {
            // Nothing is checked here. A null endpoint only fails later, when ServiceGenerator
            // passes it to the Retrofit builder.
            return new ProntoCMSConfig(mEndPoint, mAcceptAllCertificates, mClientId, mClientSecret, mSession);
        }

        /**
         * Set the endpoint on which your ProntoCMS is running.
         *
         * @param pEndPoint ProntoCMS endpoint
         * @return builder
         */
        public Builder setEndPoint(String pEndPoint) {
            mEndPoint = pEndPoint;
            return this;
        }

        /**
         * Set if ProntoCMS client is to accept all certificates. Use only for development purposes
         *
         * @param pAcceptAllCertificates if true will accept all certificates. Use only for development purposes
         * @return builder
         */
        public Builder setAcceptAllCertificates(boolean pAcceptAllCertificates) {
            mAcceptAllCertificates = pAcceptAllCertificates;
            return this;
        }

        /**
         * Set the client identifier assigned by the Pronto Cms server.
         *
         * @param pClientId client ID assigned by Pronto Cms server.
         * @return builder
         */
        public Builder setClientId(String pClientId) {
            mClientId = pClientId;
            return this;
        }

        /**
         * Set the client secret assigned by the Pronto Cms server.
         *
         * @param pClientSecret client secret assigned by Pronto Cms server.
         * @return builder.
         */
        public Builder setClientSecret(String pClientSecret) {
            mClientSecret = pClientSecret;
            return this;
        }

        /**
         * Set a previously used sesion to bypass Oauth authentication.
         *
         * @param pSession previously used session.
         * @return builder.
         */
        public Builder setSession(Session pSession) {
            // Read only when ProntoCMSService is constructed; after that the service keeps and
            // updates its own session.
            mSession = pSession;
            return this;
        }
    }
}
