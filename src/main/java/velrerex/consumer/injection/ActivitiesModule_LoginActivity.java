/*
 * Binds the LoginActivity subcomponent factory into the class-keyed injector map that
 * dagger.android consults, which lets that activity be injected by a lookup on its class without
 * naming its component.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.loginsignup.login.LoginActivity;

/**
 * Module for mapping {@link LoginActivity} with {@link LoginActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivitiesModule_LoginActivity {

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }

    /**
     * The module holds only binding declarations, and the private constructor keeps it from being
     * instantiated outside the class.
     */
    private ActivitiesModule_LoginActivity() {
    }
}
