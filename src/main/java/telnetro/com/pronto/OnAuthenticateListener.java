package telnetro.com.pronto;

import telnetro.com.pronto.model.Session;

/**
 * Listener called after successfully signing in.
 */
public interface OnAuthenticateListener {
    /**
     * Called after sign in is successful.
     *
     * @param pSession the newly acquired session.
     */
    void setSession(final Session pSession);
}
