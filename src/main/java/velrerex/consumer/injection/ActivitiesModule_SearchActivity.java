/*
 * Gives SearchActivity a class-keyed injector: the activity's class selects a factory that builds
 * a subcomponent and injects the activity.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.search.main.SearchActivity;

/**
 * Module for mapping {@link SearchActivity} with {@link SearchActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivitiesModule_SearchActivity {

    /**
     * A subclass of SearchActivity would need its own key; lookup does not walk superclasses.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

        /**
         * create(activity) returns a new subcomponent bound to that activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchActivity> {

        }
    }

    /**
     * Never instantiated.
     */
    private ActivitiesModule_SearchActivity() {
    }
}
