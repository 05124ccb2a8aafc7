/*
 * Makes SearchResultActivity injectable through a factory stored under its class, each use of
 * which builds a new subcomponent.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.searchresult.SearchResultActivity;

/**
 * Module for mapping the {@link SearchResultActivity} with {@link SearchResultActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_SearchResultActivity.SearchResultActivitySubcomponent.class)
public abstract class ActivitiesModule_SearchResultActivity {

    /**
     * Dagger supplies the generated subcomponent factory for this parameter and stores it in the
     * map.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchResultActivitySubcomponent.Factory factory);

    /**
     * No modules listed; it adds no bindings beyond the parent's.
     */
    @Subcomponent
    public interface SearchResultActivitySubcomponent extends AndroidInjector<SearchResultActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SearchResultActivity> {
        }
    }

    /**
     * Private; only the annotations are used.
     */
    private ActivitiesModule_SearchResultActivity() {
    }
}
