/*
 * Registers the subcomponent factory for CadGalleryActivity in the class-keyed injector map, so
 * injection of that activity runs through a new child graph holding the parent's bindings and the
 * activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.gallery.CadGalleryActivity;

/**
 * Module for mapping {@link CadGalleryActivity} with {@link CadGalleryActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadGalleryActivity.CadGalleryActivitySubcomponent.class)
public abstract class ActivitiesModule_CadGalleryActivity {

    /**
     * The map value type is AndroidInjector.Factory<?>, so entries for many activity classes can
     * share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(CadGalleryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadGalleryActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadGalleryActivitySubcomponent extends AndroidInjector<CadGalleryActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadGalleryActivity> {
        }
    }

    private ActivitiesModule_CadGalleryActivity() {
    }
}
