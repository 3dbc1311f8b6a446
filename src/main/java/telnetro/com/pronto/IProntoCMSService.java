package telnetro.com.pronto;

import com.google.gson.Gson;

import okhttp3.Dispatcher;

/**
 * ProntoCMS interface. Use this interface
 */
public interface IProntoCMSService {
    /**
     * Get the ProntoCMS service.
     *
     * @return the service
     */
    ProntoCMS getService() throws NoConfigException;

    /**
     * Set custom gson converter.
     *
     * @param pGson your custom configured gson object.
     */
    void setGsonConverter(Gson pGson);

    /**
     * Get the ProntoCMS service.
     *
     * @return the service
     */
    ProntoCMS getService(boolean isCaching) throws NoConfigException;

    /**
     * Get the OkHttp dispatcher.
     *
     * @return use to cancel calls
     */
    Dispatcher getDispatcher();

    /**
     * Add a header.
     *
     * @param key   key
     * @param value value
     */
    void addHeader(String key, String value);

    /**
     * Remove all headers.
     */
    void clearHeaders();


    /**
     * Remove a header.
     */
    void removeHeader(String key);

}
