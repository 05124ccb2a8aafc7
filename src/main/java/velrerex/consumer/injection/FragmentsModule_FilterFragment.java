/*
 * Lets the dispatching injector build a new subcomponent for each FilterFragment instance and then
 * inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.filter.FilterFragment;

/**
 * Declares the subcomponent that injects FilterFragment, using bindings from FilterModule.
 */
@Module(subcomponents = FragmentsModule_FilterFragment.FilterFragmentSubcomponent.class)
public abstract class FragmentsModule_FilterFragment {

    private FragmentsModule_FilterFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of FilterFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = FilterModule.class)
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in FilterModule
         * may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {
        }
    }
}
