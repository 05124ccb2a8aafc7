/*
 * Lets the dispatching injector build a new subcomponent for each PrPhoneVerificationFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment;

/**
 * Declares the subcomponent that injects PrPhoneVerificationFragment, using bindings from PrPhoneVerificationModule.
 */
@Module(subcomponents = FragmentsModule_PrPhoneVerificationFragment.PrPhoneVerificationFragmentSubcomponent.class)
public abstract class FragmentsModule_PrPhoneVerificationFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract,
     * and being private it also blocks subclassing.
     */
    private FragmentsModule_PrPhoneVerificationFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PrPhoneVerificationFragment
     * finds no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrPhoneVerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrPhoneVerificationFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrPhoneVerificationModule.class)
    public interface PrPhoneVerificationFragmentSubcomponent extends AndroidInjector<PrPhoneVerificationFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrPhoneVerificationModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrPhoneVerificationFragment> {
        }
    }
}
