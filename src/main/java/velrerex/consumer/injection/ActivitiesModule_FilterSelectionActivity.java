/*
 * Maps FilterSelectionActivity to a factory for its own subcomponent inside the class-keyed
 * injector map, so each instance of the activity is injected through a subcomponent created for it
 * alone.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.selection.FilterSelectionActivity;

/**
 * Module for mapping {@link FilterSelectionActivity} with {@link FilterSelectionActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_FilterSelectionActivity.FilterSelectionActivitySubcomponent.class)
public abstract class ActivitiesModule_FilterSelectionActivity {

    @Binds
    @IntoMap
    @ClassKey(FilterSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterSelectionActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface FilterSelectionActivitySubcomponent extends AndroidInjector<FilterSelectionActivity> {

        /**
         * The create(instance) method inherited from AndroidInjector.Factory binds the activity
         * itself into the subcomponent before its members are injected, so bindings here may
         * depend on that activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterSelectionActivity> {
        }
    }

    private ActivitiesModule_FilterSelectionActivity() {
    }
}
