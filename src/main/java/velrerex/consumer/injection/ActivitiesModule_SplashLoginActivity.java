/*
 * Maps SplashLoginActivity to its own injector factory; the subcomponent it creates also installs
 * SplashLoginModule.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.loginsignup.SplashLoginActivity;

/**
 * Module for mapping the {@link SplashLoginActivity} with {@link SplashLoginActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SplashLoginActivity.SplashLoginActivitySubcomponent.class)
public abstract class ActivitiesModule_SplashLoginActivity {

    /**
     * Binds the generated factory into the class-keyed map under SplashLoginActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashLoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashLoginActivitySubcomponent.Factory factory);

    /**
     * SplashLoginModule bindings are visible inside this subcomponent only, not in the parent
     * graph.
     */
    @Subcomponent(modules = SplashLoginModule.class)
    public interface SplashLoginActivitySubcomponent extends AndroidInjector<SplashLoginActivity> {

        /**
         * Dagger implements this factory.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SplashLoginActivity> {

        }

    }

    /**
     * Private; the module is never constructed.
     */
    private ActivitiesModule_SplashLoginActivity() {
    }
}
