/*
 * Makes CadCameraActivity injectable through the class-keyed factory map: a lookup by the
 * activity's class yields this factory, and create builds a subcomponent that injects that one
 * activity instance.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.camera.CadCameraActivity;

/**
 * Module for mapping {@link CadCameraActivity} with {@link CadCameraActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadCameraActivity.CadCameraActivitySubcomponent.class)
public abstract class ActivitiesModule_CadCameraActivity {

    @Binds
    @IntoMap
    @ClassKey(CadCameraActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadCameraActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadCameraActivitySubcomponent extends AndroidInjector<CadCameraActivity> {

        /**
         * Declares nothing itself; create(activity) is inherited from AndroidInjector.Factory, and
         * Dagger generates the implementation.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadCameraActivity> {
        }
    }

    private ActivitiesModule_CadCameraActivity() {
    }
}
