/*
 * Lets the dispatching injector build a new subcomponent for each PrChangePasswordFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.change.PrChangePasswordFragment;

/**
 * Declares the subcomponent that injects PrChangePasswordFragment, using bindings from PrChangePasswordModule.
 */
@Module(subcomponents = FragmentsModule_PrChangePasswordFragment.PrChangePasswordFragmentSubcomponent.class)
public abstract class FragmentsModule_PrChangePasswordFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract.
     */
    private FragmentsModule_PrChangePasswordFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PrChangePasswordFragment finds
     * no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrChangePasswordFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrChangePasswordModule.class)
    public interface PrChangePasswordFragmentSubcomponent extends AndroidInjector<PrChangePasswordFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrChangePasswordModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrChangePasswordFragment> {
        }
    }
}
