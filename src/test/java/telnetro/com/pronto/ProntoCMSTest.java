/*
 * Exercises the CMS client, ProntoCMSService and the ProntoCMS interface it builds, against a
 * CmsServer on a free port. A fresh server is started for each test, so users, tokens and devices
 * never carry over. setUp builds the service from a config pointing at that server, gives it the
 * app's Gson, then stores a client-credentials session so later calls carry a bearer token. Calls
 * run synchronously through blockingFirst. Failures are captured with error and turned into error
 * objects by getErrorResult, and those objects are what most assertions check.
 */
package telnetro.com.pronto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telnetro.iq2.data.HashmapDeserializer;
import com.telnetro.iq2.data.model.ErrorCode;
import com.telnetro.iq2.data.model.Firmware;
import com.telnetro.iq2.data.model.NameValue;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.cms.CmsServer;
import telnetro.com.pronto.model.Collection;
import telnetro.com.pronto.model.Session;
import telnetro.com.pronto.model.TypedCollection;
import telnetro.com.pronto.request.RegisterDeviceRequest;
import telnetro.com.pronto.request.RegisterRequest;
import telnetro.com.pronto.request.ResetPasswordRequest;
import telnetro.com.pronto.response.RegisterResponse;

/** The CMS client against the CMS stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProntoCMSTest {
    private static final String EMAIL = "rider@example.com";
    private static final String PASSWORD = "s3cret!";

    /**
     * The app's Gson, with the RealmList<NameValue> deserializer registered. It serves both as the
     * service's converter and for decoding collection data into the app's models.
     */
    private final Gson mAppGson = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<RealmList<NameValue>>() {}.getType(), new HashmapDeserializer()).create();
    private CmsServer mServer;
    private ProntoCMSService mService;
    private ProntoCMS mCms;

    @Before
    public void setUp() throws Exception {
        mServer = CmsServer.start(0);
        ProntoCMSConfig config = new ProntoCMSConfig.Builder().setEndPoint(mServer.getBaseUrl())
                .setClientId(CmsServer.CLIENT_ID).setClientSecret(CmsServer.CLIENT_SECRET).build();
        mService = new ProntoCMSService(RuntimeEnvironment.getApplication(), config);
        mService.setGsonConverter(mAppGson);
        mCms = mService.getService();
        // Without this session, calls would go out with no token, as profileNeedsAToken shows with
        // setSession(null).
        mService.setSession(mCms.requestToken("client_credentials", CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET).blockingFirst());
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Drops the items and blocks until the call ends, giving the error it ended with, or null if
     * it completed.
     */
    private static Throwable error(Observable<?> call) {
        return call.ignoreElements().blockingGet();
    }

    private Session registerAndLogin() {
        RegisterRequest request = new RegisterRequest();
        request.setEmailAddress(EMAIL);
        request.setFirstName("Rider");
        request.setLastName("Rider");
        request.setPassword(PASSWORD);
        // currentLocale goes into the profile's extra data at registration, and
        // profileUpdateKeepsExtraData checks that it survives an update.
        request.getExtraData().put("currentLocale", "en-US");
        assertNotNull(mCms.registration(request).blockingFirst().getData().getId());
        // The password grant yields a user session with a refresh token, which replaces the client
        // session for the calls that follow.
        Session session = mCms.login("password", CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET, EMAIL, PASSWORD).blockingFirst();
        mService.setSession(session);
        return session;
    }

    @Test
    public void clientTokenHasNoRefreshTokenAndSurvivesProfileRoundTrip() {
        // Parsing toString back as a Session relies on toString giving the session's JSON with the
        // access token intact.
        Session session = new Gson().fromJson(mService.getSession().toString(), Session.class);
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals(mService.getSession().getAccessToken(), session.getAccessToken());
        // The server issues refresh tokens only for a user, so the client-credentials session has
        // none.
        assertNull(session.getRefreshToken());
    }

    @Test
    public void registerThenLoginGivesUserSession() {
        assertNotNull(registerAndLogin().getRefreshToken());
    }

    @Test
    public void wrongPasswordGivesOauthMessage() {
        registerAndLogin();
        Throwable e = error(mCms.login("password", CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET, EMAIL, "wrong"));
        // The server answers with {error, error_description}, and getErrorResult must map error to
        // the code and error_description to the message.
        ErrorResult result = mService.getErrorResult(e);
        assertEquals("invalid_grant", result.getError().getCode());
        assertEquals("Invalid username and password combination", result.getError().getMessage());
    }

    @Test
    public void refreshTokenIsSingleUse() {
        String refresh = registerAndLogin().getRefreshToken();
        Session next = mCms.refreshToken("refresh_token", CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET, refresh).blockingFirst();
        assertNotNull(next.getAccessToken());
        // The server removes a refresh token once it is used, so a second call with the same token
        // gets invalid_grant.
        Throwable e = error(mCms.refreshToken("refresh_token", CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET, refresh));
        assertEquals("invalid_grant", mService.getErrorResult(e).getError().getCode());
    }

    @Test
    public void profileUpdateKeepsExtraData() {
        registerAndLogin();
        RegisterResponse.Data profile = mCms.getProfile().blockingFirst().getData();
        profile.getExtraData().put("powerMeterSerials", "A1,B2");
        // The server replaces the whole stored profile with the body sent. The fetched profile
        // therefore goes back with one key added, and currentLocale survives only because it was
        // in what was fetched.
        mCms.updateProfile(profile).blockingFirst();
        RegisterResponse.Data read = mCms.getProfile().blockingFirst().getData();
        assertEquals(EMAIL, read.getEmailAddress());
        assertEquals("A1,B2", read.getExtraData().get("powerMeterSerials"));
        assertEquals("en-US", read.getExtraData().get("currentLocale"));
    }

    @Test
    public void profileNeedsAToken() {
        mService.setSession(null);
        ErrorResult result = mService.getErrorResult(error(mCms.getProfile()));
        // With no session, no Authorization header is sent, and the server's 401 comes back as the
        // code "401".
        assertEquals("401", result.getError().getCode());
    }

    @Test
    public void authenticatorWithoutSessionGivesThe401() throws Exception {
        mService.setSession(null);
        // OkHttp calls the authenticator on a 401. With no session to renew, the 401 must reach
        // the caller.
        OkHttpClient client = new OkHttpClient.Builder().authenticator(new OauthAuthenticator(mService)).build();
        try (Response response = client.newCall(new Request.Builder().url(mServer.getBaseUrl() + "api/v1/users/app/profile").build()).execute()) {
            assertEquals(401, response.code());
        }
    }

    @Test
    public void gsonSetOnAServiceInUseIsUsed() throws Exception {
        // This Gson skips every field without @Expose, so the token response decodes with no
        // access token. That shows the new converter is used even though mCms was built before it
        // was set.
        mService.setGsonConverter(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create());
        assertNull(mService.getService().requestToken("client_credentials", CmsServer.CLIENT_ID, CmsServer.CLIENT_SECRET).blockingFirst().getAccessToken());
    }

    @Test
    public void passwordResetKnowsItsUsers() {
        registerAndLogin();
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setEmail(EMAIL);
        // Closes the raw response. By now the server has recorded a reset token under this email.
        mCms.passwordReset(request).blockingFirst().close();
        assertNotNull(mServer.passwordResets.get(EMAIL));
        request.setEmail("nobody@example.com");
        // An unknown email gets a 404, whose message is read here through ProntoErrorResult.
        ProntoErrorResult result = mService.getErrorResult(ProntoErrorResult.class, error(mCms.passwordReset(request)));
        assertEquals("No user with this email address", result.getError().getMessage());
    }

    @Test
    public void deviceRegistrationAndRemoval() {
        String id = mCms.registerDevice(new RegisterDeviceRequest(RuntimeEnvironment.getApplication(), "fcm-1"))
                .blockingFirst().getData().getIdentifier();
        mCms.deRegisterDevice(id).blockingFirst().close();
        // The server removed this registration on the first call, so removing it again gets 404.
        assertEquals("404", mService.getErrorResult(error(mCms.deRegisterDevice(id))).getError().getCode());
    }

    private List<Firmware> firmware() {
        return new TypedCollection<Firmware>().fromCollection(mCms.getCollection("V1", "firmware").blockingFirst(),
                new TypeToken<List<Firmware>>() {}.getType(), mAppGson).getData();
    }

    @Test
    public void firmwareCollectionParsesWithAppGson() throws Exception {
        List<Firmware> firmware = firmware();
        assertEquals(mServer.collection("firmware").size(), firmware.size());
        for (Firmware item : firmware) {
            assertNotNull(item.getVersionName());
            assertNotNull(item.getReleaseDate());
            // The server replaces ${base} in its data file with its own base URL, so every
            // download link points under its files path.
            assertTrue(item.getDownloadUri().toString().startsWith(mServer.getBaseUrl() + "files/"));
        }
    }

    @Test
    public void errorCodesPageOrderedDescending() {
        // Orders by error_code, descending. The two "1" arguments give a one-entry page after
        // skipping one entry: with three codes, that is the middle one, 2. The total still counts
        // all three.
        Collection page = mCms.getCollection("V1", "hardware_errors", "1", "1", "error_code", "desc", null).blockingFirst();
        List<ErrorCode> codes = new TypedCollection<ErrorCode>().fromCollection(page, new TypeToken<List<ErrorCode>>() {}.getType(), mAppGson).getData();
        assertEquals(1, codes.size());
        assertEquals(Integer.valueOf(2), codes.get(0).getErrorCode());
        assertEquals("Low battery", codes.get(0).getDefaultValueTitle());
        assertEquals(3, page.getPagination().getTotal());
    }

    @Test
    public void entryById() {
        // "3" is matched against each entry's id field, not against its position, and that entry's
        // error_code is 4.
        assertEquals(4, mCms.getEntry("V1", "hardware_errors", "3").blockingFirst().getData().get("error_code").getAsInt());
    }

    @Test
    public void entryDecodesToItsModel() {
        ErrorCode code = mCms.getEntry("V1", "hardware_errors", "3").blockingFirst().getTypedData(mAppGson, ErrorCode.class);
        assertEquals(Integer.valueOf(4), code.getErrorCode());
    }

    @Test
    public void downloadGivesTheFile() throws Exception {
        Uri uri = firmware().get(0).getDownloadUri();
        // the body is read inside the stream, as the app does: the call is cancelled once it ends
        byte[] bytes = mCms.donwloadFileObservable(uri.toString()).map(response -> response.body().bytes()).blockingFirst();
        // Compared with the file the server reads for this name. The path is relative to the
        // working directory, like the server's default data folder.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/hosts/data/cms/files", uri.getLastPathSegment())), bytes);
    }

    @Test
    public void addedHeaderReachesServer() {
        // A header added to the service goes on later requests, and the server keeps the headers
        // of the latest request it received.
        mService.addHeader("X-App-Version", "7");
        mCms.getCollection("V1", "pedal_type").blockingFirst();
        assertEquals("7", mServer.lastRequestHeaders.getFirst("X-App-Version"));
    }
}
