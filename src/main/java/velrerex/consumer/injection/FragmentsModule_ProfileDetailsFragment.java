/*
 * Lets the dispatching injector build a new subcomponent for each ProfileDetailsFragment instance
 * and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.details.ProfileDetailsFragment;

/**
 * Declares the subcomponent that injects ProfileDetailsFragment, using bindings from ProfileDetailsModule.
 */
@Module(subcomponents = FragmentsModule_ProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.class)
public abstract class FragmentsModule_ProfileDetailsFragment {

    private FragmentsModule_ProfileDetailsFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of ProfileDetailsFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ProfileDetailsModule.class)
    public interface ProfileDetailsFragmentSubcomponent extends AndroidInjector<ProfileDetailsFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * ProfileDetailsModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileDetailsFragment> {
        }
    }
}
