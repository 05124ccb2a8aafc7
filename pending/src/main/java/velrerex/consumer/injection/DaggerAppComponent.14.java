package velrerex.consumer.injection;

import dagger.internal.Preconditions;
import velrerex.consumer.analytics.AnalyticsHelper;
import velrerex.consumer.analytics.trackers.TrackersHelper;
import velrerex.consumer.base.BaseFragment_MembersInjector;
import velrerex.consumer.data.compare.repo.CompareRepository;
import velrerex.consumer.data.news.repo.NewsRepository;
import velrerex.consumer.data.search.repo.SearchRepository;
import velrerex.consumer.data.tracking.repo.TrackingRepository;
import velrerex.consumer.entity.VehicleType;
import velrerex.consumer.home.entity.ListingGroup;
import velrerex.consumer.news.author.NewsAuthorFragment;
import velrerex.consumer.news.author.NewsAuthorPresenter;
import velrerex.consumer.news.details.NewsDetailsFragment;
import velrerex.consumer.news.details.NewsDetailsPresenter;
import velrerex.consumer.news.list.NewsHomeFragment;
import velrerex.consumer.news.list.NewsHomePresenter;
import velrerex.consumer.news.list.NewsListFragment;
import velrerex.consumer.news.list.NewsListPresenter;
import velrerex.consumer.news.search.NewsSearchFragment;
import velrerex.consumer.news.search.NewsSearchPresenter;
import velrerex.consumer.news.search.result.NewsSearchResultFragment;
import velrerex.consumer.news.search.result.NewsSearchResultPresenter;
import velrerex.consumer.preference.AppPref;
import velrerex.consumer.savecar.SavedCarFragment;
import velrerex.consumer.savecar.SavedCarFragment_MembersInjector;
import velrerex.consumer.savecar.SavedCarPresenter;
import velrerex.consumer.search.save.SavedSearchListFragment;
import velrerex.consumer.search.save.SavedSearchListPresenter;
import velrerex.consumer.searchresult.SearchResultFragment;
import velrerex.consumer.searchresult.SearchResultFragment_MembersInjector;
import velrerex.consumer.searchresult.SearchResultPresenter;
import velrerex.consumer.searchresult.empty.EmptyResultFragment;
import velrerex.consumer.searchresult.empty.EmptyResultPresenter;
import velrerex.consumer.terms.TermsFragment;
import velrerex.consumer.terms.TermsPresenter;
import velrerex.consumer.terms.list.TermsListFragment;
import velrerex.consumer.terms.list.TermsListPresenter;

import javax.inject.Provider;

