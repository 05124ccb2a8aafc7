/*
 * Provides a fixture for repository tests. The field initializers start the backend and create the
 * three preference stores first. The constructor then builds the configuration from the backend's
 * base URL and creates each Retrofit API through the app's own ICarModule and RepoModule. It wires
 * each repository over its remote, sharing one authenticator and one interceptor across the APIs
 * that use them. logIn and logInAsGuest run AuthRepository.login synchronously, so the session is
 * stored before they return. close() stops the backend, and one instance serves one test.
 */
package velrerex.consumer.data;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import standin.backend.Backend;
import velrerex.consumer.Configurations;
import velrerex.consumer.data.auth.repo.AuthRemote;
import velrerex.consumer.data.auth.repo.AuthRepository;
import velrerex.consumer.data.auth.repo.AuthenticateRepository;
import velrerex.consumer.data.garage.repo.GarageRemote;
import velrerex.consumer.data.garage.repo.GarageRepository;
import velrerex.consumer.data.inbox.repo.InboxRemote;
import velrerex.consumer.data.inbox.repo.InboxRepository;
import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.api.AccountAPI;
import velrerex.consumer.data.network.api.AuthAPI;
import velrerex.consumer.data.network.api.CommsAPI;
import velrerex.consumer.data.network.api.ICarAPI;
import velrerex.consumer.data.network.api.IntentioAPI;
import velrerex.consumer.data.network.api.NewCarAPI;
import velrerex.consumer.data.network.api.NewCarCredential;
import velrerex.consumer.data.network.api.TimelineAPI;
import velrerex.consumer.data.network.api.VehicleAPI;
import velrerex.consumer.data.network.authenticator.ICarAuthenticator;
import velrerex.consumer.data.network.interceptor.HeaderInterceptor;
import velrerex.consumer.data.network.interceptor.ICarInterceptor;
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor;
import velrerex.consumer.data.network.interceptor.NewCarInterceptor;
import velrerex.consumer.data.network.interceptor.TimelineInterceptor;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRemote;
import velrerex.consumer.data.newcar.model.repo.NewCarModelRepository;
import velrerex.consumer.data.newcar.review.repo.ReviewRemote;
import velrerex.consumer.data.newcar.review.repo.ReviewRepository;
import velrerex.consumer.data.news.repo.NewsRemote;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRemote;
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository;
import velrerex.consumer.data.profile.repo.ProfileRemote;
import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.data.search.repo.SearchRemote;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.tracking.repo.TrackingRemote;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.di.module.ICarModule;
import velrerex.consumer.di.module.RepoModule;
import velrerex.consumer.entity.LoginForm;
import velrerex.consumer.entity.LoginVia;
import velrerex.consumer.entity.UserType;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.preference.AuthPref;
import velrerex.consumer.preference.NewCarPref;

/**
 * Test helper: the backend stand-in on an ephemeral port and the app's repositories over it, wired
 * the way the app's injection modules (ICarModule, RepoModule) wire them. Close it after the test.
 */
public final class StandIn implements AutoCloseable {
    /** The stand-in's seeded client for the reviews service (data/newcar.json). */
    public static final NewCarCredential NEW_CAR_CREDENTIAL = new NewCarCredential("reviews-app", "reviews-secret");

    /**
     * Field initializers run before the constructor body, so the backend is already running when
     * the constructor asks for backend.baseUrl().
     */
    public final Backend backend = Backend.start();
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned in the constructor; builder() reads it, so no API can be built before the config is
     * set.
     */
    public final APIConfiguration config;
    public final AppPref appPref = new AppPref(app);
    public final AuthPref authPref = new AuthPref(app);
    public final NewCarPref newCarPref = new NewCarPref(app);

    public final AuthAPI authAPI;
    public final ICarAPI iCarAPI;
    public final CommsAPI commsAPI;
    public final NewCarAPI newCarAPI;
    public final TimelineAPI timelineAPI;
    public final IntentioAPI intentioAPI;
    public final AccountAPI accountAPI;
    public final VehicleAPI vehicleAPI;

    public final AuthRepository auth;
    public final TrackingRepository tracking;
    public final SearchRepository search;
    public final ProfileRepository profile;
    public final PrivateSellerRepository seller;
    public final NewsRepository news;
    public final GarageRepository garage;
    public final ReviewRepository reviews;
    public final NewCarModelRepository newCarModels;
    public final InboxRepository inbox;

