/*
 * Builds a CheckPricePopupPresenter from a view taken from a stored provider. get() asks the
 * provider for a view on each call and passes it to newInstance, which calls the presenter's
 * constructor, while create is a static way to build the factory.
 */
package velrerex.consumer.mygarage.checkprice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPricePopupPresenter_Factory implements Factory<CheckPricePopupPresenter> {
  private final Provider<CheckPricePopupPresenter.View> viewProvider;

  public CheckPricePopupPresenter_Factory(Provider<CheckPricePopupPresenter.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * A new presenter is constructed on every call, even when the provider returns the same view.
   */
  @Override
  public CheckPricePopupPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static CheckPricePopupPresenter_Factory create(
      Provider<CheckPricePopupPresenter.View> viewProvider) {
    return new CheckPricePopupPresenter_Factory(viewProvider);
  }

  public static CheckPricePopupPresenter newInstance(CheckPricePopupPresenter.View view) {
    return new CheckPricePopupPresenter(view);
  }
}
