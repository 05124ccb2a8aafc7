/*
 * Makes ProfileIncompleteFragment injectable through the fragment injector map. The module names
 * the subcomponent, and the binding exposes that subcomponent's factory under the fragment's
 * class, so the dispatcher can create one per injection and apply ProfileIncompleteModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.incomplete.ProfileIncompleteFragment;

/**
 * Declares the subcomponent that injects ProfileIncompleteFragment, using bindings from ProfileIncompleteModule.
 */
@Module(subcomponents = FragmentsModule_ProfileIncompleteFragment.ProfileIncompleteFragmentSubcomponent.class)
public abstract class FragmentsModule_ProfileIncompleteFragment {

    /**
     * Abstract and privately constructed: nothing creates this module, and only its annotations
     * matter.
     */
    private FragmentsModule_ProfileIncompleteFragment() {
    }

    /**
     * There is one map entry per fragment class. A second binding under the same key would be
     * reported as a duplicate key when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(ProfileIncompleteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileIncompleteFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = ProfileIncompleteModule.class)
    public interface ProfileIncompleteFragmentSubcomponent extends AndroidInjector<ProfileIncompleteFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileIncompleteFragment> {
        }
    }
}
