/*
 * Wires PrForgotPasswordConfirmPhoneActivity into dagger.android's class-keyed injector map. The
 * entry holds the factory for this activity's subcomponent, which the dispatching injector uses to
 * create a subcomponent per instance and inject its members.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneActivity;

/**
 * Module for mapping {@link PrForgotPasswordConfirmPhoneActivity} with {@link PrForgotPasswordConfirmPhoneActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrForgotPasswordConfirmPhoneActivity.PrForgotPasswordConfirmPhoneActivitySubcomponent.class)
public abstract class ActivitiesModule_PrForgotPasswordConfirmPhoneActivity {

    @Binds
    @IntoMap
    @ClassKey(PrForgotPasswordConfirmPhoneActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrForgotPasswordConfirmPhoneActivitySubcomponent.Factory factory);

    /**
     * No modules are listed, so all injected fields come from the parent graph, and a module
     * installed here would confine its bindings to this activity's injection.
     */
    @Subcomponent
    public interface PrForgotPasswordConfirmPhoneActivitySubcomponent extends AndroidInjector<PrForgotPasswordConfirmPhoneActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrForgotPasswordConfirmPhoneActivity> {
        }
    }

    private ActivitiesModule_PrForgotPasswordConfirmPhoneActivity() {
    }
}
