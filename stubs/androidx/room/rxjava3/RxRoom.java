// Stand-in for androidx.room.rxjava3.RxRoom of room-rxjava3 2.4.2 (not served): only createSingle,
// which the generated DAO code (LeadDao_Impl) calls.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {

  private RxRoom() {
  }

  /**
   * Runs the callable on each subscription and emits its result; an EmptyResultSetException or any
   * other exception thrown by the callable is delivered as the error of the Single.
   */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.create(emitter -> {
      try {
        emitter.onSuccess(callable.call());
      } catch (EmptyResultSetException e) {
        emitter.tryOnError(e);
      }
    });
  }
}
