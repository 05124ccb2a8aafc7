/*
 * Makes CompareFragment injectable through dagger-android: its class keys this subcomponent's
 * factory, and each injection builds a subcomponent that uses CompareModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.compare.CompareFragment;

/**
 * Declares the subcomponent that injects CompareFragment, using bindings from CompareModule.
 */
@Module(subcomponents = FragmentsModule_CompareFragment.CompareFragmentSubcomponent.class)
public abstract class FragmentsModule_CompareFragment {

    /**
     * Not instantiated; Dagger only reads the abstract bindings.
     */
    private FragmentsModule_CompareFragment() {
    }

    /**
     * Takes effect only once the module is installed in a component that builds the dagger-android
     * injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(CompareFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompareFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CompareModule.class)
    public interface CompareFragmentSubcomponent extends AndroidInjector<CompareFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompareFragment> {
        }
    }
}
