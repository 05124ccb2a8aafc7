/*
 * Lets SpecsActivity be injected through a factory mapped under its class that creates a new
 * subcomponent for each activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.cardetails.specs.SpecsActivity;

/**
 * Module for mapping the {@link SpecsActivity} with {@link SpecsActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SpecsActivity.SpecsActivitySubcomponent.class)
public abstract class ActivitiesModule_SpecsActivity {
    /**
     * Lookup matches the exact runtime class SpecsActivity; a subclass finds no factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(SpecsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SpecsActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface SpecsActivitySubcomponent extends AndroidInjector<SpecsActivity> {
        /**
         * create(activity) binds the instance into a fresh subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SpecsActivity> {
        }
    }

    /**
     * Private; never instantiated.
     */
    private ActivitiesModule_SpecsActivity() {
    }
}
