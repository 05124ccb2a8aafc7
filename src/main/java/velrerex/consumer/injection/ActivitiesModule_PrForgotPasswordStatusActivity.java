/*
 * Registers PrForgotPasswordStatusActivity under its class in the dagger.android injector map.
 * Injecting the activity looks up this factory, builds a subcomponent holding the instance and
 * fills the activity's injected fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordStatusActivity;

/**
 * Module for mapping {@link PrForgotPasswordStatusActivity} with {@link PrForgotPasswordStatusActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrForgotPasswordStatusActivity.PrForgotPasswordStatusActivitySubcomponent.class)
public abstract class ActivitiesModule_PrForgotPasswordStatusActivity {

    /**
     * If another module used this same class key, the map would have a duplicate key and the graph
     * would fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordStatusActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordStatusActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PrForgotPasswordStatusActivitySubcomponent extends AndroidInjector<PrForgotPasswordStatusActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordStatusActivity> {
        }
    }

    private ActivitiesModule_PrForgotPasswordStatusActivity() {
    }
}
