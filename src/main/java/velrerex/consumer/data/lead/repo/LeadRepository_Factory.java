/*
 * Builds LeadRepository instances for Dagger. get draws a LeadDao and a SearchRepository from its
 * providers on each call and passes them to the constructor, so whether these instances are shared
 * is up to the providers, not this class.
 */
package velrerex.consumer.data.lead.repo;

import dagger.internal.Factory;

import velrerex.consumer.data.search.repo.SearchRepository;

import javax.inject.Provider;

public final class LeadRepository_Factory implements Factory<LeadRepository> {
  private final Provider<LeadDao> leadDaoProvider;

  private final Provider<SearchRepository> repoProvider;

  public LeadRepository_Factory(Provider<LeadDao> leadDaoProvider,
      Provider<SearchRepository> repoProvider) {
    this.leadDaoProvider = leadDaoProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public LeadRepository get() {
    // A new LeadRepository is built on each call; create and newInstance let callers build the
    // factory or the repository directly.
    return newInstance(leadDaoProvider.get(), repoProvider.get());
  }

  public static LeadRepository_Factory create(Provider<LeadDao> leadDaoProvider,
      Provider<SearchRepository> repoProvider) {
    return new LeadRepository_Factory(leadDaoProvider, repoProvider);
  }

  public static LeadRepository newInstance(LeadDao leadDao, SearchRepository repo) {
    return new LeadRepository(leadDao, repo);
  }
}
