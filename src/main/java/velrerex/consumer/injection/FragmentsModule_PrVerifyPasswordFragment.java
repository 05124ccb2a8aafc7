/*
 * Lets the dispatching injector build a new subcomponent for each PrVerifyPasswordFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.verify.PrVerifyPasswordFragment;

/**
 * Declares the subcomponent that injects PrVerifyPasswordFragment, using bindings from PrVerifyPasswordModule.
 */
@Module(subcomponents = FragmentsModule_PrVerifyPasswordFragment.PrVerifyPasswordFragmentSubcomponent.class)
public abstract class FragmentsModule_PrVerifyPasswordFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract.
     */
    private FragmentsModule_PrVerifyPasswordFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PrVerifyPasswordFragment finds
     * no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrVerifyPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrVerifyPasswordFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PrVerifyPasswordModule.class)
    public interface PrVerifyPasswordFragmentSubcomponent extends AndroidInjector<PrVerifyPasswordFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PrVerifyPasswordModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrVerifyPasswordFragment> {
        }
    }
}
