/*
 * Tests the app's OkHttp pieces on their own, against a fresh MockWebServer for each test, reading
 * the broadcasts that Robolectric records on the application. MaintenanceInterceptor turns a 512
 * into a maintenance broadcast carrying the server's message, and a 410 into a force-update
 * broadcast. ICarAuthenticator answers a 401 by logging in again with the stored credentials and
 * retrying with the new token. When there are no credentials or the login is refused, it
 * broadcasts a logout and clears the stored credentials. The last test checks that login info
 * written through one AppPref is read back by a new one.
 */
package velrerex.consumer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import velrerex.consumer.data.auth.info.LoginInfo;
import velrerex.consumer.data.auth.info.LoginInfoKt;
import velrerex.consumer.data.network.api.AuthAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor;
import velrerex.consumer.entity.AuthCredentials;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.entity.UserType;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;

/** The network rules every job rests on: maintenance and force-update broadcasts, the 401 re-login, the stored login. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for every test, so each test gets its own server, started in
     * start() and shut down in stop().
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Response get(OkHttpClient client, String path) throws Exception {
        // server.url resolves the path against the mock server's host and port; the call runs
        // synchronously and returns the response.
        return client.newCall(new Request.Builder().url(server.url(path)).build()).execute();
    }

    private List<Intent> broadcasts() {
        // The recorded broadcasts build up over the test, so the counts below include every
        // earlier request.
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void maintenanceAndForceUpdateAreBroadcast() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MaintenanceInterceptor(app)).build();
        // The responses are served in order: a 512 with a message, then a 410, then a plain 200.
        server.enqueue(new MockResponse().setResponseCode(512).setBody("{\"message\":\"Back at 6\"}"));
        server.enqueue(new MockResponse().setResponseCode(410));
        server.enqueue(new MockResponse().setResponseCode(200));

        get(client, "/listing").close();
        get(client, "/listing").close();
        get(client, "/listing").close();

        // Only two broadcasts are recorded, because the 200 sends none.
        assertEquals(2, broadcasts().size());
        assertEquals("velrerex.intent.action.ACTION_MAINTENANCE_MODE", broadcasts().get(0).getAction());
        assertEquals("Back at 6", broadcasts().get(0).getStringExtra("velrerex.intent.extra.EXTRA_MAINTENANCE_MODE_TEXT"));
        assertEquals("velrerex.intent.action.ACTION_FORCE_UPDATE_MODE", broadcasts().get(1).getAction());
    }

    private OkHttpClient authenticatedClient(AuthPref authPref) {
        // The re-login API points at the same mock server, so the login request takes the next
        // queued response.
        AuthAPI authAPI = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(AuthAPI.class);
        // The client has only the authenticator and no MaintenanceInterceptor, so the 400 below
        // sends no maintenance broadcast.
        return new OkHttpClient.Builder().authenticator(new ICarAuthenticator(app, authPref, authAPI)).build();
    }

    @Test
    public void expiredTokenLogsInAgainAndRetries() throws Exception {
        AuthPref authPref = new AuthPref(app);
        // The stored credentials carry the e-mail and password that the re-login is expected to
        // send.
        authPref.save(new AuthCredentials("", "secret", "ann@example.com", "email", "", "old", "", "", new com.google.gson.JsonObject()));
        server.enqueue(new MockResponse().setResponseCode(401));
        // The queue order is: the first call's 401, the login reply with token "fresh", then the
        // retried call's 200.
        server.enqueue(new MockResponse().setBody("{\"token\":\"fresh\"}"));
        server.enqueue(new MockResponse().setBody("[]"));

        Response response = get(authenticatedClient(authPref), "/en/favorite");

        assertEquals(200, response.code());
        // The first recorded request is the original call that got the 401; it is taken only to
        // reach the login request.
        server.takeRequest();
        RecordedRequest login = server.takeRequest();
        assertTrue(login.getPath().contains("/authentication/login"));
        assertTrue(login.getBody().readUtf8().contains("password=secret"));
        // The retry carries the fresh token in the "token" header.
        assertEquals("fresh", server.takeRequest().getHeader("token"));
        // The new token is also stored, so later requests start with it.
        assertEquals("fresh", authPref.get().getToken());
    }

    @Test
    public void failedReloginOrNoCredentialsLogsOut() throws Exception {
        AuthPref authPref = new AuthPref(app);
        // With nothing saved, the 401 leads straight to a logout without any login request.
        server.enqueue(new MockResponse().setResponseCode(401));

        assertEquals(401, get(authenticatedClient(authPref), "/en/favorite").code());
        assertEquals("velrerex.intent.action.ACTION_LOGOUT", broadcasts().get(0).getAction());

        authPref.save(new AuthCredentials("", "wrong", "ann@example.com", "email", "", "old", "", "", new com.google.gson.JsonObject()));
        server.enqueue(new MockResponse().setResponseCode(401));
        // The second 401 causes a login that is refused with a 400.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"message\":\"Invalid password\"}"));

        assertEquals(401, get(authenticatedClient(authPref), "/en/favorite").code());
        // The refused login adds a second logout, making two in all.
        assertEquals(2, broadcasts().size());
        // A failed re-login also empties the stored credentials.
        assertTrue(authPref.get().isEmpty());
    }

    @Test
    public void loginStateSurvivesANewAppPref() {
        AppPref first = new AppPref(app);
        // A fresh AppPref over the empty test store reports nobody logged in.
        assertFalse(LoginInfoKt.isLoggedIn(first.getLoginInfo()));
        first.setLoginInfo(new LoginInfo(UserType.EMAIL, LoginVia.EMAIL, "tok", "acc-1", "", false, false, true));

        // A new AppPref reads back the login info the first one wrote.
        LoginInfo stored = new AppPref(app).getLoginInfo();
        assertTrue(LoginInfoKt.isLoggedIn(stored));
        assertEquals("acc-1", stored.getAccountId());

        // Setting the login info to null removes it for every later reader.
        first.setLoginInfo(null);
        assertNull(new AppPref(app).getLoginInfo());
    }
}
