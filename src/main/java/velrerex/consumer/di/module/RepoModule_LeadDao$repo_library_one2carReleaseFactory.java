/*
 * Supplies a LeadDao by taking an AppDatabase from the held provider and passing it to
 * RepoModule.leadDao$consumer, which must not return null.
 */
package velrerex.consumer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velrerex.consumer.data.database.AppDatabase;
import velrerex.consumer.data.lead.repo.LeadDao;

import javax.inject.Provider;

public final class RepoModule_LeadDao$repo_library_one2carReleaseFactory implements Factory<LeadDao> {
  private final Provider<AppDatabase> appDbProvider;

  public RepoModule_LeadDao$repo_library_one2carReleaseFactory(Provider<AppDatabase> appDbProvider) {
    this.appDbProvider = appDbProvider;
  }

  @Override
  public LeadDao get() {
    return leadDao$consumer(appDbProvider.get());
  }

  public static RepoModule_LeadDao$repo_library_one2carReleaseFactory create(
      Provider<AppDatabase> appDbProvider) {
    return new RepoModule_LeadDao$repo_library_one2carReleaseFactory(appDbProvider);
  }

  /**
   * Can be called directly with an AppDatabase already in hand. checkNotNullFromProvides throws
   * NullPointerException if RepoModule returns null, so callers never receive a null LeadDao.
   */
  public static LeadDao leadDao$consumer(AppDatabase appDb) {
    return Preconditions.checkNotNullFromProvides(RepoModule.leadDao$consumer(appDb));
  }
}
