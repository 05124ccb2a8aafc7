/*
 * Registers PhotoPreviewActivity's subcomponent factory in the class-keyed map used by
 * dagger.android. Injecting that activity then creates a subcomponent for the instance and injects
 * its members from the parent graph.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.gallery.preview.PhotoPreviewActivity;

/**
 * Module for mapping {@link PhotoPreviewActivity} with {@link PhotoPreviewActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PhotoPreviewActivity.PhotoPreviewActivitySubcomponent.class)
public abstract class ActivitiesModule_PhotoPreviewActivity {

    /**
     * The dispatching injector looks up the activity's exact runtime class, so an instance of a
     * subclass would not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PhotoPreviewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoPreviewActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PhotoPreviewActivitySubcomponent extends AndroidInjector<PhotoPreviewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoPreviewActivity> {
        }
    }

    private ActivitiesModule_PhotoPreviewActivity() {
    }
}
