/*
 * Contributes PrForgotPasswordActivity's injector factory to the class-keyed map, so each time
 * that activity is injected a new subcomponent is created for the instance and supplies its
 * fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.PrForgotPasswordActivity;

/**
 * Module for mapping {@link PrForgotPasswordActivity} with {@link PrForgotPasswordActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrForgotPasswordActivity.PrForgotPasswordActivitySubcomponent.class)
public abstract class ActivitiesModule_PrForgotPasswordActivity {

    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PrForgotPasswordActivitySubcomponent extends AndroidInjector<PrForgotPasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordActivity> {
        }
    }

    private ActivitiesModule_PrForgotPasswordActivity() {
    }
}
