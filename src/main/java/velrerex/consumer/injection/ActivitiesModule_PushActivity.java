/*
 * Provides the injector for PushClickActivity, registering a factory under that activity's class
 * that creates a subcomponent to fill its fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.push.PushClickActivity;

/**
 * Module for mapping {@link PushClickActivity} with {@link PushClickActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_PushActivity.PushClickActivitySubcomponent.class)
public abstract class ActivitiesModule_PushActivity {

    /**
     * Key is PushClickActivity, so only that exact class finds this factory at lookup time.
     */
    @Binds
    @IntoMap
    @ClassKey(PushClickActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushClickActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PushClickActivitySubcomponent extends AndroidInjector<PushClickActivity> {

        /**
         * Generated by Dagger; create(activity) builds a fresh subcomponent.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PushClickActivity> {
        }
    }

    /**
     * Not meant to be instantiated.
     */
    private ActivitiesModule_PushActivity() {
    }
}
