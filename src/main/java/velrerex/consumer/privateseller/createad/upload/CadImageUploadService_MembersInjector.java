/*
 * Dagger members injector that writes a CadImageUploadService's presenter field with a value taken
 * from a Provider.
 */
package velrerex.consumer.privateseller.createad.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one injectable field of a CadImageUploadService, its upload presenter.
 */
public final class CadImageUploadService_MembersInjector implements MembersInjector<CadImageUploadService> {
  private final Provider<CadImageUploadPresenter> presenterProvider;

  public CadImageUploadService_MembersInjector(Provider<CadImageUploadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CadImageUploadService> create(
      Provider<CadImageUploadPresenter> presenterProvider) {
    return new CadImageUploadService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CadImageUploadService instance) {
    // The provider is asked again on every injection, so whether services share one presenter
    // depends on how that provider was bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CadImageUploadService instance,
      CadImageUploadPresenter presenter) {
    // A direct field write, so presenter must stay non-private and visible to this package.
    instance.presenter = presenter;
  }
}
