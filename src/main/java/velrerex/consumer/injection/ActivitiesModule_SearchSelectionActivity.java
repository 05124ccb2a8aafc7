/*
 * Hooks SearchSelectionActivity into dagger-android injection by storing, under its class, a
 * factory for a subcomponent that injects it.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.selection.SearchSelectionActivity;

/**
 * Module for mapping the {@link SearchSelectionActivity} with {@link SearchSelectionActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SearchSelectionActivity.SearchSelectionActivitySubcomponent.class)
public abstract class ActivitiesModule_SearchSelectionActivity {

    /**
     * Keyed by exact class, so only SearchSelectionActivity itself matches.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchSelectionActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchSelectionActivitySubcomponent.Factory factory);

    /**
     * Lists no modules, adding no bindings of its own to the parent graph.
     */
    @Subcomponent
    public interface SearchSelectionActivitySubcomponent extends AndroidInjector<SearchSelectionActivity> {

        /**
         * Generated by Dagger; create gives one subcomponent per call.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SearchSelectionActivity> {
        }
    }

    /**
     * Prevents instantiation.
     */
    private ActivitiesModule_SearchSelectionActivity() {
    }
}
