/*
 * Fills ConsumerApplication's @Inject fields for Dagger. It holds one Provider per field, and
 * injectMembers asks each Provider for a value and assigns it directly. The static inject methods
 * let the component set a single field without creating this class.
 */
package velrerex.consumer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Fills the application's injectable fields: the dispatching injector that the activities,
 * fragments and services are injected through, and the app-wide CompositeDisposable.
 */
public final class ConsumerApplication_MembersInjector implements MembersInjector<ConsumerApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public ConsumerApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<ConsumerApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ConsumerApplication_MembersInjector(androidInjectorProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(ConsumerApplication instance) {
    // Fields are filled in this order; each get() may create a new instance or return a shared
    // one, depending on how the component binds it.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDisposables(instance, disposablesProvider.get());
  }

  public static void injectAndroidInjector(ConsumerApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the Kotlin lateinit property directly, since a lateinit exposes its backing field
    // with the property's visibility.
    instance.androidInjector = androidInjector;
  }

  public static void injectDisposables(ConsumerApplication instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