/**
 * Raw Provider types and unchecked casts appear throughout the wiring, so these warnings are
 * silenced for the whole component rather than at each use.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {

    // These provider fields are not final and are not set in their declarations. Each one must
    // hold a provider before any subcomponent calls inject, or the get call throws a
    // NullPointerException.
    private Provider<AppPref> appPrefProvider;

    private Provider<TrackersHelper> trackersHelperProvider;

    private Provider<AnalyticsHelper> analyticsHelperProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<CompareRepository> compareRepositoryProvider;

    private Provider<TrackingRepository> trackingRepositoryProvider;

    // Factory for the terms list subcomponent. Every create call returns a new impl bound to the
    // fragment it was given.
    private final class TermsListFragmentSubcomponentFactory implements FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent create(TermsListFragment termsListFragment) {
            // A null fragment fails here with a NullPointerException, before an impl exists. No
            // inject call ever receives a subcomponent holding a null fragment.
            Preconditions.checkNotNull(termsListFragment);
            return new TermsListFragmentSubcomponentImpl(termsListFragment);
        }
    }

    // The impl keeps the fragment from create, and its presenter is always built around that
    // stored fragment. The fragment passed to inject only receives the fields. If a caller passes
    // a different fragment to inject than to create, the presenter ends up serving the wrong view.
    private final class TermsListFragmentSubcomponentImpl implements FragmentsModule_TermsListFragment.TermsListFragmentSubcomponent {
        private final TermsListFragment termsListFragment;

        private TermsListFragmentSubcomponentImpl(TermsListFragment termsListFragment) {
            this.termsListFragment = termsListFragment;
        }

        @Override
        public void inject(TermsListFragment termsListFragment) {
            injectTermsListFragment(termsListFragment);
        }

        /**
         * Each call builds a new presenter, and nothing here caches it. Injecting the same
         * fragment twice gives it a second presenter, which replaces the first.
         */
        private TermsListPresenter termsListPresenter() {
            return new TermsListPresenter(termsListFragment);
        }

        /**
         * The base members go in first and the subclass members, where there are any, go in last.
         * The provider get calls run on every injection, so any reuse of those objects depends on
         * how the providers were set up.
         */
        private TermsListFragment injectTermsListFragment(TermsListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, termsListPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class TermsFragmentSubcomponentFactory implements FragmentsModule_TermsFragment.TermsFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_TermsFragment.TermsFragmentSubcomponent create(TermsFragment termsFragment) {
            Preconditions.checkNotNull(termsFragment);
            return new TermsFragmentSubcomponentImpl(termsFragment);
        }
    }

    // Same pattern as the terms list subcomponent. Here the presenter comes from a module factory
    // that receives the stored fragment.
    private final class TermsFragmentSubcomponentImpl implements FragmentsModule_TermsFragment.TermsFragmentSubcomponent {
        private final TermsFragment termsFragment;

        private TermsFragmentSubcomponentImpl(TermsFragment termsFragment) {
            this.termsFragment = termsFragment;
        }

        @Override
        public void inject(TermsFragment termsFragment) {
            injectTermsFragment(termsFragment);
        }

        private TermsPresenter termsPresenter() {
            // Each call delegates to the module factory, so every injection asks it for a
            // presenter again.
            return TermsModule_PresenterFactory.presenter(termsFragment);
        }

        private TermsFragment injectTermsFragment(TermsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, termsPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SearchResultFragmentSubcomponentFactory implements FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent create(SearchResultFragment searchResultFragment) {
            Preconditions.checkNotNull(searchResultFragment);
            return new SearchResultFragmentSubcomponentImpl(searchResultFragment);
        }
    }

    // This subcomponent needs more than the fragment. Both the presenter's view and its listing
    // group come from module methods that read the stored fragment.
    private final class SearchResultFragmentSubcomponentImpl implements FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent {
        private final SearchResultFragment searchResultFragment;

        private SearchResultFragmentSubcomponentImpl(SearchResultFragment searchResultFragment) {
            this.searchResultFragment = searchResultFragment;
        }

        @Override
        public void inject(SearchResultFragment searchResultFragment) {
            injectSearchResultFragment(searchResultFragment);
        }

        /**
         * This view is read from the fragment kept at create time, not from the fragment passed to
         * inject.
         */
        private SearchResultPresenter.View view() {
            return SearchResultModule_ViewFactory.view(searchResultFragment);
        }

        /**
         * The listing group is read on every presenter build. Its value reflects the fragment's
         * state at injection time, so it must already be set when inject runs.
         */
        private ListingGroup listingGroup() {
            return SearchResultModule_ListingGroupFactory.listingGroup(searchResultFragment);
        }

        private SearchResultPresenter searchResultPresenter() {
            // The arguments must stay in the order the constructor declares. Several of them are
            // repositories, so a swap of two same-typed values would still compile.
            return new SearchResultPresenter(view(), appPrefProvider.get(), searchRepositoryProvider.get(), compareRepositoryProvider.get(), trackingRepositoryProvider.get(), listingGroup());
        }

        /**
         * Search results get one member beyond the base set. The formatter is injected last, after
         * the three members common to all fragments.
         */
        private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, searchResultPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // This assignment goes through the fragment's own members injector, because the base
            // injector only covers presenter, analytics and trackers.
            SearchResultFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
            return instance;
        }
    }

    private final class EmptyResultFragmentSubcomponentFactory implements FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent create(EmptyResultFragment emptyResultFragment) {
            Preconditions.checkNotNull(emptyResultFragment);
            return new EmptyResultFragmentSubcomponentImpl(emptyResultFragment);
        }
    }

    // Same pattern as the terms subcomponent. The empty-result presenter comes from a module
    // factory that receives the stored fragment.
    private final class EmptyResultFragmentSubcomponentImpl implements FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent {
        private final EmptyResultFragment emptyResultFragment;

        private EmptyResultFragmentSubcomponentImpl(EmptyResultFragment emptyResultFragment) {
            this.emptyResultFragment = emptyResultFragment;
        }

        @Override
        public void inject(EmptyResultFragment emptyResultFragment) {
            injectEmptyResultFragment(emptyResultFragment);
        }

        private EmptyResultPresenter emptyResultPresenter() {
            return EmptyResultModule_PresenterFactory.presenter(emptyResultFragment);
        }

        private EmptyResultFragment injectEmptyResultFragment(EmptyResultFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, emptyResultPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class SavedCarFragmentSubcomponentFactory implements FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent create(SavedCarFragment savedCarFragment) {
            Preconditions.checkNotNull(savedCarFragment);
            return new SavedCarFragmentSubcomponentImpl(savedCarFragment);
        }
    }

    // Like the search result subcomponent, this one reads extra inputs from the stored fragment:
    // the view and the vehicle type.
    private final class SavedCarFragmentSubcomponentImpl implements FragmentsModule_SavedCarFragment.SavedCarFragmentSubcomponent {
        private final SavedCarFragment savedCarFragment;

        private SavedCarFragmentSubcomponentImpl(SavedCarFragment savedCarFragment) {
            this.savedCarFragment = savedCarFragment;
        }

        @Override
        public void inject(SavedCarFragment savedCarFragment) {
            injectSavedCarFragment(savedCarFragment);
        }

        private SavedCarPresenter.View view() {
            return SavedCarModule_ViewFactory.view(savedCarFragment);
        }

        /**
         * The vehicle type is read from the fragment on every presenter build. It must be
         * available by the time inject runs.
         */
        private VehicleType vehicleType() {
            return SavedCarModule_VehicleTypeFactory.vehicleType(savedCarFragment);
        }

        private SavedCarPresenter savedCarPresenter() {
            // The argument order differs from the search result presenter, with the vehicle type
            // placed between the repositories. Keep it matched to this constructor, not to the
            // other one.
            return new SavedCarPresenter(view(), appPrefProvider.get(), searchRepositoryProvider.get(), vehicleType(), compareRepositoryProvider.get());
        }

        private SavedCarFragment injectSavedCarFragment(SavedCarFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, savedCarPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            // Saved cars also receive the formatter after the base members, through their own
            // members injector.
            SavedCarFragment_MembersInjector.injectAppFormatter(instance, appFormatter());
            return instance;
        }
    }

    private final class SavedSearchListFragmentSubcomponentFactory implements FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent create(SavedSearchListFragment savedSearchListFragment) {
            Preconditions.checkNotNull(savedSearchListFragment);
            return new SavedSearchListFragmentSubcomponentImpl(savedSearchListFragment);
        }
    }

    // The presenter takes the stored fragment directly, together with the preferences and the
    // search repository.
    private final class SavedSearchListFragmentSubcomponentImpl implements FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent {
        private final SavedSearchListFragment savedSearchListFragment;

        private SavedSearchListFragmentSubcomponentImpl(SavedSearchListFragment savedSearchListFragment) {
            this.savedSearchListFragment = savedSearchListFragment;
        }

        @Override
        public void inject(SavedSearchListFragment savedSearchListFragment) {
            injectSavedSearchListFragment(savedSearchListFragment);
        }

        private SavedSearchListPresenter savedSearchListPresenter() {
            return new SavedSearchListPresenter(savedSearchListFragment, appPrefProvider.get(), searchRepositoryProvider.get());
        }

        private SavedSearchListFragment injectSavedSearchListFragment(SavedSearchListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, savedSearchListPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsAuthorFragmentSubcomponentFactory implements FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent create(NewsAuthorFragment newsAuthorFragment) {
            Preconditions.checkNotNull(newsAuthorFragment);
            return new NewsAuthorFragmentSubcomponentImpl(newsAuthorFragment);
        }
    }

    // News author, details, list and search result all build their presenters through module
    // factories. Each of them receives the stored fragment and the news repository.
    private final class NewsAuthorFragmentSubcomponentImpl implements FragmentsModule_NewsAuthorFragment.NewsAuthorFragmentSubcomponent {
        private final NewsAuthorFragment newsAuthorFragment;

        private NewsAuthorFragmentSubcomponentImpl(NewsAuthorFragment newsAuthorFragment) {
            this.newsAuthorFragment = newsAuthorFragment;
        }

        @Override
        public void inject(NewsAuthorFragment newsAuthorFragment) {
            injectNewsAuthorFragment(newsAuthorFragment);
        }

        private NewsAuthorPresenter newsAuthorPresenter() {
            // The news repository provider is read on every injection, together with the fragment
            // kept at create time.
            return NewsAuthorModule_PresenterFactory.presenter(newsAuthorFragment, newsRepositoryProvider.get());
        }

        private NewsAuthorFragment injectNewsAuthorFragment(NewsAuthorFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsAuthorPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsDetailsFragmentSubcomponentFactory implements FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent create(NewsDetailsFragment newsDetailsFragment) {
            Preconditions.checkNotNull(newsDetailsFragment);
            return new NewsDetailsFragmentSubcomponentImpl(newsDetailsFragment);
        }
    }

    private final class NewsDetailsFragmentSubcomponentImpl implements FragmentsModule_NewsDetailsFragment.NewsDetailsFragmentSubcomponent {
        private final NewsDetailsFragment newsDetailsFragment;

        private NewsDetailsFragmentSubcomponentImpl(NewsDetailsFragment newsDetailsFragment) {
            this.newsDetailsFragment = newsDetailsFragment;
        }

        @Override
        public void inject(NewsDetailsFragment newsDetailsFragment) {
            injectNewsDetailsFragment(newsDetailsFragment);
        }

        private NewsDetailsPresenter newsDetailsPresenter() {
            return NewsDetailsModule_PresenterFactory.presenter(newsDetailsFragment, newsRepositoryProvider.get());
        }

        private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsDetailsPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsHomeFragmentSubcomponentFactory implements FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent create(NewsHomeFragment newsHomeFragment) {
            Preconditions.checkNotNull(newsHomeFragment);
            return new NewsHomeFragmentSubcomponentImpl(newsHomeFragment);
        }
    }

    // The home presenter is built with its constructor rather than a module factory. It receives
    // the stored fragment and the news repository.
    private final class NewsHomeFragmentSubcomponentImpl implements FragmentsModule_NewsHomeFragment.NewsHomeFragmentSubcomponent {
        private final NewsHomeFragment newsHomeFragment;

        private NewsHomeFragmentSubcomponentImpl(NewsHomeFragment newsHomeFragment) {
            this.newsHomeFragment = newsHomeFragment;
        }

        @Override
        public void inject(NewsHomeFragment newsHomeFragment) {
            injectNewsHomeFragment(newsHomeFragment);
        }

        private NewsHomePresenter newsHomePresenter() {
            return new NewsHomePresenter(newsHomeFragment, newsRepositoryProvider.get());
        }

        private NewsHomeFragment injectNewsHomeFragment(NewsHomeFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsHomePresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsListFragmentSubcomponentFactory implements FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent create(NewsListFragment newsListFragment) {
            Preconditions.checkNotNull(newsListFragment);
            return new NewsListFragmentSubcomponentImpl(newsListFragment);
        }
    }

    private final class NewsListFragmentSubcomponentImpl implements FragmentsModule_NewsListFragment.NewsListFragmentSubcomponent {
        private final NewsListFragment newsListFragment;

        private NewsListFragmentSubcomponentImpl(NewsListFragment newsListFragment) {
            this.newsListFragment = newsListFragment;
        }

        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        private NewsListPresenter newsListPresenter() {
            return NewsListModule_PresenterFactory.presenter(newsListFragment, newsRepositoryProvider.get());
        }

        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsListPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsSearchFragmentSubcomponentFactory implements FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent create(NewsSearchFragment newsSearchFragment) {
            Preconditions.checkNotNull(newsSearchFragment);
            return new NewsSearchFragmentSubcomponentImpl(newsSearchFragment);
        }
    }

    // News search is the only news screen that also receives the app preferences. They come before
    // the news repository in the constructor.
    private final class NewsSearchFragmentSubcomponentImpl implements FragmentsModule_NewsSearchFragment.NewsSearchFragmentSubcomponent {
        private final NewsSearchFragment newsSearchFragment;

        private NewsSearchFragmentSubcomponentImpl(NewsSearchFragment newsSearchFragment) {
            this.newsSearchFragment = newsSearchFragment;
        }

        @Override
        public void inject(NewsSearchFragment newsSearchFragment) {
            injectNewsSearchFragment(newsSearchFragment);
        }

        private NewsSearchPresenter newsSearchPresenter() {
            return new NewsSearchPresenter(newsSearchFragment, appPrefProvider.get(), newsRepositoryProvider.get());
        }

        private NewsSearchFragment injectNewsSearchFragment(NewsSearchFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsSearchPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }

    private final class NewsSearchResultFragmentSubcomponentFactory implements FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.Factory {
        @Override
        public FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent create(NewsSearchResultFragment newsSearchResultFragment) {
            Preconditions.checkNotNull(newsSearchResultFragment);
            return new NewsSearchResultFragmentSubcomponentImpl(newsSearchResultFragment);
        }
    }

    // Same pattern as the other news subcomponents. The fragment given to create must be the one
    // later passed to inject.
    private final class NewsSearchResultFragmentSubcomponentImpl implements FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent {
        private final NewsSearchResultFragment newsSearchResultFragment;

        private NewsSearchResultFragmentSubcomponentImpl(NewsSearchResultFragment newsSearchResultFragment) {
            this.newsSearchResultFragment = newsSearchResultFragment;
        }

        @Override
        public void inject(NewsSearchResultFragment newsSearchResultFragment) {
            injectNewsSearchResultFragment(newsSearchResultFragment);
        }

        private NewsSearchResultPresenter newsSearchResultPresenter() {
            return NewsSearchResultModule_PresenterFactory.presenter(newsSearchResultFragment, newsRepositoryProvider.get());
        }

        private NewsSearchResultFragment injectNewsSearchResultFragment(NewsSearchResultFragment instance) {
            BaseFragment_MembersInjector.injectPresenter(instance, newsSearchResultPresenter());
            BaseFragment_MembersInjector.injectAnalytics(instance, analyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectTrackers(instance, trackersHelperProvider.get());
            return instance;
        }
    }
}
