/*
 * Registers CadPhotoPreviewFragment in the dagger-android class-keyed map of injector factories,
 * so each instance of that fragment is injected through its own subcomponent.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment;

/**
 * Declares the subcomponent that injects CadPhotoPreviewFragment, using bindings from CadPhotoPreviewModule.
 */
@Module(subcomponents = FragmentsModule_CadPhotoPreviewFragment.CadPhotoPreviewFragmentSubcomponent.class)
public abstract class FragmentsModule_CadPhotoPreviewFragment {

    private FragmentsModule_CadPhotoPreviewFragment() {
    }

    /**
     * Exposes the subcomponent factory that Dagger builds as a map value; it can be reached only
     * after this module is included in a component.
     */
    @Binds
    @IntoMap
    @ClassKey(CadPhotoPreviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadPhotoPreviewFragmentSubcomponent.Factory builder);

    /**
     * Takes its bindings from CadPhotoPreviewModule, and a separate subcomponent is made for each
     * injected fragment.
     */
    @Subcomponent(modules = CadPhotoPreviewModule.class)
    public interface CadPhotoPreviewFragmentSubcomponent extends AndroidInjector<CadPhotoPreviewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadPhotoPreviewFragment> {
        }
    }
}
