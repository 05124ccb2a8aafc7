/*
 * Lets the dispatching injector build a new subcomponent for each PrForgotPasswordFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.PrForgotPasswordFragment;

/**
 * Declares the subcomponent that injects PrForgotPasswordFragment, using bindings from PrForgotPasswordModule.
 */
@Module(subcomponents = FragmentsModule_PrForgotPasswordFragment.PrForgotPasswordFragmentSubcomponent.class)
public abstract class FragmentsModule_PrForgotPasswordFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract.
     */
    private FragmentsModule_PrForgotPasswordFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PrForgotPasswordFragment finds
     * no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrForgotPasswordModule.class)
    public interface PrForgotPasswordFragmentSubcomponent extends AndroidInjector<PrForgotPasswordFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrForgotPasswordModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordFragment> {
        }
    }
}
