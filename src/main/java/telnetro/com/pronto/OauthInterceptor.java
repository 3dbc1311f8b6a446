/*
 * Rewrites each outgoing OkHttp request before it is sent.
 */
package telnetro.com.pronto;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the config's headers and, when a session is set, its bearer token to every request.
 */
public class OauthInterceptor implements Interceptor {

    private final ProntoCMSService mProntoCMSService;

    public OauthInterceptor(ProntoCMSService pProntoCMSService) {
        mProntoCMSService = pProntoCMSService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any header of the same name already on the request; an empty header
        // map adds nothing.
        for (Map.Entry<String, String> header : mProntoCMSService.getConfig().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (mProntoCMSService.getSession() != null && mProntoCMSService.getSession().getAccessToken() != null) {
            // Set after the config headers, so it overrides any Authorization value that the
            // config carries.
            builder.header("Authorization", "Bearer " + mProntoCMSService.getSession().getAccessToken());
        }
        return chain.proceed(builder.build());
    }
}
