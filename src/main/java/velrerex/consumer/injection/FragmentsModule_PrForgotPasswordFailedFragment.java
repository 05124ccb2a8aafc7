/*
 * Lets the dispatching injector build a new subcomponent for each PrForgotPasswordFailedFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment;

/**
 * Declares the subcomponent that injects PrForgotPasswordFailedFragment, using bindings from PrForgotPasswordFailedModule.
 */
@Module(subcomponents = FragmentsModule_PrForgotPasswordFailedFragment.PrForgotPasswordFailedFragmentSubcomponent.class)
public abstract class FragmentsModule_PrForgotPasswordFailedFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract,
     * and being private it also blocks subclassing.
     */
    private FragmentsModule_PrForgotPasswordFailedFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PrForgotPasswordFailedFragment
     * finds no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordFailedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordFailedFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrForgotPasswordFailedModule.class)
    public interface PrForgotPasswordFailedFragmentSubcomponent extends AndroidInjector<PrForgotPasswordFailedFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrForgotPasswordFailedModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordFailedFragment> {
        }
    }
}
