/*
 * Adds CadGalleryFragment, keyed by its class, to the fragments that dagger-android can inject,
 * with CadGalleryModule supplying what the fragment needs.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryFragment;

/**
 * Declares the subcomponent that injects CadGalleryFragment, using bindings from CadGalleryModule.
 */
@Module(subcomponents = FragmentsModule_CadGalleryFragment.CadGalleryFragmentSubcomponent.class)
public abstract class FragmentsModule_CadGalleryFragment {

    private FragmentsModule_CadGalleryFragment() {
    }

    /**
     * Dagger implements the factory, and this method only exposes it under the
     * AndroidInjector.Factory type the map requires; a duplicate key for the same class fails the
     * graph.
     */
    @Binds
    @IntoMap
    @ClassKey(CadGalleryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadGalleryFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = CadGalleryModule.class)
    public interface CadGalleryFragmentSubcomponent extends AndroidInjector<CadGalleryFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadGalleryFragment> {
        }
    }
}
