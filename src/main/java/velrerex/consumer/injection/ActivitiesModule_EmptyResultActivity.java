/*
 * Makes EmptyResultActivity injectable through the map of factories keyed by activity class; this
 * factory creates a subcomponent for each instance, which fills its injected members from
 * inherited bindings.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.searchresult.empty.EmptyResultActivity;

/**
 * Module for mapping {@link EmptyResultActivity} with {@link EmptyResultActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_EmptyResultActivity.EmptyResultActivitySubcomponent.class)
public abstract class ActivitiesModule_EmptyResultActivity {

    @Binds
    @IntoMap
    @ClassKey(EmptyResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmptyResultActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface EmptyResultActivitySubcomponent extends AndroidInjector<EmptyResultActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmptyResultActivity> {
        }
    }

    /**
     * Private and never instantiated: the module is read only for its annotations.
     */
    private ActivitiesModule_EmptyResultActivity() {
    }
}
