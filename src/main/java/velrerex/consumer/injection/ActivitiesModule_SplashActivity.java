/*
 * Puts SplashActivity's subcomponent factory into the class-keyed injector map. The subcomponent
 * installs SplashModule, whose bindings are visible only while that activity is injected.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.splash.SplashActivity;

/**
 * Module for mapping {@link SplashActivity} with {@link SplashActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivitiesModule_SplashActivity {

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory factory);

    /**
     * SplashModule's providers can take the SplashActivity itself, because create(activity) binds
     * the instance into this subcomponent.
     */
    @Subcomponent(modules = SplashModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }

    private ActivitiesModule_SplashActivity() {
    }
}
