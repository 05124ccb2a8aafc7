/*
 * Supplies NewsPresenter objects. get() takes a view from the stored provider and passes it to
 * newInstance, which constructs the presenter, and create wraps the factory's constructor.
 */
package velrerex.consumer.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NewsPresenter.View> viewProvider;

  public NewsPresenter_Factory(Provider<NewsPresenter.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NewsPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static NewsPresenter_Factory create(Provider<NewsPresenter.View> viewProvider) {
    return new NewsPresenter_Factory(viewProvider);
  }

  /**
   * Always returns a new presenter and needs no provider, so it also serves callers that already
   * hold a view.
   */
  public static NewsPresenter newInstance(NewsPresenter.View view) {
    return new NewsPresenter(view);
  }
}
