/*
 * Adds SavedSearchListFragment to the class-keyed fragment injector map. The dispatcher uses the
 * factory stored under that class to create a subcomponent from SavedSearchListModule, with the
 * fragment bound, and injects the fragment.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.save.SavedSearchListFragment;

/**
 * Declares the subcomponent that injects SavedSearchListFragment, using bindings from SavedSearchListModule.
 */
@Module(subcomponents = FragmentsModule_SavedSearchListFragment.SavedSearchListFragmentSubcomponent.class)
public abstract class FragmentsModule_SavedSearchListFragment {

    /**
     * Abstract with a private constructor: never instantiated, only read for its annotations.
     */
    private FragmentsModule_SavedSearchListFragment() {
    }

    /**
     * The parameter type resolves only because the module's subcomponents attribute declares this
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SavedSearchListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedSearchListFragmentSubcomponent.Factory builder);

    /**
     * create(fragment) binds the instance, making SavedSearchListFragment available to
     * SavedSearchListModule.
     */
    @Subcomponent(modules = SavedSearchListModule.class)
    public interface SavedSearchListFragmentSubcomponent extends AndroidInjector<SavedSearchListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedSearchListFragment> {
        }
    }
}
