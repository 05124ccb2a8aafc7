/*
 * Lets the dispatching injector build a new subcomponent for each
 * PrForgotPasswordConfirmPhoneFragment instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment;

/**
 * Declares the subcomponent that injects PrForgotPasswordConfirmPhoneFragment, using bindings from PrForgotPasswordConfirmPhoneModule.
 */
@Module(subcomponents = FragmentsModule_PrForgotPasswordConfirmPhoneFragment.PrForgotPasswordConfirmPhoneFragmentSubcomponent.class)
public abstract class FragmentsModule_PrForgotPasswordConfirmPhoneFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract,
     * and being private it also blocks subclassing.
     */
    private FragmentsModule_PrForgotPasswordConfirmPhoneFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of
     * PrForgotPasswordConfirmPhoneFragment finds no entry, and a second entry with this key fails
     * the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordConfirmPhoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordConfirmPhoneFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrForgotPasswordConfirmPhoneModule.class)
    public interface PrForgotPasswordConfirmPhoneFragmentSubcomponent extends AndroidInjector<PrForgotPasswordConfirmPhoneFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrForgotPasswordConfirmPhoneModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordConfirmPhoneFragment> {
        }
    }
}
