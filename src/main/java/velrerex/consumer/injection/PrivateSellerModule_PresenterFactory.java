/*
 * Supplies a PrivateSellerPresenter built from the PrivateSellerActivity and AppPref. get() reads
 * both providers and passes them to PrivateSellerModule.presenter, and a null result throws
 * immediately. Here the first input is an activity, not a fragment.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.preference.AppPref;
import velrerex.consumer.privateseller.PrivateSellerActivity;
import velrerex.consumer.privateseller.PrivateSellerPresenter;

import javax.inject.Provider;

/**
 * Supplies PrivateSellerPresenter from PrivateSellerModule.presenter, resolving its 2 inputs from
 * their providers on each get().
 */
public final class PrivateSellerModule_PresenterFactory implements Factory<PrivateSellerPresenter> {
  /**
   * Read only inside get(), so the activity need not be available when the factory is built.
   */
  private final Provider<PrivateSellerActivity> actProvider;

  private final Provider<AppPref> appPrefProvider;

  public PrivateSellerModule_PresenterFactory(
      Provider<PrivateSellerActivity> actProvider, Provider<AppPref> appPrefProvider) {
    this.actProvider = actProvider;
    this.appPrefProvider = appPrefProvider;
  }

  @Override
  public PrivateSellerPresenter get() {
    // Each call re-reads both providers and re-runs the module method; no presenter is cached
    // here.
    return presenter(actProvider.get(), appPrefProvider.get());
  }

  public static PrivateSellerModule_PresenterFactory create(
      Provider<PrivateSellerActivity> actProvider, Provider<AppPref> appPrefProvider) {
    return new PrivateSellerModule_PresenterFactory(actProvider, appPrefProvider);
  }

  public static PrivateSellerPresenter presenter(PrivateSellerActivity act, AppPref appPref) {
    // Throws NullPointerException when PrivateSellerModule.presenter returns null.
    return Preconditions.checkNotNullFromProvides(PrivateSellerModule.presenter(act, appPref));
  }
}
