/*
 * Supplies the new-car authenticator to Dagger. On every get, the factory takes fresh values from
 * the three providers and passes them, with the stored module, to the static helper. The helper
 * calls the module's instance method and rejects a null result through checkNotNullFromProvides,
 * which throws instead of letting null reach an injection site.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.network.api.APIConfiguration;
import velrerex.consumer.data.network.authenticator.NewCarAuthenticator;
import velrerex.consumer.preference.NewCarPref;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Asks the ICarModule instance for a new-car authenticator on every get call, from the new-car
 * preferences, the plain client and the API configuration taken from their providers.
 */
public final class ICarModule_NewCarAuthenticator$consumerFactory implements Factory<NewCarAuthenticator> {
  /**
   * The module object is kept because its provider method is an instance method, unlike the static
   * RepoModule methods.
   */
  private final ICarModule module;

  private final Provider<NewCarPref> prefsProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<APIConfiguration> apiConfigProvider;

  public ICarModule_NewCarAuthenticator$consumerFactory(ICarModule module,
      Provider<NewCarPref> prefsProvider, Provider<OkHttpClient> okHttpProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.okHttpProvider = okHttpProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public NewCarAuthenticator get() {
    // Each provider is asked on every call; whether it hands back a shared object depends on how
    // that provider is bound, not on this factory.
    return newCarAuthenticator$consumer(module, prefsProvider.get(), okHttpProvider.get(), apiConfigProvider.get());
  }

  public static ICarModule_NewCarAuthenticator$consumerFactory create(ICarModule module,
      Provider<NewCarPref> prefsProvider, Provider<OkHttpClient> okHttpProvider,
      Provider<APIConfiguration> apiConfigProvider) {
    return new ICarModule_NewCarAuthenticator$consumerFactory(module, prefsProvider, okHttpProvider, apiConfigProvider);
  }

  public static NewCarAuthenticator newCarAuthenticator$consumer(ICarModule instance,
      NewCarPref prefs, OkHttpClient okHttp, APIConfiguration apiConfig) {
    // The arguments must follow the module method's order: prefs, client, config.
    return Preconditions.checkNotNullFromProvides(instance.newCarAuthenticator$consumer(prefs, okHttp, apiConfig));
  }
}
