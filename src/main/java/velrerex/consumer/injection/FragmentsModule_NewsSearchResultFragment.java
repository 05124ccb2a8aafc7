/*
 * Lets the dispatching injector build a new subcomponent for each NewsSearchResultFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.search.result.NewsSearchResultFragment;

/**
 * Declares the subcomponent that injects NewsSearchResultFragment, using bindings from NewsSearchResultModule.
 */
@Module(subcomponents = FragmentsModule_NewsSearchResultFragment.NewsSearchResultFragmentSubcomponent.class)
public abstract class FragmentsModule_NewsSearchResultFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract.
     */
    private FragmentsModule_NewsSearchResultFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NewsSearchResultFragment finds
     * no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsSearchResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsSearchResultFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NewsSearchResultModule.class)
    public interface NewsSearchResultFragmentSubcomponent extends AndroidInjector<NewsSearchResultFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * NewsSearchResultModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsSearchResultFragment> {
        }
    }
}
