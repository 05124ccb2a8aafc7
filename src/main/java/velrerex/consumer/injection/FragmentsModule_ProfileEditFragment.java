/*
 * Lets the dispatching injector build a new subcomponent for each ProfileEditFragment instance and
 * then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.edit.ProfileEditFragment;

/**
 * Declares the subcomponent that injects ProfileEditFragment, using bindings from ProfileEditModule.
 */
@Module(subcomponents = FragmentsModule_ProfileEditFragment.ProfileEditFragmentSubcomponent.class)
public abstract class FragmentsModule_ProfileEditFragment {

    private FragmentsModule_ProfileEditFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of ProfileEditFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEditFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ProfileEditModule.class)
    public interface ProfileEditFragmentSubcomponent extends AndroidInjector<ProfileEditFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * ProfileEditModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileEditFragment> {
        }
    }
}
