/*
 * Lets the dispatching injector build a new subcomponent for each DetailsFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.DetailsFragment;

/**
 * Declares the subcomponent that injects DetailsFragment, using bindings from DetailsModule.
 */
@Module(subcomponents = FragmentsModule_DetailsFragment.DetailsFragmentSubcomponent.class)
public abstract class FragmentsModule_DetailsFragment {

    private FragmentsModule_DetailsFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of DetailsFragment finds no entry,
     * and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(DetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = DetailsModule.class)
    public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in DetailsModule
         * may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DetailsFragment> {
        }
    }
}
