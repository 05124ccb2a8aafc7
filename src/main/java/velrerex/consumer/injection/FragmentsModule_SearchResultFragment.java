/*
 * Registers SearchResultFragment with the fragment injector map. When a SearchResultFragment is
 * injected, the dispatcher fetches this factory by class, creates a subcomponent with
 * SearchResultModule and the fragment bound, and injects it.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.searchresult.SearchResultFragment;

/**
 * Declares the subcomponent that injects SearchResultFragment, using bindings from SearchResultModule.
 */
@Module(subcomponents = FragmentsModule_SearchResultFragment.SearchResultFragmentSubcomponent.class)
public abstract class FragmentsModule_SearchResultFragment {

    private FragmentsModule_SearchResultFragment() {
    }

    /**
     * Storing the factory rather than an injector means a separate subcomponent is built for each
     * fragment instance.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultFragmentSubcomponent.Factory builder);

    /**
     * Unscoped bindings in SearchResultModule are therefore never shared across fragment
     * instances.
     */
    @Subcomponent(modules = SearchResultModule.class)
    public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchResultFragment> {
        }
    }
}
