/*
 * Adds CadActivity to the class-keyed map of injector factories, so injecting a CadActivity builds
 * one new subcomponent for that instance and writes its injected members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.privateseller.createad.CadActivity;

/**
 * Module for mapping {@link CadActivity} with {@link CadActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CadActivity.CadActivitySubcomponent.class)
public abstract class ActivitiesModule_CadActivity {

    /**
     * The key and the factory's type argument must name the same class, and binding the same key
     * twice in one component is a build-time duplicate error.
     */
    @Binds
    @IntoMap
    @ClassKey(CadActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CadActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CadActivitySubcomponent extends AndroidInjector<CadActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CadActivity> {
        }
    }

    private ActivitiesModule_CadActivity() {
    }
}
