/*
 * Registers DialogActivity's subcomponent factory under its class in the injector map; since
 * lookup uses the exact runtime class, activities extending it need entries of their own.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.base.DialogActivity;

/**
 * Module for mapping {@link DialogActivity} with {@link DialogActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_DialogActivity.DialogActivitySubcomponent.class)
public abstract class ActivitiesModule_DialogActivity {

    @Binds
    @IntoMap
    @ClassKey(DialogActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface DialogActivitySubcomponent extends AndroidInjector<DialogActivity> {

        /**
         * create(activity) is inherited from AndroidInjector.Factory and implemented by Dagger.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DialogActivity> {
        }
    }

    private ActivitiesModule_DialogActivity() {
    }
}
