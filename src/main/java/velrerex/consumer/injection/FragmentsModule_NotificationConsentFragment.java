/*
 * Lets the dispatching injector build a new subcomponent for each NotificationConsentFragment
 * instance and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.push.NotificationConsentFragment;

/**
 * Declares the subcomponent that injects NotificationConsentFragment, using bindings from NotificationConsentModule.
 */
@Module(subcomponents = FragmentsModule_NotificationConsentFragment.NotificationConsentFragmentSubcomponent.class)
public abstract class FragmentsModule_NotificationConsentFragment {

    /**
     * Never called, since Dagger needs no instance of a module whose bindings are all abstract.
     */
    private FragmentsModule_NotificationConsentFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of NotificationConsentFragment
     * finds no entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationConsentFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationConsentFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = NotificationConsentModule.class)
    public interface NotificationConsentFragmentSubcomponent extends AndroidInjector<NotificationConsentFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * NotificationConsentModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationConsentFragment> {
        }
    }
}
