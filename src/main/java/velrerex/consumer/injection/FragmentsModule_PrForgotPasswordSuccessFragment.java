/*
 * Lets the dispatching injector build a new subcomponent for each PrForgotPasswordSuccessFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment;

/**
 * Declares the subcomponent that injects PrForgotPasswordSuccessFragment, using bindings from PrForgotPasswordSuccessModule.
 */
@Module(subcomponents = FragmentsModule_PrForgotPasswordSuccessFragment.PrForgotPasswordSuccessFragmentSubcomponent.class)
public abstract class FragmentsModule_PrForgotPasswordSuccessFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract,
     * and being private it also blocks subclassing.
     */
    private FragmentsModule_PrForgotPasswordSuccessFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PrForgotPasswordSuccessFragment
     * finds no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordSuccessFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrForgotPasswordSuccessModule.class)
    public interface PrForgotPasswordSuccessFragmentSubcomponent extends AndroidInjector<PrForgotPasswordSuccessFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrForgotPasswordSuccessModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordSuccessFragment> {
        }
    }
}
