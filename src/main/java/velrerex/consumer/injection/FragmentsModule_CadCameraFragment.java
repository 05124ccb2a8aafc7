/*
 * Makes CadCameraFragment injectable: dagger-android finds this subcomponent's factory by the
 * fragment's class and creates one subcomponent for each instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.camera.CadCameraFragment;

/**
 * Declares the subcomponent that injects CadCameraFragment, using bindings from CadCameraModule.
 */
@Module(subcomponents = FragmentsModule_CadCameraFragment.CadCameraFragmentSubcomponent.class)
public abstract class FragmentsModule_CadCameraFragment {

    /**
     * Blocks instantiation; Dagger reads the abstract bindings without needing an object.
     */
    private FragmentsModule_CadCameraFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadCameraFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadCameraModule.class)
    public interface CadCameraFragmentSubcomponent extends AndroidInjector<CadCameraFragment> {

        /**
         * Declares no methods of its own; create(fragment) is inherited from
         * AndroidInjector.Factory and binds the instance for CadCameraModule.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadCameraFragment> {
        }
    }
}
