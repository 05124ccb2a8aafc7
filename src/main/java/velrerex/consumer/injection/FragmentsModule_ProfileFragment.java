/*
 * Registers ProfileFragment with the class-keyed fragment injector map. When a ProfileFragment is
 * injected, the dispatcher finds this subcomponent's factory, creates a subcomponent over
 * ProfileModule and fills the fragment's fields from it.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.ProfileFragment;

/**
 * Declares the subcomponent that injects ProfileFragment, using bindings from ProfileModule.
 */
@Module(subcomponents = FragmentsModule_ProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class FragmentsModule_ProfileFragment {

    /**
     * The class is abstract with only a private constructor, so it is never instantiated; only its
     * annotations are read.
     */
    private FragmentsModule_ProfileFragment() {
    }

    /**
     * The map lookup uses the runtime class of the fragment being injected, so only an exact
     * ProfileFragment matches this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory builder);

    /**
     * create(fragment) binds the fragment instance into this subcomponent, which lets
     * ProfileModule bindings take ProfileFragment as an input.
     */
    @Subcomponent(modules = ProfileModule.class)
    public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileFragment> {
        }
    }
}
