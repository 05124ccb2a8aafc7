/*
 * Makes TermsListPresenter instances for Dagger: get() asks the view provider for a View and
 * passes it to the constructor through newInstance, so each get() builds a new presenter.
 */
package velrerex.consumer.terms.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsListPresenter_Factory implements Factory<TermsListPresenter> {
  private final Provider<TermsListPresenter.View> viewProvider;

  public TermsListPresenter_Factory(Provider<TermsListPresenter.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TermsListPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static TermsListPresenter_Factory create(Provider<TermsListPresenter.View> viewProvider) {
    return new TermsListPresenter_Factory(viewProvider);
  }

  /**
   * Usable without a provider when the View is already at hand.
   */
  public static TermsListPresenter newInstance(TermsListPresenter.View view) {
    return new TermsListPresenter(view);
  }
}
