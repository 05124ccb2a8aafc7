/*
 * Lets the dispatching injector build a new subcomponent for each EmptyResultFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.searchresult.empty.EmptyResultFragment;

/**
 * Declares the subcomponent that injects EmptyResultFragment, using bindings from EmptyResultModule.
 */
@Module(subcomponents = FragmentsModule_EmptyResultFragment.EmptyResultFragmentSubcomponent.class)
public abstract class FragmentsModule_EmptyResultFragment {

    private FragmentsModule_EmptyResultFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of EmptyResultFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(EmptyResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmptyResultFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = EmptyResultModule.class)
    public interface EmptyResultFragmentSubcomponent extends AndroidInjector<EmptyResultFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * EmptyResultModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmptyResultFragment> {
        }
    }
}
