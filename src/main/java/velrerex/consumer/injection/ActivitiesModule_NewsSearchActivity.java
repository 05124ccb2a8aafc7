/*
 * Contributes NewsSearchActivity's injector factory to the class-keyed map, so when that activity
 * is injected the matching subcomponent is created for it and fills its fields from the parent
 * graph.
 */
package velrerex.consumer.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import velrerex.consumer.news.search.NewsSearchActivity;

/**
 * Module for mapping {@link NewsSearchActivity} with {@link NewsSearchActivitySubcomponent}
 */
@Module(subcomponents = ActivitiesModule_NewsSearchActivity.NewsSearchActivitySubcomponent.class)
public abstract class ActivitiesModule_NewsSearchActivity {

    @Binds
    @IntoMap
    @ClassKey(NewsSearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsSearchActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface NewsSearchActivitySubcomponent extends AndroidInjector<NewsSearchActivity> {

        /**
         * Extending AndroidInjector.Factory supplies create(activity), which binds the instance
         * into the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsSearchActivity> {
        }
    }

    private ActivitiesModule_NewsSearchActivity() {
    }
}
