/*
 * Adds FilterActivity to the dagger.android injector map, keyed by its class, so the dispatching
 * injector can find this subcomponent's factory when that activity asks to be injected.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.filter.FilterActivity;

/**
 * Module for mapping {@link FilterActivity} with {@link FilterActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_FilterActivity.FilterActivitySubcomponent.class)
public abstract class ActivitiesModule_FilterActivity {

    @Binds
    @IntoMap
    @ClassKey(FilterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterActivitySubcomponent.Factory factory);

    /**
     * No modules are listed, so the activity can only receive bindings that are visible from the
     * parent graph.
     */
    @Subcomponent
    public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterActivity> {
        }
    }

    private ActivitiesModule_FilterActivity() {
    }
}
