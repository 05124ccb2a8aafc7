/*
 * Adds an entry for BhubLocationFragment to the map that dagger-android consults when a fragment
 * asks to be injected. The entry exists only once this module is installed in a parent component.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.brandinghub.location.BhubLocationFragment;

/**
 * Declares the subcomponent that injects BhubLocationFragment, using bindings from BhubLocationModule.
 */
@Module(subcomponents = FragmentsModule_BhubLocationFragment.BhubLocationFragmentSubcomponent.class)
public abstract class FragmentsModule_BhubLocationFragment {

    /**
     * Never instantiated, because the module has only abstract bindings.
     */
    private FragmentsModule_BhubLocationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(BhubLocationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BhubLocationFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent is built for every injection, and the fragment instance passed to its
     * factory can be bound inside BhubLocationModule.
     */
    @Subcomponent(modules = BhubLocationModule.class)
    public interface BhubLocationFragmentSubcomponent extends AndroidInjector<BhubLocationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BhubLocationFragment> {
        }
    }
}
