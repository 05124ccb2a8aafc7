/*
 * Gives CadCropEditFragment its own injector: the subcomponent factory below is stored in a map
 * keyed by the fragment class, and dagger-android uses it to inject each instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.crop.CadCropEditFragment;

/**
 * Declares the subcomponent that injects CadCropEditFragment, using bindings from CadCropEditModule.
 */
@Module(subcomponents = FragmentsModule_CadCropEditFragment.CadCropEditFragmentSubcomponent.class)
public abstract class FragmentsModule_CadCropEditFragment {

    private FragmentsModule_CadCropEditFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CadCropEditFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadCropEditFragmentSubcomponent.Factory builder);

    /**
     * Bindings from CadCropEditModule are visible only inside this subcomponent, and one
     * subcomponent is created for each injected fragment.
     */
    @Subcomponent(modules = CadCropEditModule.class)
    public interface CadCropEditFragmentSubcomponent extends AndroidInjector<CadCropEditFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadCropEditFragment> {
        }
    }
}
