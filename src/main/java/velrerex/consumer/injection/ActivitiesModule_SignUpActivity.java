/*
 * Registers SignUpActivity for injection by mapping its class to the factory of a dedicated
 * subcomponent.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.loginsignup.signup.SignUpActivity;

/**
 * Module for mapping {@link SignUpActivity} with {@link SignUpActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SignUpActivity.SignUpActivitySubcomponent.class)
public abstract class ActivitiesModule_SignUpActivity {

    /**
     * The parameter is the generated subcomponent factory, bound into the map under
     * SignUpActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {

        /**
         * create(activity) yields a new subcomponent for that activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpActivity> {

        }
    }

    /**
     * Private; the module is used through its annotations alone.
     */
    private ActivitiesModule_SignUpActivity() {
    }
}
