/*
 * Wires PrVerifyPasswordActivity into class-keyed injection, where the activity's class selects
 * the factory whose subcomponent injects that activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.profile.password.verify.PrVerifyPasswordActivity;

/**
 * Module for mapping the {@link PrVerifyPasswordActivity} with {@link PrVerifyPasswordActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PrVerifyPasswordActivity.PrVerifyPasswordActivitySubcomponent.class)
public abstract class ActivitiesModule_PrVerifyPasswordActivity {

    /**
     * A second binding under the same class key fails the Dagger build as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(PrVerifyPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrVerifyPasswordActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PrVerifyPasswordActivitySubcomponent extends AndroidInjector<PrVerifyPasswordActivity> {

        /**
         * create(activity) binds the given activity into a new subcomponent instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrVerifyPasswordActivity> {
        }
    }

    /**
     * Private because Dagger never needs an instance of this abstract module.
     */
    private ActivitiesModule_PrVerifyPasswordActivity() {
    }
}
