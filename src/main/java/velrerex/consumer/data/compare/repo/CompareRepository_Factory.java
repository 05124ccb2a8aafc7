/*
 * Builds CompareRepository on top of a SearchRepository from the search package; get() resolves
 * the provider and passes the result to the constructor via newInstance.
 */
package velrerex.consumer.data.compare.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.search.repo.SearchRepository;

import javax.inject.Provider;

public final class CompareRepository_Factory implements Factory<CompareRepository> {
  private final Provider<SearchRepository> repoProvider;

  public CompareRepository_Factory(Provider<SearchRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CompareRepository get() {
    // Nothing is cached: each call yields a separate CompareRepository, though the
    // SearchRepository inside depends on what its provider returns.
    return newInstance(repoProvider.get());
  }

  public static CompareRepository_Factory create(Provider<SearchRepository> repoProvider) {
    return new CompareRepository_Factory(repoProvider);
  }

  public static CompareRepository newInstance(SearchRepository repo) {
    return new CompareRepository(repo);
  }
}
