/*
 * Builds InboxRepository from a single InboxRemote provider, one level above InboxRemote_Factory
 * in the inbox chain.
 */
package velrerex.consumer.data.inbox.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxRepository_Factory implements Factory<InboxRepository> {
  private final Provider<InboxRemote> remoteProvider;

  public InboxRepository_Factory(Provider<InboxRemote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public InboxRepository get() {
    // Resolves the remote on each call and wraps it in a new repository; nothing is cached.
    return newInstance(remoteProvider.get());
  }

  public static InboxRepository_Factory create(Provider<InboxRemote> remoteProvider) {
    return new InboxRepository_Factory(remoteProvider);
  }

  public static InboxRepository newInstance(InboxRemote remote) {
    return new InboxRepository(remote);
  }
}
