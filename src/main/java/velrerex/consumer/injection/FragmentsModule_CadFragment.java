/*
 * Binds the subcomponent factory for CadFragment into the dagger-android map, so injecting a
 * CadFragment creates a subcomponent for that instance, backed by CadModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.CadFragment;

/**
 * Declares the subcomponent that injects CadFragment, using bindings from CadModule.
 */
@Module(subcomponents = FragmentsModule_CadFragment.CadFragmentSubcomponent.class)
public abstract class FragmentsModule_CadFragment {

    private FragmentsModule_CadFragment() {
    }

    /**
     * The entry takes effect only when this module is listed in a component that builds the
     * injector map.
     */
    @Binds
    @IntoMap
    @ClassKey(CadFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadModule.class)
    public interface CadFragmentSubcomponent extends AndroidInjector<CadFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadFragment> {
        }
    }
}
