/*
 * Wires StaticSelectionActivity into dagger-android: its class selects a factory whose new
 * subcomponent fills the activity's fields.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.report.selection.StaticSelectionActivity;

/**
 * Module for mapping the {@link StaticSelectionActivity} with {@link StaticSelectionActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_StaticSelectionActivity.StaticSelectionActivitySubcomponent.class)
public abstract class ActivitiesModule_StaticSelectionActivity {

    /**
     * A second binding under this key in the same graph would be a duplicate-key build error.
     */
    @Binds
    @IntoMap
    @ClassKey(StaticSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StaticSelectionActivitySubcomponent.Factory factory);

    /**
     * No modules listed; it brings no bindings of its own.
     */
    @Subcomponent
    public interface StaticSelectionActivitySubcomponent extends AndroidInjector<StaticSelectionActivity> {

        /**
         * create(activity) returns one new subcomponent per call.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StaticSelectionActivity> {
        }
    }

    /**
     * Not instantiable.
     */
    private ActivitiesModule_StaticSelectionActivity() {
    }
}
