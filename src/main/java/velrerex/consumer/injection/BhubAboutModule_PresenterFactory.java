/*
 * Builds BhubAboutPresenter for the graph from the BhubAboutFragment that fmProvider gives, and
 * leaves construction to BhubAboutModule.presenter.
 */
package velrerex.consumer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.brandinghub.about.BhubAboutFragment;
import velrerex.consumer.brandinghub.about.BhubAboutPresenter;

import javax.inject.Provider;

public final class BhubAboutModule_PresenterFactory
    implements Factory<BhubAboutPresenter> {
  private final Provider<BhubAboutFragment> fmProvider;

  public BhubAboutModule_PresenterFactory(Provider<BhubAboutFragment> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public BhubAboutPresenter get() {
    // The fragment is fetched here at call time, not when the factory is built, so create() can
    // run before any fragment is requested.
    return presenter(fmProvider.get());
  }

  public static BhubAboutModule_PresenterFactory create(
      Provider<BhubAboutFragment> fmProvider) {
    return new BhubAboutModule_PresenterFactory(fmProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static BhubAboutPresenter presenter(BhubAboutFragment fm) {
    return Preconditions.checkNotNullFromProvides(BhubAboutModule.presenter(fm));
  }
}
