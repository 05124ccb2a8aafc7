/*
 * Lets the dispatching injector build a new subcomponent for each PhotoGalleryFragment instance
 * and then inject that instance's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.gallery.PhotoGalleryFragment;

/**
 * Declares the subcomponent that injects PhotoGalleryFragment, using bindings from PhotoGalleryModule.
 */
@Module(subcomponents = FragmentsModule_PhotoGalleryFragment.PhotoGalleryFragmentSubcomponent.class)
public abstract class FragmentsModule_PhotoGalleryFragment {

    private FragmentsModule_PhotoGalleryFragment() {
    }

    /**
     * Adds a map entry keyed by the exact class, so a subclass of PhotoGalleryFragment finds no
     * entry, and a second entry with this key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoGalleryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoGalleryFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = PhotoGalleryModule.class)
    public interface PhotoGalleryFragmentSubcomponent extends AndroidInjector<PhotoGalleryFragment> {

        /**
         * Its inherited create binds the fragment instance itself, so providers in
         * PhotoGalleryModule may take it as a parameter.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoGalleryFragment> {
        }
    }
}
