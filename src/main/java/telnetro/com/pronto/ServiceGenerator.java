package telnetro.com.pronto;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Generates the services.
 */
public class ServiceGenerator {

    private static final String LOG_TAG = "ServiceGenerator";
    private static final String CLIENT_CREDENTIALS = "client_credentials";
    /**
     * Static, so every generator shares one interceptor, and the level is whatever the latest
     * init() set.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    private static GsonConverterFactory sFactory = GsonConverterFactory.create();
    private final ProntoCMSService mProntoCMSService;
    private CookieManager cookieManager = new CookieManager();
    private OkHttpClient client;
    private Retrofit retrofit;

    ServiceGenerator(ProntoCMSService pProntoCMSService) {
        mProntoCMSService = pProntoCMSService;
        init();
    }

    <S> S createService(Class<S> serviceClass) throws NoConfigException {
        if (mProntoCMSService == null) {
            throw new NoConfigException();
        }
        return retrofit.create(serviceClass);
    }

    void init() {
        // Bodies carry passwords and tokens, so only log them in debug builds
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(loggingInterceptor).build();

        httpClient.addNetworkInterceptor(new StethoInterceptor());
        // Set the connection timeout
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        // Set the read timeout (the maximum period of inactivity between receiving 2 consecutive frames from server)
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        // Set the write timeout (the maximum period of inactivity between 2 consecutive frames while sending request)
        httpClient.writeTimeout(60, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logger sees each
        // request before this one runs.
        httpClient.addInterceptor(new OauthInterceptor(mProntoCMSService));
        client = httpClient.build();

        // sFactory is read here once; a converter set later is not used by this Retrofit instance.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(sFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mProntoCMSService.getConfig().getEndPoint())
                .client(client).build();
    }

    CookieManager getCookieManager() {
        return cookieManager;
    }

    OkHttpClient getClient() {
        return client;
    }

    /**
     * Get the OkHttp dispatcher.
     *
     * @return dispatcher
     */
    Dispatcher getDispatcher() {
        if (getClient() != null) {
            return getClient().dispatcher();
        }
        return null;
    }

    /**
     * Set custom gson converter.
     *
     * @param pGson your custom configured gson object.
     */
    static void addGsonConverterFactory(Gson pGson) {
        sFactory = GsonConverterFactory.create(pGson);
    }

    <T extends ProntoErrorResult> T getErrorResult(final Class<T> pClass, final Throwable throwable) throws IOException {
        // Throws ClassCastException for anything other than an HttpException; the ProntoCMSService
        // wrappers turn that into null.
        HttpException ex = (HttpException) throwable;
        ResponseBody body = ex.response().errorBody();
        Converter<ResponseBody, T> converter =
                retrofit.responseBodyConverter(pClass, new Annotation[0]);

        return converter.convert(body);

    }

    ErrorResult getErrorResult(final Throwable throwable) throws IOException {
        HttpException ex = (HttpException) throwable;
        // A response body can be read only once, so it is kept as a string to allow a second
        // parse.
        final String errorString = ex.response().errorBody().string();
        Gson gson = new Gson();
        try {
            // An OAuth error, whose "error" is a string and not an object, fails this parse and
            // falls back to the OAuth shape. Other well-formed JSON parses as ProntoErrorResult.
            return gson.fromJson(errorString, ProntoErrorResult.class);
        } catch (JsonSyntaxException exception) {
            return gson.fromJson(errorString, OauthErrorResult.class);
        }
    }
}
