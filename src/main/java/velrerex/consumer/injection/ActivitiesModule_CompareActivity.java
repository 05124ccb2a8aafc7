/*
 * Contributes CompareActivity's subcomponent factory to the map keyed by activity class; the entry
 * exists only in components that install this module, and each injection creates a new child
 * graph.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.compare.CompareActivity;

/**
 * Module for mapping {@link CompareActivity} with {@link CompareActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_CompareActivity.CompareActivitySubcomponent.class)
public abstract class ActivitiesModule_CompareActivity {

    @Binds
    @IntoMap
    @ClassKey(CompareActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompareActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface CompareActivitySubcomponent extends AndroidInjector<CompareActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompareActivity> {
        }
    }

    /**
     * Never instantiated; only the annotations matter to Dagger.
     */
    private ActivitiesModule_CompareActivity() {
    }
}
