/*
 * Produces BhubLocationPresenter: get() obtains the BhubLocationFragment from fmProvider and
 * passes it to BhubLocationModule.presenter, whose result must be non-null.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.brandinghub.location.BhubLocationFragment;
import velrerex.consumer.brandinghub.location.BhubLocationPresenter;

import javax.inject.Provider;

public final class BhubLocationModule_PresenterFactory
    implements Factory<BhubLocationPresenter> {
  private final Provider<BhubLocationFragment> fmProvider;

  /**
   * Only stores the provider; no fragment is requested until get().
   */
  public BhubLocationModule_PresenterFactory(Provider<BhubLocationFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public BhubLocationPresenter get() {
    return presenter(fmProvider.get());
  }

  public static BhubLocationModule_PresenterFactory create(
      Provider<BhubLocationFragment> fmProvider) {
    return new BhubLocationModule_PresenterFactory(fmProvider);
  }

  /**
   * Callable directly with a fragment; a null presenter from the module is turned into a
   * NullPointerException.
   */
  public static BhubLocationPresenter presenter(BhubLocationFragment fm) {
    return Preconditions.checkNotNullFromProvides(BhubLocationModule.presenter(fm));
  }
}
