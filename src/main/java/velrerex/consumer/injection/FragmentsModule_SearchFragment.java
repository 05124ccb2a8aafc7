/*
 * Lets SearchFragment be injected through the fragment injector map. The entry under
 * SearchFragment holds this subcomponent's factory, and each injection builds a subcomponent over
 * SearchModule that fills the fragment's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.main.SearchFragment;

/**
 * Declares the subcomponent that injects SearchFragment, using bindings from SearchModule.
 */
@Module(subcomponents = FragmentsModule_SearchFragment.SearchFragmentSubcomponent.class)
public abstract class FragmentsModule_SearchFragment {

    private FragmentsModule_SearchFragment() {
    }

    /**
     * The map is keyed by exact class, so only a SearchFragment instance, not a subclass, resolves
     * to this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

    /**
     * The SearchFragment passed to create is bound so SearchModule can use it.
     */
    @Subcomponent(modules = SearchModule.class)
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchFragment> {
        }
    }
}
