/*
 * Makes SearchSelectionFragment injectable through the class-keyed fragment injector map. Its
 * factory, stored under the fragment class, creates a subcomponent over SearchSelectionModule with
 * the fragment instance bound, which then fills the fragment's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.selection.SearchSelectionFragment;

/**
 * Declares the subcomponent that injects SearchSelectionFragment, using bindings from SearchSelectionModule.
 */
@Module(subcomponents = FragmentsModule_SearchSelectionFragment.SearchSelectionFragmentSubcomponent.class)
public abstract class FragmentsModule_SearchSelectionFragment {

    /**
     * There is only a private constructor, so this abstract module is never created.
     */
    private FragmentsModule_SearchSelectionFragment() {
    }

    /**
     * A second binding under the SearchSelectionFragment key would be reported as a duplicate map
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchSelectionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchSelectionFragmentSubcomponent.Factory builder);

    /**
     * create(fragment) binds the fragment so SearchSelectionModule bindings can depend on it.
     */
    @Subcomponent(modules = SearchSelectionModule.class)
    public interface SearchSelectionFragmentSubcomponent extends AndroidInjector<SearchSelectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchSelectionFragment> {
        }
    }
}
