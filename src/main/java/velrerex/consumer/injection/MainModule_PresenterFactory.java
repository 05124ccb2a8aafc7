/*
 * Provides MainPresenter for the main activity by resolving the activity, preferences and profile
 * repository from their providers and forwarding them to MainModule.presenter. The static
 * presenter method can also be called directly with ready instances, which skips the providers but
 * keeps the non-null check on the result.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.profile.repo.ProfileRepository;
import velrerex.consumer.main.MainActivity;
import velrerex.consumer.main.MainPresenter;
import velrerex.consumer.preference.AppPref;

import javax.inject.Provider;

public final class MainModule_PresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainActivity> actProvider;

  private final Provider<AppPref> appPrefProvider;

  private final Provider<ProfileRepository> profileRepoProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public MainModule_PresenterFactory(Provider<MainActivity> actProvider,
      Provider<AppPref> appPrefProvider, Provider<ProfileRepository> profileRepoProvider) {
    this.actProvider = actProvider;
    this.appPrefProvider = appPrefProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public MainPresenter get() {
    return presenter(actProvider.get(), appPrefProvider.get(), profileRepoProvider.get());
  }

  public static MainModule_PresenterFactory create(Provider<MainActivity> actProvider,
      Provider<AppPref> appPrefProvider, Provider<ProfileRepository> profileRepoProvider) {
    return new MainModule_PresenterFactory(actProvider, appPrefProvider, profileRepoProvider);
  }

  public static MainPresenter presenter(MainActivity act, AppPref appPref,
      ProfileRepository profileRepo) {
    // Throws NullPointerException if MainModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(MainModule.presenter(act, appPref, profileRepo));
  }
}
