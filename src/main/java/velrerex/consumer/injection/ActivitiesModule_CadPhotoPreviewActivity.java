/*
 * Registers CadPhotoPreviewActivity's injector factory under its class in the map used for
 * activity injection; each injected instance gets its own subcomponent, which holds the parent
 * component's bindings plus that activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewActivity;

/**
 * Module for mapping {@link CadPhotoPreviewActivity} with {@link CadPhotoPreviewActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadPhotoPreviewActivity.CadPhotoPreviewActivitySubcomponent.class)
public abstract class ActivitiesModule_CadPhotoPreviewActivity {

    /**
     * The ClassKey and the Factory's type argument both name CadPhotoPreviewActivity and must stay
     * in step, since the map is looked up by the activity's class.
     */
    @Binds
    @IntoMap
    @ClassKey(CadPhotoPreviewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadPhotoPreviewActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadPhotoPreviewActivitySubcomponent extends AndroidInjector<CadPhotoPreviewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadPhotoPreviewActivity> {
        }
    }

    private ActivitiesModule_CadPhotoPreviewActivity() {
    }
}
