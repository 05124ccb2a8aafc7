/*
 * Maps PhotoGalleryActivity to its subcomponent factory in the dagger.android injector map,
 * letting that activity be injected by a lookup on its class rather than by a direct component
 * call.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.gallery.PhotoGalleryActivity;

/**
 * Module for mapping {@link PhotoGalleryActivity} with {@link PhotoGalleryActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PhotoGalleryActivity.PhotoGalleryActivitySubcomponent.class)
public abstract class ActivitiesModule_PhotoGalleryActivity {

    @Binds
    @IntoMap
    @ClassKey(PhotoGalleryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoGalleryActivitySubcomponent.Factory factory);

    /**
     * Lacking modules of its own, this subcomponent serves the activity's injected fields from the
     * parent graph's bindings only.
     */
    @Subcomponent
    public interface PhotoGalleryActivitySubcomponent extends AndroidInjector<PhotoGalleryActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoGalleryActivity> {
        }
    }

    private ActivitiesModule_PhotoGalleryActivity() {
    }
}