    public StandIn() {
        Configurations c = new Configurations(backend.baseUrl(), "", NEW_CAR_CREDENTIAL);
        // Copies the URLs, token seed and credential from Configurations, adding "5.9.8" and two
        // null trailing arguments.
        config = new APIConfiguration(c.getICarUrl(), c.getCommsUrl(), c.getNewCarUrl(), c.getTimelineUrl(),
                c.getVehicleUrl(), c.getIntentioUrl(), c.getAccountUrl(), c.getTokenSeed(), c.getNewCarCred(),
                "5.9.8", null, null);
        ICarModule module = new ICarModule();
        RepoModule repo = RepoModule.INSTANCE;
        // This plain client has the header and maintenance interceptors but no ICarAuthenticator,
        // so a 401 from a login call is not answered with another login.
        OkHttpClient plain = module.okHttp(builder(module));
        authAPI = repo.authAPI$consumer(plain, config);
        // One authenticator and one interceptor are shared by the iCar, comms, intentio, account
        // and vehicle APIs, so all of them see the same stored token.
        ICarAuthenticator iCarAuthenticator = new ICarAuthenticator(app, authPref, authAPI);
        ICarInterceptor iCarInterceptor = new ICarInterceptor(appPref);
        // Each API gets a new builder from builder(module), so what one API's factory adds to its
        // builder does not reach another API's client.
        iCarAPI = repo.iCarAPI$consumer(builder(module), iCarInterceptor, iCarAuthenticator, config);
        commsAPI = repo.commsAPI$consumer(builder(module), iCarInterceptor, iCarAuthenticator, config);
        // The new-car API has its own interceptor over NewCarPref, and an authenticator whose
        // calls go out on the plain client.
        newCarAPI = repo.newCarAPI$consumer(builder(module), new NewCarInterceptor(newCarPref),
                module.newCarAuthenticator$consumer(newCarPref, plain, config), config);
        // The timeline API gets no authenticator, so a 401 there is not retried.
        timelineAPI = repo.timelineAPI$consumer(builder(module), new TimelineInterceptor(config, appPref), config);
        intentioAPI = repo.intentioAPI$consumer(builder(module), iCarInterceptor, iCarAuthenticator, config);
        accountAPI = repo.accountAPI$consumer(builder(module), iCarInterceptor, iCarAuthenticator, config);
        vehicleAPI = repo.vehicleAPI$consumer(builder(module), iCarInterceptor, iCarAuthenticator, config);

        // The login repository keeps the session in AppPref and the credentials in AuthPref, so a
        // login is visible through both.
        auth = new AuthRepository(appPref, new AuthenticateRepository(authPref, new AuthRemote(authAPI)));
        tracking = new TrackingRepository(appPref, new TrackingRemote(timelineAPI));
        // The search repository uses tracking, so tracking has to be built first.
        search = new SearchRepository(appPref, new SearchRemote(appPref, iCarAPI), tracking);
        profile = new ProfileRepository(appPref, new ProfileRemote(app, appPref, iCarAPI, commsAPI, accountAPI));
        seller = new PrivateSellerRepository(new PrivateSellerRemote(appPref, iCarAPI));
        news = new NewsRepository(new NewsRemote(iCarAPI));
        garage = new GarageRepository(appPref, new GarageRemote(iCarAPI, vehicleAPI, intentioAPI));
        reviews = new ReviewRepository(config, newCarPref, new ReviewRemote(newCarAPI));
        newCarModels = new NewCarModelRepository(config, new NewCarModelRemote(newCarAPI));
        inbox = new InboxRepository(new InboxRemote(appPref, commsAPI));
    }

    private OkHttpClient.Builder builder(ICarModule module) {
        // Every client gets new header and maintenance interceptors over the same config and
        // AppPref.
        return module.okHttpBuilder(app, config, new HeaderInterceptor(config, appPref), new MaintenanceInterceptor(app));
    }

    /** Signs in with e-mail and password, as the login screen does; the session is stored in AppPref. */
    public void logIn(String username, String password) {
        LoginForm form = new LoginForm();
        form.setUserType(UserType.EMAIL);
        form.setLoginType(LoginVia.EMAIL);
        form.setUsername(username);
        form.setPassword(password);
        // blockingGet waits for the login, and a refusal is thrown from here to the caller.
        auth.login(form).blockingGet();
    }

    /** Signs in as a guest, as the login screen's skip does. */
    public void logInAsGuest() {
        // No login type is set for the guest form, unlike logIn.
        LoginForm form = new LoginForm();
        form.setUserType(UserType.ANONYMOUS);
        form.setUsername("guest@guest.example");
        form.setPassword("YOUR_ANONYMOUS_PASSWORD");
        auth.login(form).blockingGet();
    }

    @Override
    public void close() {
        // Only the backend needs stopping; the preferences live in Robolectric's per-test
        // application.
        backend.stop();
    }
}
