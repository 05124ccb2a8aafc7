/*
 * Registers CadCropEditActivity's injector factory under its class key, so injecting that activity
 * creates a subcomponent for the single instance and populates its injected members from the
 * parent's bindings.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.image.crop.CadCropEditActivity;

/**
 * Module for mapping {@link CadCropEditActivity} with {@link CadCropEditActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadCropEditActivity.CadCropEditActivitySubcomponent.class)
public abstract class ActivitiesModule_CadCropEditActivity {

    @Binds
    @IntoMap
    @ClassKey(CadCropEditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadCropEditActivitySubcomponent.Factory factory);

    /**
     * The activity instance passed to create is itself bound in this graph, so objects built here
     * can depend on it.
     */
    @Subcomponent
    public interface CadCropEditActivitySubcomponent extends AndroidInjector<CadCropEditActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadCropEditActivity> {
        }
    }

    private ActivitiesModule_CadCropEditActivity() {
    }
}
