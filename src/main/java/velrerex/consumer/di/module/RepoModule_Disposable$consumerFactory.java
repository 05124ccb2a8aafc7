/*
 * Supplies a CompositeDisposable through RepoModule's static method, which needs no inputs. The
 * factory keeps no state of its own, so a single shared factory object serves every caller.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * RepoModule's disposable takes no dependencies, so every get call makes a new
 * CompositeDisposable; the component scopes it to share one.
 */
public final class RepoModule_Disposable$consumerFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return disposable$consumer();
  }

  public static RepoModule_Disposable$consumerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompositeDisposable disposable$consumer() {
    return Preconditions.checkNotNullFromProvides(RepoModule.disposable$consumer());
  }

  /**
   * The holder delays making the single factory until create is first called, and class
   * initialization makes that creation happen only once across threads.
   */
  private static final class InstanceHolder {
    private static final RepoModule_Disposable$consumerFactory INSTANCE = new RepoModule_Disposable$consumerFactory();
  }
}
